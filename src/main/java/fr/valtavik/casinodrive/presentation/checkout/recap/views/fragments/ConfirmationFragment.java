/*
 * Shows the confirmation screen after checkout: it lists the placed orders held in a shared static
 * list, fills a price recap, adds a second recap in landscape, and offers the way to an order
 * detail, the help screen or home. onCreateView logs purchase analytics, inflates or reuses the
 * root view and binds the views. onViewCreated then injects the presenter, attaches this view,
 * resets the basket and may ask for an app review, and onResume reloads orders and sets up the
 * action bar. showOrders and showNoOrders are the view callbacks that receive loaded orders.
 * returnToHome clears the checkout state kept in Statics, finishes the activity and starts the
 * home screen.
 */
package fr.valtavik.casinodrive.presentation.checkout.recap.views.fragments;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.CritizrSDK.CritizrListener;
import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.facebook.appevents.AppEventsLogger;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.data.orders.entities.NewOrderEntity;
import fr.valtavik.casinodrive.data.orders.entities.NewOrderPricingEntity;
import fr.valtavik.casinodrive.data.stores.entities.ShipCondEntity;
import fr.valtavik.casinodrive.domain.basket.models.DeliveryMode;
import fr.valtavik.casinodrive.presentation.account.help.views.HelpFragment;
import fr.valtavik.casinodrive.presentation.account.order.data.OrdersSingleton;
import fr.valtavik.casinodrive.presentation.account.order.views.fragments.AccountOrderDetailFragment;
import fr.valtavik.casinodrive.presentation.checkout.common.dependencyinjection.CheckoutComponent;
import fr.valtavik.casinodrive.presentation.checkout.common.dependencyinjection.DaggerCheckoutComponent;
import fr.valtavik.casinodrive.presentation.checkout.delivery.adapters.RecapDeliveryAdapter;
import fr.valtavik.casinodrive.presentation.checkout.recap.presenters.IConfirmationPresenter;
import fr.valtavik.casinodrive.presentation.checkout.recap.views.adapter.OrdersConfirmationAdapter;
import fr.valtavik.casinodrive.presentation.common.interfaces.HandleBackPressed;
import fr.valtavik.casinodrive.presentation.common.models.Statics;
import fr.valtavik.casinodrive.presentation.common.views.activities.BaseActivity;
import fr.valtavik.casinodrive.presentation.common.views.activities.NavigationBarsBaseActivity;
import fr.valtavik.casinodrive.presentation.common.views.fragments.TrackingBaseFragment;
import fr.valtavik.casinodrive.presentation.common.views.widgets.ColorizedRoundedButton;
import fr.valtavik.casinodrive.presentation.home.views.activities.HomeActivity;
import fr.valtavik.casinodrive.presentation.utils.preferences.PreferencesHelper;
import fr.valtavik.casinodrive.presentation.utils.zentatix.ZentaTixScreen;
import fr.valtavik.casinodrive.presentation.utils.ui.UiUtils;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * Fragment that is displayed after an order is placed.
 *
 */
public class ConfirmationFragment extends TrackingBaseFragment implements IConfirmationView, HandleBackPressed, CritizrListener, OrdersConfirmationAdapter.OnOrderSelectedListener {

    public static final String TAG = ConfirmationFragment.class.getSimpleName();

    /**
     * Static, so every instance shares it and it outlives view recreation. It is read once from
     * Statics at class load, then replaced by each non-null list given to showOrders.
     * onOrderSelected indexes it by row position, and onCreateView sums it for analytics.
     */
    private static List<NewOrderEntity> currentUserOrders = Statics.getCurrentUserOrderList();
    /**
     * Rebuilt on each non-null showOrders call; mOrderRv only receives an adapter while it has
     * none attached.
     */
    private OrdersConfirmationAdapter ordersAdapter;
    /**
     * Created once from the delivery mode list, then shared by both recap lists, mMPRecapRv and
     * mMarketPlaceRecapRv.
     */
    private RecapDeliveryAdapter deliveryAdapter;
    /**
     * Kept when the view is destroyed, so the layout is inflated only once per fragment instance
     * and later onCreateView calls reuse it.
     */
    View rootView;

    /**
     * Its click listener is set in setupScreen rather than through an annotation.
     */
    @BindView(R.id.delivery_validate_button)
    Button mHomeButton;
    @BindView(R.id.confirmation_btn_feedback)
    ColorizedRoundedButton mCritizrButton;

    @BindView(R.id.confirmation_order_parts_rv)
    RecyclerView mOrderRv;
    /**
     * Filled only by bindMarketplaceRecap, which runs only in landscape.
     */
    @BindView(R.id.recap_landscape_rv)
    RecyclerView mMPRecapRv;
    @BindView(R.id.recap_rv)
    RecyclerView mMarketPlaceRecapRv;

    // CHECKSTYLE_OFF: MagicNumber
    @BindView(R.id.nb_article_tv_casino)
    TextView mProductCountCasinoRecap;

    /**
     * Written by bindMarketplaceRecap. Apart from the sub-total pair, these views are only ever
     * switched to visible, never hidden, so their layout defaults apply when the matching amount
     * is zero.
     */
    @BindView(R.id.fragment_confirmation_product_price_casino)
    TextView mTotalNbProducts;
    @BindView(R.id.fragment_confirmation_sub_total_tv_casino)
    TextView mSousTotalPriceTv;

    @BindView(R.id.fragment_confirmation_delivery_casino_price)
    TextView mDeliveryCostPriceTv;
    @BindView(R.id.fragment_confirmation_delivery_casino_price_title)
    TextView mDeliveryCostLabelTv;

    @BindView(R.id.fragment_confirmation_promo_casino_tv)
    TextView mCodePromoLabelTv;
    @BindView(R.id.fragment_confirmation_promo_casino_total)
    TextView mCodePromoPriceTv;

    @BindView(R.id.fragment_confirmation_fidelity_casino_tv)
    TextView mCagnotteCasinoLabelTv;
    @BindView(R.id.fragment_confirmation_fidelity_casino_total)
    TextView mCagnotteCasinoPriceTv;

    @BindView(R.id.fragment_confirmation_reduction_deliveryprice_price_casino)
    TextView mReductionPriceTv;
    @BindView(R.id.fragment_confirmation_reduction_deliveryprice_tv_casino)
    TextView mReductionLabelTv;

    /**
     * Written by bindRecap. The delivery cost and subscription discount rows appear only for
     * orders whose shipping condition is Lad.
     */
    @BindView(R.id.delivery_cost_title)
    TextView mDeliveryCostTitle;
    @BindView(R.id.delivery_cost_price)
    TextView mDeliveryCostPrice;
    @BindView(R.id.delivery_subscription_discount_title)
    TextView mDeliverySubscriptionDiscountTitle;
    @BindView(R.id.delivery_subscription_discount_price)
    TextView mDeliverySubscriptionDiscountPrice;
    @BindView(R.id.reduction_deliveryprice_tv_casino)
    TextView mReductionTitleCasino;
    @BindView(R.id.reduction_deliveryprice_price_casino)
    TextView mReductionCasinoRecap;
    /**
     * The whole recap block: bindRecap shows it for an order whose ID starts with "0", and
     * setupScreen hides it.
     */
    @BindView(R.id.layout_casino_recap)
    View mCasinoRecap;
    @BindView(R.id.product_price_casino)
    TextView mProductsPriceRecap;
    @BindView(R.id.sub_total_label)
    TextView mSubTotalLabel;
    @BindView(R.id.sub_total_tv_casino)
    TextView mSubTotalCasinoRecap;

    @BindView(R.id.fragment_confirmation_confirmation_sub_total_label_casino)
    TextView mSousTotalLabelTv;
    @BindView(R.id.fragment_confirmation_nb_article_tv_casino)
    TextView mLabelNbProducts;
    @BindView(R.id.fragment_confirmation_total_label_casino)
    TextView mTotalLabelTv;

    /**
     * Grand total written by bindMarketplaceRecap; mTotalPrice below holds the total written by
     * bindRecap.
     */
    @BindView(R.id.fragment_confirmation_total_tv_casino)
    TextView mTotalPriceTv;
    @BindView(R.id.total_price_recap_tv)
    TextView mTotalPrice;
    // CHECKSTYLE_ON: MagicNumber

    private CheckoutComponent checkoutComponent;
    /**
     * Set in onOrderSelected and cleared at the end of setupScreen. While it is true, onResume
     * rebinds the recap and onBackPressed lets the default back handling pop the detail screen.
     */
    private boolean orderDetailOpened = false;

    /**
     * Injected in injectDependencies, and stays null if the host activity is not a BaseActivity.
     */
    @Inject
    IConfirmationPresenter presenter;

    /**
     * Save the current timestamp in preferences to remember the last time the app was reviewed.
     */
    private void markReviewDateNow() {
        // Stores the device's current time. shouldAskForReview counts months from this stored
        // date.
        PreferencesHelper.setUserLastReviewDate(Calendar.getInstance().getTime());
    }

    /**
     * Configures the action bar and refreshes the recap when coming back from an order detail.
     */
    private void setupScreen() {
        // The action bar is set only when the host has navigation bars: a title, no back arrow, no
        // right button, and a cancel icon on the left that returns home.
        if (getBaseActivity() instanceof NavigationBarsBaseActivity) {
            final NavigationBarsBaseActivity navigationBarsBaseActivity = (NavigationBarsBaseActivity)getBaseActivity();
            navigationBarsBaseActivity.setTitle(R.string.confirmation_title);
            navigationBarsBaseActivity.setButtonBackVisibility(false);
            navigationBarsBaseActivity.setRightButton(0, null);
            navigationBarsBaseActivity.setLeftButton(R.drawable.ic_cancel, this::onCloseClicked);
        }
        // Rebinds from the static list only after an order detail was opened and only when at
        // least one order is stored; otherwise nothing is rebound here.
        if (currentUserOrders != null && orderDetailOpened && currentUserOrders.size() > 0) {
            showOrders(currentUserOrders);
            bindRecap(currentUserOrders);
            if (UiUtils.isLandscape(getViewContext())) {
                bindMarketplaceRecap(currentUserOrders);
            }
        }
        orderDetailOpened = false;
        // Runs after the rebinding above, which may have shown this block. It therefore stays
        // hidden until a later bindRecap call shows it again.
        if (mCasinoRecap != null) {
            mCasinoRecap.setVisibility(View.GONE);
        }

        if (mHomeButton != null) {
            mHomeButton.setOnClickListener(this::onHomeButtonClicked);
        }
    }

    /**
     * If we should ask for a review, ask with an AlertDialog and update the last review date in SharedPreferences.
     */
    private void showReviewDialog() {
        // The review date is saved before the dialog appears, so the prompt counts as given
        // whichever button is pressed, or none.
        if (shouldAskForReview()){
            markReviewDateNow();
            final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            // Yes leads to the store page through onRateAppClicked; No opens the help screen
            // through onReviewDeclined.
            builder.setTitle(getString(R.string.confirmation_review_dialog_title))
                    .setMessage(getString(R.string.confirmation_review_dialog_content))
                    .setPositiveButton(getString(R.string.yes), this::onRateAppClicked)
                    .setNegativeButton(getString(R.string.no), this::onReviewDeclined);

            // Create the AlertDialog object and show it
            builder.create().show();
        }
    }

    // CHECKSTYLE_OFF: MagicNumber

    /**
     * Total price of all contained orders.
     */
    private float sumTotalPrice(List<NewOrderEntity> orders) {
        // Float running sum, so an empty list gives 0. Example: order totals 30.5 and 12.25 give
        // 42.75.
        float total = 0.0f;
        for (NewOrderEntity orderEntity : orders) {
            total += orderEntity.getTotalPrice();
        }
        return total;
    }

    private void injectDependencies() {
        // Without a BaseActivity host there is no component to build, so nothing is injected and
        // presenter stays null.
        if(!(getActivity() instanceof BaseActivity)) return;

        BaseActivity activity = (BaseActivity)getActivity();

        // The component is built, and injection done, only once per fragment instance. Later view
        // creations reuse the presenter already injected.
        if (checkoutComponent == null) {

            checkoutComponent = DaggerCheckoutComponent.builder()
                    .applicationComponent(activity.getApplicationComponent())
                    .activityModule(activity.getActivityModule())
                    .build();

            checkoutComponent.injectConfirmationFragment(this);
        }
    }

    private void initPresenter() {
        // The view is attached first, then the basket is reset. This runs on every onViewCreated.
        presenter.setView(this);

        presenter.resetBasket();
    }

    /**
     * Will return true if we should ask for a review.
     * This happens if the last review is not present or if the computed month difference is greater than 4.
     *
     * @return true if we should ask for a review.
     */
    private Boolean shouldAskForReview() {
        // Compare the last review date with today
        if (PreferencesHelper.getUserLastReviewDate() != null){
            // Both dates go into Calendars so that their day, month and year fields can be
            // compared.
            final Calendar last = Calendar.getInstance();
            last.setTime(PreferencesHelper.getUserLastReviewDate());

            final Calendar today = Calendar.getInstance();
            today.setTime(Calendar.getInstance().getTime());

            // The day-of-month difference only sets the rounding offset that is added to the month
            // count below.
            final int daysDifference = today.get(Calendar.DAY_OF_MONTH) - last.get(Calendar.DAY_OF_MONTH);

            final int days;
            // If today's day is before the stored day, the offset is 0 when the current month's
            // length plus today's day exceeds the stored day, else -1. Otherwise it is 1. Example:
            // stored 20 January, today 10 May gives a difference of -10, and 31 + 10 - 20 = 21 >
            // 0, so the offset is 0.
            if (daysDifference < 0) {
                days = (today.getActualMaximum(Calendar.DAY_OF_MONTH)
                        + today.get(Calendar.DAY_OF_MONTH) - last.get(Calendar.DAY_OF_MONTH)) > 0 ? 0 : -1;
            } else {
                days = 1;
            }

            // Months are zero-based, and each year of difference adds 12. For the example, 4 - 0 +
            // 0 = 4, which is not above 4, so there is no prompt. Stored 20 January with today 20
            // June gives offset 1 and 5 - 0 + 1 = 6, so the prompt shows.
            final int months = (today.get(Calendar.MONTH) - last.get(Calendar.MONTH) + days)
                    + 12 * (today.get(Calendar.YEAR) - last.get(Calendar.YEAR));

            // A negative count means the stored date is after today. The date is reset to now and
            // this call returns false.
            if (months < 0) {
                markReviewDateNow();
            }

            return months > 4;
        } else {
            // With no stored date the user has never been prompted, so the dialog is shown.
            return true;
        }
    }

    /**
     * Go to the home screen when this is clicked.
     *
     * @param view the clicked view (ignored)
     */
    private void onContainerClicked(@SuppressWarnings("UnusedParameters") final View view) {
        // Attached to the button container in bindMarketplaceRecap, so a tap anywhere on it goes
        // home.
        returnToHome();
    }
    /**
     * Open rate dialog in the play store / google market when clicking on 'yes'.
     *
     * @param dialog the dialog calling this method
     * @param which the value of button clicked
     */
    private void onRateAppClicked(final DialogInterface dialog, @SuppressWarnings("UnusedParameters") final int which) {
        // The dialog is closed before any navigation starts.
        dialog.dismiss();

        if (getActivity() != null) {

            // The store page is looked up by this app's own package name.
            final String appPackageName = getActivity().getPackageName();

            try {
                // The market scheme opens the store app. If no activity handles it,
                // ActivityNotFoundException triggers the fallback to the web page.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
            } catch (final ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
            }
        }
    }

    /**
     * Open the help screen when 'no' is clicked.
     *
     * @param dialog the dialog calling this method
     * @param which the value of button clicked
     */
    private void onReviewDeclined(final DialogInterface dialog, @SuppressWarnings("UnusedParameters") final int which) {
        dialog.dismiss();
        // Opens the help screen on the back stack under HelpFragment.TAG, the same target as
        // onCritizrClicked. The review date was already saved when the dialog opened.
        getBaseActivity().replaceFragmentWithBackStack(HelpFragment.newCrmInstance(), HelpFragment.TAG);
    }

    /**
     * Return to home screen when the close button is clicked.
     *
     * @param view unused view
     */
    private void onCloseClicked(@SuppressWarnings("UnusedParameters") final View view) {
        returnToHome();
    }

    /**
     * Return to home screen when home button is clicked.
     *
     * @param view unused view
     */
    private void onHomeButtonClicked(@SuppressWarnings("UnusedParameters") final View view) {
        returnToHome();
    }

    public static ConfirmationFragment newInstance() {
        // An empty Bundle is set; nothing in this class reads arguments.
        ConfirmationFragment fragment = new ConfirmationFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Shows the placed orders and their recap.
     *
     * @param orders the placed orders
     */
    @Override
    public void showOrders(List<NewOrderEntity> orders) {
        // Skips all work when the fragment is not attached, since getString, the activity and the
        // views below need it.
        if (!isAdded()) {
            return;
        }

        if (orders != null) {
            // The adapter gets this fragment as its selection listener, and currentUserOrders
            // becomes the same list. This keeps onOrderSelected's positions in line with the
            // adapter's rows.
            ordersAdapter = new OrdersConfirmationAdapter(getActivity(), orders, this);
            currentUserOrders = orders;
            bindRecap(orders);
            if (UiUtils.isLandscape(getViewContext())) {
                bindMarketplaceRecap(orders);
            }
        }


        // The layout manager and adapter are attached only while the list has no adapter. Later
        // calls with new orders leave the attached adapter in place.
        if (mOrderRv.getAdapter() == null) {
            final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getViewContext(), LinearLayoutManager.VERTICAL, false);
            mOrderRv.setLayoutManager(linearLayoutManager);
            mOrderRv.setAdapter(ordersAdapter);
        }
    }

    /**
     * After sending a feedback, block the button and grey it out
     */
    @Override
    public void disableFeedbackButton() {
        // The button is both disabled and non-clickable, and a grey background colour replaces its
        // own.
        mCritizrButton.setEnabled(false);
        mCritizrButton.setClickable(false);
        mCritizrButton.setBackgroundColor(ContextCompat.getColor(getViewContext(),R.color.grey_casino));
    }

    /**
     * Getter to define the current {@link fr.valtavik.casinodrive.presentation.utils.zentatix.ZentaTixScreen}
     *
     * @return {@link fr.valtavik.casinodrive.presentation.utils.zentatix.ZentaTixScreen}
     */
    @Override
    public ZentaTixScreen getScreen() {
        // A constant for this screen, whatever the orders or orientation.
        return ZentaTixScreen.CheckoutOrderConfirmation;
    }

    /**
     * Fills the landscape recap: detail rows for orders whose ID starts with "0", a grand total
     * over the "0" and "2" orders, and the delivery mode list. Other IDs are left out. Example:
     * totals 30.50 for "012", 12.25 for "245" and 5.00 for "912" give 42.75.
     */
    public void bindMarketplaceRecap(List<NewOrderEntity> orders) {

        final List<DeliveryMode> deliveryModeList = Statics.getDeliveryModeList();
        float totalPrice = 0;
        // Always two decimals: 7 gives 7.00 and 3.456 gives 3.46. The separator follows the
        // default locale.
        NumberFormat formatter = new DecimalFormat("#0.00");
        // The container is looked up in the activity's view hierarchy, not in rootView.
        if (getActivity() != null) {
            ((LinearLayout) getActivity().findViewById(R.id.fragment_confirmation_button_container)).setOnClickListener(this::onContainerClicked);
        }

        for (final NewOrderEntity orderEntity : orders) {

            // Orders whose ID begins with "0" take this branch. Each one overwrites the same
            // views, so with several such orders the last one's values remain.
            if(orderEntity.getOrderId().startsWith("0")
                    || orderEntity.getOrderId().startsWith("0") && orderEntity.getOrderId().startsWith("2")) {

                final NewOrderPricingEntity pricingEntity = orderEntity.getPricing();

                if (mTotalNbProducts != null) {
                    mTotalNbProducts.setVisibility(View.VISIBLE);
                    mTotalNbProducts.setText(getString(R.string.formated_price, formatter.format(pricingEntity.getBasePrice())));
                }
                if (mLabelNbProducts != null) {
                    mLabelNbProducts.setVisibility(View.VISIBLE);
                    // The plural form is chosen by the item count, which is also the format
                    // argument, so 1 item and 3 items get different strings.
                    mLabelNbProducts.setText(getViewContext().getResources().getQuantityString(R.plurals.confirmation_product_quantity,
                            orderEntity.getItems().size(), orderEntity.getItems().size()));
                }

                if (mSousTotalLabelTv != null && mSousTotalPriceTv != null) {
                    // With two or more orders this shows the current order's own total as a
                    // sub-total. With a single order the pair becomes INVISIBLE and keeps its
                    // space in the layout.
                    if (orders.size() > 1) {
                        mSousTotalLabelTv.setVisibility(View.VISIBLE);
                        mSousTotalPriceTv.setVisibility(View.VISIBLE);
                        mSousTotalPriceTv.setText(getString(R.string.formated_price, formatter.format(orderEntity.getTotalPrice())));
                    } else {
                        mSousTotalLabelTv.setVisibility(View.INVISIBLE);
                        mSousTotalPriceTv.setVisibility(View.INVISIBLE);
                    }
                }

                // Delivery rows appear only for shipping condition Lad. The price needs a positive
                // charge, so a zero charge shows the label without a price.
                if (orderEntity.getShippingCondition().equals(ShipCondEntity.Lad)) {

                    if (mDeliveryCostLabelTv != null) {
                        mDeliveryCostLabelTv.setVisibility(View.VISIBLE);
                    }
                    if (mDeliveryCostPriceTv != null && orderEntity.getPricing().getDeliveryCharges() > 0) {
                        mDeliveryCostPriceTv.setVisibility(View.VISIBLE);
                        mDeliveryCostPriceTv.setText(getString(R.string.formated_plus_price, formatter.format(orderEntity.getPricing().getDeliveryCharges())));
                    }

                    // Any non-zero discount is shown. The minus-price format adds the sign, and
                    // Math.abs keeps the number non-negative whichever sign is stored.
                    if (orderEntity.getPricing().getDeliveryChargesSubscriptionDiscount() != 0) {
                        mDeliverySubscriptionDiscountPrice.setVisibility(View.VISIBLE);
                        mDeliverySubscriptionDiscountPrice.setText(getString(R.string.formated_minus_price, formatter.format(Math.abs(orderEntity.getPricing().getDeliveryChargesSubscriptionDiscount()))));
                        mDeliverySubscriptionDiscountTitle.setVisibility(View.VISIBLE);
                    }
                }

                // The voucher, burn amount and product discount rows each appear only when their
                // amount is positive, each with the minus-price format.
                if (pricingEntity.getVoucherDiscount() > 0) {
                    if (mCodePromoLabelTv != null) {
                        mCodePromoLabelTv.setVisibility(View.VISIBLE);
                    }
                    if (mCodePromoPriceTv != null) {
                        mCodePromoPriceTv.setVisibility(View.VISIBLE);
                        mCodePromoPriceTv.setText(getString(R.string.formated_minus_price, formatter.format(pricingEntity.getVoucherDiscount())));
                    }
                }
                if (pricingEntity.getBurnAmount() > 0) {

                    if (mCagnotteCasinoLabelTv != null) {
                        mCagnotteCasinoLabelTv.setVisibility(View.VISIBLE);
                    }
                    if (mCagnotteCasinoPriceTv != null) {
                        mCagnotteCasinoPriceTv.setVisibility(View.VISIBLE);
                        mCagnotteCasinoPriceTv.setText(getString(R.string.formated_minus_price, formatter.format(pricingEntity.getBurnAmount())));
                    }
                }
                if (pricingEntity.getProductDiscount() > 0) {
                    if (mReductionLabelTv != null) {
                        mReductionLabelTv.setVisibility(View.VISIBLE);
                    }
                    if (mReductionPriceTv != null) {
                        mReductionPriceTv.setVisibility(View.VISIBLE);
                        mReductionPriceTv.setText(getString(R.string.formated_minus_price, formatter.format(pricingEntity.getProductDiscount())));
                    }
                }

                // This order's total is added after its detail rows are written.
                totalPrice += orderEntity.getTotalPrice();

            } else if(!orderEntity.getOrderId().startsWith("0") && orderEntity.getOrderId().startsWith("2")) {

                totalPrice += orderEntity.getTotalPrice();
            }
        }
        // The total is written before the attachment check, since only the adapter work below
        // needs a host activity.
        if (mTotalPriceTv != null) {
            mTotalPriceTv.setText(getString(R.string.formated_price, formatter.format(totalPrice)));
        }


        if (!isAdded()) {
            return;
        }
        // Shared with bindRecap. Whichever method runs first creates it from the delivery mode
        // list as it stands at that moment.
        if (deliveryAdapter == null) {
            deliveryAdapter = new RecapDeliveryAdapter(getActivity(), deliveryModeList);
        }


        // Attached once, and the list becomes visible at the same time.
        if (mMPRecapRv != null && mMPRecapRv.getAdapter() == null) {
            mMPRecapRv.setVisibility(View.VISIBLE);
            final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getViewContext(), LinearLayoutManager.VERTICAL, false);
            mMPRecapRv.setLayoutManager(linearLayoutManager);
            mMPRecapRv.setAdapter(deliveryAdapter);

        }
    }

    /**
     * Unlike bindMarketplaceRecap, runs in every orientation. It follows the same ID rules, "0"
     * for detail rows and "0" or "2" for the total, but writes its own views, shows mCasinoRecap,
     * and attaches the shared delivery adapter to mMarketPlaceRecapRv.
     */
    public void bindRecap(List<NewOrderEntity> orders) {

        final List<DeliveryMode> deliveryModeList = Statics.getDeliveryModeList();
        float totalPrice = 0;

        NumberFormat formatter = new DecimalFormat("#0.00");

        for (final NewOrderEntity orderEntity : orders) {
            if(orderEntity.getOrderId().startsWith("0")
                    || orderEntity.getOrderId().startsWith("0") && orderEntity.getOrderId().startsWith("2")) {
                final NewOrderPricingEntity pricingEntity = orderEntity.getPricing();

                if (mCasinoRecap != null) {
                    mCasinoRecap.setVisibility(View.VISIBLE);
                }
                if (orderEntity.getShippingCondition().equals(ShipCondEntity.Lad)) {

                    if (orderEntity.getPricing().getDeliveryCharges() > 0) {
                        if (mDeliveryCostPrice != null && mDeliveryCostTitle != null) {
                            mDeliveryCostPrice.setVisibility(View.VISIBLE);
                            mDeliveryCostTitle.setVisibility(View.VISIBLE);
                            mDeliveryCostPrice.setText(getString(R.string.formated_plus_price, formatter.format(orderEntity.getPricing().getDeliveryCharges())));
                        }
                    }

                    if (orderEntity.getPricing().getDeliveryChargesSubscriptionDiscount() != 0) {
                        if (mDeliverySubscriptionDiscountPrice != null) {
                            mDeliverySubscriptionDiscountPrice.setVisibility(View.VISIBLE);
                            mDeliverySubscriptionDiscountPrice.setText(getString(R.string.formated_minus_price, formatter.format(Math.abs(orderEntity.getPricing().getDeliveryChargesSubscriptionDiscount()))));
                        }
                        if (mDeliverySubscriptionDiscountTitle != null) {
                            mDeliverySubscriptionDiscountTitle.setVisibility(View.VISIBLE);
                        }
                    }

                    // For Lad orders the products price is set here and again below, so orders of
                    // every shipping condition show it.
                    if (mProductsPriceRecap != null) {
                        mProductsPriceRecap.setText(getString(R.string.checkout_delivery_order_total_price, formatter.format(pricingEntity.getBasePrice())));
                    }
                }

                // The plural text needs the context's resources, so it is skipped while the
                // fragment is detached.
                if (mProductCountCasinoRecap != null && getContext() != null) {
                    mProductCountCasinoRecap.setText(getContext().getResources().getQuantityString(R.plurals.confirmation_product_quantity, orderEntity.getItems().size(), orderEntity.getItems().size()));
                }
                if (mProductsPriceRecap != null) {
                    mProductsPriceRecap.setText(getString(R.string.checkout_delivery_order_total_price, formatter.format(pricingEntity.getBasePrice())));
                }

                // The same value is shown below as this order's sub-total when there are several
                // orders.
                totalPrice += orderEntity.getTotalPrice();

                if (mSubTotalLabel != null && mSubTotalCasinoRecap != null) {
                    if (orders.size() > 1) {
                        mSubTotalLabel.setVisibility(View.VISIBLE);
                        mSubTotalCasinoRecap.setVisibility(View.VISIBLE);
                        mSubTotalCasinoRecap.setText(getString(R.string.formated_price, formatter.format(orderEntity.getTotalPrice())));
                    } else {
                        mSubTotalLabel.setVisibility(View.INVISIBLE);
                        mSubTotalCasinoRecap.setVisibility(View.INVISIBLE);
                    }
                }
                // bindMarketplaceRecap also writes these fidelity views, so in landscape both
                // methods set them to the same value.
                if (pricingEntity.getBurnAmount() > 0) {

                    if (mCagnotteCasinoLabelTv != null) {
                        mCagnotteCasinoLabelTv.setVisibility(View.VISIBLE);
                    }
                    if (mCagnotteCasinoPriceTv != null) {
                        mCagnotteCasinoPriceTv.setVisibility(View.VISIBLE);
                        mCagnotteCasinoPriceTv.setText(getString(R.string.formated_minus_price, formatter.format(pricingEntity.getBurnAmount())));
                    }
                }

            } else if(!orderEntity.getOrderId().startsWith("0") && orderEntity.getOrderId().startsWith("2")) {

                totalPrice += orderEntity.getTotalPrice();
            }

        }
        // The total is written before the attachment check, as in bindMarketplaceRecap.
        if (mTotalPrice != null) {
            mTotalPrice.setText(getString(R.string.formated_price, formatter.format(totalPrice)));
        }

        if (!isAdded()) {
            return;
        }
        if (deliveryAdapter == null) {
            deliveryAdapter = new RecapDeliveryAdapter(getActivity(), deliveryModeList);
        }

        // Attached once; the same adapter instance also serves mMPRecapRv.
        if (mMarketPlaceRecapRv != null && mMarketPlaceRecapRv.getAdapter() == null) {

            final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getViewContext(), LinearLayoutManager.VERTICAL, false);
            mMarketPlaceRecapRv.setLayoutManager(linearLayoutManager);
            mMarketPlaceRecapRv.setAdapter(deliveryAdapter);

        }
    }

    @Override
    public void onOrderSelected(final int position) {
        // The position indexes the static list. It lines up with the adapter's rows because
        // showOrders built the adapter from the list it stored there.
        final NewOrderEntity order = currentUserOrders.get(position);
        // The flag is set before the detail replaces this screen, so onBackPressed defers to
        // default handling and onResume rebinds on return.
        orderDetailOpened = true;
        // The back-stack name is the formatted detail title containing the order ID.
        getBaseActivity().replaceFragmentWithBackStack(AccountOrderDetailFragment.newInstanceFullscreen(order.getOrderId(), false), getString(R.string.account_order_detail_title, order.getOrderId()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Sums the orders for the purchase event, which uses the first order's currency and this
        // total. It is logged each time onCreateView runs with a context and at least one order.
        final float totalPrice = sumTotalPrice(currentUserOrders);
        if (getContext() != null  && !currentUserOrders.isEmpty()) {
            final AppEventsLogger logger = AppEventsLogger.newLogger(getContext());
            final Bundle params = new Bundle();
            params.putString("fb_currency", currentUserOrders.get(0).getCurrency());
            params.putFloat("fb_value", totalPrice);

            logger.logEvent("fb_mobile_purchase", params);
        }

        // Inflated only on the first call; later calls reuse the same view tree and bind it again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_confirmation, container, false);
        }

        // The binding is redone on every pass and its unbinder is handed to setUnbinder.
        setUnbinder(ButterKnife.bind(this, rootView));
        final AdjustEvent adjustEvent = new AdjustEvent("ADJUST_EVENT_TOKEN");
        // Revenue repeats the same sum with EUR as a fixed currency, and is 0 for a null list.
        adjustEvent.setRevenue(currentUserOrders != null ? sumTotalPrice(currentUserOrders) : 0.0, "EUR");
        Adjust.trackEvent(adjustEvent);

        // Skipped while the presenter is not yet injected. onResume also requests loadOrders(0).
        if (presenter != null) {
            presenter.loadOrders(0);
        }

        return rootView;
    }

    @OnClick(R.id.confirmation_btn_feedback)
    public void onCritizrClicked() {
        // The review date is saved first, so the review dialog waits out its interval before it
        // can appear again.
        markReviewDateNow();
        getBaseActivity().replaceFragmentWithBackStack(HelpFragment.newCrmInstance(), HelpFragment.TAG);
    }

    @Override
    public void onDestroy() {
        // The presenter is released before the base class teardown. The null check covers a
        // fragment where injection never happened.
        if (presenter != null) presenter.destroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // presenter is used without a null check here, so the injection in onViewCreated must have
        // succeeded by now.
        presenter.loadOrders(0);
        // Runs after the order load is requested, and clears orderDetailOpened on the way.
        setupScreen();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: inject, then attach the view and reset the basket, then perhaps show the
        // review prompt, which needs getActivity for its builder.
        injectDependencies();

        initPresenter();

        showReviewDialog();
    }

    @Override
    public boolean onBackPressed() {
        // Back normally goes home and consumes the event. While an order detail is open, returning
        // false lets the default handling pop it.
        if (!orderDetailOpened) {
            returnToHome();
            return true;
        }
        return false;
    }

    @Override
    public void showNoOrders() {
        if (!isAdded()) {
            return;

        }
        // No change to the UI; only marks the shared orders singleton as loaded.
        OrdersSingleton.getInstance().ordersLoaded = true;


    }

    /**
     * Resets the checkout state and goes back to the home screen.
     */
    public void returnToHome() {
        // REORDER_TO_FRONT brings an existing home activity to the front rather than stacking a
        // new one.
        final Intent intent = HomeActivity.createIntent(getViewContext());
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

        //Clear static list
        Statics.setCurrentBasketAndCart(null);
        Statics.setSelectedDeliveryMethodList(new HashMap<>());
        Statics.setDeliveryModeList(null);
        Statics.setNewOrderEntityList(new ArrayList<>());
        Statics.setPaymentMethodSelected(null);
        Statics.setCurrentBasket(null);
        Statics.setCurrentCart(null);
        Statics.setCurrentUserOrderList(new ArrayList<>());
        Statics.setVoucherId(null);
        Statics.setIsPmrChecked(false);
        // Flags and amounts return to false and 0, and the lists are replaced with empty ones
        // rather than null.
        Statics.setLoyaltyBurnAmout(0);
        Statics.setDeliveryMinDate(null);
        Statics.setDeliveryMaxDate(null);
        Statics.setUserCasinoAddress(null);

        if (getActivity() != null) {
            // The current activity is finished before the home screen is started from this
            // fragment.
            getActivity().finish();
        }
        startActivity(intent);
        // The store city is cleared directly as a field, after the home screen has been started.
        Statics.selectedStoreCity = null;
    }

}
