/*
 * Builds the home screen fragment and keeps it filled from the presenter: loyalty card, next
 * delivery slot, promotional categories, bought products, contribution banners and sliders, and
 * ongoing orders. The fragment implements IHomeView, so the presenter pushes results back into the
 * show and bind methods here. Each onResume rebuilds listeners, subscribes to the basket event
 * bus, asks the presenter to load everything and then posts the tutorial or RGPD step. onPause
 * undoes the listener, subscription, handler work and dialogs. One shared Handler drives the timed
 * tutorial bubbles and the banner auto-scroll. Clicks lead to other fragments, activities or web
 * pages through the hosting BaseActivity.
 */
package fr.valtavik.casinodrive.presentation.home.views.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.batch.android.Batch;
import com.batch.android.BatchMessage;
import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;
import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetView;
import com.squareup.picasso.Picasso;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.data.contribution.dto.CustomData;
import fr.valtavik.casinodrive.data.orders.entities.NewOrderEntity;
import fr.valtavik.casinodrive.data.orders.entities.OrderSecondStatusEntity;
import fr.valtavik.casinodrive.data.orders.entities.OrderStatusEntity;
import fr.valtavik.casinodrive.data.stores.entities.ShipCondEntity;
import fr.valtavik.casinodrive.data.stores.entities.StoreEntity;
import fr.valtavik.casinodrive.data.stores.entities.StoreTimeSlotEntity;
import fr.valtavik.casinodrive.data.stores.entities.TransportZoneEntity;
import fr.valtavik.casinodrive.data.users.entities.LoyaltyCardStatus;
import fr.valtavik.casinodrive.data.users.entities.LoyaltyEntity;
import fr.valtavik.casinodrive.data.users.entities.UserEntity;
import fr.valtavik.casinodrive.domain.contribution.models.ContributionActions;
import fr.valtavik.casinodrive.domain.product.models.Catalog;
import fr.valtavik.casinodrive.domain.product.models.Category;
import fr.valtavik.casinodrive.domain.product.models.Product;
import fr.valtavik.casinodrive.domain.stores.models.InitDeeplinkEntity;
import fr.valtavik.casinodrive.presentation.account.order.views.fragments.AccountOrderDetailFragment;
import fr.valtavik.casinodrive.presentation.account.order.views.fragments.AccountOrderFragment;
import fr.valtavik.casinodrive.presentation.catalog.common.interfaces.OnCategoryClickListener;
import fr.valtavik.casinodrive.presentation.catalog.common.views.activities.CatalogActivity;
import fr.valtavik.casinodrive.presentation.catalog.home.data.CatalogHomeSingleton;
import fr.valtavik.casinodrive.presentation.catalog.home.views.adapters.PromotionalCategoryAdapter;
import fr.valtavik.casinodrive.presentation.catalog.mix.views.MixFragment;
import fr.valtavik.casinodrive.presentation.catalog.productdetails.views.fragments.ProductFragment;
import fr.valtavik.casinodrive.presentation.catalog.productlist.views.adapters.ProductAdapter;
import fr.valtavik.casinodrive.presentation.catalog.productlist.views.fragments.ProductListFragment;
import fr.valtavik.casinodrive.presentation.catalog.search.views.fragments.SearchProductFragment;
import fr.valtavik.casinodrive.presentation.checkout.common.models.EventBasketAndCart;
import fr.valtavik.casinodrive.presentation.checkout.delivery.views.fragments.DeliveryTimeSlotFragment;
import fr.valtavik.casinodrive.presentation.common.ITApplication;
import fr.valtavik.casinodrive.presentation.common.executors.RxBus;
import fr.valtavik.casinodrive.presentation.common.interfaces.HandleBackPressed;
import fr.valtavik.casinodrive.presentation.common.models.Statics;
import fr.valtavik.casinodrive.presentation.common.views.activities.BaseActivity;
import fr.valtavik.casinodrive.presentation.common.views.activities.NavigationBarsBaseActivity;
import fr.valtavik.casinodrive.presentation.common.views.fragments.TrackingBaseFragment;
import fr.valtavik.casinodrive.presentation.common.views.fragments.WebFragment;
import fr.valtavik.casinodrive.presentation.common.views.widgets.ChangeStoreAlertDialog;
import fr.valtavik.casinodrive.presentation.fastshopping.common.views.activity.FastShoppingActivity;
import fr.valtavik.casinodrive.presentation.home.dependencyinjection.DaggerHomeComponent;
import fr.valtavik.casinodrive.presentation.home.dependencyinjection.HomeComponent;
import fr.valtavik.casinodrive.presentation.home.model.TutorialBubble;
import fr.valtavik.casinodrive.presentation.home.presenters.IHomePresenter;
import fr.valtavik.casinodrive.presentation.home.views.IHomeView;
import fr.valtavik.casinodrive.presentation.home.views.activities.HomeActivity;
import fr.valtavik.casinodrive.presentation.home.views.adapters.BannerViewPagerAdapter;
import fr.valtavik.casinodrive.presentation.home.views.adapters.OrderHomeAdapter;
import fr.valtavik.casinodrive.presentation.scanning.views.activities.ScanActivity;
import fr.valtavik.casinodrive.presentation.stores.common.views.activity.StoreSelectionActivity;
import fr.valtavik.casinodrive.presentation.stores.storedetails.view.fragments.StoreDetailsFragment;
import fr.valtavik.casinodrive.presentation.utils.batch.BatchTracking;
import fr.valtavik.casinodrive.presentation.utils.calendar.DateTimeHelper;
import fr.valtavik.casinodrive.presentation.utils.preferences.PreferencesHelper;
import fr.valtavik.casinodrive.presentation.utils.string.StringUtils;
import fr.valtavik.casinodrive.presentation.utils.zentatix.ZentaTixScreen;
import fr.valtavik.casinodrive.presentation.utils.zentatix.ZentaTixUtils;
import fr.valtavik.casinodrive.presentation.utils.ui.UiUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.Unit;
import rx.Subscription;

/**
 * Acts as the view for IHomePresenter and as the click listener for products, mixes, orders and
 * categories shown in the adapters it creates, so each adapter is handed this instance.
 */
public class HomeFragment extends TrackingBaseFragment implements IHomeView, ProductAdapter.OnMixClickListener, ProductAdapter.OnProductClickListener, HandleBackPressed, OrderHomeAdapter.OnOrderSelectedListener, OnCategoryClickListener {

    /**
     * Tag built from the class's simple name, for use when this fragment is placed by tag.
     */
    public static final String TAG = HomeFragment.class.getSimpleName();

    /**
     * Arguments key under which showLoyalty caches the last loyalty model, so that loadData can
     * show it at once on the next resume.
     */
    private static final String ARGS_LOYALTY = "ArgsLoyalty";
    private static final String ARGS_CATALOG = "ArgsCatalog";
    private static final String ARGS_CONTRIBUTIONS_CODE = "ArgsContributionsCode";
    private static final String ARGS_CONTRIBUTIONS_ZONE = "ArgsContributionsZone";
    private static final String ARGS_CONTRIBUTIONS_USECOM = "ArgsContributionsUseMCom";
    private static final String ARGS_CONTRIBUTIONS_ACTION_LABEL = "ArgsContributionsActionLabel";
    /**
     * Request code passed to the scan activity; onActivityResult only handles the product result
     * when this code comes back.
     */
    private static final int REQUEST_SCAN_PRODUCT = 777;
    /**
     * Used as the left and the right margin of the resized slider banners. LayoutParams margins
     * are in pixels, so this is 36 px, not dp.
     */
    public static final int MARGIN_RIGHT = 36;

    /**
     * Filled by the Dagger component in initDependencyInjection; it stays null if the host is not
     * a BaseActivity.
     */
    @Inject
    IHomePresenter presenter;
    @BindView(R.id.custom_title2_iv)
    ImageView mCustomTitle2ImageView;
    @BindView(R.id.custom_title1_iv)
    ImageView mCustomTitle1ImageView;
    @BindView(R.id.new_home_lyt)
    View mNewHomeLayout;
    @BindView(R.id.promo_lyt)
    View mPromoLayout;

    @BindView(R.id.fidelity_lyt)
    View mFidelityLayout;

    @BindView(R.id.catalog_lyt)
    View mCatalogLayout;

    @BindView(R.id.list_lyt)
    View mListLayout;

    @BindView(R.id.fidelity_iv)
    ImageView mFidelityIv;

    @BindView(R.id.fidelity_tv)
    TextView mFidelityTv;

    @BindView(R.id.no_fidelity_iv)
    ImageView mNoFidelityIv;

    @BindView(R.id.fragment_home_tv_custom_message)
    TextView mCustomMessageTextView;

    @BindView(R.id.custom_title1_ll)
    View mCustomTitle1Layout;

    @BindView(R.id.custom_title1_tv)
    TextView mCustomTitle1Tv;

    @BindView(R.id.custom_title2_ll)
    View mCustomTitle2Layout;

    @BindView(R.id.custom_title2_tv)
    TextView mCustomTitle2Tv;

    @BindView(R.id.fragment_home_ll_store_hours_new)
    View mStoreNextTimeLayoutNew;

    @BindView(R.id.fragment_home_btn_hour_store)
    Button mStoreNextTimeTextView;

    @BindView(R.id.shipping_selector_iv)
    ImageView mShippingShopSelector;

    @BindView(R.id.fragment_home_tv_hello)
    TextView mHelloTextView;

    @BindView(R.id.fragment_home_view_pager)
    ViewPager2 mViewPager;

    @BindView(R.id.fragment_home_ll_contributions_slider_1)
    View mContributionSlider1Layout;

    @BindView(R.id.fragment_home_rv_contributions_slider_1)
    RecyclerView mContributionSlider1RecyclerView;

    @BindView(R.id.fragment_home_ll_contributions_slider_2)
    View mContributionSlider2Layout;

    @BindView(R.id.fragment_home_rv_contributions_slider_2)
    RecyclerView mContributionSlider2RecyclerView;

    @BindView(R.id.fragment_home_contributions_iv_1)
    ImageView mContribution1Iv;

    @BindView(R.id.fragment_home_contributions_iv_2)
    ImageView mContribution2Iv;

    @BindView(R.id.fragment_home_rv_products_bought)
    RecyclerView mProductBoughtRecyclerView;

    @BindView(R.id.fragment_home_ll_products_bought)
    View mProductBoughtLayout;

    @BindView(R.id.fragment_home_rv_products)
    RecyclerView mProductRecyclerView;

    @BindView(R.id.fragment_home_label_products)
    TextView mProductLabelTv;

    @BindView(R.id.fragment_home_ll_products_selection)
    View mProductSelectionLayout;

    @BindView(R.id.fragment_home_btn_search)
    View mSearchButton;

    @BindView(R.id.fragment_home_scroll_view)
    ScrollView mScrollView;

    @BindView(R.id.fragment_home_ll_search_layout)
    View mSearchLayout;

    @BindView(R.id.fragment_home_rv_promotional_categories)
    RecyclerView mCategoriesRecyclerView;

    @BindView(R.id.fragment_home_ll_promotional_categories)
    View mCategoriesLayout;

    @BindView(R.id.fragment_home_ll_orders)
    View mOrdersLayout;

    @BindView(R.id.fragment_home_rv_orders)
    RecyclerView mOrdersRecyclerView;

    /**
     * Link, image and target of the two bottom slider banners, read back when a slider image is
     * clicked. bindSlider1Contribution and bindSlider2Contribution fill in the href, image and
     * target.
     */
    ContributionActions slider1Action;
    String slider1ImageUrl;
    String slider1Href;
    String slider1Target;
    ContributionActions slider2Action;
    String slider2ImageUrl;
    String slider2Href;
    String slider2Target;
    /**
     * Hosting activity when it has navigation bars. Set by prepareScreen and hideLoading, and
     * needed by createTutorialBubble to find the bottom bar tabs.
     */
    NavigationBarsBaseActivity navigationBar;

    private HomeComponent homeComponent;
    /**
     * Holds the adapter of whichever product section showProductSection built last, so basket
     * events, onQuantityChanged and onProductClick tracking reach only that section.
     */
    private ProductAdapter productAdapter;
    private ProductAdapter boughtProductAdapter;
    /**
     * Created anew in each onResume and removed in onPause, so the scroll view never keeps a
     * listener from an earlier resume.
     */
    private ViewTreeObserver.OnScrollChangedListener scrollChangedListener;
    private Subscription subscription;
    /**
     * Index of the next tutorial bubble to show; createTutorialBubble increments it after each
     * bubble is shown.
     */
    private int bubbleIndex;
    private List<TutorialBubble> tutorialBubbles;
    /**
     * Last next slot given to showNextTimeSlot. Its null state is passed as a flag to the delivery
     * slot and store details screens.
     */
    private StoreTimeSlotEntity storeTimeSlot;
    /**
     * Shared by the tutorial steps and the banner auto-scroll. Posted runnables carry message what
     * 0, so removeMessages(0) in onPause and in the tutorial also drops pending banner scrolls.
     */
    private final Handler handler = new Handler();
    /**
     * Holds the RGPD dialog so that onPause can cancel it, onBackPressed can check it and
     * styleDialogButtons can reach its buttons.
     */
    private AlertDialog dialog;
    /**
     * Makes sure only the first non-empty order list shown by this fragment instance updates the
     * last order in BatchTracking.
     */
    private boolean ordersTrackingPending = true;
    TapTargetView tapTargetView;
    private Catalog catalog;
    /**
     * Steps the tutorial forward every 4000 ms. While bubbles remain, it shows the next one. Once
     * all have been shown, it first dismisses a still visible bubble, then on the following run
     * finishes the tutorial.
     */
    Runnable tutorialRunnable = new Runnable() {
        @Override
        public void run() {
            // The runnable can fire after the fragment is detached, since it is posted with a
            // delay.
            if (!isAdded()) return;
            // bubbleIndex has already been moved past the bubble on screen, so index 0 means
            // nothing is showing yet and there is nothing to dismiss.
            if (bubbleIndex < tutorialBubbles.size()) {
                //remove the current bubble
                if (bubbleIndex > 0 && tapTargetView != null) {
                    tapTargetView.dismiss(true);
                }

                tapTargetView = createTutorialBubble(tutorialBubbles.get(bubbleIndex));
                // Without a bottom bar or tab view, no bubble is created. The chain stops here
                // without rescheduling and without calling onTutorialFinished.
                if (tapTargetView == null) return;
            } else {
                // After the last bubble, a bubble the user already closed ends the tutorial right
                // away. A visible one is dismissed and the run reschedules, so the next run lands
                // in this branch and finishes.
                if (!tapTargetView.isVisible()) {
                    handler.removeMessages(0);
                    onTutorialFinished();
                    return;
                } else {
                    if (tapTargetView != null) {
                        tapTargetView.dismiss(true);
                    }
                }
            }
            // Reached after showing a bubble or dismissing the last one, so each bubble stays
            // about four seconds unless it is clicked first.
            handler.postDelayed(this, 4000);
        }
    };

    /**
     * Shows the next delivery slot on the store hours button. A null slot gets a danger icon on
     * the left plus the warning icon on the right and a "not available" text; otherwise only the
     * right icon is set.
     */
    @Override
    public void showNextTimeSlot(StoreTimeSlotEntity nextBestTimeSlot
            , StoreEntity store) {
        if (!isAdded()) return;

        mStoreNextTimeLayoutNew.setVisibility(View.VISIBLE);

        String textShip;
        // Kept even when null, since the hour button and the store icon pass storeTimeSlot != null
        // to the screens they open.
        storeTimeSlot = nextBestTimeSlot;
        if (nextBestTimeSlot == null) {
            //aucune offre de créneau alerte utilisateur
            mStoreNextTimeTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_danger, 0, R.drawable.ic_warning, 0);
            textShip = getString(R.string.timeslots_not_available);
        } else {
            mStoreNextTimeTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_warning, 0);
            // An immediate slot needs no date or time, so the text is a fixed string.
            if (nextBestTimeSlot.isImmediateShip()) {
                textShip = getString(R.string.catalog_store_delivery_immediate);
            } else {
                int subString;
                // The button text depends on the ship condition: Lad stores get the Lad format and
                // all others the drive format. Both take a day label and a start time.
                if (store.getShipCond() == ShipCondEntity.Lad) {
                    subString = R.string.home_delivery_button_store_delivery_LAD;
                } else {
                    subString = R.string.home_delivery_button_store_delivery_drive;
                }
                Date date = DateTimeHelper.parseDate(nextBestTimeSlot.getDate());
                // daysBetween compares the slot date with null, and its result picks the wording:
                // 0 gives the today label, 1 the tomorrow label, any other value the slot date
                // formatted with the date pattern.
                int intervalDate = DateTimeHelper.daysBetween(date, null);
                // The hour pattern comes from resources, so the slot start time is shown in the
                // format the strings file sets for each locale.
                SimpleDateFormat simpleTimeFormat = new SimpleDateFormat(getString(R.string.catalog_store_delivery_hour_format));
                if (intervalDate == 0) {
                    //today
                    textShip = getString(subString, getString(R.string.catalog_store_delivery_today), simpleTimeFormat.format(DateTimeHelper.parseDate(nextBestTimeSlot.getStartTime())));
                } else if (intervalDate == 1) {
                    //tomorrow
                    textShip = getString(subString, getString(R.string.catalog_store_delivery_tomorrow), simpleTimeFormat.format(DateTimeHelper.parseDate(nextBestTimeSlot.getStartTime())));
                } else {
                    // For later days, the date is formatted and placed in the date sentence before
                    // it goes into the button format. This gives three nested formats: the date
                    // pattern, then the date sentence, then the button text.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat(getString(R.string.catalog_store_delivery_date_format));
                    String dateShow = simpleDateFormat.format(DateTimeHelper.parseDate(nextBestTimeSlot.getDate()));
                    String dateLong = getString(R.string.catalog_store_delivery_date, dateShow);
                    textShip = getString(subString, dateLong, simpleTimeFormat.format(DateTimeHelper.parseDate(nextBestTimeSlot.getStartTime())));
                }
            }
        }
        mStoreNextTimeTextView.setText(textShip);

    }

    /**
     * An empty Bundle is attached so getArguments() never returns null, which lets showLoyalty
     * cache the loyalty model in it.
     */
    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * loadData opens the contribution only when both code and zone are non-null. useMCom and
     * actionLabel are passed along with them.
     */
    public static HomeFragment newInstanceWithArgs(String code, String zone, boolean useMCom, String actionLabel) {
        // All four values go in one Bundle. A null code or zone here makes loadData load the home
        // contributions instead.
        HomeFragment fragment = new HomeFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARGS_CONTRIBUTIONS_CODE, code);
        bundle.putString(ARGS_CONTRIBUTIONS_ZONE, zone);
        bundle.putBoolean(ARGS_CONTRIBUTIONS_USECOM, useMCom);
        bundle.putString(ARGS_CONTRIBUTIONS_ACTION_LABEL, actionLabel);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated here and ButterKnife binds the views and click handlers. The
        // unbinder is handed to the base class to release later.
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        setUnbinder(ButterKnife.bind(this, view));
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection must run before bindPresenter, because bindPresenter calls the injected
        // presenter. The host therefore has to be a BaseActivity.
        initDependencyInjection();
        bindPresenter();
        // The notification permission result is stored through the presenter as true or false. A
        // never-ask-again answer stores nothing.
        getBaseActivity().requestNotificationPermission(new BaseActivity.OnPermissionListener() {
            @Override
            public void onPermissionGranted() {
                presenter.setNotifications(true);
            }

            @Override
            public void onPermissionDenied() {
                presenter.setNotifications(false);
            }

            @Override
            public void onPermissionNeverAskAgain() {}
        });
    }

    @Override
    public void onDestroy() {
        // The presenter may be null when the host was not a BaseActivity and injection was
        // skipped.
        if (presenter != null) presenter.destroy();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // hideLoading also sets up the bar, user info, recyclers and banner auto-scroll, so it
        // runs before any data arrives.
        hideLoading();
        scrollChangedListener = new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                updateSearchButtonVisibility();
            }
        };
        mScrollView.getViewTreeObserver().addOnScrollChangedListener(scrollChangedListener);
        // A new bus subscription is made only when none is active, and onPause unsubscribes the
        // old one, so basket events are not handled twice.
        if (subscription == null || subscription.isUnsubscribed()) {
            subscription = RxBus.getInstance().observe()
                    .subscribe(o -> onBasketEvent(o));
        }
        // Loads every section each time the fragment resumes, not just on first creation.
        loadData();

        // Show pending Batch in-app message
        BatchMessage batchMessage = Batch.Messaging.popPendingMessage();
        if (batchMessage != null && getContext() != null) {
            Batch.Messaging.show(getContext(), batchMessage);
        }
        // Posting with zero delay moves the tutorial or RGPD step to after onResume returns, once
        // the activity's bottom bar is available.
        new android.os.Handler().postDelayed(() -> {
            showTutorialsOrRgpd();
        }, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The scan result carries an optional Product in the "result" extra. With one, its detail
        // page opens; without one, the product list opens. A cancelled scan does nothing.
        switch (requestCode) {
            case REQUEST_SCAN_PRODUCT:
                if (resultCode == Activity.RESULT_OK) {
                    Product product = data.getParcelableExtra("result");
                    if (product != null) {
                        getBaseActivity().replaceFragmentWithBackStack(ProductFragment.newInstanceWithTitle(product, getString(R.string.product_list_search_title)), ProductFragment.tag);
                    } else {
                        getBaseActivity().replaceFragmentWithBackStack(ProductListFragment.newInstance(), ProductListFragment.TAG);
                    }
                }
                break;
        }

        // This runs for every request code. A result code of 21 sets bottom bar item 2 to true
        // when the host has navigation bars.
        if (getActivity() instanceof NavigationBarsBaseActivity && resultCode == 21) {
            NavigationBarsBaseActivity baseActivity = ((NavigationBarsBaseActivity) getActivity());
            baseActivity.setBottombarItemState(2, true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        mScrollView.getViewTreeObserver().removeOnScrollChangedListener(scrollChangedListener);

        if (subscription != null) subscription.unsubscribe();
        handler.removeMessages(0);
        if (tapTargetView != null && tapTargetView.isVisible()) tapTargetView.dismiss(false);
        if (dialog != null && dialog.isShowing()) {
            dialog.cancel();
        }
    }

    @Optional
    @OnClick(R.id.catalog_lyt)
    public void onCatalogLayoutClicked() {
        startActivity(CatalogActivity.createIntent(getContext()));
    }

    @Optional
    @OnClick(R.id.list_lyt)
    public void onListLayoutClicked() {
        // Lists need an account, so the tap does nothing for a user who is not connected.
        if (getBaseActivity().isUserConnected()) {
            startActivity(FastShoppingActivity.createIntentForTab(getContext(), "lists"));
        }

    }

    @Optional
    @OnClick(R.id.promo_lyt)
    public void onPromoLayoutClicked() {
        Category category = null;

        // The first promotional category of this fragment's catalog wins. The catalog in Statics
        // is used only when the fragment has no non-empty list. With neither, the user gets a text
        // message.
        if (catalog != null && catalog.getPromotionalCategories() != null && !catalog.getPromotionalCategories().isEmpty()) {
            if (!catalog.getPromotionalCategories().isEmpty()) {
                category = catalog.getPromotionalCategories().get(0);
            }
        } else if (Statics.getCurrentCatalog() != null && Statics.getCurrentCatalog().getPromotionalCategories() != null && !Statics.getCurrentCatalog().getPromotionalCategories().isEmpty()
                && !Statics.getCurrentCatalog().getPromotionalCategories().isEmpty()) {
            category = Statics.getCurrentCatalog().getPromotionalCategories().get(0);
        }

        if (category != null) {
            // The category is stored in the static ZentaTixUtils.category1 before the event is
            // sent, just as in onCategoryClick.
            ZentaTixUtils.category1 = category;
            ZentaTixUtils.trackEvent("Navigation", "Boutique", category.getLabel());
            getBaseActivity().replaceFragmentWithBackStack(ProductListFragment.newCategoryInstance(category.getId(), null, category.getUrl()), ProductListFragment.TAG);
        } else {
            showMessage("Aucune promotion disponible");
        }

    }

    @OnClick(R.id.fragment_home_btn_hour_store)
    public void onHourStoreButtonClicked() {
        // The flag says whether a next slot was known when the button was tapped.
        getBaseActivity().replaceFragmentWithBackStack(DeliveryTimeSlotFragment.newInstance(storeTimeSlot != null), DeliveryTimeSlotFragment.TAG);
    }

    @OnClick(R.id.shipping_selector_iv)
    @Optional
    public void onStoreIvClicked() {
        // The store saved in preferences decides the action. Non-Lad stores open the store
        // details, Lad stores ask whether to change store, and no store does nothing.
        StoreEntity currentStore = PreferencesHelper.getStoreSelected();

        if (currentStore != null && currentStore.getShipCond() != ShipCondEntity.Lad) {
            BatchTracking.trackEvent("checked_store_info", currentStore.getStoreId());
            ZentaTixUtils.trackEvent("Homescreen", "Shop_Informations", null);
            getBaseActivity().replaceFragmentWithBackStack(StoreDetailsFragment.newInstance(storeTimeSlot != null), StoreDetailsFragment.TAG);
        } else if (currentStore != null && currentStore.getShipCond() == ShipCondEntity.Lad) {
            // Not cancelable, so the dialog closes only through its two buttons. The positive
            // button opens store selection.
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getViewContext());
            builder
                    .setMessage(R.string.account_profile_change_store_message)
                    .setTitle(R.string.account_profile_change_store_title)
                    .setPositiveButton(R.string.account_profile_change_store_yes, (dialog, which) -> onChangeStoreConfirmed(currentStore, dialog, which))
                    .setNegativeButton(R.string.account_profile_change_store_no, (dialog, which) -> dialog.dismiss())
                    .setCancelable(false)
                    .create().show();
        }
    }

    @Override
    public void onOrderSelected(NewOrderEntity selectedOrder) {
        ZentaTixUtils.trackEvent("Homescreen", "Ongoing_Orders", null);
        // The detail fragment is added with the order list fragment's tag, not one of its own.
        getBaseActivity().replaceFragmentWithBackStack(AccountOrderDetailFragment.newInstanceFullscreen(selectedOrder.getOrderId(), true), AccountOrderFragment.TAG);
    }

    @Override
    public void onCategoryClick(Category category) {
        ZentaTixUtils.category1 = category;
        ZentaTixUtils.trackEvent("Navigation", "Boutique", category.getLabel());
        getBaseActivity().replaceFragmentWithBackStack(ProductListFragment.newCategoryInstance(category.getId(), null, category.getUrl()), ProductListFragment.TAG);
    }

    /**
     * Any basket or cart event from the bus redraws only the last built product section, so
     * quantities shown there follow the basket. Other bus events are ignored.
     */
    private void onBasketEvent(Object event) {
        if (event instanceof EventBasketAndCart) {
            if (productAdapter != null) {
                productAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Only one step runs per resume. The first tutorial has priority; the second runs only if this
     * process has not already shown the first. With no tutorial, the RGPD dialog opens while no
     * RGPD answer is stored.
     */
    private void showTutorialsOrRgpd() {
        prepareScreen();

        if (PreferencesHelper.isHomeTutorialFirstLaunch()) {
            showFirstHomeTutorial();
        } else if (PreferencesHelper.isSecondHomeTutorialFirstLaunch() && !ITApplication.getApplication().isHomeTutorialWasShown()) {
            showSecondHomeTutorial();
        } else {
            if (Statics.getCurrentUserRgpd() == null) {
                showRgpdDialog();
            }
        }
    }

    /**
     * The tutorial bubbles hang on the bottom bar, so the hosting bar is looked up first.
     */
    private void prepareScreen() {
        if (getActivity() instanceof NavigationBarsBaseActivity) {
            navigationBar = (NavigationBarsBaseActivity) getActivity();
        }
    }

    private void showContent() {
        mNewHomeLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Store selection is started with three option flags. Only the second one is true here.
     */
    private void onChangeStoreConfirmed(StoreEntity currentStore, DialogInterface dialog, int which) {
        ZentaTixUtils.trackEvent("Drive", "Change_Drive", currentStore.getName());
        dialog.dismiss();

        startActivity(StoreSelectionActivity.createIntentWithOptions(getViewContext(), false, true, false));
    }

    /**
     * Banner click handler for the Kotlin adapter. Its 1-based position goes into the event name,
     * so the first banner sends "Mob_Banniere1". The link and target are read from the action's
     * HTML content.
     */
    private Unit onBannerClick(List<ContributionActions> actions, ContributionActions action) {
        int positionBanner = actions.indexOf(action);
        BatchTracking.trackEvent("visited_offer_page", "Mob_Banniere" + (positionBanner + 1));
        String link = action.getHrefFromHtmlContent();
        openContributionAction(action.getTargetFromHtmlContent(), action, link, positionBanner);

        // The Kotlin lambda type of the adapter expects a Unit result.
        return Unit.INSTANCE;
    }

    @Override
    public void showDeeplink(InitDeeplinkEntity deeplinkEntity) {
        ChangeStoreAlertDialog.showChangeStoreAlert(getContext(),
                (dialog, which) -> onDeeplinkStoreConfirmed(deeplinkEntity, dialog, which),
                (dialog, which) -> dialog.dismiss());
    }

    /**
     * Only the confirm button sets the store from the deeplink; the other button just dismisses
     * the alert.
     */
    private void onDeeplinkStoreConfirmed(InitDeeplinkEntity deeplinkEntity, DialogInterface dialog, int which) {
        presenter.setStore(deeplinkEntity);
    }

    @Override
    public void showEmptyState() {
        // Presenter callbacks can arrive after the fragment is detached, so each show method
        // returns early when the fragment is not added.
        if (!isAdded()) return;

        showError(R.string.general_error);
        // An empty result still asks for RGPD consent after the generic error.
        showRgpdDialog();
    }

    @Override
    public void showDialog(String html, String title) {
        if (!isAdded()) return;

        // The HTML page is placed with a back stack entry, unlike showMessage, which adds it on
        // top.
        WebFragment fgt = WebFragment.newHtmlWithTitleInstance(html, title);
        getBaseActivity().replaceFragmentWithBackStack(fgt, WebFragment.logTag);
    }

    @Override
    public void onQuantityExceedsStock(Product product, int quantity) {
        String title = getString(R.string.basket_error_stock_label);
        String message = getResources().getString(R.string.basket_error_stock_insufficient_message);
        String productName = product.getName();
        // The plural string is picked and filled with the same quantity. For example, a quantity
        // of 3 selects the plural form with 3 inserted.
        String replace = getResources().getQuantityString(
                R.plurals.basket_error_stock_insufficient_message_replace, quantity, quantity);

        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getViewContext());
        builder.setCancelable(false);
        builder.setTitle(getViewContext().getString(R.string.basket_error_stock_title));
        // Joins the stock label, message, product name and quantity sentence into one text, with a
        // blank line after the label.
        builder.setMessage(title + "\n\n" + message + "\n" + productName + "\n" + replace);
        builder.setPositiveButton(R.string.basket_validate_error_ok_btn, (dialog, which) -> dialog.dismiss());
        builder.create().show();
    }

    @Override
    public void hideLoading() {
        // Besides the bars, this re-runs the one-time setup of the recyclers and banners on each
        // resume. setupHorizontalRecycler and setupBoughtProductRecycler skip the parts already
        // done.
        if (getActivity() instanceof NavigationBarsBaseActivity) {
            navigationBar = (NavigationBarsBaseActivity) getActivity();
            navigationBar.setBottombarItemState(0, false);
            navigationBar.hideToolbar();
            navigationBar.showBottombar();
        }

        bindUserInfo();

        // setup product section
        setupProductRecycler();
        setupBoughtProductRecycler();

        // setup banners
        setupBannerAutoScroll();

        setupSlider1Recycler();
        setupSlider2Recycler();
    }

    @Override
    public void showCatalog(Catalog catalog) {
        if (!isAdded()) return;
        // The field takes the singleton's catalog, not the parameter. The parameter only decides
        // whether the category strip is shown. The promo tile later reads the field.
        this.catalog = CatalogHomeSingleton.getInstance().getCatalog();

        if (catalog.getPromotionalCategories() != null && catalog.getPromotionalCategories().size() > 0) {
            mCategoriesLayout.setVisibility(View.VISIBLE);
            // The strip is rebuilt with a new layout manager and adapter on every call.
            mCategoriesRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            mCategoriesRecyclerView.setAdapter(new PromotionalCategoryAdapter(getContext(), catalog.getPromotionalCategories(), false, this));
        } else {
            mCategoriesLayout.setVisibility(View.GONE);
        }

        // Bought products are requested only after a catalog has been shown, so that section
        // always follows the catalog.
        presenter.loadBoughtProducts();

    }

    @Override
    public void showSearchResults(List<Product> products, String title, List<CustomData> dataList) {
        bindCustomTitle(title, dataList, mCustomTitle1Layout, mCustomTitle1Tv, mCustomTitle1ImageView);

        // The layout's click only records the event; it does not navigate.
        mContributionSlider1Layout.setOnClickListener(v -> {
            BatchTracking.trackEvent("visited_offer_page", "Mob_PushProduct1");
        });

        // Slider 1 gets the products from a search, with the custom title and image from dataList
        // above it.
        showProductSection(mContributionSlider1Layout, mContributionSlider1RecyclerView, products);
    }

    @Override
    public void showProductsByCategory(List<Product> products, String title) {
        if (mProductLabelTv != null) mProductLabelTv.setText(title);
        showProductSection(mProductSelectionLayout, mProductRecyclerView, products);
    }

    @Override
    public void showProductList(List<Product> products, String title, List<CustomData> dataList) {
        // Same as showSearchResults, but for the second slider, with its own title views and
        // tracking label.
        bindCustomTitle(title, dataList, mCustomTitle2Layout, mCustomTitle2Tv, mCustomTitle2ImageView);

        mContributionSlider2Layout.setOnClickListener(v -> {
            BatchTracking.trackEvent("visited_offer_page", "Mob_PushProduct2");
        });

        showProductSection(mContributionSlider2Layout, mContributionSlider2RecyclerView, products);
    }

    @Override
    public void showProducts(List<Product> products) {
        if (!isAdded()) return;

        // A null, empty or contextless result hides the whole bought products section.
        if (products != null && products.size() > 0 && getContext() != null) {
            mProductBoughtLayout.setVisibility(View.VISIBLE);
            // This adapter takes an extra int argument, here 8, and gets a "show more" handler
            // that opens the fast shopping screen with the bought products.
            boughtProductAdapter = new ProductAdapter(getContext(),
                    R.layout.item_product_home,
                    (int) UiUtils.dpToPx(30, getContext()),
                    8,
                    this,
                    this,
                    getFragmentManager());
            mProductBoughtRecyclerView.setAdapter(boughtProductAdapter);

            boughtProductAdapter.updateProducts(true, products);
            // Show more opens fast shopping through openFastShopping.
            boughtProductAdapter.setOnShowMoreClickListener(this::openFastShopping);
        } else {
            mProductBoughtLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showContribution(ContributionActions action) {
        if (!isAdded()) return;

        // The presenter's plain contribution goes to the second slider and the detail contribution
        // to the first.
        bindSlider2Contribution(action);
    }

    @Override
    public void showContributionDetail(ContributionActions action) {
        if (!isAdded()) return;

        bindSlider1Contribution(action);
    }

    @Override
    public void showMessage(String html, String title) {
        if (!isAdded()) return;
        WebFragment fgt = WebFragment.newHtmlWithTitleInstance(html, title);
        // Added on top of the home with a back stack entry, so going back shows the home
        // unchanged.
        getBaseActivity().addFragment(fgt, WebFragment.logTag, true);
    }

    @Override
    public void onQuantityChanged(Product product, int quantity, boolean fromProductList) {
        // Adding to the basket needs a connected user. Then Adjust and the Facebook logger record
        // an add-to-cart and the presenter adds the product. Otherwise nothing is added and only
        // the last built product section is redrawn.
        if (getBaseActivity().isUserConnected()) {
            Adjust.trackEvent(new AdjustEvent("ADJUST_EVENT_TOKEN"));
            if (getContext() != null) {
                AppEventsLogger.newLogger(getContext()).logEvent(AppEventsConstants.EVENT_NAME_ADDED_TO_CART);
            }
            presenter.addProductToBasket(product, quantity, fromProductList);
        } else {
            productAdapter.notifyDataSetChanged();
        }
    }

    @Optional
    @OnClick(R.id.fidelity_lyt)
    public void onFidelityLayoutClicked() {
        // Both conditions are needed: a connected user and a host that can open the fidelity
        // account.
        if (getBaseActivity().isUserConnected() && getBaseActivity() instanceof NavigationBarsBaseActivity) {
            ((NavigationBarsBaseActivity) getBaseActivity()).openFidelityAccount();
        }
    }

    @Override
    public void showLoyalty(LoyaltyEntity model) {
        if (!isAdded()) return;
        // Cached in the arguments so the next loadData can show this model before the presenter
        // answers again.
        if (getArguments() != null)
            getArguments().putParcelable(ARGS_LOYALTY, model);
        if (model != null) {
            bindFidelityPoints(model);
            bindFidelityCard(model);
        } else {
            // Without a model, the text invites the user to add a card, with a wording that also
            // asks to sign in when no user is stored.
            if (PreferencesHelper.getUser() != null) mFidelityTv.setText(R.string.home_fid_add);
            else mFidelityTv.setText(R.string.home_fid_add_with_connection);
        }

    }

    @Override
    public void refreshProductLists() {
        if (!isAdded()) return;

        // Only the last built section and the bought section are refreshed; the other slider
        // adapters are left as they are.
        if (productAdapter != null) productAdapter.notifyDataSetChanged();
        if (boughtProductAdapter != null) boughtProductAdapter.notifyDataSetChanged();
    }

    @Override
    public void showOrders(List<NewOrderEntity> allOrders) {
        if (!isAdded()) return;

        // Filter not closed orders
        List<NewOrderEntity> orders = new ArrayList<>();
        for (NewOrderEntity order : allOrders) {
            // Keeps orders with a non-null second status that are InProgress, or whose second
            // status is Ranged. Orders with a null second status are dropped.
            if (order.getOrderStatus() != null && (
                    OrderStatusEntity.InProgress.equals(order.getStatus()) ||
                            order.getOrderStatus() == OrderSecondStatusEntity.Ranged ||
                            (order.getOrderStatus() == OrderSecondStatusEntity.Expe && order.getStatus() == OrderStatusEntity.InProgress))) {
                orders.add(order);
            }
        }
        // With nothing open, the section is hidden and Statics keeps its earlier list.
        if (!(orders.size() > 0)) {
            mOrdersLayout.setVisibility(View.GONE);
            return;
        } else {
            showContent();
            // The filtered list goes to Statics, so the next loadData shows these orders without
            // waiting for the presenter.
            Statics.setCurrentUserOrderList(orders);
            mOrdersLayout.setVisibility(View.VISIBLE);
            // The layout manager and the 20 dp left spacing are added only once, since each call
            // would otherwise stack a new decoration.
            if (mOrdersRecyclerView.getLayoutManager() == null) {
                mOrdersRecyclerView.setLayoutManager(new LinearLayoutManager(getViewContext(),
                        LinearLayoutManager.HORIZONTAL, false));
                mOrdersRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        if (getContext() != null)
                            outRect.left = (int) UiUtils.dpToPx(20, getContext());
                    }
                });
            }

            // A new adapter is built for each list, not updated in place.
            OrderHomeAdapter adapter = new OrderHomeAdapter(orders, this);
            mOrdersRecyclerView.setAdapter(adapter);

            // Batch tracking order
            if (ordersTrackingPending) {
                // Updates the last order in BatchTracking from the first kept order, in the
                // presenter's order.
                BatchTracking.updateLastOrder(orders.get(0));
                ordersTrackingPending = false;
            }
        }
    }

    @OnClick(R.id.fragment_home_btn_search)
    @Optional
    public void onSearchButtontClicked() {
        getBaseActivity().replaceFragmentWithBackStack(SearchProductFragment.newInstance(), SearchProductFragment.TAG);
    }

    @OnClick(R.id.fragment_home_ll_search_layout)
    @Optional
    public void onSearchLayoutClicked() {
        getBaseActivity().replaceFragmentWithBackStack(SearchProductFragment.newInstance(), SearchProductFragment.TAG);
    }

    @OnClick(R.id.fragment_home_btn_scan)
    @Optional
    public void onScanClicked() {
        // The result returns to onActivityResult with REQUEST_SCAN_PRODUCT.
        startActivityForResult(ScanActivity.createIntent(getViewContext(), ScanActivity.ScanType.PRODUCT), REQUEST_SCAN_PRODUCT);
    }

    @OnClick(R.id.fragment_home_btn_mic)
    @Optional
    public void onMicClicked() {
        // Same search screen as the search button, but asked to start with the microphone.
        getBaseActivity().replaceFragmentWithBackStack(SearchProductFragment.newInstanceWithMic(true), SearchProductFragment.TAG);
    }

    @Override
    public void onMixClick(Product product) {
        // The mix screen is added on top, not replacing the home, with a back stack entry.
        getBaseActivity().addFragment(MixFragment.newInstance(product, true), MixFragment.TAG, true);
    }

    @Override
    public void onProductClick(Product product, Integer position) {
        // The position in the tracking event is 1-based. A product at index 0 of the last built
        // section sends "1". Bought products are checked only if that section does not hold the
        // product.
        if (productAdapter != null && productAdapter.indexOfProduct(product) >= 0) {
            BatchTracking.trackProductView(product.getName(), product.getSigmaId());
            ZentaTixUtils.trackEvent("Xsell_Personal_Selection", product.getName(), String.valueOf(productAdapter.indexOfProduct(product) + 1));
        } else if (boughtProductAdapter != null && boughtProductAdapter.indexOfProduct(product) >= 0) {
            ZentaTixUtils.trackEvent("Xsell_Last_Products", product.getName(), String.valueOf(boughtProductAdapter.indexOfProduct(product) + 1));
        }
        // The click is always tracked and the detail page always opens, whether or not an adapter
        // holds the product.
        ZentaTixUtils.trackProductClick(product.getName());
        getBaseActivity().replaceFragmentWithBackStack(ProductFragment.newInstanceWithTitle(product, getString(R.string.product_list_search_title)), ProductFragment.tag);
    }

    @Override
    public void showNoStore() {
        Toast.makeText(getContext(), R.string.init_with_link_failed, Toast.LENGTH_LONG).show();
    }

    @Override
    public void setBanners(List<ContributionActions> actions) {
        // An empty list clears the adapter and hides the pager, so scrollBanner finds no adapter
        // and stops.
        if (actions.isEmpty()) {
            mViewPager.setAdapter(null);
            mViewPager.setVisibility(View.GONE);
        } else {
            mViewPager.setVisibility(View.VISIBLE);
            mViewPager.setAdapter(new BannerViewPagerAdapter(
                    requireContext(),
                    actions,
                    action -> onBannerClick(actions, action)));
        }
    }

    @Override
    public ZentaTixScreen getScreen() {
        return ZentaTixScreen.Home;
    }

    @Override
    public void showUser(UserEntity user) {
        // Stores the user from the presenter in preferences, where bindUserInfo and showLoyalty
        // read it.
        PreferencesHelper.setUser(user);
    }

    @Override
    public boolean onBackPressed() {
        // Both branches return true.
        if (dialog != null && dialog.isShowing()) {
            return true;
        } else {
            return true;
        }
    }

    public void onTutorialFinished() {
        // The first-launch flag is cleared when set, otherwise the second tutorial's flag, since
        // showTutorialsOrRgpd runs the first one before the second.
        if (PreferencesHelper.isHomeTutorialFirstLaunch()) {
            PreferencesHelper.setHomeTutorialFirstLaunch(false);
        } else {
            PreferencesHelper.setSecondHomeTutorialFirstLaunch(false);
        }
        // After the tutorial, consent is asked if none is stored yet, as when no tutorial runs.
        if (Statics.getCurrentUserRgpd() == null) {
            showRgpdDialog();
        }
    }

    private void initDependencyInjection() {
        if (!(getActivity() instanceof BaseActivity)) return;

        BaseActivity activity = (BaseActivity) getActivity();
        // Builds the component once for each fragment instance, so repeated view creation does not
        // inject again.
        if (homeComponent == null) {
            homeComponent = DaggerHomeComponent.builder()
                    .applicationComponent(activity.getApplicationComponent())
                    .activityModule(activity.getActivityModule())
                    .build();
            homeComponent.injectHomeFragment(this);
        }
    }

    private void bindPresenter() {
        presenter.setView(this);
        // Must follow setView, so the presenter has a view to report to when its check finishes.
        presenter.onCheckFinished();
    }

    private void openFastShopping() {
        Intent intent = FastShoppingActivity.createIntentWithBoughtProducts(getBaseActivity(), true);
        // REORDER_TO_FRONT brings an existing fast shopping activity forward instead of starting
        // another copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
    }

    private void scrollBanner() {
        if (mViewPager != null) {
            int currentItem = mViewPager.getCurrentItem();
            RecyclerView.Adapter adapter = mViewPager.getAdapter();
            if (adapter == null) return;
            int itemCount = adapter.getItemCount();
            if (itemCount == 0) return;
            // Moves to the next page and wraps at the end. With 3 pages and current item 2, (2 +
            // 1) % 3 = 0 goes back to the first page.
            mViewPager.setCurrentItem((currentItem + 1) % itemCount, true);
        }
    }

    private void onSlider1Click(View view) {
        BatchTracking.trackEvent("visited_offer_page", "Mob_SliderBottom1");
        // Slider clicks always pass position 0 to the contribution tracking, unlike banner clicks.
        openContributionAction(slider1Target, slider1Action, slider1Href, 0);
    }

    private void onSlider2Click(View v) {
        BatchTracking.trackEvent("visited_offer_page", "Mob_SliderBottom2");
        openContributionAction(slider2Target, slider2Action, slider2Href, 0);
    }

    private void updateSearchButtonVisibility() {
        // The floating search button shows once the scroll passes the bottom of the inline search
        // layout. For y = 200 and height = 100, scrollY 350 shows it and 250 hides it. Exactly 300
        // changes nothing.
        if (mScrollView.getScrollY() > mSearchLayout.getY() + mSearchLayout.getHeight() && mSearchButton.getVisibility() == View.GONE) {
            mSearchButton.setVisibility(View.VISIBLE);
        } else if (mScrollView.getScrollY() < (mSearchLayout.getY() + mSearchLayout.getHeight()) && mSearchButton.getVisibility() == View.VISIBLE) {
            mSearchButton.setVisibility(View.GONE);
        }
    }

    private void onRgpdAccepted(DialogInterface dialog, int which) {
        // Accepting does not store the answer here; it asks the presenter to load the RGPD
        // content.
        presenter.loadRgpdContent();
    }

    private void onRgpdRefused(DialogInterface dialog, int which) {
        presenter.setRgpd(false);
    }

    private void styleDialogButtons(DialogInterface dialogInterface) {
        // The buttons are read from the dialog field. showRgpdDialog assigns it before show(), so
        // the field already holds this dialog when the show listener runs. getButton needs the
        // dialog shown first.
        Button btnPositive = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        btnPositive.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
        Button btnNegative = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        btnNegative.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
    }

    /**
     * Routes a contribution link. The live shopping link opens a fixed HTML page. Store
     * placeholders are filled next, then flymenu links open in the web fragment and app-scheme
     * links reopen HomeActivity. A "_blank" target opens an external viewer and anything else the
     * web fragment. link must not be null.
     */
    private void openContributionAction(String target, ContributionActions action, String link, int position) {
        StoreEntity store = PreferencesHelper.getStoreSelected();

        if (link.equalsIgnoreCase("shopmobile://liveShopping")) {
            // This branch always takes the first action of the static salutation label and shows
            // its HTML.
            ContributionActions labelSalutation = Statics.getLabelSalutation().getActions().get(0);
            ZentaTixUtils.trackEvent("My_Profile", "Legal_Mentions", labelSalutation.getLabel());

            getBaseActivity().replaceFragmentWithBackStack(WebFragment.newHtmlWithTitleInstance(labelSalutation.getHtmlContent(), labelSalutation.getLabel()), WebFragment.logTag);
            return;
        }

        String webshopId = "%7bwebshopid%7d";
        if (link.toLowerCase().contains(webshopId) && store != null) {
            String webshopValue = store.getWebshopId();
            link = link.toLowerCase().replace(webshopId, webshopValue);
        } else if (link.toLowerCase().contains("{webshopid}") && store != null) {
            String webshopValue = store.getWebshopId();
            link = link.toLowerCase().replace("{webshopid}", webshopValue);
        }

        String storeId = "%7bstoreid%7d";
        // Same steps for the store id. If a webshop id was already put in, that id's case is
        // changed here as well.
        if (link.toLowerCase().contains(storeId) && store != null) {
            String storeValue = store.getStoreId();
            link = link.toLowerCase().replace(storeId, storeValue);
        } else if (link.toLowerCase().contains("{storeid}") && store != null) {
            String storeValue = store.getStoreId();
            link = link.toLowerCase().replace("{storeid}", storeValue);
        }

        if (link.contains("flymenu")) {
            getBaseActivity().replaceFragmentWithBackStack(WebFragment.newUrlInstance(link), WebFragment.logTag);
        } else if (getContext() != null && link.startsWith(getContext().getString(R.string.urlscheme_app))) {
            if (action != null) {
                ZentaTixUtils.trackHomescreenContribution(position, action.getLabel());
            }
            StringBuilder builder = new StringBuilder();
            builder.append(link);
            if (action != null && StringUtils.isNotEmpty(action.getLabel())) {
                builder.append("&");
                builder.append(getResources().getString(R.string.deeplink_params_categoryTitle));
                builder.append("=");
                builder.append(action.getLabel());
            }

            Uri uri = Uri.parse(builder.toString());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri, getContext(), HomeActivity.class);
            getContext().startActivity(intent);
        } else if (target != null && !target.isEmpty() && "_blank".equalsIgnoreCase(target)) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        } else {
            getBaseActivity().replaceFragmentWithBackStack(WebFragment.newUrlInstance(link), WebFragment.logTag);
        }
    }

    private void loadData() {
        if (getArguments() != null && getArguments().getParcelable(ARGS_LOYALTY) != null) {
            // A cached model is shown at once; the presenter's loadLoyalty then replaces it.
            showLoyalty((LoyaltyEntity) getArguments().getParcelable(ARGS_LOYALTY));
        }

        // The presenter's loads run on every resume, and their results come back through the show
        // methods.
        presenter.loadLoyalty();
        presenter.loadNextTimeSlot();
        presenter.loadInitDeeplink();

        // A catalog in the arguments takes precedence over the one in Statics. With neither,
        // the catalog is loaded instead of showing a cached one.
        if (getArguments() != null && getArguments().getParcelable(ARGS_CATALOG) != null) {
            showCatalog((Catalog) getArguments().getParcelable(ARGS_CATALOG));
        } else if (Statics.getCurrentCatalog() != null) {
            showCatalog(Statics.getCurrentCatalog());
        } else {
            presenter.loadCatalog();
        }

        // Code and zone must both be present. The arguments are not cleared here, so each resume
        // with them set opens the contribution again instead of loading the home contributions.
        if (getArguments() != null && getArguments().getString(ARGS_CONTRIBUTIONS_CODE) != null && getArguments().getString(ARGS_CONTRIBUTIONS_ZONE) != null) {
            presenter.openContribution(getArguments().getString(ARGS_CONTRIBUTIONS_CODE), getArguments().getString(ARGS_CONTRIBUTIONS_ZONE),
                    getArguments().getBoolean(ARGS_CONTRIBUTIONS_USECOM, false), getArguments().getString(ARGS_CONTRIBUTIONS_ACTION_LABEL));
        } else {
            presenter.loadHomeContributions();
        }

        // Orders cached in Statics are shown immediately. Otherwise, the orders of tab 0 are
        // loaded by the presenter.
        if (Statics.getCurrentUserOrderList() != null && Statics.getCurrentUserOrderList().size() > 0) {
            showOrders(Statics.getCurrentUserOrderList());
        } else {
            presenter.loadOrders(0);
        }
        // Loading the basket last lets the basket bus event refresh product sections that are
        // already built.
        presenter.loadBasket();

    }

    private void showSecondHomeTutorial() {
        if (!isAdded()) return;
        // A single bubble on bottom bar tab 1, shown after half a second.
        bubbleIndex = 0;
        tutorialBubbles = new ArrayList<>();
        tutorialBubbles.add(new TutorialBubble(getString(R.string.tutorial_home_title), getString(R.string.tutorial_home_descr), R.color.green_casino, 1));
        handler.postDelayed(tutorialRunnable, 500);
    }

    private void showFirstHomeTutorial() {
        if (!isAdded()) return;
        bubbleIndex = 0;
        tutorialBubbles = new ArrayList<>();
        // Three bubbles on bottom bar tabs 1, 3 and 4, each in its own colour, shown in that
        // order.
        tutorialBubbles.add(new TutorialBubble(getString(R.string.tutorial_rayon_title), getString(R.string.tutorial_rayon_descr), R.color.green_casino, 1));
        tutorialBubbles.add(new TutorialBubble(getString(R.string.tutorial_fastshopping_title), getString(R.string.tutorial_fastshopping_descr), R.color.orange_casino, 3));
        tutorialBubbles.add(new TutorialBubble(getString(R.string.tutorial_profil_title), getString(R.string.tutorial_profil_descr), R.color.red_casino, 4));

        handler.postDelayed(tutorialRunnable, 0);

        // Marking the first tutorial as shown in the application stops showTutorialsOrRgpd from
        // also starting the second one in the same process.
        ITApplication.getApplication().setHomeTutorialWasShown(true);
    }

    private void setupHorizontalRecycler(RecyclerView recyclerView) {
        if (recyclerView == null) return;

        // A set layout manager means setup already ran, which keeps the decoration from being
        // added twice. Without a context, nothing is set up.
        if (recyclerView.getLayoutManager() == null) {
            if (getContext() == null) return;
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),
                    LinearLayoutManager.HORIZONTAL, false));
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    // 2.5 dp on each side, so two neighbours are 5 dp apart.
                    outRect.left = (int) UiUtils.dpToPx(2.5f, getContext());
                    outRect.right = (int) UiUtils.dpToPx(2.5f, getContext());
                }
            });
        }
    }

    /**
     * TAP-TARGET-VIEW
     **/
    private TapTargetView createTutorialBubble(TutorialBubble tutorialBubble) {
        // Returns null when there is no bottom bar or no view for the bubble's tab. The runnable
        // then stops the tutorial chain.
        if (navigationBar == null || navigationBar.getBottombar() == null)
            return null;
        // TapTargetView is shown inside a dialog here. The dialog is shown and hidden at once so
        // it exists as a host, and the target's dismiss callback dismisses it.
        AlertDialog dialog = new AlertDialog.Builder(getActivity()).show();
        dialog.hide();
        View view = navigationBar.getBottombar().getTabView(tutorialBubble.getViewId());
        if (view == null) {
            dialog.dismiss();
            return null;
        }

        TapTarget tapTarget = TapTarget.forView(view,
                tutorialBubble.getmTitle(),
                tutorialBubble.getDescription());

        tapTarget.outerCircleColor(tutorialBubble.getColorId());
        tapTarget.targetCircleColor(R.color.white);
        tapTarget.titleTextSize(22);
        tapTarget.titleTextColor(R.color.white);
        tapTarget.descriptionTextSize(16);
        tapTarget.descriptionTextColor(R.color.transparent_white_50);
        tapTarget.dimColor(R.color.black);
        tapTarget.drawShadow(true);
        // Cancelable, so tapping outside calls onTargetCancel, which treats it as a click on the
        // target.
        tapTarget.cancelable(true);
        tapTarget.targetRadius(45);
        TapTargetView tapTargetView = TapTargetView.showFor(dialog, tapTarget,
                        new TapTargetView.Listener() {
                            @Override
                            public void onTargetCancel(TapTargetView tapTargetView) {
                                onTargetClick(tapTargetView);
                            }

                            @Override
                            public void onTargetDismissed(TapTargetView tapTargetView, boolean userInitiated) {
                                super.onTargetDismissed(tapTargetView, userInitiated);
                                dialog.dismiss();
                            }

                            @Override
                            public void onTargetClick(TapTargetView tapTargetView) {
                                super.onTargetClick(tapTargetView);
                                // A click drops the pending 4-second step and moves on at once:
                                // the next bubble if any remain, otherwise the end of the
                                // tutorial.
                                handler.removeMessages(0);
                                if (bubbleIndex < tutorialBubbles.size())
                                    handler.postDelayed(tutorialRunnable, 0);
                                else {
                                    onTutorialFinished();
                                }
                            }
                        }
                );
        // Increments after showing, so bubbleIndex counts the bubbles shown so far.
        bubbleIndex++;
        return tapTargetView;
    }

    private void showProductSection(View layout, RecyclerView recyclerView, List<Product> products) {
        if (!isAdded()) return;

        if (products != null && products.size() > 0 && getContext() != null) {
            layout.setVisibility(View.VISIBLE);

            // Each call replaces the productAdapter field. With the selection and two sliders, it
            // holds whichever of them the presenter filled last.
            productAdapter = new ProductAdapter(getContext(),
                    R.layout.item_product_home,
                    (int) UiUtils.dpToPx(30, getContext()),
                    this,
                    this,
                    getFragmentManager());
            productAdapter.updateProducts(true, products);

            recyclerView.setAdapter(productAdapter);
        } else {
            layout.setVisibility(View.GONE);
        }
    }

    /**
     * Not cancelable, so the user must press one of the two buttons. The negative button calls
     * setRgpd(false); the positive one loads the RGPD content.
     */
    private void showRgpdDialog() {
        if (!isAdded()) return;

        // Kept in the dialog field so onPause can cancel it and styleDialogButtons can read its
        // buttons.
        dialog = new AlertDialog.Builder(getContext())
                .setTitle(R.string.account_creation_rgpd_title)
                .setMessage(R.string.account_creation_rgpd_message)
                .setNegativeButton(R.string.account_creation_rgpd_btn_validate, (dialog, which) -> onRgpdRefused(dialog, which))
                .setPositiveButton(R.string.account_creation_rgpd_btn_read, (dialog, which) -> onRgpdAccepted(dialog, which))
                .setCancelable(false).create();
        // Button text sizes can only be changed once the dialog is shown and its buttons exist.
        dialog.setOnShowListener(dialogInterface -> styleDialogButtons(dialogInterface));
        dialog.show();
    }

    private void bindFidelityPoints(LoyaltyEntity model) {

        // An invalid card leaves the fidelity text as it was.
        if (model.getCardStatus() == LoyaltyCardStatus.FID_INVALIDE) return;

        // Points amount
        if (model.getAccountAmount() > 0) {
            // Formatted with the default locale, so 12.5 points show as "12.50", or "12,50" in a
            // French locale, in red.
            mFidelityTv.setText(getString(R.string.home_fid_total, String.format("%.2f", model.getAccountAmount())));
            mFidelityTv.setTextColor(getResources().getColor(R.color.red_casino));
        } else {
            mFidelityTv.setText(R.string.home_loyalty_empty);
        }
    }

    private void bindFidelityCard(LoyaltyEntity entity) {
        boolean isValid = entity.getCardStatus() != LoyaltyCardStatus.FID_INVALIDE;
        // The card image replaces the placeholder only when the device can show it. The switch
        // below still sets the drawable either way.
        if (getContext() != null && UiUtils.canShowCardImage(getContext())) {
            mFidelityIv.setVisibility(View.VISIBLE);
            mNoFidelityIv.setVisibility(View.GONE);
        }

        // Each card format has an active and an inactive drawable, picked from the card status.
        switch (entity.getFormat()) {
            case employeeCard:
                mFidelityIv.setImageDrawable(ResourcesCompat
                        .getDrawable(getResources(), isValid ? R.drawable.carte_salarie_incline : R.drawable.carte_salarie_inactive_incline, null));
                break;
            case fidelityCard:
                mFidelityIv.setImageDrawable(ResourcesCompat
                        .getDrawable(getResources(), isValid ? R.drawable.carte : R.drawable.carte_inactive, null));
                break;
            case creditCard:
                mFidelityIv.setImageDrawable(ResourcesCompat
                        .getDrawable(getResources(), isValid ? R.drawable.carte_bancaire_incline : R.drawable.carte_bancaire_inactive_incline, null));
                break;
        }
    }

    private void bindCustomTitle(String title, List<CustomData> dataList, View titleLayout, TextView titleView, ImageView imageView) {
        // A null title leaves the title layout as it was, not hidden.
        if (title != null && titleLayout != null && titleView != null) {
            titleLayout.setVisibility(View.VISIBLE);
            titleView.setText(title);
        }

        if (imageView != null && dataList != null && !dataList.isEmpty()) {
            for (CustomData data : dataList) {
                // Only entries labelled "imageUrl" are loaded. With several of them, each load
                // targets the same view, so a later one replaces an earlier one.
                if (StringUtils.areEqual(data.getLabel(), "imageUrl")) {
                    Picasso.with(getViewContext())
                            .load(data.getValue())
                            .into(imageView);
                }
            }
        }
    }

    private void bindUserInfo() {
        UserEntity user = PreferencesHelper.getUser();
        // Without a stored user, the greeting is filled with an empty name.
        if (user != null) {
            mHelloTextView.setText(getString(R.string.home_hello_message, user.getFirstnameCamelCase()));
        } else {
            mHelloTextView.setText(getString(R.string.home_hello_message, ""));
        }
        StoreEntity store = PreferencesHelper.getStoreSelected();
        // The subtitle shows "zip - city" of the chosen transport zone, for example "75001 -
        // Paris", or else the store's usable name. With no store, the text is left unchanged.
        if (store != null) {
            TransportZoneEntity mTransportZoneSelected = PreferencesHelper.getTransportZoneSelected();
            if (mTransportZoneSelected != null) {
                String address = mTransportZoneSelected.getZipCode() + " - " + mTransportZoneSelected.getCity();
                mCustomMessageTextView.setText(address);
            } else mCustomMessageTextView.setText(store.getUsableName());
        }
    }

    private void setupBoughtProductRecycler() {
        // Same check as setupHorizontalRecycler, but the spacing decoration skips items when the
        // fragment has no context.
        if (mProductBoughtRecyclerView.getLayoutManager() == null) {
            mProductBoughtRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            mProductBoughtRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    if (getContext() != null) {
                        outRect.left = (int) UiUtils.dpToPx(2.5f, getContext());
                        outRect.right = (int) UiUtils.dpToPx(2.5f, getContext());
                    }
                }
            });
        }
    }

    private void setupProductRecycler() {
        setupHorizontalRecycler(mProductRecyclerView);
    }

    private void setupBannerAutoScroll() {
        if (mViewPager != null) {
            Runnable runnable = () -> scrollBanner();
            // Each page selection cancels the pending scroll and posts a new one 3000 ms later.
            // The pager therefore moves 3 s after its last page change, and a swipe restarts the
            // wait. A new callback is registered on every call.
            mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    handler.removeCallbacks(runnable);
                    handler.postDelayed(runnable, 3000);
                }
            });
        }
    }

    private void setupSlider1Recycler() {
        setupHorizontalRecycler(mContributionSlider1RecyclerView);
    }

    private void setupSlider2Recycler() {
        setupHorizontalRecycler(mContributionSlider2RecyclerView);
    }

    private void resizeBanner(ImageView bannerImageView) {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // Width is the screen width minus 20 px, and height is width × 0.43283582 + 15, rounded
        // down before the addition. For a 1080 px wide screen: width 1060 and height 458 + 15 =
        // 473.
        int width = displayMetrics.widthPixels - 10 - 10;
        int height = (int) (width * 0.43283582F) + 15;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        params.leftMargin = MARGIN_RIGHT;
        params.rightMargin = MARGIN_RIGHT;
        bannerImageView.setLayoutParams(params);
    }

    public void bindSlider1Contribution(ContributionActions contribution) {
        // Only the first slider checks isAdded; bindSlider2Contribution relies on showContribution
        // for that check.
        if (!isAdded()) return;

        slider1Href = contribution.getHrefFromHtmlContent();
        slider1ImageUrl = contribution.getImgUrlFromHtmlContent();
        slider1Target = contribution.getTargetFromHtmlContent();
        // With no image URL, the view's visibility and listener are left as before.
        if (mContribution1Iv != null && slider1ImageUrl != null) {
            mContribution1Iv.setVisibility(View.VISIBLE);
            bindSlider1Banner();
        }
    }

    public void bindSlider2Contribution(ContributionActions contribution) {
        slider2Href = contribution.getHrefFromHtmlContent();
        slider2ImageUrl = contribution.getImgUrlFromHtmlContent();
        slider2Target = contribution.getTargetFromHtmlContent();
        if (mContribution2Iv != null && slider2ImageUrl != null) {
            mContribution2Iv.setVisibility(View.VISIBLE);
            bindSlider2Banner();
        }
    }

    private void bindSlider1Banner() {
        if (mContribution1Iv != null) {
            resizeBanner(mContribution1Iv);
            Picasso.with(getViewContext())
                    .load(slider1ImageUrl)
                    .into(mContribution1Iv);
            // The image is clickable only when there is a non-empty href or target, or an action.
            // Otherwise the click listener is not attached.
            if ((slider1Href != null && !slider1Href.isEmpty()) || (slider1Action != null) || (slider1Target != null && !slider1Target.isEmpty()))
                mContribution1Iv.setOnClickListener(this::onSlider1Click);
        }
    }

    private void bindSlider2Banner() {
        if (mContribution2Iv != null) {
            resizeBanner(mContribution2Iv);
            Picasso.with(getViewContext())
                    .load(slider2ImageUrl)
                    .into(mContribution2Iv);
            // Same rule as the first slider, using the second slider's fields.
            if ((slider2Href != null && !slider2Href.isEmpty()) || (slider2Action != null) || (slider2Target != null && !slider2Target.isEmpty()))
                mContribution2Iv.setOnClickListener(this::onSlider2Click);
        }
    }
}
