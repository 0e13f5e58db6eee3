/*
 * Runs a multi-step checkout as a parent fragment. Each step is a child fragment placed in one
 * frame and pushed on the child back stack, while this fragment owns the progress bullets, the
 * bottom action button and, on tablets, the price recap panel. Injection and the presenter start
 * in onViewCreated, and the presenter's showUserInfo picks the first child and fixes how many
 * bullets exist. Children call the public methods to move forward, toggle buttons and refresh
 * totals. currentStep rises with every setChildFragment and falls with every back pop, and the
 * step counters outlive view destruction through a private bundle that onCreateView reads back.
 */
package fr.valtavik.casinodrive.presentation.checkout.checkout.views.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.data.orders.entities.PricingEntity;
import fr.valtavik.casinodrive.data.stores.entities.ShipCondEntity;
import fr.valtavik.casinodrive.data.stores.entities.StoreEntity;
import fr.valtavik.casinodrive.data.stores.entities.StoreTimeSlotEntity;
import fr.valtavik.casinodrive.data.users.entities.UserEntity;
import fr.valtavik.casinodrive.domain.basket.models.Basket;
import fr.valtavik.casinodrive.domain.basket.models.BasketAndCart;
import fr.valtavik.casinodrive.domain.basket.models.Cart;
import fr.valtavik.casinodrive.domain.basket.models.DeliveryMode;
import fr.valtavik.casinodrive.domain.product.models.DeliveryMethod;
import fr.valtavik.casinodrive.presentation.account.profile.views.fragment.EditProfileFragment;
import fr.valtavik.casinodrive.presentation.checkout.address.views.fragments.AddressFragment;
import fr.valtavik.casinodrive.presentation.checkout.advantage.views.fragments.AdvantageFragment;
import fr.valtavik.casinodrive.presentation.checkout.advantage.views.fragments.PaymentFragment;
import fr.valtavik.casinodrive.presentation.checkout.basket.views.dialog.NoTimeSlotMixBasketDialog;
import fr.valtavik.casinodrive.presentation.checkout.basket.views.fragments.BasketFragment;
import fr.valtavik.casinodrive.presentation.checkout.checkout.presenters.ICheckoutPresenter;
import fr.valtavik.casinodrive.presentation.checkout.common.dependencyinjection.CheckoutComponent;
import fr.valtavik.casinodrive.presentation.checkout.common.dependencyinjection.DaggerCheckoutComponent;
import fr.valtavik.casinodrive.presentation.checkout.common.views.activities.CheckoutActivity;
import fr.valtavik.casinodrive.presentation.checkout.common.views.basket.BasketRecapView;
import fr.valtavik.casinodrive.presentation.checkout.delivery.adapters.RecapDeliveryAdapter;
import fr.valtavik.casinodrive.presentation.checkout.delivery.views.fragments.DeliveryFragment;
import fr.valtavik.casinodrive.presentation.checkout.payment.views.fragments.WebPaymentFragment;
import fr.valtavik.casinodrive.presentation.checkout.recap.views.fragments.ConfirmationFragment;
import fr.valtavik.casinodrive.presentation.common.interfaces.HandleBackPressed;
import fr.valtavik.casinodrive.presentation.common.models.Statics;
import fr.valtavik.casinodrive.presentation.common.views.activities.BaseActivity;
import fr.valtavik.casinodrive.presentation.common.views.activities.NavigationBarsBaseActivity;
import fr.valtavik.casinodrive.presentation.common.views.fragments.BaseFragment;
import fr.valtavik.casinodrive.presentation.home.views.activities.HomeActivity;
import fr.valtavik.casinodrive.presentation.home.views.fragments.HomeFragment;
import fr.valtavik.casinodrive.presentation.utils.preferences.PreferencesHelper;
import fr.valtavik.casinodrive.presentation.utils.string.StringUtils;
import fr.valtavik.casinodrive.presentation.utils.ui.UiUtils;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public class CheckoutFragment extends BaseFragment implements ICheckoutView, HandleBackPressed {

    /**
     * Captured once, when the fragment object is built. displayPricing works from this snapshot,
     * while other methods call Statics.getCurrentBasketAndCart() again each time.
     */
    private final BasketAndCart basketAndCart = Statics.getCurrentBasketAndCart();
    /**
     * Number of bullets to show, from 3 to 5. It starts at 3, and showUserInfo adds one for an
     * incomplete account and one more when the selected store's ship cond is Lad.
     */
    private int stepNumber = 3;
    /**
     * Index of the shown child: 0 before any child, raised by setChildFragment and lowered by back
     * pops and closeWebPayment. setStep maps it to bullet colours, so a value of 2 paints the
     * second bullet green.
     */
    private int currentStep = 0;
    /**
     * Set by the first showUserInfo so the bullet row is sized only once. Together with a nonzero
     * stepNumber it also stops initPresenter from asking for user info again after the view is
     * rebuilt, which would add another child.
     */
    private boolean accountAlreadyLoaded = false;
    @BindView(R.id.fragment_checkout_fl)
    FrameLayout mCheckoutFramelayout;
    @BindView(R.id.fragment_checkout_button_title)
    TextView mNextStepButtonLabel;
    @BindView(R.id.delivery_validate_button)
    Button mDeliveryButton;
    @BindView(R.id.nb_article_tv_casino)
    TextView mArticleCountRecapCasino;
    @BindView(R.id.layout_casino_recap)
    View mCasinoRecap;
    @BindView(R.id.checkout_bullets_ll)
    LinearLayout mCheckoutBulletsLinearLayout;
    @BindView(R.id.checkout_basket_recap_view)
    BasketRecapView mBasketRecapView;
    @BindView(R.id.recap_rv)
    RecyclerView mDeliveryRecap;
    @BindView(R.id.fragment_basket_right_part)
    View mBasketRightPart;
    @BindView(R.id.delivery_recap_price_tv)
    TextView mDeliveryRecapPrice;
    @BindView(R.id.product_price_casino)
    TextView mProductPriceCasino;
    @BindView(R.id.total_price_recap_tv)
    TextView mTotalPriceRecap;
    @BindView(R.id.fidelity_casino_total)
    TextView mFidelityTotal;
    @BindView(R.id.fidelity_casino_tv)
    TextView mFidelityTv;
    @BindView(R.id.promo_casino_total)
    TextView mPromoCasinoTotal;
    @BindView(R.id.promo_casino_tv)
    TextView mPromoCasinoTv;
    @BindView(R.id.reduction_deliveryprice_tv_casino)
    TextView mReductionTitleCasino;
    @BindView(R.id.reduction_deliveryprice_price_casino)
    TextView mReductionPriceCasino;
    @BindView(R.id.delivery_casino_price)
    TextView mFraisLivraisonPriceTv;
    @BindView(R.id.fragment_checkout_fidelity_container)
    LinearLayout mFidelityEarnContainer;
    @BindView(R.id.fragment_checkout_fidelity_earn_txt)
    TextView mFidelityEarnTv;
    @BindView(R.id.order_total_bottom_ly)
    View mOrderTotalBottomLayout;
    @BindView(R.id.livraison_label_casino)
    TextView mDeliveryLabelCasino;
    @BindView(R.id.livraison_value_casino)
    TextView mDeliveryValueCasino;
    @BindView(R.id.sub_total_tv_casino)
    TextView mSubTotalCasino;
    @BindView(R.id.sub_total_label_tv_casino)
    TextView mSubTotalLabelCasino;
    @BindView(R.id.delivery_subscription_discount_title)
    TextView mDeliverySubscriptionDiscountTitle;
    @BindView(R.id.delivery_subscription_discount_info)
    TextView mDeliverySubscriptionDiscountInfo;
    @BindView(R.id.checkout_scrollview)
    NestedScrollView mScrollView;
    @BindView(R.id.checkout_second_bullet_v)
    View mSecondBulletView;
    @BindView(R.id.checkout_third_bullet_v)
    View mThirdBulletView;
    @BindView(R.id.checkout_fourth_bullet_v)
    View mFourthBulletView;
    @BindView(R.id.checkout_fifth_bullet_v)
    View mFifthBulletView;
    @BindView(R.id.checkout_second_bullet_tv)
    View mSecondBulletTextView;
    @BindView(R.id.checkout_third_bullet_tv)
    View mThirdBulletTextView;
    @BindView(R.id.checkout_fourth_bullet_tv)
    View mFourthBulletTextView;
    @BindView(R.id.checkout_fifth_bullet_tv)
    View mFifthBulletTextView;
    @BindView(R.id.checkout_fourth_bullet_rl)
    View mFourthBulletRelativeLayout;
    @BindView(R.id.checkout_fifth_bullet_rl)
    View mFifthBulletRelativeLayout;
    /**
     * Filled by checkoutComponent in injectDependencies rather than passed in.
     */
    ICheckoutPresenter presenter;
    /**
     * Selected store as read when the fragment object is built. displayPricing falls back to its
     * ship cond when Statics holds no delivery ship cond.
     */
    private StoreEntity store = PreferencesHelper.getStoreSelected();
    /**
     * Delivery modes for the tablet recap. displayPricing swaps an empty list for the Statics list
     * and adds the cost of each selected method to the total.
     */
    private List<DeliveryMode> deliveryModes = new ArrayList<>();
    /**
     * Last fragment given to setChildFragment or setCurrentFragment. Back pops do not change it,
     * so type checks on it see that last assignment.
     */
    private BaseFragment currentFragment;
    private RecapDeliveryAdapter recapDeliveryAdapter;
    /**
     * Inflated once and kept, so every later onCreateView returns the same view tree and
     * ButterKnife rebinds it.
     */
    private View rootView;
    private CheckoutComponent checkoutComponent;
    /**
     * Held as one instance so onCreateView can remove it before adding it, which keeps a single
     * registration.
     */
    private final FragmentManager.OnBackStackChangedListener backStackListener = this::resumeChildFragment;
    /**
     * Step counters captured in onDestroyView while the fragment lives without a view. The next
     * onCreateView consumes the bundle and then clears it.
     */
    private Bundle savedState = null;

    /**
     * Click handler armed by enableTimeSlotButton. With a slot, it moves to payment and greys the
     * button until a payment method is picked. With a null slot, it opens
     * NoTimeSlotMixBasketDialog, whose two callbacks either continue without a slot or leave
     * checkout.
     */
    private void onTimeSlotConfirmed(StoreTimeSlotEntity slot, View v) {
        if (slot != null) {
            mDeliveryButton.setText(R.string.checkout_delivery_button_payment_advantage);
            setChildFragment(PaymentFragment.newInstance());
            mDeliveryButton.setClickable(false);
            mDeliveryButton.setBackground(ContextCompat.getDrawable(getViewContext(), R.drawable.rounded_view_gray_background));

        } else {
            new NoTimeSlotMixBasketDialog(getViewContext(),
                    this::onNoTimeSlotNext,
                    this::onNoTimeSlotCancel).show();
        }
    }

    /**
     * Runs on every change to the child back stack. The child now in the frame, whether just added
     * or uncovered by a pop, gets onResume again so it can refresh its own state and the shared
     * buttons.
     */
    private void resumeChildFragment() {
        final BaseFragment childFragment = (BaseFragment) getChildFragmentManager()
                .findFragmentById(R.id.fragment_checkout_fl);


        if (childFragment != null) {
            childFragment.onResume();
        }
    }

    /**
     * The arguments bundle starts empty, but it must exist because setDeliveryArgument writes into
     * it later.
     */
    public static CheckoutFragment newInstance() {
        final CheckoutFragment fragment = new CheckoutFragment();
        final Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Holds only the three counters, since the child FragmentManager restores the children
     * themselves. The keys must match the reads in onCreateView.
     */
    private Bundle saveState() {
        final Bundle bundle = new Bundle();
        bundle.putInt("STEP_NUMBER", stepNumber);
        bundle.putInt("CURRENT_STEP", currentStep);
        bundle.putBoolean("IS_ACCOUNT_ALREADY_LOADED", accountAlreadyLoaded);
        return bundle;
    }

    /**
     * Sizes the progress row by toggling the fourth and fifth rows: 3, 4 or 5 show that many
     * bullets. Any other number leaves the layout's visibility as it is.
     */
    private void showBulletsForStep(int newStepNumber) {
        switch (newStepNumber) {
            case 3:  //showing 3 bullets, 4th and 5th RL hidden
                mFourthBulletRelativeLayout.setVisibility(View.GONE);
                mFifthBulletRelativeLayout.setVisibility(View.GONE);
                break;
            case 4: //showing 4 bullets, 5th RL hidden
                mFourthBulletRelativeLayout.setVisibility(View.VISIBLE);
                mFifthBulletRelativeLayout.setVisibility(View.GONE);
                break;
            case 5: //showing 5 bullets, 4th and 5th RL visible
                mFourthBulletRelativeLayout.setVisibility(View.VISIBLE);
                mFifthBulletRelativeLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Used when the current step has no bullet to light, for example step 0 before the first
     * child, or step 4 when only three bullets exist.
     */
    private void hideBullets() {
        mScrollView.smoothScrollTo(0, 0);
        mCheckoutBulletsLinearLayout.setVisibility(View.GONE);
        if (mBasketRecapView != null) {
            mBasketRecapView.setVisibility(View.GONE);
        }
    }

    /**
     * Base state for every step: the row is visible, the scroll is at the top and bullets two to
     * five are grey. The first bullet is never recoloured here.
     */
    private void resetBullets() {
        mScrollView.smoothScrollTo(0, 0);
        mCheckoutBulletsLinearLayout.setVisibility(View.VISIBLE);

        mSecondBulletView.setBackgroundColor(getViewContext().getColor(R.color.checkout_grey));
        mThirdBulletView.setBackgroundColor(getViewContext().getColor(R.color.checkout_grey));
        mFourthBulletView.setBackgroundColor(getViewContext().getColor(R.color.checkout_grey));
        mFifthBulletView.setBackgroundColor(getViewContext().getColor(R.color.checkout_grey));

        mSecondBulletTextView.setBackground(ContextCompat.getDrawable(getViewContext(), R.drawable.grey_circle_shape));
        mThirdBulletTextView.setBackground(ContextCompat.getDrawable(getViewContext(), R.drawable.grey_circle_shape));
        mFourthBulletTextView.setBackground(ContextCompat.getDrawable(getViewContext(), R.drawable.grey_circle_shape));
        mFifthBulletTextView.setBackground(ContextCompat.getDrawable(getViewContext(), R.drawable.grey_circle_shape));
    }

    /**
     * Each activate method first calls the one below it, so step n ends with a reset followed by
     * bullets two to n painted green.
     */
    private void activateSecondBullet() {
        resetBullets();
        mSecondBulletView.setBackgroundColor(getViewContext().getColor(R.color.checkout_green));
        mSecondBulletTextView.setBackground(ContextCompat.getDrawable(getViewContext(), R.drawable.green_circle_shape));
    }

    private void activateThirdBullet() {
        activateSecondBullet();
        mThirdBulletView.setBackgroundColor(getViewContext().getColor(R.color.checkout_green));
        mThirdBulletTextView.setBackground(ContextCompat.getDrawable(getViewContext(), R.drawable.green_circle_shape));
    }

    /**
     * With stepNumber 3 the fourth row is hidden and there is nothing to light, so the whole
     * bullet row is hidden instead.
     */
    private void activateFourthBullet() {
        if (mFourthBulletRelativeLayout.getVisibility() != View.VISIBLE) {
            hideBullets();
        } else {
            activateThirdBullet();
            mFourthBulletView.setBackgroundColor(getViewContext().getColor(R.color.checkout_green));
            mFourthBulletTextView.setBackground(ContextCompat.getDrawable(getViewContext(), R.drawable.green_circle_shape));
        }
    }

    /**
     * The fifth row shows only when stepNumber is 5. With 3 or 4 the bullets disappear; otherwise
     * bullets two to five are lit through the chain.
     */
    private void activateFifthBullet() {
        if (mFifthBulletRelativeLayout.getVisibility() != View.VISIBLE) {
            hideBullets();
        } else {
            activateFourthBullet();
            mFifthBulletView.setBackgroundColor(getViewContext().getColor(R.color.checkout_green));
            mFifthBulletTextView.setBackground(ContextCompat.getDrawable(getViewContext(), R.drawable.green_circle_shape));
        }
    }

    /**
     * Only activities that carry navigation bars have a bottom bar to hide; other hosts are left
     * alone.
     */
    private void hideBottomBar() {
        if (getBaseActivity() instanceof NavigationBarsBaseActivity) {
            ((NavigationBarsBaseActivity) getBaseActivity()).hideBottombar();
        }
    }

    /**
     * Builds the component at most once per fragment object, so a rebuilt view is not injected
     * twice. The host must be a BaseActivity to provide the application component and activity
     * module; with any other host nothing is injected.
     */
    private void injectDependencies() {
        if (!(getActivity() instanceof BaseActivity)) {
            return;
        }
        BaseActivity baseActivity = (BaseActivity) getActivity();

        if (checkoutComponent == null) {
            checkoutComponent = DaggerCheckoutComponent.builder()
                    .applicationComponent(baseActivity.getApplicationComponent())
                    .activityModule(baseActivity.getActivityModule())
                    .build();
            checkoutComponent.injectCheckoutFragment(this);
        }
    }

    /**
     * Runs from onViewCreated after injection. User info is requested on a first load or whenever
     * stepNumber is 0. A rebuilt view with the account already loaded keeps its existing children
     * and counters.
     */
    private void initPresenter() {
        presenter.setView(this);
        presenter.onCheckFinished();
        if (stepNumber != 0 && accountAlreadyLoaded) {
            return;
        } else {
            presenter.getUserInfo();

        }
    }

    /**
     * Phone path from the advantage step, armed by enableDeliveryButton. It moves to payment the
     * same way a confirmed slot does and greys the button until updateDeliveryButtonState sees a
     * chosen method.
     */
    private void onPaymentButtonClicked(View v) {
        mDeliveryButton.setText(R.string.checkout_delivery_button_payment_advantage);
        setChildFragment(PaymentFragment.newInstance());
        mDeliveryButton.setClickable(false);
        mDeliveryButton.setBackground(ContextCompat.getDrawable(getViewContext(), R.drawable.rounded_view_gray_background));

    }

    /**
     * Confirms an on-site payment before it goes ahead. Only the positive button calls
     * validateAndProceed. setCancelable(false) means the dialog cannot be dismissed by back or by
     * an outside touch, so one of the two buttons must be chosen.
     */
    private void showOnSiteWarning(PaymentFragment fragment, View v) {
        final AlertDialog.Builder alertBuilder;
        alertBuilder = new AlertDialog.Builder(getViewContext());
        alertBuilder.setTitle(R.string.checkout_onsite_title);
        alertBuilder.setMessage(R.string.checkout_onsite_payment_warning);


        alertBuilder.setPositiveButton(R.string.payment_method_dialog_yes, (dialog, which) -> {
            dialog.dismiss();
            fragment.validateAndProceed();
        });

        alertBuilder.setNegativeButton(R.string.payment_method_dialog_no, (dialog, which) -> {
            dialog.dismiss();
        });
        alertBuilder.setCancelable(false);
        alertBuilder.create().show();
    }


    /**
     * Continue without a slot: the basket is flagged not valid, so displayPricing leaves it out of
     * the tablet totals, and the flow goes straight to payment with the tablet next button turned
     * off. The Unit return type lets this method serve as a Kotlin callback for the dialog.
     */
    private Unit onNoTimeSlotNext() {
        Statics.getCurrentBasketAndCart().getBasket().setNotValid(true);
        setChildFragment(PaymentFragment.newInstance());
        setEnableNextButtonForTablet(false);
        return null;
    }

    /**
     * Leave checkout instead. REORDER_TO_FRONT brings an existing home activity forward rather
     * than stacking a new one, and then the checkout activity is finished.
     */
    private Unit onNoTimeSlotCancel() {
        Intent intent = HomeActivity.createIntent(getViewContext());
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
        if (getActivity() != null) {
            getActivity().finish();
        }
        return null;
    }

    /**
     * Only the label depends on the flag. In both cases the button ends up grey and not clickable,
     * until enableDeliveryButton, enableTimeSlotButton or updateDeliveryButtonState re-arm it.
     */
    public void setDeliveryButtonEnabled(boolean enabled) {
        if (mDeliveryButton != null) {
            if (enabled) {
                mDeliveryButton.setText(R.string.basket_button_next_step);
            } else {
                mDeliveryButton.setText(R.string.checkout_delivery_button_payment_advantage);
            }
            mDeliveryButton.setClickable(false);
            mDeliveryButton.setBackground(ContextCompat.getDrawable(getViewContext(), R.drawable.rounded_view_gray_background));
        }
    }

    public void scrollToTop() {
        // Jumps straight to the top, unlike the smooth scroll that the bullet helpers use.
        mScrollView.fullScroll(View.FOCUS_UP);
    }

    /**
     * Rebinds the recap to the current pre-order before changing visibility, so the panel shows
     * the latest pricing. Returns quietly when the view is not bound.
     */
    public void showBasketRecap(boolean visible) {
        if (mBasketRecapView == null) {
            return;
        }
        mBasketRecapView.bindOrder(CheckoutActivity.getPreOrder(), BasketRecapView.Mode.DEFAULT);
        mBasketRecapView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void showTotalBottomLayout() {
        if (mOrderTotalBottomLayout != null) {
            mOrderTotalBottomLayout.setVisibility(View.VISIBLE);
        }
    }

    public void setValidatePaymentVisible(boolean visible) {
        if (mBasketRecapView == null) {
            return;
        }
        // Rebinding first keeps the amounts in step with the pre-order that the payment button
        // will act on.
        mBasketRecapView.bindOrder(CheckoutActivity.getPreOrder(), BasketRecapView.Mode.DEFAULT);
        mBasketRecapView.setValidatePaymentButtonVisible(visible);
    }

    /**
     * Only address and delivery children reload their addresses; any other child is left
     * untouched.
     */
    public void refreshChildFragment() {
        final BaseFragment childFragment = (BaseFragment) getChildFragmentManager()
                .findFragmentById(R.id.fragment_checkout_fl);

        if (childFragment instanceof AddressFragment) {
            childFragment.onResume();
            ((AddressFragment) childFragment).getAddresses();
        }

        if (childFragment instanceof DeliveryFragment) {
            childFragment.onResume();
            ((DeliveryFragment) childFragment).getAddresses();
        }

    }

    /**
     * Delegates to the recap view's own validate action, as if its button had been pressed.
     */
    public void validateBasketRecap() {
        if (mBasketRecapView == null) {
            return;
        }
        mBasketRecapView.triggerValidate();
    }

    /**
     * Tablet next button: the child supplies both the label and the action, and the new listener
     * replaces any earlier one.
     */
    public void setNextStepButton(View.OnClickListener onClickListener, String label) {
        mNextStepButtonLabel.setText(label);
        mNextStepButtonLabel.setOnClickListener(onClickListener);
    }

    /**
     * Stores the combined price in Statics on every device, but fills the recap only on tablets.
     * The total is the basket after discount, minus the voucher and loyalty burn, plus the cart
     * total, plus the delivery charges and their three discount fields, plus each selected method
     * cost. For example, 100 after discount, a 10 voucher, a 5 burn and a 20 cart give 100 - 10 -
     * 5 + 20 = 105 before delivery.
     */
    public void displayPricing() {
        final Basket basket = basketAndCart.getBasket();
        final float basketAndCartTotalPrice = basketAndCart.getPrice();
        final PricingEntity pricing = CheckoutActivity.getPreOrder().getPricing();
        final Cart cart = basketAndCart.getCart();
        // A ship cond chosen during the delivery step wins over the store's default.
        ShipCondEntity shipCond = (Statics.getDeliveryShipCondSelected() != null) ? Statics.getDeliveryShipCondSelected() : store.getShipCond();
        float totalCartPrice = 0;

        if (cart != null) {
            totalCartPrice = cart.getTotalPrice();
        }
        // Always two decimals with at least one digit before the point, so 5 gives 5.00 and 0.5
        // gives 0.50. The decimal separator follows the default locale.
        NumberFormat df = new DecimalFormat("#0.00");
        Statics.setBasketAndCartTotalPrice(String.valueOf(basketAndCartTotalPrice));
        if (UiUtils.isTablet(getViewContext())) {

            float totalPrice = 0;
            // A missing basket, or one flagged not valid by onNoTimeSlotNext, adds nothing to the
            // total, and its recap block is hidden.
            if (basket != null && !basket.isNotValid()) {
                totalPrice += basket.getTotalAfterDiscount();
                if (basket.getVoucherAmount() != 0) {

                    if (mPromoCasinoTv != null && mPromoCasinoTotal != null) {

                        mPromoCasinoTv.setVisibility(View.VISIBLE);
                        mPromoCasinoTotal.setVisibility(View.VISIBLE);
                        mPromoCasinoTotal.setText(getString(R.string.formated_minus_price, df.format(basket.getVoucherAmount())));
                    }
                    totalPrice = totalPrice - basket.getVoucherAmount();
                } else {

                    if (mPromoCasinoTv != null && mPromoCasinoTotal != null) {
                        mPromoCasinoTv.setVisibility(View.GONE);
                        mPromoCasinoTotal.setVisibility(View.GONE);
                    }
                }
                // The stored burn is subtracted here, before the cap check below runs.
                float fidelityDiscountAmount = Statics.getLoyaltyBurnAmout();
                totalPrice = totalPrice - fidelityDiscountAmount;
                final StoreEntity storeSelected = PreferencesHelper.getStoreSelected();

                if (storeSelected != null) {
                    // The cap is maxOrderPercentage percent of the basket total before discount.
                    // For example, 80 before discount with 50 percent gives 80 / 100 * 50 = 40, so
                    // a burn of 50 is cut to 40 and written back to Statics for later passes.
                    final float maxAmount = (float) ((Statics.getCurrentBasketAndCart().getBasket().getTotalBeforeDiscount() / 100f) * storeSelected.getLoyalty().getBurn().getMaxOrderPercentage());
                    if (fidelityDiscountAmount > maxAmount) {
                        Statics.setLoyaltyBurnAmout(maxAmount);
                        fidelityDiscountAmount = maxAmount;
                    }

                    if (fidelityDiscountAmount != 0) {

                        if (mFidelityTv != null && mFidelityTotal != null) {
                            mFidelityTv.setVisibility(View.VISIBLE);
                            mFidelityTotal.setVisibility(View.VISIBLE);
                            mFidelityTotal.setText(getString(R.string.formated_minus_price, df.format(fidelityDiscountAmount)));
                        }
                    } else {

                        if (mFidelityTv != null && mFidelityTotal != null) {
                            mFidelityTv.setVisibility(View.GONE);
                            mFidelityTotal.setVisibility(View.GONE);
                        }
                    }
                }

                if (mArticleCountRecapCasino != null) {
                    mArticleCountRecapCasino.setText(getString(R.string.delivery_article_count_recap, String.valueOf(basket.getLineItems().size())));
                }

                if (mProductPriceCasino != null) {
                    mProductPriceCasino.setText(getString(R.string.checkout_delivery_order_total_price, df.format(basket.getTotalBeforeDiscount())));

                }

                if (mSubTotalCasino != null && pricing != null) {

                    // First subtotal: the after-discount total, plus the subscription delivery
                    // discount, minus the voucher. It is overwritten below when delivery charges
                    // apply.
                    mSubTotalCasino.setText(getString(R.string.checkout_delivery_order_total_price, df.format(basket.getTotalAfterDiscount() + pricing.getSubscriptionDeliveryChargesDiscount() - basket.getVoucherAmount())));
                }

                // The reduction line shows only for a positive discount; zero or negative amounts
                // hide both the title and the price.
                if (basket.getDiscountAmount() > 0 && mReductionPriceCasino != null) {
                    if (mReductionTitleCasino != null) {
                        mReductionTitleCasino.setVisibility(View.VISIBLE);
                    }
                    mReductionPriceCasino.setVisibility(View.VISIBLE);
                    mReductionPriceCasino.setText(getString(R.string.formated_minus_price, df.format(basket.getDiscountAmount())));
                } else {
                    if (mReductionTitleCasino != null) {
                        mReductionTitleCasino.setVisibility(View.GONE);
                    }

                    if (mReductionPriceCasino != null) {
                        mReductionPriceCasino.setVisibility(View.GONE);
                    }
                }
            } else {
                //Hide if basket is unavailable
                if (mCasinoRecap != null) {
                    mCasinoRecap.setVisibility(View.GONE);
                }
            }

            //add the cart total and show the delivery modes recap
            if (totalCartPrice > 0) {
                // Only a positive cart total brings in the cart and the delivery modes recap. A
                // missing or zero cart skips both.
                totalPrice += totalCartPrice;
                if (deliveryModes != null) {

                    // Falls back to the shared Statics list when setDeliveryModeList has supplied
                    // nothing.
                    if (deliveryModes.isEmpty() && Statics.getDeliveryModeList() != null) {
                        deliveryModes = Statics.getDeliveryModeList();
                    }
                    // A fresh adapter is built on every pass, so the list shows the modes as they
                    // are at this pricing call. It is attached only when the list is non-empty.
                    recapDeliveryAdapter = new RecapDeliveryAdapter(getActivity(), deliveryModes);
                    if (mDeliveryRecap != null && deliveryModes.size() > 0) {
                        mDeliveryRecap.setLayoutManager(new LinearLayoutManager(getViewContext(), LinearLayoutManager.VERTICAL, false));
                        mDeliveryRecap.setAdapter(recapDeliveryAdapter);
                    }

                    if (mDeliveryRecap != null) {
                        mDeliveryRecap.setVisibility(deliveryModes.size() > 0 ? View.VISIBLE : View.GONE);
                    }
                }
            }
            // The earn line is read from the stored pre-order basket. A missing loyalty block or a
            // zero earn hides the container.
            if (PreferencesHelper.getCurrentPreOrderBasket() != null && PreferencesHelper.getCurrentPreOrderBasket().getLoyalty() != null
                    && PreferencesHelper.getCurrentPreOrderBasket().getLoyalty().getEarnAmount() != 0) {
                if (mFidelityEarnContainer != null) {
                    mFidelityEarnContainer.setVisibility(View.VISIBLE);
                }

                if (mFidelityEarnTv != null) {
                    mFidelityEarnTv.setText(getString(R.string.basket_recap_earn_discount, PreferencesHelper.getCurrentPreOrderBasket().getLoyalty().getEarnAmount()));
                }
            } else {
                if (mFidelityEarnContainer != null) {
                    mFidelityEarnContainer.setVisibility(View.GONE);
                }
            }

            // Three cases decide the delivery line: charged delivery, free Lad delivery to a known
            // address, or no delivery line at all.
            if (pricing != null && pricing.getDeliveryChargesAmount() != 0) {
                // Adds the charge and the delivery, subscription and general discount fields as
                // the signed values pricing holds.
                totalPrice += pricing.getDeliveryChargesAmount() + pricing.getDeliveryChargesDiscount() + pricing.getSubscriptionDeliveryChargesDiscount() + pricing.getDiscountAmount();
                if (mDeliveryLabelCasino != null) {
                    mDeliveryLabelCasino.setVisibility(View.VISIBLE);
                }

                if (mDeliveryValueCasino != null) {
                    mDeliveryValueCasino.setVisibility(View.VISIBLE);
                    mDeliveryValueCasino.setText(getString(R.string.formated_price, df.format(pricing.getDeliveryChargesAmount())));
                }

                // With a subscription discount, the delivery value switches to the StringUtils
                // text for the charge, and the subscription title and info appear.
                if (pricing.getSubscriptionDeliveryChargesDiscount() != 0 && mDeliverySubscriptionDiscountTitle != null && mDeliverySubscriptionDiscountInfo != null) {
                    mDeliveryValueCasino.setText(StringUtils.getDeliveryPriceText(pricing.getDeliveryChargesAmount()));
                    mDeliverySubscriptionDiscountTitle.setVisibility(View.VISIBLE);
                    mDeliverySubscriptionDiscountInfo.setVisibility(View.VISIBLE);
                }

                if (mSubTotalCasino != null && basket != null && pricing != null) {
                    // Replaces the first subtotal: the after-discount total, plus the shared
                    // basket's delivery charges, plus the subscription discount, with no voucher
                    // term.
                    mSubTotalCasino.setText(getString(R.string.checkout_delivery_order_total_price, df.format(basket.getTotalAfterDiscount() + Statics.getCurrentBasketAndCart().getBasket().getDeliveryChargesAmount() + pricing.getSubscriptionDeliveryChargesDiscount())));
                }

            } else if (shipCond.equals(ShipCondEntity.Lad) && (basket != null && basket.getDeliveryAddressId() != null)) {
                // A Lad ship cond with a delivery address but no charge shows the delivery as
                // free.
                if (mDeliveryLabelCasino != null) {
                    mDeliveryLabelCasino.setVisibility(View.VISIBLE);
                }

                if (mDeliveryValueCasino != null) {
                    mDeliveryValueCasino.setVisibility(View.VISIBLE);
                    mDeliveryValueCasino.setText(getString(R.string.checkout_delivery_price_free));
                }

            } else {

                // No charge and no address: the delivery and subscription lines are hidden.
                if (mDeliveryLabelCasino != null) {

                    mDeliveryLabelCasino.setVisibility(View.GONE);
                }

                if (mDeliveryValueCasino != null) {

                    mDeliveryValueCasino.setVisibility(View.GONE);
                }

                if (mDeliverySubscriptionDiscountTitle != null && mDeliverySubscriptionDiscountInfo != null) {
                    mDeliverySubscriptionDiscountTitle.setVisibility(View.GONE);
                    mDeliverySubscriptionDiscountInfo.setVisibility(View.GONE);
                }
            }


            // Selected methods are added even when the cart total was zero and the recap list
            // stayed unset.
            for (DeliveryMode deliveryMode : deliveryModes) {
                for (DeliveryMethod deliveryMethod : deliveryMode.getDeliveryMethodEntities()) {
                    if (deliveryMethod.getIsSelected()) {
                        totalPrice += deliveryMethod.getCost();
                    }
                }
            }
            // The formatted total reuses the order total string, which takes the two-decimal
            // figure.
            if (mTotalPriceRecap != null) {
                mTotalPriceRecap.setText(getString(R.string.checkout_delivery_order_total_price, df.format(totalPrice)));
            }
        }
    }

    /**
     * Phone path: makes the button green and clickable so that it moves from the advantage step to
     * payment.
     */
    public void enableDeliveryButton() {
        if (mDeliveryButton != null) {
            mDeliveryButton.setClickable(true);
            mDeliveryButton.setBackground(ContextCompat.getDrawable(getViewContext(), R.drawable.rounded_view_green_background));
            mDeliveryButton.setOnClickListener(this::onPaymentButtonClicked);
        }
    }

    /**
     * The colour follows the flag at once, but the listener and clickability change only while the
     * payment child is current. If the selected method's id matches the on-site method's id,
     * ignoring case, a click shows the warning dialog first; otherwise it proceeds directly.
     */
    public void updateDeliveryButtonState(boolean isPaymentMethodSelected) {
        if (mDeliveryButton != null) {
            mDeliveryButton.setBackground(ContextCompat.getDrawable(getViewContext(), !isPaymentMethodSelected ? R.drawable.rounded_view_gray_background : R.drawable.rounded_view_green_background));

            if (currentFragment instanceof PaymentFragment) {
                PaymentFragment paymentFrag = (PaymentFragment) currentFragment;
                android.view.View.OnClickListener onClickListener;

                if (paymentFrag.getOnSiteMethod() != null && Statics.getPaymentMethodSelected() != null
                        && paymentFrag.getOnSiteMethod()
                        .getId()
                        .equalsIgnoreCase(Statics.getPaymentMethodSelected().getId())) {
                    onClickListener = (View v) -> showOnSiteWarning(paymentFrag, v);
                } else {
                    onClickListener = (View v) -> paymentFrag.validateAndProceed();
                }
                mDeliveryButton.setOnClickListener(onClickListener);
                mDeliveryButton.setClickable(isPaymentMethodSelected);
            }
        }
    }

    /**
     * Presenter answer that decides the first step. A complete account goes straight to delivery.
     * Otherwise profile editing comes first with one extra bullet, plus one more for a Lad store,
     * e.g. 3 + 1 + 1 = 5, and the total bar stays hidden during editing.
     */
    @Override
    public void showUserInfo(UserEntity user) {
        StoreEntity storeSelected = PreferencesHelper.getStoreSelected();
        if (user.isAccountComplete()) {
            setChildFragment(DeliveryFragment.newInstance());
        } else {
            //one more step when the store ship cond is Lad
            if (storeSelected != null && storeSelected.getShipCond().equals(ShipCondEntity.Lad)) {
                stepNumber = stepNumber + 1;
            }
            stepNumber = stepNumber + 1;
            hideTotalBottomLayout();
            setChildFragment(EditProfileFragment.newCheckout());
        }
        // Bullets are sized only on the first answer, and the flag is saved with the counters.
        if (!accountAlreadyLoaded) {
            accountAlreadyLoaded = true;
            showBulletsForStep(stepNumber);
        }
    }

    /**
     * Captures the slot in the click lambda. A null slot is still accepted and leads to the
     * no-slot dialog on click.
     */
    public void enableTimeSlotButton(final StoreTimeSlotEntity timeSlotToBook) {
        if (mDeliveryButton != null) {
            mDeliveryButton.setClickable(true);
            mDeliveryButton.setBackground(ContextCompat.getDrawable(getViewContext(), R.drawable.rounded_view_green_background));
            mDeliveryButton.setOnClickListener(v -> onTimeSlotConfirmed(timeSlotToBook, v));
        }
    }

    public void hideTotalBottomLayout() {
        if (mOrderTotalBottomLayout != null) {
            mOrderTotalBottomLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Has an effect only while the advantage child is current; any other child ignores the
     * refresh.
     */
    @Override
    public void refreshAdvantages() {
        if (currentFragment instanceof AdvantageFragment) {
            ((AdvantageFragment) currentFragment).setRefreshing(true);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Restores the counters from the private bundle first, or else from the instance state, and
     * then clears the bundle so stale counters cannot come back. The bullets are redrawn from
     * stepNumber and currentStep; on a first load that is step 0, which hides them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_checkout, container, false);
        }
        setUnbinder(ButterKnife.bind(this, rootView));
        // Removing before adding keeps exactly one registration, because onCreateView runs again
        // on every view rebuild.
        getChildFragmentManager().removeOnBackStackChangedListener(backStackListener);
        getChildFragmentManager().addOnBackStackChangedListener(backStackListener);
        // The private bundle wins when both exist, because it was taken when this same fragment
        // object last lost its view.
        if (savedInstanceState != null && savedState == null) {
            this.savedState = savedInstanceState.getBundle("CheckoutFragment");
        }
        if (savedState != null) {
            stepNumber = savedState.getInt("STEP_NUMBER");
            currentStep = savedState.getInt("CURRENT_STEP");
            accountAlreadyLoaded = savedState.getBoolean("IS_ACCOUNT_ALREADY_LOADED", false);
        }
        savedState = null;
        showBulletsForStep(stepNumber);
        setStep(currentStep);
        // A cart with no vendor entries hides the subtotal row and its label.
        if (basketAndCart.getCart() != null && basketAndCart.getCart().getVendorEntries().isEmpty() && mSubTotalCasino != null && mSubTotalLabelCasino != null) {
            mSubTotalCasino.setVisibility(View.GONE);
            mSubTotalLabelCasino.setVisibility(View.GONE);
        }

        return rootView;
    }

    @Override
    public void onDestroy() {
        // The presenter is released only with the fragment object, not with its view, because the
        // view can be rebuilt while the steps go on.
        if (presenter != null) {
            presenter.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The snapshot is taken here because onSaveInstanceState may run later, when there is no
        // view; it then saves this snapshot.
        this.savedState = saveState();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        hideBottomBar();

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the counters under one key that onCreateView reads back.
        outState.putBundle("CheckoutFragment", savedState == null ? saveState() : savedState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Injection must run before initPresenter, which uses the presenter at once.
        super.onViewCreated(view, savedInstanceState);
        injectDependencies();
        initPresenter();
    }

    /**
     * Returning false lets the host handle back. Leaving payment clears the voucher and loyalty
     * burn and hides the recap lines. With one entry left, the pre-order is dropped and the host
     * takes over. Confirmation goes home and web payment goes back to the basket without popping;
     * any other child is popped and the step is lowered.
     */
    @Override
    public boolean onBackPressed() {

        if (!isAdded()) {
            return false;
        } else {
            if (currentFragment instanceof PaymentFragment) {
                ((PaymentFragment) currentFragment).hideRecapLines();
                Statics.setVoucherId(null);
                Statics.setLoyaltyBurnAmout(0);
            }
            // One entry means the first child is showing, so popping it would leave an empty
            // frame.
            if (getChildFragmentManager().getBackStackEntryCount() == 1) {
                CheckoutActivity.setPreOrder(null);

                return false;
            } else {
                final BaseFragment childFragment = (BaseFragment) getChildFragmentManager()
                        .findFragmentById(R.id.fragment_checkout_fl);
                if (childFragment instanceof ConfirmationFragment) {
                    getBaseActivity().replaceFragment(HomeFragment.newInstance(), HomeFragment.TAG, false);
                    return true;
                }
                if (childFragment instanceof WebPaymentFragment) {
                    // nav to basket fragment
                    getBaseActivity().replaceFragment(BasketFragment.newInstance(),
                            "BasketFragment", false);
                    return true;
                }
                getChildFragmentManager().popBackStack();

                // Decrement mirrors the increment in setChildFragment, so the bullets step back in
                // line with the pop.
                setStep(--currentStep);
                mScrollView.fullScroll(View.FOCUS_UP);
                return true;
            }
        }
    }

    @Override
    public void setNextStepEnabled(boolean isEnabled) {
        if (mBasketRecapView == null) {
            return;
        }
        // Rebinds before toggling, so the validate button appears against the current pre-order.
        mBasketRecapView.bindOrder(CheckoutActivity.getPreOrder(), BasketRecapView.Mode.DEFAULT);
        mBasketRecapView.setValidateButtonVisible(isEnabled);

    }

    /**
     * The tag is the child's class simple name. Every call advances currentStep by one, which
     * onBackPressed reverses.
     */
    public void setChildFragment(BaseFragment fragment) {
        // Replaces the frame's content and records the transaction for back. commit is
        // asynchronous, so currentFragment and the step change before the child is attached.
        final FragmentTransaction ft = getChildFragmentManager().beginTransaction();

        ft.replace(R.id.fragment_checkout_fl,
                fragment,
                fragment.getClass()
                        .getSimpleName());
        ft.addToBackStack(fragment.getTag());
        ft.commit();
        currentFragment = fragment;

        // Pre-increment, so the first child gives step 1 and a reset, all-grey bullet row.
        setStep(++currentStep);
        mScrollView.fullScroll(View.FOCUS_UP);

    }

    /**
     * Lets a child register itself as current without a transaction or a step change.
     */
    public void setCurrentFragment(BaseFragment fragment) {
        currentFragment = fragment;
    }

    /**
     * Stored as given, not copied; displayPricing may later replace an empty list with the shared
     * one.
     */
    public void setDeliveryModeList(List<DeliveryMode> deliveryModeList) {
        this.deliveryModes = deliveryModeList;
    }

    @Override
    public void setEarnAmount(float value) {
        if (mFidelityEarnContainer != null && mFidelityEarnTv != null) {
            // A zero value hides the container, though its text is still updated.
            mFidelityEarnContainer.setVisibility(value != 0 ? View.VISIBLE : View.GONE);
            mFidelityEarnTv.setText(getString(R.string.basket_recap_earn_discount, value));
        }

    }

    /**
     * Either greys and disables the tablet next button or turns it green and enables it;
     * onNoTimeSlotNext turns it off.
     */
    public void setEnableNextButtonForTablet(boolean isSelected) {
        if (mNextStepButtonLabel != null) {
            mNextStepButtonLabel.setClickable(isSelected);
        }

        if (mNextStepButtonLabel != null) {
            if (!isSelected) {
                mNextStepButtonLabel.setBackground(ContextCompat.getDrawable(getViewContext(), R.drawable.grey_radius_shape));
            } else {
                mNextStepButtonLabel.setBackground(ContextCompat.getDrawable(getViewContext(), R.drawable.rounded_view_green_background));
            }
        }

    }

    public void setNextStepButtonTitle(String nextStepButtonTitre) {

        if (mNextStepButtonLabel != null) {
            mNextStepButtonLabel.setText(nextStepButtonTitre);
        }
    }

    public void setRecapTotalPrice(String priceFormated) {

        if (mDeliveryRecapPrice != null) {
            mDeliveryRecapPrice.setText(priceFormated);
        }
    }

    /**
     * Maps a step to a bullet state: 1 resets the row, 2 to 5 light bullets up to that number, and
     * anything else, including 0, hides the row. Steps 4 and 5 also hide the row when stepNumber
     * has no such bullet.
     */
    public void setStep(int step) {

        switch (step) {
            case 1:
                resetBullets();
                break;
            case 2:
                activateSecondBullet();
                break;
            case 3:
                activateThirdBullet();
                break;
            case 4:
                activateFourthBullet();
                break;
            case 5:
                activateFifthBullet();
                break;
            default:
                hideBullets();
                break;
        }
    }

    /**
     * Takes a View visibility constant (VISIBLE, INVISIBLE or GONE).
     */
    public void setVisibilityRightPartForTablet(int visibility) {

        if (mBasketRightPart != null) {
            mBasketRightPart.setVisibility(visibility);
        }
    }

    /**
     * A child step changed the screen: the bottom bar stays hidden and the bullets follow the
     * current step again.
     */
    public void updateToolbar() {
        hideBottomBar();
        setStep(currentStep);
    }

    /**
     * Shows or hides the activity's back button while a step is shown.
     */
    public void setBackEnabled(boolean enabled) {
        // Only activities that carry navigation bars own a back button to toggle.
        if (getBaseActivity() instanceof NavigationBarsBaseActivity) {
            ((NavigationBarsBaseActivity) getBaseActivity()).setButtonBackVisibility(enabled);
        }
    }

    public void showNextStepButton() {
        if (mNextStepButtonLabel != null) {
            mNextStepButtonLabel.setVisibility(View.VISIBLE);
        }
    }

    public void hideNextStepButton() {
        if (mNextStepButtonLabel != null) {
            mNextStepButtonLabel.setVisibility(View.GONE);
        }
    }

    public void setBottomButtonVisible(boolean visible) {
        if (mDeliveryButton != null) {
            // Hidden views use GONE, so the layout closes up the space they leave.
            mDeliveryButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Phone path once the delivery address is confirmed: the advantage step, whose next button
     * (enableDeliveryButton) leads to payment.
     */
    public void goToNextStep() {
        setChildFragment(new AdvantageFragment());
    }

    /**
     * Keeps the delivery step's "arg_delivery" flag in this fragment's arguments.
     */
    public void setDeliveryArgument(boolean delivery) {
        // Nothing is stored when arguments are absent, though newInstance always sets them.
        if (getArguments() != null) {
            getArguments().putBoolean("arg_delivery", delivery);
        }
    }

    /**
     * Leaves the web payment child and steps the bullets back, as a back press does. The payment
     * choice was cleared with it, so the button waits for a new one.
     */
    public void closeWebPayment() {
        // The pop runs asynchronously, while the step decrement and the bullets update at once.
        // The back stack listener then resumes the child it uncovers.
        getChildFragmentManager().popBackStack();
        setStep(--currentStep);
        setDeliveryButtonEnabled(false);
    }
}
