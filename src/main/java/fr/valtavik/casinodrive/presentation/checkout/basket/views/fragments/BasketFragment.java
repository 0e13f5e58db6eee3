/*
 * Shows the shopping basket screen: one RecyclerView whose rows are rebuilt from a BasketAndCart
 * snapshot, with a recap view, a next-step price button, an error banner and product
 * recommendations around it. onViewCreated injects the presenter and binds this view to it, and
 * onResume sets up the toolbar and adapter and then asks the presenter to refresh the basket. The
 * presenter answers through IBasketView methods. The main one, showBasketSummary, stores the data
 * in static fields and calls refreshItems, which clears the adapter and appends every row section
 * in a fixed order. Row, option and dialog clicks go back to the presenter or open other
 * fragments, and much basket state is read from or written to the global Statics holder. On a
 * first launch, a Handler posting TutorialRunnable steps shows tap-target bubbles over the option
 * rows one after another.
 */
package fr.valtavik.casinodrive.presentation.checkout.basket.views.fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.facebook.appevents.AppEventsLogger;
import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetView;
import com.google.android.gms.common.util.CollectionUtils;
import com.pedrogomez.renderers.RendererAdapter;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.data.stores.entities.ShipCondEntity;
import fr.valtavik.casinodrive.data.stores.entities.StoreEntity;
import fr.valtavik.casinodrive.data.stores.entities.StoreTimeSlotEntity;
import fr.valtavik.casinodrive.domain.basket.models.Basket;
import fr.valtavik.casinodrive.domain.basket.models.BasketAndCart;
import fr.valtavik.casinodrive.domain.basket.models.BasketError;
import fr.valtavik.casinodrive.domain.basket.models.Cart;
import fr.valtavik.casinodrive.domain.basket.models.CartEntry;
import fr.valtavik.casinodrive.domain.basket.models.LineItem;
import fr.valtavik.casinodrive.domain.product.models.Product;
import fr.valtavik.casinodrive.presentation.account.favorites.views.fragments.AddToFavoriteFragment;
import fr.valtavik.casinodrive.presentation.catalog.mix.views.MixFragment;
import fr.valtavik.casinodrive.presentation.catalog.productdetails.views.fragments.ProductFragment;
import fr.valtavik.casinodrive.presentation.catalog.productlist.views.adapters.ProductAdapter;
import fr.valtavik.casinodrive.presentation.checkout.basket.data.BasketSingleton;
import fr.valtavik.casinodrive.presentation.checkout.basket.models.BasketCasinoDelivery;
import fr.valtavik.casinodrive.presentation.checkout.basket.models.BasketCasinoDeliveryPrice;
import fr.valtavik.casinodrive.presentation.checkout.basket.models.BasketCategoryHeader;
import fr.valtavik.casinodrive.presentation.checkout.basket.models.BasketHeader;
import fr.valtavik.casinodrive.presentation.checkout.basket.models.BasketSellerHeader;
import fr.valtavik.casinodrive.presentation.checkout.basket.models.MarketplaceCategoryHeader;
import fr.valtavik.casinodrive.presentation.checkout.basket.models.Option;
import fr.valtavik.casinodrive.presentation.checkout.basket.models.ProductIssueList;
import fr.valtavik.casinodrive.presentation.checkout.basket.models.ProductRecommendation;
import fr.valtavik.casinodrive.presentation.checkout.basket.presenters.IBasketPresenter;
import fr.valtavik.casinodrive.presentation.checkout.basket.views.IBasketView;
import fr.valtavik.casinodrive.presentation.checkout.basket.views.dialog.CartModificationAlertDialog;
import fr.valtavik.casinodrive.presentation.checkout.basket.views.dialog.MarketPlaceErrorDialog;
import fr.valtavik.casinodrive.presentation.checkout.basket.views.renderers.BannerRenderer;
import fr.valtavik.casinodrive.presentation.checkout.basket.views.renderers.BasketCasinoDeliveryPriceRenderer;
import fr.valtavik.casinodrive.presentation.checkout.basket.views.renderers.BasketCategoryHeaderRenderer;
import fr.valtavik.casinodrive.presentation.checkout.basket.views.renderers.BasketDeliveryCasinoRenderer;
import fr.valtavik.casinodrive.presentation.checkout.basket.views.renderers.BasketHeaderRenderer;
import fr.valtavik.casinodrive.presentation.checkout.basket.views.renderers.BasketRecapFooterRenderer;
import fr.valtavik.casinodrive.presentation.checkout.basket.views.renderers.BasketSellerHeaderRenderer;
import fr.valtavik.casinodrive.presentation.checkout.basket.views.renderers.LineItemRenderer;
import fr.valtavik.casinodrive.presentation.checkout.basket.views.renderers.MarketplaceCategoryHeaderRenderer;
import fr.valtavik.casinodrive.presentation.checkout.basket.views.renderers.OptionsRenderer;
import fr.valtavik.casinodrive.presentation.checkout.basket.views.renderers.ProductIssueListRenderer;
import fr.valtavik.casinodrive.presentation.checkout.basket.views.renderers.ProductRecommendationRenderer;
import fr.valtavik.casinodrive.presentation.checkout.basketquantity.views.fragments.BasketQuantityFragment;
import fr.valtavik.casinodrive.presentation.checkout.checkout.views.fragments.CheckoutFragment;
import fr.valtavik.casinodrive.presentation.checkout.common.dependencyinjection.CheckoutComponent;
import fr.valtavik.casinodrive.presentation.checkout.common.dependencyinjection.DaggerCheckoutComponent;
import fr.valtavik.casinodrive.presentation.checkout.common.models.EventBasketAndCart;
import fr.valtavik.casinodrive.presentation.checkout.common.views.SimpleBasketRecapView;
import fr.valtavik.casinodrive.presentation.checkout.delivery.views.fragments.DeliveryTimeSlotFragment;
import fr.valtavik.casinodrive.presentation.checkout.ecocasino.views.fragments.EcoCasinoFragment;
import fr.valtavik.casinodrive.presentation.checkout.substitution.views.fragments.SubstitutionFragment;
import fr.valtavik.casinodrive.presentation.common.executors.RxBus;
import fr.valtavik.casinodrive.presentation.common.interfaces.HandleBackPressed;
import fr.valtavik.casinodrive.presentation.common.models.Statics;
import fr.valtavik.casinodrive.presentation.common.views.activities.BaseActivity;
import fr.valtavik.casinodrive.presentation.common.views.activities.NavigationBarsBaseActivity;
import fr.valtavik.casinodrive.presentation.common.views.fragments.TrackingBaseFragment;
import fr.valtavik.casinodrive.presentation.common.views.fragments.WebFragment;
import fr.valtavik.casinodrive.presentation.fastshopping.common.models.NumberProduct;
import fr.valtavik.casinodrive.presentation.home.model.TutorialBubble;
import fr.valtavik.casinodrive.presentation.stores.storedetails.view.fragments.StoreDetailsFragment;
import fr.valtavik.casinodrive.presentation.utils.animations.ResizeHeightAnimation;
import fr.valtavik.casinodrive.presentation.utils.batch.BatchTracking;
import fr.valtavik.casinodrive.presentation.utils.network.NetworkConnectivity;
import fr.valtavik.casinodrive.presentation.utils.preferences.PreferencesHelper;
import fr.valtavik.casinodrive.presentation.utils.string.StringUtils;
import fr.valtavik.casinodrive.presentation.utils.zentatix.ZentaTixScreen;
import fr.valtavik.casinodrive.presentation.utils.zentatix.ZentaTixUtils;
import fr.valtavik.casinodrive.presentation.utils.ui.UiUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.inject.Inject;

import kotlin.Unit;
import rx.Subscription;

/**
 * Implements the renderer and adapter listener interfaces so that the rows built in refreshItems,
 * and the tablet recommendation list, call back into this fragment for quantity changes, removals,
 * option taps and delivery taps.
 */
public class BasketFragment extends TrackingBaseFragment implements IBasketView, ProductAdapter.OnMixClickListener, ProductAdapter.OnProductClickListener, HandleBackPressed, LineItemRenderer.OnProductClickListener, OptionsRenderer.OnOptionClickedListener, BasketDeliveryCasinoRenderer.OnClickListener, BasketCasinoDeliveryPriceRenderer.OnClickListener {

    /**
     * Shown by showErrorBanner when the basket is not synced or no validation error is found;
     * hidden when the not-valid view is shown.
     */
    @BindView(R.id.fragment_basket_layout_load_failed)
    View mLoadFailedView;
    /**
     * Holds the title, message and button that showErrorBanner fills from a BasketError.
     */
    @BindView(R.id.fragment_basket_layout_not_valid)
    View mBasketNotValidView;
    /**
     * Container whose height animateErrorHeight grows to 85dp and collapseErrorBanner shrinks to
     * 0, both over 250 ms.
     */
    @BindView(R.id.fragment_basket_layout_errors)
    View mBasketErrorsLayout;
    /**
     * setupBasketView gives this image a listener that calls presenter.updateActions(true, true).
     */
    @BindView(R.id.fragment_basket_iv_load_refresh)
    ImageView mRetrySyncButton;
    /**
     * Main basket list; basketRendererAdapter is attached to it on the first setupBasketView call.
     */
    @BindView(R.id.basket_rv_products)
    RecyclerView mRecyclerView;
    /**
     * Receives the whole BasketAndCart in showBasket to display the totals.
     */
    @BindView(R.id.fragment_basket_layout_recap)
    SimpleBasketRecapView mBasketRecapView;
    /**
     * Horizontal list filled only in the isTablet branch of showRecommendations; the code
     * null-checks it and its label before every use.
     */
    @BindView(R.id.fragment_basket_recommendation_rv)
    RecyclerView mRecommandationRecyclerView;
    @BindView(R.id.fragment_basket_recommendation_label)
    TextView mRecommandationLabel;
    @BindView(R.id.fragment_basket_not_valid_label)
    TextView mBasketNotValidTextView;
    @BindView(R.id.fragment_basket_not_valid_title)
    TextView mBasketNotValidTitleTextView;
    /**
     * Visible only when the BasketError is a category error, and onBasketNotValidViewClicked does
     * nothing while it is not visible.
     */
    @BindView(R.id.fragment_basket_not_valid_button)
    View mBasketNotValidButton;
    /**
     * Visible when the basket's total quantity is 0, in place of mRecyclerView.
     */
    @BindView(R.id.basket_tv_empty)
    TextView mEmptyBasketTextView;
    /**
     * showBasket turns this grey and not clickable when the price is 0, and green and clickable
     * otherwise.
     */
    @BindView(R.id.fragment_basket_next_step_button)
    View mFragmentBasketNextStepButton;
    /**
     * Shows the formatted basket price on the next-step button, set in both price branches of
     * showBasket.
     */
    @BindView(R.id.basket_lyt_next_step_tv_total)
    TextView mTotalButton;

    /**
     * Created in onValidateBasket for marketplace errors and dismissed in onPause if one exists.
     */
    private MarketPlaceErrorDialog marketPlaceDialog;
    /**
     * Specifies that page is pending to disappear because of an external event.
     */
    private boolean cgvPending = false;

    /**
     * Components for TutorialBubble.
     */
    Handler handler;
    /**
     * Bubble currently on screen; TutorialRunnable replaces and dismisses it, and onPause
     * dismisses it without animation.
     */
    TapTargetView tutorialView;
    /**
     * Built by scheduleTutorial with at most two entries, economy first and then substitution,
     * each skipped when its position is -1.
     */
    private List<TutorialBubble> tutorialBubbles;
    /**
     * Set once addOptions schedules the tutorial, so later refreshItems calls on the same instance
     * do not schedule it again.
     */
    private boolean tutorialShown = false;
    /**
     * Index of the next bubble to show; scheduleTutorial resets it to 0 and showTutorialBubble
     * increments it only after a bubble is actually displayed.
     */
    private int tutorialIndex;

    /**
     * Created only in the tablet branch of showRecommendations, so it stays null otherwise and
     * every use checks for null.
     */
    private ProductAdapter recommendationAdapter;

    /**
     * Built once in initDependencyInjection; while it is non-null, later calls skip both building
     * and injection.
     */
    private CheckoutComponent checkoutComponent;

    /**
     * Presenter
     */
    @Inject
    IBasketPresenter presenter;

    /**
     * root view
     */
    private View rootView;

    /**
     * Read from the arguments in onCreateView and cleared in onResume right before it opens
     * EcoCasinoFragment.
     */
    private boolean deeplinkEcoCasino;
    /**
     * Stays null until the presenter calls showOptions; addOptions appends these rows after the
     * options header.
     */
    private List<Option> options;

    /**
     * Binds this fragment as the presenter's view and then starts loading the contribution data
     * that addContributionBanner later reads through getContributionBannerHtml.
     */
    private void initPresenter() {
        presenter.setView(this);
        presenter.loadContributions();
    }

    /**
     * Retry handler for mRetrySyncButton; it asks the presenter to run its update actions again
     * with both flags true.
     */
    private void onRetrySyncClicked(View v) {
        presenter.updateActions(true, true);
    }

    /**
     * Only EventBasketAndCart events are handled and others are ignored; they refresh the recap
     * and the next-step button through showBasket, not the list rows.
     */
    private void onBasketEventReceived(Object event) {
        if (event instanceof EventBasketAndCart) {
            showBasket(((EventBasketAndCart) event).getBasketAndCart());
        }
    }

    /**
     * The dialog is dismissed first, then onBasketNotValidViewClicked runs, and it opens the
     * quantity screen only if the not-valid button is visible.
     */
    private void onUpdateBasketClicked(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        onBasketNotValidViewClicked();
    }

    /**
     * Positive button of the single unavailable-item dialog in onValidateBasket: it dismisses the
     * dialog, then drops the unavailable lines.
     */
    private void onRemoveUnavailableClicked(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        removeUnavailableItems();
    }

    /**
     * Callback passed to MarketPlaceErrorDialog: it flags the global basket as not valid before
     * validateBasket, while the no-error path of onValidateBasket sets the same flag to false.
     */
    private Unit markBasketNotValid() {
        Statics.getCurrentBasketAndCart().getBasket().setNotValid(true);
        presenter.validateBasket();
        return null;
    }

    /**
     * acceptCgv is called before the dialog is dismissed.
     */
    private void onCgvAccepted(DialogInterface dialogInterface, int which) {
        presenter.acceptCgv();
        dialogInterface.dismiss();
    }

    /**
     * Neutral button of showCgvDialog; it asks the presenter for the terms content and leaves
     * dismissing the dialog to the dialog itself.
     */
    private void onCgvSeeClicked(DialogInterface dialogInterface, int which) {
        presenter.loadCgvPopup();
    }

    private void onCartModificationDismissed() {
        presenter.resetCartModifications();
    }

    /**
     * Dismisses the confirmation, records the tracking event, then asks the presenter to empty the
     * basket.
     */
    private void onEmptyCartConfirmed(DialogInterface dialog, int which) {
        dialog.dismiss();
        ZentaTixUtils.trackEvent("Cart actions", "Empty cart", null);
        presenter.emptyBasket();
    }

    /**
     * The View parameter lets this method be used as the toolbar right-button listener in
     * showEmptyBasketAction. Because the dialog is not cancelable, it can only be closed through
     * its yes or no button.
     */
    private void showEmptyCartDialog(View anchor) {
        androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(getViewContext());
        dialogBuilder.setTitle(R.string.basket_reset_title);
        dialogBuilder.setMessage(R.string.basket_reset_message);
        dialogBuilder.setPositiveButton(R.string.basket_reset_yes, (dialog, which) -> onEmptyCartConfirmed(dialog, which));
        dialogBuilder.setNegativeButton(R.string.basket_reset_no, (dialog, which) -> dialog.dismiss());
        /* prevent back button */
        dialogBuilder.setCancelable(false);
        dialogBuilder.create().show();
    }

    /**
     * Supplies an empty Bundle so that getArguments is non-null later, where showErrorBanner and
     * hideErrorBanner write the ArgsLoadFailed key.
     */
    public static BasketFragment newInstance() {
        BasketFragment fragment = new BasketFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    /**
     * isForDeeplink must not be null, as putBoolean unboxes it. onCreateView reads and removes
     * this key, so the eco-casino redirect in onResume happens at most once per argument set.
     */
    public static BasketFragment newDeeplinkInstance(Boolean isForDeeplink) {
        Bundle args = new Bundle();
        args.putBoolean("ArgsIsForDeeplinkEcoCasino", isForDeeplink);
        BasketFragment fragment = new BasketFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Contents/set up/click listeners
     */
    private void setupBasketView() {
        // Runs on every onResume. When hosted by NavigationBarsBaseActivity, it shows both bars,
        // sets the basket title, hides the back button and clears the left button with a 0
        // drawable and a null listener.
        if (getBaseActivity() instanceof NavigationBarsBaseActivity) {
            final NavigationBarsBaseActivity activity = (NavigationBarsBaseActivity) getBaseActivity();
            activity.showBottombar();
            activity.showToolbar();
            activity.setTitle(getString(R.string.basket_title));
            activity.setButtonBackVisibility(false);
            activity.setLeftButton(0, null);
        }

        // Recommendations are requested on every resume; refreshItems later reads them from the
        // static recommendedProducts.
        presenter.loadRecommendations();

        mRetrySyncButton.setOnClickListener(this::onRetrySyncClicked);

        // A GridLayoutManager with one span lays the rows out as a single column.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));

        // The adapter is built on the first call and reused on later resumes, since nothing here
        // sets it back to null. Each row class maps to one renderer: contribution banner HTML
        // added as a String goes to BannerRenderer, both basket lines and marketplace entries go
        // as NumberProduct to LineItemRenderer, and the BasketAndCart added by addRecap becomes
        // the footer.
        if (basketRendererAdapter == null) {
            basketRendererAdapter = com.pedrogomez.renderers.RendererBuilder.create()
                    .bind(BasketHeader.class, new BasketHeaderRenderer())
                    .bind(ProductIssueList.class, new ProductIssueListRenderer())
                    .bind(String.class, new BannerRenderer())
                    .bind(BasketSellerHeader.class, new BasketSellerHeaderRenderer())
                    .bind(BasketCasinoDelivery.class, new BasketDeliveryCasinoRenderer(this))
                    .bind(BasketCasinoDeliveryPrice.class, new BasketCasinoDeliveryPriceRenderer(this))
                    .bind(BasketCategoryHeader.class, new BasketCategoryHeaderRenderer())
                    .bind(MarketplaceCategoryHeader.class, new MarketplaceCategoryHeaderRenderer())
                    .bind(NumberProduct.class, new LineItemRenderer(true, this, getParentFragmentManager()))
                    .bind(BasketAndCart.class, new BasketRecapFooterRenderer())
                    .bind(Option.class, new OptionsRenderer(this))
                    .bind(BasketCategoryHeader.class, new BasketCategoryHeaderRenderer())
                    .bind(ProductRecommendation.class, new ProductRecommendationRenderer(this, this, getParentFragmentManager(), getContext()))
                    .build();

            // Attaches the adapter to mRecyclerView; this happens only when the adapter is first
            // built.
            basketRendererAdapter.into(mRecyclerView);
        }

        // A non-null result from validate(context, false, false) means the global basket has an
        // error, so the banner is shown; otherwise it is collapsed. A null basket also leads to
        // hideErrorBanner.
        if (Statics.getCurrentBasketAndCart() != null && Statics.getCurrentBasketAndCart().getBasket() != null && Statics.getCurrentBasketAndCart().getBasket().validate(getContext(), false, false) != null) {
            showErrorBanner();
        } else {
            hideErrorBanner();

        }

        // Handles only the non-empty case here: empty-cart action, recommendations and list become
        // visible. The empty state is left to showBasketSummary and showEmptyBasketState.
        BasketAndCart basketAndCart = presenter.getBasketAndCart();
        if (basketAndCart != null && !basketAndCart.isEmpty() && getBaseActivity() instanceof NavigationBarsBaseActivity) {
            showEmptyBasketAction();

            if (mRecommandationLabel != null && mRecommandationRecyclerView != null) {
                mRecommandationRecyclerView.setVisibility(View.VISIBLE);
                mRecommandationLabel.setVisibility(View.VISIBLE);
            }
            mEmptyBasketTextView.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The dialog appears only when the cart has a non-empty modification list and a fragment
     * manager is available. Dismissing it asks the presenter to reset the modifications.
     */
    private void showCartModificationDialog(BasketAndCart basketAndCart) {
        Cart cart = basketAndCart.getCart();

        if (cart != null && cart.getCartModifications() != null && !CollectionUtils.isEmpty(cart.getCartModifications())) {
            FragmentManager manager = getFragmentManager();
            if (manager != null) {
                CartModificationAlertDialog dialog = new CartModificationAlertDialog(cart.getCartModifications());
                dialog.setOnDismissListener(this::onCartModificationDismissed);
                dialog.show(manager, CartModificationAlertDialog.class.getSimpleName());
            }
        }
    }

    /**
     * Header row with the formatted basket total after discount, added only when the basket has
     * line items. refreshItems calls this only when the cart also has vendor entries.
     */
    private void addCasinoHeader(BasketAndCart basketAndCart) {
        Basket basket = basketAndCart.getBasket();

        if (basket != null) {
            if (!CollectionUtils.isEmpty(basket.getLineItems())) {
                BasketHeader casinoHeader = new BasketHeader(getString(R.string.basket_casino_header), StringUtils.formatPrice(basket.getTotalAfterDiscount()).toString());

                basketRendererAdapter.add(casinoHeader);
            }
        }
    }

    /**
     * Puts the empty-basket icon on the toolbar right button; resetNavigationButton removes it
     * again.
     */
    private void showEmptyBasketAction() {
        if (getBaseActivity() instanceof NavigationBarsBaseActivity) {
            ((NavigationBarsBaseActivity) getBaseActivity()).setRightButton(R.drawable.ic_empty_basket, this::showEmptyCartDialog);
        }
    }

    /**
     * Wraps each line in a NumberProduct carrying its maximum quantity. Example: a limitation of 3
     * gives a maximum of 3, and a null limitation falls back to 99.
     */
    private void addLineItems(List<LineItem> lineItems) {
        List<NumberProduct> numberProducts = new ArrayList<>();

        for (LineItem lineItem : lineItems) {
            int lineItemQuantity = (lineItem.getProductQuantityLimitation() != null) ? lineItem.getProductQuantityLimitation() : 99;
            numberProducts.add(new NumberProduct(lineItem.getProduct(), lineItem.getQuantity(), lineItemQuantity));
        }

        basketRendererAdapter.addAll(numberProducts);

    }

    /**
     * Finds the adapter position of the option row that matches the bubble: viewId 1 means the
     * Economy option and viewId 2 means Substitution, the same fixed values that addOptions passes
     * in. If several rows match, the last one wins. Example: with Economy at position 11 and a
     * bubble of viewId 1, positionTuto becomes 11. Returns null when no row matches or the row is
     * not laid out on screen.
     */
    private TapTargetView showTutorialBubble(TutorialBubble bubble) {
        int positionTuto = -1;
        for (int i = 0; i < basketRendererAdapter.getCollection().size(); i++) {
            if (basketRendererAdapter.getCollection().get(i) instanceof Option) {

                if (((Option) basketRendererAdapter.getCollection().get(i)).getAction().equals(Option.Action.Substitution) && bubble.getViewId() == 2) {
                    positionTuto = i;
                } else if (((Option) basketRendererAdapter.getCollection().get(i)).getAction().equals(Option.Action.Economy) && bubble.getViewId() == 1) {
                    positionTuto = i;
                }
            }
        }

        // findViewByPosition returns null for rows that are scrolled off screen, so a bubble can
        // only be shown for a row that is currently laid out.
        if (positionTuto != -1 && mRecyclerView != null && mRecyclerView.getLayoutManager() != null && mRecyclerView.getLayoutManager().findViewByPosition(positionTuto) != null) {
            View item = mRecyclerView.getLayoutManager().findViewByPosition(positionTuto);
            if (item != null && item.findViewById(R.id.item_option_icon_iv) != null) {

                // The dialog is shown and at once hidden, then passed to TapTargetView.showFor as
                // the bubble's host; onTargetDismissed dismisses it when the bubble goes away.
                AlertDialog substitutionDialog = new AlertDialog.Builder(getActivity()).show();
                substitutionDialog.hide();

                item = mRecyclerView.getLayoutManager().findViewByPosition(positionTuto);

                TapTargetView target = TapTargetView.showFor(substitutionDialog, TapTarget.forView(item.findViewById(R.id.item_option_icon_iv), bubble.getmTitle(), bubble.getDescription())
                        .outerCircleColor(bubble.getColorId())
                        .targetCircleColor(R.color.white)
                        .titleTextSize(22)
                        .titleTextColor(R.color.white)
                        .descriptionTextSize(16)
                        .descriptionTextColor(R.color.transparent_white_50)
                        .dimColor(R.color.black)
                        .drawShadow(true)
                        .cancelable(true)
                        .targetRadius(45), new TapTargetView.Listener() {
                    @Override
                    public void onTargetCancel(TapTargetView tapTargetView) {
                        // onTargetCancel forwards to onTargetClick so both callbacks run the same end-of-bubble logic.
                        onTargetClick(tapTargetView);
                    }

                    @Override
                    public void onTargetDismissed(TapTargetView tapTargetView, boolean userInitiated) {
                        super.onTargetDismissed(tapTargetView, userInitiated);
                        substitutionDialog.dismiss();
                    }

                    @Override
                    public void onTargetClick(TapTargetView tapTargetView) {
                        super.onTargetClick(tapTargetView);
                        // Runnables posted with postDelayed are queued as messages with what 0, so
                        // this drops any pending TutorialRunnable before the next step is
                        // scheduled from this tap.
                        handler.removeMessages(0);
                        // With bubbles left, the next one is shown 1 s after the tap, and further
                        // steps use 4000 ms delays. After the last bubble, the list scrolls back
                        // to the top and the first-launch preference is turned off, so the
                        // tutorial is not scheduled on later launches.
                        if (tutorialIndex < tutorialBubbles.size()) {
                            handler.postDelayed(new TutorialRunnable(4000), 1000);
                        } else {
                            mRecyclerView.smoothScrollToPosition(0);
                            PreferencesHelper.setBasketTutorialFirstLaunch(false);
                        }
                    }
                });

                // Incremented only here, after a bubble has been created, so a step that finds no
                // target row keeps the same index.
                tutorialIndex++;

                return target;
            }
        }

        return null;
    }


    /**
     * Adds one header per category, followed by its lines, in the map's iteration order. Each
     * header shows the sum of its lines' quantities. Example: lines with quantities 3 and 1 give a
     * product total of 4.
     */
    private void addCategorizedItems(BasketAndCart basketAndCart) {
        Basket basket = basketAndCart.getBasket();

        if (basket != null) {
            Map<BasketCategoryHeader, List<LineItem>> itemMap = basket.getItemsWithHeaderMap();

            for (Map.Entry<BasketCategoryHeader, List<LineItem>> entry : itemMap.entrySet()) {
                BasketCategoryHeader header = entry.getKey();

                int count = 0;
                for (LineItem lineItem : entry.getValue()) {
                    count += lineItem.getQuantity();
                }
                header.setProductTotal(count);

                basketRendererAdapter.add(header);
                addLineItems(entry.getValue());
            }
        }
    }

    /**
     * The banner is skipped when the presenter has no HTML or an empty string.
     */
    private void addContributionBanner() {
        String contributionBannerHtml = presenter.getContributionBannerHtml();
        if (contributionBannerHtml != null && !contributionBannerHtml.isEmpty()) {
            basketRendererAdapter.add(contributionBannerHtml);
        }
    }

    /**
     * @param startDelay             tutorial start delay expressed as an int representing number of milliseconds
     * @param economyCasinoPosition  Economy casino section position
     * @param substitutionPosition   Substitution preference position
     */
    private void scheduleTutorial(int startDelay, int economyCasinoPosition, int substitutionPosition) {
        // Returns when the fragment is detached, because getString needs a context. The positions
        // are the fixed values 1 and 2 from addOptions, or -1 to leave a bubble out.
        if (!isAdded()) return;
        tutorialIndex = 0;
        tutorialBubbles = new ArrayList<>();

        if (economyCasinoPosition != -1) {
            tutorialBubbles.add(new TutorialBubble(getString(R.string.tutorial_eco_title),
                    getString(R.string.tutorial_eco_descr),
                    R.color.green_casino,
                    economyCasinoPosition));
        }

        if (substitutionPosition != -1) {
            tutorialBubbles.add(new TutorialBubble(getString(R.string.tutorial_substitution_title),
                    getString(R.string.tutorial_substitution_descr),
                    R.color.orange_casino,
                    substitutionPosition));
        }

        // The first step runs after 1000 ms. startDelay then becomes the interval that
        // TutorialRunnable waits before each later step.
        handler.postDelayed(new TutorialRunnable(startDelay), 1000);
    }

    /**
     * The delivery row holds the chosen time slot, which may be null, and the store. refreshItems
     * adds it only when the basket has lines.
     */
    private void addCasinoDelivery(StoreTimeSlotEntity timeSlot, StoreEntity store) {
        basketRendererAdapter.add(new BasketCasinoDelivery(timeSlot, store));
    }

    /**
     * Rebuilds every row from the static fields. pendingBasketAndCart must already be set by
     * showBasketSummary, because it is dereferenced here without a null check. Row order:
     * delivery, banner, delivery price, casino header, product issues, categories with lines,
     * options, marketplace header, marketplace sections, recommendations, recap.
     */
    private void refreshItems() {
        /* clear state of the recycler view */
        basketRendererAdapter.clear();

        if (hasLineItems(pendingBasketAndCart.getBasket())) {
            addCasinoDelivery(deliveryTimeSlot, deliveryStore);
        }
        addContributionBanner();

        if (hasLineItems(pendingBasketAndCart.getBasket())) {
            addDeliveryPrice(deliveryPrice, deliveryStore);
        }

        // The casino header appears only when marketplace vendor entries exist too, so the two
        // totals are shown as separate sections.
        if (pendingBasketAndCart.getCart() != null && pendingBasketAndCart.getCart().getVendorEntries() != null && pendingBasketAndCart.getCart().getVendorEntries().size() > 0) {
            /* Add casino items header */
            addCasinoHeader(pendingBasketAndCart);
        }

        // The issue list is added as a single row and only when it is non-empty;
        // clearProductIssues removes it by that same reference.
        if (!productIssues.isEmpty()) {
            basketRendererAdapter.add(productIssues);
        }

        addCategorizedItems(pendingBasketAndCart);

        if (hasLineItems(pendingBasketAndCart.getBasket())) {
            addOptions();
        }
        addMarketplaceHeader(pendingBasketAndCart);
        addMarketplaceSections(pendingBasketAndCart);

        // On phones this appends a header and a recommendation row to the adapter; on tablets it
        // fills the separate horizontal list instead.
        showRecommendations(recommendedProducts);

        addRecap(pendingBasketAndCart);

        // The whole data set is redrawn, since the clear and adds above do not notify position by
        // position.
        basketRendererAdapter.notifyDataSetChanged();
    }

    /**
     * Adds the price row only for a store whose ship condition is Lad; deliveryStore must be
     * non-null here.
     */
    private void addDeliveryPrice(Double deliveryPrice, StoreEntity deliveryStore) {
        if (deliveryStore.getShipCond().equals(ShipCondEntity.Lad)) {
            basketRendererAdapter.add(new BasketCasinoDeliveryPrice(deliveryPrice));
        }
    }

    /**
     * Header row for the marketplace part, holding the formatted cart total; it is added only when
     * the cart has vendor entries.
     */
    private void addMarketplaceHeader(BasketAndCart basketAndCart) {
        Cart cart = basketAndCart.getCart();

        if (cart != null) {
            if (!CollectionUtils.isEmpty(cart.getVendorEntries())) {
                BasketHeader separatorHeader = new BasketHeader(getString(R.string.basket_marketplace_header),
                        StringUtils.formatPrice(cart.getTotalPrice()).toString());

                basketRendererAdapter.add(separatorHeader);
            }
        }
    }

    /**
     * Marketplace entries use the two-argument NumberProduct, so no quantity limit is passed here
     * as it is for basket lines; the stock check happens in onLineItemQuantityChanged.
     */
    private void addCartEntries(List<CartEntry> cartEntries) {
        List<NumberProduct> cartEntryList = new ArrayList<>();

        for (CartEntry cartEntry : cartEntries) {
            cartEntryList.add(new NumberProduct(cartEntry.getProduct(), cartEntry.getQuantity()));
        }

        basketRendererAdapter.addAll(cartEntryList);
    }

    /**
     * One MarketplaceCategoryHeader per section, followed by its entries, in the map's iteration
     * order.
     */
    private void addMarketplaceSections(BasketAndCart basketAndCart) {
        Cart cart = basketAndCart.getCart();

        if (cart != null) {
            Map<MarketplaceCategoryHeader, List<CartEntry>> categoryHeaderListMap = cart.getCartEntriesForSection();

            for (Map.Entry<MarketplaceCategoryHeader, List<CartEntry>> headerEntry : categoryHeaderListMap.entrySet()) {
                MarketplaceCategoryHeader categoryHeader = headerEntry.getKey();
                basketRendererAdapter.add(categoryHeader);
                addCartEntries(headerEntry.getValue());
            }
        }
    }


    /**
     * Adds the options header with a product total of -1, followed by the option rows. On a first
     * launch with options present, it scrolls to the header and schedules the tutorial once per
     * instance.
     */
    private void addOptions() {
        BasketCategoryHeader header = new BasketCategoryHeader(getString(R.string.basket_options_label), -1);
        basketRendererAdapter.add(header);

        int optionsHeaderPosition = basketRendererAdapter.getItemCount() - 1;
        basketRendererAdapter.addAll(options);

        if (PreferencesHelper.isBasketTutorialFirstLaunch() && options != null && !options.isEmpty()) {
            if (!tutorialShown) {
                int economySectionPosition = -1;
                int substitutionPreferencePosition = -1;

                for (Option option : options) {
                    if (option.getAction() == Option.Action.Substitution) {
                        // 1 and 2 are not adapter positions: they are the viewIds that
                        // showTutorialBubble matches against the Economy and Substitution options.
                        substitutionPreferencePosition = 2;
                    } else if (option.getAction() == Option.Action.Economy) {
                        economySectionPosition = 1;
                    }
                }

                tutorialShown = true;
                // optionsHeaderPosition is read right after add puts in the header and before the
                // options follow it, so it is the header's index in the list.
                mRecyclerView.scrollToPosition(optionsHeaderPosition);

                // Starts the bubbles 1 s after scheduling, with 4000 ms between later steps.
                scheduleTutorial(4000, economySectionPosition, substitutionPreferencePosition);
            }
        }
    }

    /**
     * The recap footer is added only when UiUtils.isLargeScreen is false and a context is
     * available.
     */
    private void addRecap(BasketAndCart basketAndCart) {
        if (getContext() != null && !UiUtils.isLargeScreen(getContext())) {
            basketRendererAdapter.add(basketAndCart);
        }
    }

    /**
     * True only for a non-null basket whose line list is non-null and non-empty.
     */
    private boolean hasLineItems(final Basket basket) {
        return (basket != null && basket.getLineItems() != null && basket.getLineItems().size() > 0);
    }

    /**
     * utils
     */
    private void resetNavigationButton() {
        // A 0 drawable with a null listener clears the toolbar right button set by
        // showEmptyBasketAction.
        if (getBaseActivity() instanceof NavigationBarsBaseActivity) {
            ((NavigationBarsBaseActivity) getBaseActivity()).setRightButton(0, null);
        }
    }

    /**
     * Instance adapter whose rows are rebuilt by refreshItems. The static fields below are shared
     * by every instance of this fragment and outlive it; showBasketSummary writes them and
     * refreshItems reads them.
     */
    private RendererAdapter basketRendererAdapter;
    /**
     * Casino delivery price passed to the BasketCasinoDeliveryPrice row.
     */
    private static Double deliveryPrice;
    /**
     * Store from the last summary; its ship condition decides whether the delivery price row is
     * added.
     */
    private static StoreEntity deliveryStore;
    /**
     * List passed to showRecommendations on each refreshItems call.
     */
    private static List<Product> recommendedProducts;
    /**
     * Bus subscription opened in onResume when missing or unsubscribed, and unsubscribed in
     * onPause.
     */
    private Subscription busSubscription;
    /**
     * Last basket received by showBasketSummary; refreshItems builds the rows from it.
     */
    private static BasketAndCart pendingBasketAndCart;
    /**
     * Chosen delivery slot, or null if none. Its presence is passed as a boolean to
     * DeliveryTimeSlotFragment and StoreDetailsFragment.
     */
    private static StoreTimeSlotEntity deliveryTimeSlot;
    /**
     * Starts empty. showCartModifications replaces it and clearProductIssues resets it to an empty
     * list, so it holds only the latest issue list until checkout or destroy.
     */
    private static ProductIssueList productIssues = new ProductIssueList();

    /**
     * The presenter is asked to refresh, then to load the basket, then to run onCheckFinished, in
     * that order.
     */
    private void loadBasketData() {
        presenter.refreshBasket();
        presenter.loadBasket();

        presenter.onCheckFinished();
    }

    /**
     * Activity callbacks, methods and dependency injection
     */
    private void initDependencyInjection() {
        // Injection only happens under a BaseActivity, because the component is built from its
        // application component and activity module. Under any other host, presenter stays null.
        if (!(getActivity() instanceof BaseActivity)) {
            return;
        }

        BaseActivity baseActivity = (BaseActivity) getActivity();
        if (checkoutComponent == null) {
            checkoutComponent = DaggerCheckoutComponent.builder()
                    .applicationComponent(baseActivity.getApplicationComponent())
                    .activityModule(baseActivity.getActivityModule())
                    .build();
            checkoutComponent.injectBasketFragment(this);
        }
    }

    /**
     * {@link IBasketView}
     */

    @Override
    public void showErrorBanner() {
        // Returns when detached, since the views and resources below need an attached fragment.
        if (!isAdded()) {
            return;
        }
        // hideErrorBanner sets this key back to false. newInstance always supplies a Bundle so
        // the arguments are present here.
        if (getArguments() != null) {
            getArguments().putBoolean("ArgsLoadFailed", true);
        }

        // The basket is validated again with the same (false, false) flags that setupBasketView
        // uses, so the banner and that check agree.
        BasketError basketError = null;
        BasketAndCart basketAndCart = Statics.getCurrentBasketAndCart();

        if (basketAndCart != null && basketAndCart.getBasket() != null) {
            basketError = basketAndCart.getBasket().validate(getContext(), false, false);
        }

        /* Show additional infos */
        if (basketAndCart != null && basketAndCart.isNotSynced()) {
            mBasketNotValidView.setVisibility(View.GONE);
            mLoadFailedView.setVisibility(View.VISIBLE);
            animateErrorHeight();
        } else if (basketAndCart != null && basketError != null) {
            mBasketNotValidView.setVisibility(View.VISIBLE);
            mLoadFailedView.setVisibility(View.GONE);

            /* localise messages*/
            mBasketNotValidTextView.setText(basketError.getMessage());
            mBasketNotValidTitleTextView.setText(basketError.getTitle());
            // The update button appears only for category errors, which is the case
            // onBasketNotValidViewClicked needs in order to act.
            mBasketNotValidButton.setVisibility(basketError.isCategoryError() ? View.VISIBLE : View.GONE);
            animateErrorHeight();
        } else {
            mBasketNotValidView.setVisibility(View.GONE);
            mLoadFailedView.setVisibility(View.VISIBLE);
        }
        // This call runs in all three branches, so the else branch, showing the load-failed view,
        // also expands the banner.
        animateErrorHeight();
    }

    @Override
    public void showEmptyBasketState() {
        // Hides the list, the not-valid view and the recommendations, and removes the empty-cart
        // toolbar button. It then refreshes the recap and button with the global basket, whose
        // price of 0 greys the button out.
        mEmptyBasketTextView.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
        mBasketNotValidView.setVisibility(View.GONE);

        if (mRecommandationRecyclerView != null && mRecommandationLabel != null) {
            mRecommandationRecyclerView.setVisibility(View.GONE);
            mRecommandationLabel.setVisibility(View.GONE);
        }

        resetNavigationButton();
        showBasket(Statics.getCurrentBasketAndCart());
    }

    @Override
    public void showRecommendations(List<Product> recommendation) {
        // Returns when detached; the global basket from Statics must be non-null here. Rows are
        // added only when there are recommendations and either the basket or the marketplace cart
        // has content.
        if (!isAdded()) return;
        BasketAndCart basketAndCart = Statics.getCurrentBasketAndCart();

        if (basketAndCart.getBasket() != null &&
                basketAndCart.getCart() != null &&
                basketAndCart.getCart().getVendorEntries() != null) {
            if (recommendation != null &&
                    recommendation.size() > 0 &&
                    (!basketAndCart.getBasket().isEmpty() || !basketAndCart.getCart().getVendorEntries().isEmpty())) {
                // Phones get a header and a ProductRecommendation row inside the main list.
                // Tablets get a horizontal ProductAdapter in the side list, which is rebuilt on
                // every call.
                if (getContext() != null && !UiUtils.isTablet(getContext())) {
                    BasketCategoryHeader recommendationHeader = new BasketCategoryHeader(getString(R.string.basket_recommandation_label),
                            -1);
                    basketRendererAdapter.add(recommendationHeader);
                    basketRendererAdapter.add(new ProductRecommendation(recommendation));
                } else if (mRecommandationRecyclerView != null && mRecommandationLabel != null) {
                    mRecommandationLabel.setVisibility(View.VISIBLE);
                    mRecommandationRecyclerView.setVisibility(View.VISIBLE);
                    mRecommandationRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
                    recommendationAdapter = new ProductAdapter(getContext(), R.layout.item_product_home, 0, this, this, getParentFragmentManager(), true);
                    recommendationAdapter.updateProducts(true, recommendation);
                    mRecommandationRecyclerView.setAdapter(recommendationAdapter);
                }
            }
        }
    }

    @Override
    public void onQuantityExceedsStock(final Product product, final int stockQty) {
        String title = getString(R.string.basket_error_stock_label);
        String insufficientStockMessage = getResources().getString(R.string.basket_error_stock_insufficient_message);
        String productName = product.getName();
        String remainingStockMessage = getResources().getQuantityString(R.plurals.basket_error_stock_insufficient_message_replace, stockQty, stockQty);

        androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(getViewContext());
        /* prevent back button */
        dialogBuilder.setCancelable(false);

        dialogBuilder.setTitle(getViewContext().getString(R.string.basket_error_stock_title));
        dialogBuilder.setMessage(title + "\n\n" + insufficientStockMessage + "\n" + productName + "\n" + remainingStockMessage);
        dialogBuilder.setPositiveButton(R.string.basket_validate_error_ok_btn, (dialog, which) -> dialog.dismiss());
        dialogBuilder.create().show();
    }

    @Override
    public void onStoreClicked2() {
        onStoreClicked();
    }


    @Override
    public void onOptionClicked(Option option) {
        switch (option.getAction()) {
            case BasketToList:
                ZentaTixUtils.trackEvent("Cart options",
                        "Transform as a list", null);
                if (presenter.getBasketAndCart() != null) {
                    Basket basket = presenter.getBasketAndCart().getBasket();
                    if (basket != null && basket.getLineItems() != null && !basket.getLineItems().isEmpty()) {
                        List<String> favoriteIds = new ArrayList<>();

                        for (LineItem lineItem : basket.getLineItems()) {
                            favoriteIds.add(lineItem.getProductId());
                        }

                        DialogFragment dialog = AddToFavoriteFragment.newInstanceWithIds(favoriteIds);

                        if (getFragmentManager() != null) {
                            dialog.show(getFragmentManager(), "BasketFragment");
                        }
                    }
                }
                break;
            case Economy:
                ZentaTixUtils.trackEvent("Cart options","Eco Casino",null);
                getBaseActivity().replaceFragmentWithBackStack(EcoCasinoFragment.newInstance(presenter.getEcoCasinos()), EcoCasinoFragment.TAG);
                break;
            case Substitution:
                ZentaTixUtils.trackEvent("Cart options","Substitution preferences",null);
                getBaseActivity().replaceFragmentWithBackStack(SubstitutionFragment.newInstance(), SubstitutionFragment.TAG);
                break;
            default:
                break;
        }
    }

    @Override
    public void goToCheckout() {
        Statics.setIsBasketOnError(false);
        clearProductIssues();
        getBaseActivity().replaceFragment(CheckoutFragment.newInstance(), "CheckoutFragment", true);
    }

    @Override
    public void showPendingCgvDialog() {
        // cgvPending is set by showCgvPage after it opens the web page. This method is
        // called from onResume, so the dialog shows once when the user comes back from that page.
        if (cgvPending) {
            cgvPending = false;
            showCgvDialog();
        }
    }

    @Override
    public void onFreeDeliveryClicked() {
        getBaseActivity().replaceFragmentWithBackStack(DeliveryTimeSlotFragment.newInstance(deliveryTimeSlot != null), DeliveryTimeSlotFragment.TAG);
    }

    @Override
    public void hideErrorBanner() {
        if (!isAdded()) {
            return;
        }
        if (getArguments() != null) {
            getArguments().putBoolean("ArgsLoadFailed", false);
        }
        collapseErrorBanner();
    }

    @Override
    public void showOptions(List<Option> options) {
        if (!isAdded()) {
            return;
        }
        this.options = options;
    }

    @Override
    public void showBasket(BasketAndCart basketAndCart) {
        if (!isAdded()) {
            return;
        }

        if (basketAndCart != null && mBasketRecapView != null) {
            mBasketRecapView.display(basketAndCart);
        }

        if (basketAndCart != null && mFragmentBasketNextStepButton != null) {
            if (basketAndCart.getPrice() == 0) {
                mFragmentBasketNextStepButton.setBackground(ContextCompat.getDrawable(getViewContext(), R.drawable.rounded_view_gray_background));
                mFragmentBasketNextStepButton.setClickable(false);
                mTotalButton.setText(StringUtils.formatPrice(basketAndCart.getPrice()));
            } else {
                mFragmentBasketNextStepButton.setBackground(ContextCompat.getDrawable(getViewContext(), R.drawable.rounded_view_green_background));
                mFragmentBasketNextStepButton.setClickable(true);
                mTotalButton.setText(StringUtils.formatPrice(basketAndCart.getPrice()));
            }
        }
    }

    @Override
    public void showCgvPage(String contributionTextHtmlToShow) {
        WebFragment fragment = WebFragment.newHtmlWithTitleInstance(contributionTextHtmlToShow, getString(R.string.cgv_webview_title));
        getBaseActivity().replaceFragmentWithBackStack(fragment, WebFragment.logTag);
        // The flag is set after the navigation call. showPendingCgvDialog reads it on the next resume.
        cgvPending = true;
    }

    @Override
    public void clearProductIssues() {
        if (basketRendererAdapter != null) {
            basketRendererAdapter.remove(productIssues);
            basketRendererAdapter.notifyDataSetChanged();
            productIssues = new ProductIssueList();
        }
    }

    @Override
    public void onQuantityChanged(final Product product, int quantity, final boolean checkLimit) {
        if (getBaseActivity().isUserConnected()) {
            presenter.updateProductQuantity(new NumberProduct(product, quantity), quantity, checkLimit);
        }

        Adjust.trackEvent(new AdjustEvent("5m31nc"));
        if (getContext() != null) {
            AppEventsLogger.newLogger(getContext()).logEvent("fb_mobile_add_to_cart");
        }

        // On tablets the side list is redrawn so that its rows show the new quantity.
        boolean isTablet = UiUtils.isTablet(getViewContext());
        if (isTablet && recommendationAdapter != null) {
            recommendationAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onMixClick(Product product) {
        getBaseActivity().addFragment(MixFragment.newInstance(product, true), MixFragment.TAG, true);
    }

    @Override
    public ZentaTixScreen getScreen() {
        return ZentaTixScreen.Basket;
    }

    @Override
    public void showBasketSummary(final BasketAndCart basketAndCart, final StoreTimeSlotEntity timeSlot, final StoreEntity store, final Double casinoDeliveryPrice, final List<Product> recommendedProducts) {
        if (!isAdded()) {
            return;
        }
        if (basketAndCart == null) {
            return;
        }

        BasketSingleton.getInstance().setBasketAndCart(basketAndCart);

        if (basketAndCart.getTotalQuantity() == 0) {
            mEmptyBasketTextView.setVisibility(View.VISIBLE);
            if (mRecommandationLabel != null && mRecommandationRecyclerView != null) {
                mRecommandationRecyclerView.setVisibility(View.GONE);
                mRecommandationLabel.setVisibility(View.GONE);
            }
            mRecyclerView.setVisibility(View.GONE);
            showEmptyBasketState();
            if (recommendationAdapter != null) {
                recommendationAdapter.notifyDataSetChanged();
            }
            return;
        }

        showEmptyBasketAction();

        mEmptyBasketTextView.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);

        if (mRecommandationLabel != null && mRecommandationRecyclerView != null) {
            mRecommandationRecyclerView.setVisibility(View.VISIBLE);
            mRecommandationLabel.setVisibility(View.VISIBLE);
        }

        Basket basket = basketAndCart.getBasket();
        // The banner is collapsed only when the basket is synced, a control basket exists and
        // validation finds no error; in all other cases it stays as it was.
        if (!basketAndCart.isNotSynced() && basket != null && Statics.getControlBasket() != null) {
            BasketError basketError = basket.validate(getContext(), false, false);

            if (basketError == null) {
                collapseErrorBanner();
            }
        }

        // The statics must be set before refreshItems, which reads only these fields and not the
        // method parameters.
        BasketFragment.pendingBasketAndCart = basketAndCart;
        BasketFragment.deliveryTimeSlot = timeSlot;
        BasketFragment.deliveryStore = store;
        BasketFragment.recommendedProducts = recommendedProducts;
        BasketFragment.deliveryPrice = casinoDeliveryPrice;

        refreshItems();

        /* Show Cart modifications */
        showCartModificationDialog(basketAndCart);

        if (basketRendererAdapter != null) {
            basketRendererAdapter.notifyDataSetChanged();
        }
        if (recommendationAdapter != null) {
            recommendationAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Works on the global basket in place: the available lines replace its list, then the
     * presenter receives the removed ones. Example: limitations 0, null and 5 remove the first
     * line and keep the other two.
     */
    public void removeUnavailableItems() {
        List<LineItem> lineItems = Statics.getCurrentBasketAndCart().getBasket().getLineItems();

        // Items with limitation 0 are removed and items with a non-zero limitation or none are
        // kept. Null items are in neither list, so they leave the basket without
        // being passed to onItemsRemoved.
        List<LineItem> unAvailableLineItems = lineItems.stream()
                .filter(lineItem -> lineItem != null && lineItem.getProductQuantityLimitation() != null && lineItem.getProductQuantityLimitation() == 0)
                .collect(Collectors.toList());
        List<LineItem> availableLineItems = lineItems.stream()
                .filter(lineItem -> lineItem != null && (lineItem.getProductQuantityLimitation() == null || lineItem.getProductQuantityLimitation() != 0))
                .collect(Collectors.toList());

        Statics.getCurrentBasketAndCart().getBasket().setLineItems(availableLineItems);

        presenter.onItemsRemoved(unAvailableLineItems);
    }

    @Override
    public void showCgvDialog() {
        androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(getViewContext());
        dialogBuilder.setTitle(R.string.cgv_dialog_title);
        dialogBuilder.setMessage(R.string.cgv_dialog_info);
        dialogBuilder.setPositiveButton(R.string.cgv_dialog_yes, (dialog, which) -> onCgvAccepted(dialog, which));
        dialogBuilder.setNegativeButton(R.string.cgv_dialog_no, (dialog, which) -> dialog.dismiss());
        dialogBuilder.setNeutralButton(R.string.cgv_dialog_see, (dialog, which) -> onCgvSeeClicked(dialog, which));
        dialogBuilder.setCancelable(false);
        dialogBuilder.create().show();
    }

    public void animateErrorHeight() {
        // Converts 85dp to pixels for the target height. Example: at density 2.0 this gives 170
        // px. Any running animation is cleared so that the new one starts from the current height.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 85, getResources().getDisplayMetrics());
        Animation animation = new ResizeHeightAnimation(mBasketErrorsLayout, (int) px);
        animation.setDuration(250);
        mBasketErrorsLayout.clearAnimation();
        mBasketErrorsLayout.startAnimation(animation);
    }

    @Override
    public void onLineItemQuantityChanged(NumberProduct numberProduct, int quantity, boolean checkLimit) {
        Adjust.trackEvent(new AdjustEvent("5m31nc"));
        if (getContext() != null) {
            AppEventsLogger.newLogger(getContext()).logEvent("fb_mobile_add_to_cart");
        }


        if (checkLimit) {
            ZentaTixUtils.trackEvent("Cart actions","Add_Quantity",null);
        } else {
            ZentaTixUtils.trackEvent("Cart actions","Reduce_Quantity",null);

        }

        if (numberProduct.getProduct() != null && (!numberProduct.getProduct().isMarketplace() || (numberProduct.getProduct().isMarketplace() && quantity <= numberProduct.getProduct().getInventoryStock()))) {
            presenter.updateProductQuantity(numberProduct, quantity, checkLimit);
        } else if (numberProduct.getProduct() != null && numberProduct.getProduct().isMarketplace() && (numberProduct.getProduct().isMarketplace() && quantity > numberProduct.getProduct().getInventoryStock())) {

            String title = getString(R.string.basket_error_stock_label);
            String insufficientStockMessage = getResources().getString(R.string.basket_error_stock_insufficient_message);
            String productName = numberProduct.getProduct().getName();
            String remainingStockMessage = getResources().getQuantityString(R.plurals.basket_error_stock_insufficient_message_replace, numberProduct.getProduct().getInventoryStock(), numberProduct.getProduct().getInventoryStock());

            androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(getViewContext());
            /* prevent back button */
            dialogBuilder.setCancelable(false);

            dialogBuilder.setTitle(getViewContext().getString(R.string.basket_error_stock_title));
            dialogBuilder.setMessage(title + "\n\n" + insufficientStockMessage + "\n" + productName + "\n" + remainingStockMessage);
            dialogBuilder.setPositiveButton(R.string.basket_validate_error_ok_btn, (dialog, which) -> dialog.dismiss());
            dialogBuilder.create().show();

        } else {
            // The message and title here are fixed French text, not string resources.
            StringBuilder error = new StringBuilder();
            error.append("Erreur de chargement du produit, veuillez actualiser votre panier.");
            androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(getViewContext());
            /* prevent back button */
            dialogBuilder.setCancelable(false);

            dialogBuilder.setTitle("Erreur produit");
            dialogBuilder.setMessage(error.toString());
            dialogBuilder.setPositiveButton(R.string.basket_validate_error_ok_btn, (dialog, which) -> dialog.dismiss());
            dialogBuilder.create().show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.fragment_basket_not_valid_button)
    public void onBasketNotValidViewClicked() {
        if (mBasketNotValidButton.getVisibility() == View.VISIBLE) {
            BasketSingleton.getInstance().setBasketAndCart(Statics.getCurrentBasketAndCart());
            getBaseActivity().replaceFragmentWithBackStack(BasketQuantityFragment.newInstance(), BasketQuantityFragment.TAG);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        /* Load deep link */
        if (getArguments() != null) {
            deeplinkEcoCasino = getArguments().getBoolean("ArgsIsForDeeplinkEcoCasino", false);
            getArguments().remove("ArgsIsForDeeplinkEcoCasino");
        }

        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_basket, container, false);
        }

        handler = new Handler();
        setUnbinder(ButterKnife.bind(this, rootView));
        return rootView;
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.destroy();
        }
        clearProductIssues();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (busSubscription != null) {
            busSubscription.unsubscribe();
        }

        handler.removeMessages(0);
        if (tutorialView != null && tutorialView.isVisible()) {
            tutorialView.dismiss(false);
        }

        if (marketPlaceDialog != null) {
            marketPlaceDialog.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        setupBasketView();
        loadBasketData();

        if (!isAdded()) return;
        /* item decorator */
        if (mRecyclerView.getItemDecorationCount() == 0) {
            mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    if (getContext() != null) {
                        outRect.top = (int) getContext().getResources().getDimension(R.dimen.product_basket_divider_height);
                    }
                }
            });
        }


        // A new subscription is opened only when there is none or when onPause has unsubscribed
        // the last one.
        if (busSubscription == null || busSubscription.isUnsubscribed()) {
            busSubscription = RxBus.getInstance().observe()
                    .subscribe(this::onBasketEventReceived);
        }

        showPendingCgvDialog();

        // The delivery mode list and date range are cleared every time the basket is shown.
        Statics.setDeliveryModeList(null);
        Statics.setDeliveryMinDate(null);
        Statics.setDeliveryMaxDate(null);

        if (basketRendererAdapter != null) {
            basketRendererAdapter.notifyDataSetChanged();
        }

        /* onResult deeplink */
        if (deeplinkEcoCasino) {
            // The flag is cleared before navigating, so returning to this screen does not open
            // EcoCasinoFragment again.
            deeplinkEcoCasino = false;
            getBaseActivity().replaceFragmentWithBackStack(EcoCasinoFragment.newInstance(presenter.getEcoCasinos()), EcoCasinoFragment.TAG);
        }
    }

    /**
     * {@link BasketDeliveryCasinoRenderer.OnClickListener}
     */

    public void onStoreClicked() {
        // Uses the store saved in preferences, not the static deliveryStore, and opens its details
        // only when the ship condition is not Lad.
        StoreEntity store = PreferencesHelper.getStoreSelected();
        if (store != null && store.getShipCond() != ShipCondEntity.Lad) {
            getBaseActivity().replaceFragment(StoreDetailsFragment.newInstance(deliveryTimeSlot != null), StoreDetailsFragment.TAG, true);
        }
    }

    /**
     * Click listeners
     */
    @OnClick(R.id.basket_btn_validate)
    public void onValidateBasket() {
        // Guard order: a missing basket, a price of 0 or a missing control basket shows the
        // empty-basket dialog and stops. The basket is then validated with both flags true. Any
        // error opens a dialog; with no error, validateBasket runs after the not-valid flag is
        // cleared.
        BasketAndCart basketAndCart = presenter.getBasketAndCart();
        if (basketAndCart != null && basketAndCart.getBasket() != null && Statics.getControlBasket() == null) {
            showProgress();
        } else {
            hideProgress();
        }

        if (basketAndCart == null || basketAndCart.getPrice() == 0 || Statics.getControlBasket() == null) {
            hideProgress();
            androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(getViewContext());
            /* prevent back button */
            dialogBuilder.setCancelable(false);
            dialogBuilder.setTitle(getContext().getString(R.string.basket_not_valid_general_title));
            dialogBuilder.setMessage(getContext().getString(R.string.basket_empty_message));
            dialogBuilder.setPositiveButton(R.string.basket_validate_error_ok_btn, (dialog, which) -> dialog.dismiss());
            dialogBuilder.create().show();
            return;
        }

        BasketError error = basketAndCart.getBasket().validate(getContext(), true, true);
        if (error != null && getContext() != null) {
            // A marketplace error is handled by its own dialog only when the cart has vendor
            // entries. Its callback, markBasketNotValid, flags the basket not valid and calls
            // validateBasket.
            if (Statics.getCurrentBasketAndCart().getCart() != null && Statics.getCurrentBasketAndCart().getCart().getVendorEntries().size() > 0 && error.isMarketPlaceError()) {
                // The dialog receives the control basket's minimum amount and markBasketNotValid
                // as its callback.
                marketPlaceDialog = new MarketPlaceErrorDialog(getContext(), basketAndCart.getBasket().getControlBasket().getMinAmount(), this::markBasketNotValid);
                marketPlaceDialog.show();
            } else {
                androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(getContext());
                /* prevent back button */
                dialogBuilder.setCancelable(false);

                dialogBuilder.setTitle(error.getTitle());
                dialogBuilder.setMessage(error.getMessage());

                if (error.isCategoryError() && error.getNumberOfError() == 1) {
                    // onBasketNotValidViewClicked does nothing unless the not-valid banner button
                    // is visible, so this opens the quantity screen only after showErrorBanner has
                    // shown it.
                    dialogBuilder.setPositiveButton(R.string.basket_validate_error_update_btn, (dialog, which) -> onUpdateBasketClicked(dialog, which));
                    dialogBuilder.setNegativeButton(R.string.basket_validate_error_close_btn, (dialog, which) -> dialog.dismiss());
                } else if (error.getMessage().equals(getContext().getString(R.string.basket_validate_error_unavailable)) && error.getNumberOfError() == 1) {
                    dialogBuilder.setPositiveButton(R.string.basket_validate_error_update_btn, (dialog, which) -> onRemoveUnavailableClicked(dialog, which));
                    dialogBuilder.setNegativeButton(R.string.basket_validate_error_close_btn, (dialog, which) -> dialog.dismiss());
                } else {
                    dialogBuilder.setPositiveButton(R.string.basket_validate_error_ok_btn, (dialog, which) -> dialog.dismiss());
                }

                dialogBuilder.create().show();
            }
        } else {
            // With marketplace entries and basket lines both present, validation runs at once,
            // skipping the tracking and connectivity check below.
            if (Statics.getCurrentBasketAndCart().getCart() != null && Statics.getCurrentBasketAndCart().getCart().getVendorEntries().size() > 0 && Statics.getCurrentBasketAndCart().getBasket().getLineItems().size() > 0) {
                Statics.getCurrentBasketAndCart().getBasket().setNotValid(false);
                presenter.validateBasket();
            } else {
                BatchTracking.trackEvent("started_checkout");
                if (getContext() != null && UiUtils.isLargeScreen(getContext())) {
                    ZentaTixUtils.trackEvent("Cart actions","Validation&Payment_Normal",null);
                }else{
                    ZentaTixUtils.trackEvent("Cart actions","Validation&Payment_Sticky",null);
                }

                // With no network, an error is shown and validateBasket is not called.
                if (getActivity() != null && !NetworkConnectivity.isConnected(getActivity())) {
                    showError(R.string.basket_error_validation_unknown);
                    return;
                }

                Statics.getCurrentBasketAndCart().getBasket().setNotValid(false);
                presenter.validateBasket();
            }
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initDependencyInjection();
        initPresenter();
    }

    @Override
    public void onProductClick(Product product, Integer productQty) {
        ZentaTixUtils.trackProductClick(product.getName());
        ProductFragment fragment;

        if (productQty != null) {
            fragment = ProductFragment.newInstanceWithQuantity(product, productQty, getString(R.string.basket_title));
        } else {
            fragment = ProductFragment.newInstanceWithTitle(product, getString(R.string.basket_title));
        }

        getBaseActivity().replaceFragmentWithBackStack(fragment, ProductFragment.tag);
    }


    @Override
    public boolean onBackPressed() {
        if (getActivity() != null) {
            getActivity().finish();
            clearProductIssues();
            return true;
        }

        return false;
    }

    public void collapseErrorBanner() {
        // Shrinks the banner to a height of 0 over 250 ms.
        Animation animation = new ResizeHeightAnimation(mBasketErrorsLayout, 0);
        animation.setDuration(250);
        mBasketErrorsLayout.clearAnimation();
        mBasketErrorsLayout.startAnimation(animation);
    }

    /**
     * Click listener {@link fr.valtavik.casinodrive.presentation.checkout.basket.views.renderers.LineItemRenderer.OnProductClickListener}
     */
    @Override
    public void onLineItemRemoved(NumberProduct product) {

        // Removing a line is sent to the presenter as a quantity change to 0 with no limit check.
        ZentaTixUtils.trackEvent("Cart actions","Slide&Delete",null);

        presenter.updateProductQuantity(product, 0, false);
    }

    @Override
    public void showCartModifications(List<LineItem> unAvailableLineItems, List<LineItem> withIssueLineItems) {
        if (getBaseActivity() instanceof NavigationBarsBaseActivity) {
            NavigationBarsBaseActivity activity = (NavigationBarsBaseActivity) getBaseActivity();
            if (Statics.getIsBasketOnError()) {
                activity.showBasketErrorBadge();
            } else {
                activity.updateCartInfo(Statics.getCurrentBasketAndCart().getPrice(), Statics.getCurrentBasketAndCart().getTotalQuantity(), false);
            }
        }

        List<LineItem> lineItems = new ArrayList<>(unAvailableLineItems);
        lineItems.addAll(withIssueLineItems);

        productIssues = new ProductIssueList(lineItems);

        refreshItems();
    }

    @OnClick(R.id.fragment_basket_layout_load_failed)
    public void onLoadFailedLayoutClicked() {
    }

    /**
     * One tutorial step. It shows the bubble at tutorialIndex, dismissing the previous one, and
     * reposts itself after delayMillis. Past the last bubble it dismisses a visible one and
     * scrolls to the top, and the next run turns off the first-launch flag and stops. Example with
     * two bubbles: eco bubble, then substitution, then dismiss, then stop. When no bubble could be
     * shown, it reposts with no delay.
     */
    private class TutorialRunnable implements Runnable {
        int delayMillis;

        public TutorialRunnable(int delayMillis) {
            this.delayMillis = delayMillis;
        }

        @Override
        public void run() {
            if (tutorialIndex < tutorialBubbles.size()) {
                if (tutorialIndex > 0 && tutorialView != null) {
                    tutorialView.dismiss(true);
                }

                tutorialView = showTutorialBubble(tutorialBubbles.get(tutorialIndex));
            } else if (tutorialView != null && tutorialView.isVisible()) {
                tutorialView.dismiss(true);
                mRecyclerView.smoothScrollToPosition(0);
            } else {
                handler.removeMessages(0);
                PreferencesHelper.setBasketTutorialFirstLaunch(false);
                return;
            }

            handler.postDelayed(this, tutorialView != null ? delayMillis : 0);
        }
    }
}
