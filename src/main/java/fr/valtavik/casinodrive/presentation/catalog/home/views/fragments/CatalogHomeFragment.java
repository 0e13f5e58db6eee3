/*
 * Shows the catalog home screen: a store header with the next delivery slot, a list of categories,
 * promotional categories and a banner shown when the catalog is out of date or failed to load. The
 * presenter is injected and attached in onViewCreated. It then drives the screen through the
 * ICatalogView callbacks that onResume sets off by loading from arguments and checking for
 * updates. The selected category and the catalog are shared through CatalogHomeSingleton and the
 * static firstLoad flag. An RxBus subscription made in onCreateView reacts to reloaded catalogs
 * and to view-ready events, and opens a deep-linked category once.
 */
package fr.valtavik.casinodrive.presentation.catalog.home.views.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.data.stores.entities.ShipCondEntity;
import fr.valtavik.casinodrive.data.stores.entities.StoreEntity;
import fr.valtavik.casinodrive.data.stores.entities.StoreTimeSlotEntity;
import fr.valtavik.casinodrive.data.stores.entities.TransportZoneEntity;
import fr.valtavik.casinodrive.domain.product.models.Catalog;
import fr.valtavik.casinodrive.domain.product.models.Category;
import fr.valtavik.casinodrive.domain.product.models.Product;
import fr.valtavik.casinodrive.presentation.catalog.common.dependencyinjection.DaggerProductComponent;
import fr.valtavik.casinodrive.presentation.catalog.common.dependencyinjection.ProductComponent;
import fr.valtavik.casinodrive.presentation.catalog.common.interfaces.OnCategoryClickListener;
import fr.valtavik.casinodrive.presentation.catalog.common.models.EventCatalog;
import fr.valtavik.casinodrive.presentation.catalog.common.models.EventViewReady;
import fr.valtavik.casinodrive.presentation.catalog.home.data.CatalogHomeSingleton;
import fr.valtavik.casinodrive.presentation.catalog.home.presenters.ICatalogHomePresenter;
import fr.valtavik.casinodrive.presentation.catalog.home.views.ICatalogView;
import fr.valtavik.casinodrive.presentation.catalog.home.views.adapters.CategoryAdapter;
import fr.valtavik.casinodrive.presentation.catalog.home.views.adapters.PromotionalCategoryAdapter;
import fr.valtavik.casinodrive.presentation.catalog.productdetails.views.fragments.ProductFragment;
import fr.valtavik.casinodrive.presentation.catalog.productlist.views.fragments.ProductListFragment;
import fr.valtavik.casinodrive.presentation.catalog.search.views.fragments.SearchProductFragment;
import fr.valtavik.casinodrive.presentation.common.executors.RxBus;
import fr.valtavik.casinodrive.presentation.common.interfaces.HandleBackPressed;
import fr.valtavik.casinodrive.presentation.common.models.Statics;
import fr.valtavik.casinodrive.presentation.common.views.activities.BaseActivity;
import fr.valtavik.casinodrive.presentation.common.views.activities.NavigationBarsBaseActivity;
import fr.valtavik.casinodrive.presentation.common.views.fragments.TrackingBaseFragment;
import fr.valtavik.casinodrive.presentation.scanning.views.activities.ScanActivity;
import fr.valtavik.casinodrive.presentation.stores.storedetails.view.fragments.StoreDetailsFragment;
import fr.valtavik.casinodrive.presentation.utils.animations.ResizeHeightAnimation;
import fr.valtavik.casinodrive.presentation.utils.batch.BatchTracking;
import fr.valtavik.casinodrive.presentation.utils.calendar.DateTimeHelper;
import fr.valtavik.casinodrive.presentation.utils.preferences.PreferencesHelper;
import fr.valtavik.casinodrive.presentation.utils.string.StringUtils;
import fr.valtavik.casinodrive.presentation.utils.zentatix.ZentaTixScreen;
import fr.valtavik.casinodrive.presentation.utils.zentatix.ZentaTixUtils;
import fr.valtavik.casinodrive.presentation.utils.ui.UiUtils;

import java.text.SimpleDateFormat;

public class CatalogHomeFragment extends TrackingBaseFragment implements ICatalogView, OnCategoryClickListener, HandleBackPressed {

    public static final String TAG = CatalogHomeFragment.class.getSimpleName();

    /**
     * Package-visible so the members injector can assign it directly.
     */
    @Inject
    ICatalogHomePresenter presenter;

    @BindView(R.id.fragment_catalog_home_rv_categories)
    RecyclerView mCategoriesRecyclerView;
    @BindView(R.id.fragment_catalog_home_rv_promotional_categories)
    RecyclerView mPromotionalCategoriesRecyclerView;
    @BindView(R.id.fragment_catalog_home_fl_categories)
    View mCategoriesFrameLayout;
    @BindView(R.id.fragment_catalog_home_et_search)
    EditText mSearchEditText;
    @BindView(R.id.fragment_catalog_home_tv_name_shop)
    TextView mStoreNameTextView;
    @BindView(R.id.fragment_catalog_home_iv_icon_shop)
    ImageView mStoreIcon;
    @BindView(R.id.fragment_catalog_home_informations_bar)
    View mInformationsBar;
    @BindView(R.id.fragment_catalog_home_layout_shop)
    View mStoreView;
    @BindView(R.id.fragment_catalog_home_tv_hour_shop)
    TextView mStoreHoursTextView;
    @BindView(R.id.fragment_catalog_home_layout_load_failed)
    View mLoadFailedView;

    private ProductComponent productComponent;
    private CategoriesFragment categoriesFragment;
    /**
     * Last next-slot value shown in the header; onStoreClicked only passes on whether it is
     * non-null.
     */
    StoreTimeSlotEntity storeTimeSlot = null;
    /**
     * Static, so it is shared by every instance; each newInstance factory resets it to true. It is
     * cleared once the tablet promotional parent has been opened automatically, so later
     * showCatalog calls don't reopen it.
     */
    static boolean firstLoad = true;
    /**
     * Read from the arguments in onCreateView and cleared once the deep-linked category has been
     * opened.
     */
    private boolean comeFromDeeplink;
    /**
     * Created in onCreateView only when no live subscription exists, and released in onDestroy.
     */
    private rx.Subscription eventSubscription;
    /**
     * Reset on each onCreateView so the deep-link handling in onRxEvent runs at most once per
     * view.
     */
    boolean viewReadyHandled;

    /**
     * The time slot is requested first in every case. When the arguments carry a catalog under
     * ArgsCatalog, it is shown and the banner is then set from ArgsLoadFailed, which showCatalog
     * may have just rewritten from the catalog's isOutOfDate. Without a catalog, the presenter
     * continues through onCheckFinished.
     */
    private void loadCatalogFromArguments() {
        presenter.loadNextTimeSlot();
        if (getArguments() != null && getArguments().getParcelable("ArgsCatalog") != null) {
            showCatalog(getArguments().getParcelable("ArgsCatalog"));
            if (getArguments().getBoolean("ArgsLoadFailed", false)) {
                showCatalogProgress();
            } else {
                hideCatalogProgress();
            }
        } else {
            presenter.onCheckFinished();
        }
    }

    //========== Init Components ==========//

    private void initProductComponent() {
        // Without a BaseActivity there is no application component to build from, so injection is
        // skipped.
        if (!(getActivity() instanceof BaseActivity)) {
            return;
        }

        BaseActivity baseActivity = (BaseActivity) getActivity();

        // The component is built and injected only once per fragment instance, so a recreated view
        // keeps the same presenter.
        if (productComponent == null) {
            productComponent = DaggerProductComponent.builder()
                    .applicationComponent(baseActivity.getApplicationComponent())
                    .activityModule(baseActivity.getActivityModule())
                    .build();

            productComponent.injectCatalogHomeFragment(this);
        }
    }

    private void updateNavigationBars() {
        if (getBaseActivity() instanceof NavigationBarsBaseActivity) {
            ((NavigationBarsBaseActivity) getBaseActivity()).hideToolbar();
        }
    }

    private void attachPresenter() {
        presenter.setView(this);
    }

    //========== Functions ==========//

    private void expandLoadFailedView() {
        // Grows the banner to the store header's current height over 250 ms; clearAnimation stops
        // a running expand or collapse first so the two don't overlap. EventViewReady is posted
        // even when the header is unbound, because onRxEvent waits for it before opening a
        // deep-linked category.
        if (mStoreView != null) {
            Animation a = new ResizeHeightAnimation(mLoadFailedView, mStoreView.getHeight());
            a.setDuration(250);
            mLoadFailedView.clearAnimation();
            mLoadFailedView.startAnimation(a);
        }
        RxBus.getInstance().post(new EventViewReady());
    }

    /**
     * Shrinks the banner to zero height, mirroring expandLoadFailedView, and also posts
     * EventViewReady.
     */
    private void collapseLoadFailedView() {
        if (mLoadFailedView != null) {
            Animation a = new ResizeHeightAnimation(mLoadFailedView, 0);
            a.setDuration(250);
            mLoadFailedView.clearAnimation();
            mLoadFailedView.startAnimation(a);
        }
        RxBus.getInstance().post(new EventViewReady());
    }


    /**
     * Handles the two events the fragment cares about and ignores any other object on the bus.
     */
    private void onRxEvent(Object event) {
        if (event instanceof EventCatalog) {
            EventCatalog eventCatalog = (EventCatalog)event;
            // The selected category is looked up by id in the new catalog. For example, a selected
            // id found again is replaced by the reloaded object, and an id that is gone clears the
            // selection, so showCatalog only reopens categories from the current tree.
            Category categorySelected = CatalogHomeSingleton.getInstance().getCategorySelected();
            if (categorySelected != null) {
                Category categoryReloaded = eventCatalog.getCatalog().findCategoryById(categorySelected.getId());
                if (categoryReloaded != null) {
                    CatalogHomeSingleton.getInstance().setCategorySelected(categoryReloaded);
                } else {
                    CatalogHomeSingleton.getInstance().setCategorySelected(null);
                }
            } else {
                CatalogHomeSingleton.getInstance().setCategorySelected(null);
            }

            showCatalog(eventCatalog.getCatalog());
            showError(R.string.sync_catalog_succeed);
        } else if (event instanceof EventViewReady && getArguments() != null) {
            if (!comeFromDeeplink || viewReadyHandled) {
                return;
            }

            viewReadyHandled = true;
            Category categorySelected = CatalogHomeSingleton.getInstance().getCategorySelected();
            // When no category was preselected, the not-found message is shown; viewReadyHandled
            // stops it from repeating on later banner animations.
            if (categorySelected != null) {
                comeFromDeeplink = false;
                onCategoryClick(categorySelected);
            } else {
                showError(R.string.product_list_cat_not_found);
            }
        }
    }

    //========== Public Static Functions ==========//

    public static CatalogHomeFragment newInstance() {
        firstLoad = true;
        CatalogHomeSingleton.getInstance().setCategorySelected(null);
        CatalogHomeFragment catalogFragment = new CatalogHomeFragment();
        Bundle bundle = new Bundle();
        catalogFragment.setArguments(bundle);
        return catalogFragment;
    }

    /**
     * Preselects the category, which showCatalog then opens. ArgsComeFromSearch makes
     * onBackPressed return false.
     */
    public static CatalogHomeFragment newInstanceFromSearch(Category categorySelected) {
        firstLoad = true;
        CatalogHomeFragment catalogFragment = new CatalogHomeFragment();
        Bundle bundle = new Bundle();
        CatalogHomeSingleton.getInstance().setCategorySelected(categorySelected);
        bundle.putBoolean("ArgsComeFromSearch", true);
        catalogFragment.setArguments(bundle);
        return catalogFragment;
    }

    /**
     * Preselects the category, but ArgsComeFromDeeplink makes showCatalog skip opening it; it is
     * opened later from onRxEvent on EventViewReady.
     */
    public static CatalogHomeFragment newInstanceFromDeeplink(Category categorySelected) {
        firstLoad = true;
        CatalogHomeFragment catalogFragment = new CatalogHomeFragment();
        Bundle bundle = new Bundle();
        CatalogHomeSingleton.getInstance().setCategorySelected(categorySelected);
        bundle.putBoolean("ArgsComeFromDeeplink", true);
        catalogFragment.setArguments(bundle);
        return catalogFragment;
    }

    //========== ICatalogView Implementation ==========//

    @Override
    public void showCatalogProgress() {
        if (!isAdded()) {
            return;
        }

        if (getArguments() != null) {
            getArguments().putBoolean("ArgsLoadFailed", true);
        }

        new Handler().postDelayed(this::expandLoadFailedView, 100L);
    }

    @Override
    public void showCatalog(Catalog catalog) {
        if (!isAdded()) {
            return;
        }

        CatalogHomeSingleton.getInstance().setCatalog(catalog);

        if (!isAdded()) {
            return;
        }

        // A null catalog or null category list leaves the views untouched.
        if (catalog != null && catalog.getCategories() != null) {
            if (!catalog.getCategories().isEmpty()) {
                Category first = catalog.getCategories().get(0);
                // Only the first entry is checked: a leading category without an id is dropped,
                // such as the promotional parent inserted below, which is given no id, so repeated
                // calls don't stack it.
                if (first.getId() == null) {
                    catalog.getCategories().remove(0);
                }
            }

            // With the promotional row view bound, promotions scroll horizontally. Without it, and
            // only on tablets, they become the children of a parent category inserted at index 0
            // with the image key "actualites", and nothing is inserted when there are no
            // promotions.
            if (mPromotionalCategoriesRecyclerView != null) {
                mPromotionalCategoriesRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
                mPromotionalCategoriesRecyclerView.setAdapter(new PromotionalCategoryAdapter(getContext(), catalog.getPromotionalCategories(), true, this));
            } else if (UiUtils.isTablet(getBaseActivity())) {
                Category c = new Category();
                c.setLabel(getString(R.string.catalog_home_promo_categories_parent));
                c.setChildren(catalog.getPromotionalCategories());
                c.setImage("actualites");

                if (!catalog.getPromotionalCategories().isEmpty()) {
                    catalog.getCategories().add(0, c);

                    // On the first load after a factory call, the promotional parent is opened in
                    // the category panel and made the selection.
                    if (CatalogHomeFragment.firstLoad) {
                        categoriesFragment = CategoriesFragment.newInstance(c);
                        CatalogHomeSingleton.getInstance().setCategorySelected(c);
                        mCategoriesFrameLayout.setVisibility(View.VISIBLE);
                        FragmentTransaction t = getParentFragmentManager().beginTransaction();
                        t.replace(R.id.fragment_catalog_home_fl_categories, categoriesFragment);
                        t.addToBackStack(categoriesFragment.getTag());
                        t.commit();
                        CatalogHomeFragment.firstLoad = false;
                    }
                }
            }

            LinearLayoutManager categoriesLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false) {
                @Override
                public boolean canScrollVertically() {
                    // The category list scrolls by itself only on tablets.
                    return UiUtils.isTablet(getBaseActivity());
                }
            };
            mCategoriesRecyclerView.setLayoutManager(categoriesLayoutManager);
            mCategoriesRecyclerView.setAdapter(new CategoryAdapter(getContext(), catalog.getCategories(), this));

            // Reopens a preselected category (from search, or kept from an earlier click) unless
            // this is a deep link. A selection without an id, like the promotional parent, is not
            // reopened here. On phones with no selection, the category panel is hidden.
            if (getArguments() != null && CatalogHomeSingleton.getInstance().getCategorySelected() != null && !getArguments().getBoolean("ArgsComeFromDeeplink")) {
                Category categorySelected = CatalogHomeSingleton.getInstance().getCategorySelected();
                if (categorySelected.getId() != null) {
                    onCategoryClick(categorySelected);
                }
            } else if (!UiUtils.isTablet(getViewContext())) {
                mCategoriesFrameLayout.setVisibility(View.GONE);
            }

            if (catalog.isOutOfDate()) {
                showCatalogProgress();
            } else {
                hideCatalogProgress();
            }
        }
    }

    @Override
    public void showStore(StoreEntity store) {
        if (!isAdded()) {
            return;
        }

        mStoreIcon.setImageResource(store.getShipCondIconResId());

        if (PreferencesHelper.getTransportZoneSelected() != null) {
            TransportZoneEntity transportZoneEntitySelected = PreferencesHelper.getTransportZoneSelected();
            String postCode = transportZoneEntitySelected.getZipCode();
            String city = transportZoneEntitySelected.getCity();
            mStoreNameTextView.setText(postCode + " - " + city);
        } else {
            mStoreNameTextView.setText(store.getUsableName());
        }
    }

    @Override
    public void showStoreTimeSlot(StoreTimeSlotEntity nextTimeSlot, StoreEntity store) {
        if (!isAdded()) {
            return;
        }

        String nextTimeSlotText = getContext().getString(R.string.timeslots_not_available);

        this.storeTimeSlot = nextTimeSlot;

        if (nextTimeSlot != null) {
            mStoreHoursTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.green_casino));
            mStoreHoursTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

            // An immediate slot uses its own text. Otherwise stringId picks the Lad or drive
            // template, filled with a day part and the start hour.
            if (nextTimeSlot.isImmediateShip()) {
                nextTimeSlotText = getString(R.string.catalog_store_delivery_immediate);
            } else {
                int stringId = store.getShipCond() == ShipCondEntity.Lad ? R.string.catalog_store_delivery_LAD : R.string.catalog_store_delivery_drive;
                // Day-difference cases: 0 gives the "today" label, 1 gives "tomorrow", and any
                // other value gives the slot date formatted with the date pattern, each followed
                // by the start time in the hour pattern.
                int nbDaysBetween = DateTimeHelper.daysBetween(DateTimeHelper.parseDate(nextTimeSlot.getDate()), null);

                SimpleDateFormat hourFormat = new SimpleDateFormat(getString(R.string.catalog_store_delivery_hour_format));
                if (nbDaysBetween == 0) {
                    nextTimeSlotText = getString(stringId, getString(R.string.catalog_store_delivery_today), hourFormat.format(DateTimeHelper.parseDate(nextTimeSlot.getStartTime())));
                } else if (nbDaysBetween == 1) {
                    nextTimeSlotText = getString(stringId, getString(R.string.catalog_store_delivery_tomorrow), hourFormat.format(DateTimeHelper.parseDate(nextTimeSlot.getStartTime())));
                } else {
                    SimpleDateFormat dateFormat = new SimpleDateFormat(getString(R.string.catalog_store_delivery_date_format));
                    nextTimeSlotText = getString(stringId, getString(R.string.catalog_store_delivery_date, dateFormat.format(DateTimeHelper.parseDate(nextTimeSlot.getDate()))), hourFormat.format(DateTimeHelper.parseDate(nextTimeSlot.getStartTime())));
                }
            }
        } else {
            mStoreHoursTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_danger, 0, R.drawable.chevron, 0);
            mStoreHoursTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.orange_alert_casino));
        }

        mStoreHoursTextView.setText(nextTimeSlotText);
    }

    @Override
    public void hideCatalogProgress() {
        if (!isAdded()) {
            return;
        }

        if (getArguments() != null) {
            getArguments().putBoolean("ArgsLoadFailed", false);
        }

        new Handler().postDelayed(this::collapseLoadFailedView, 100L);
    }

    @OnClick(R.id.fragment_catalog_home_layout_load_failed)
    public void onLoadFailedLayoutClicked() {
        // Intercept event.
    }

    //========== OnCategoryClickListener Implementation ==========//

    @Override
    public void onCategoryClick(Category category) {
        if (!isAdded()) {
            return;
        }

        // Level-1 categories, or any category on a tablet, open in the embedded CategoriesFragment
        // panel.
        if (category.getLevel() == 1 || UiUtils.isTablet(getViewContext())) {
            ZentaTixUtils.category1 = category;
            ZentaTixUtils.trackEvent("Navigation", "Univers", category.getLabel());

            // The Batch event text lists the label and then the labels of the first and second
            // children. For example, "A" with children [B, C, D] gives "A\n Niveau 2 : B\n Niveau
            // 3 : C".
            if (StringUtils.isNotEmpty(category.getLabel())) {
                String categories = category.getLabel();
                if (category.getChildren() != null && category.getChildren().size() > 0) {
                    categories += "\n Niveau 2 : " + category.getChildren().get(0).getLabel();
                    if (category.getChildren().size() > 1) {
                        categories += "\n Niveau 3 : " + category.getChildren().get(1).getLabel();
                    }
                }
                BatchTracking.trackEvent("visited_section", categories);
            }

            categoriesFragment = CategoriesFragment.newInstance(category);
            // Stored so that showCatalog can reopen the same category after a reload.
            CatalogHomeSingleton.getInstance().setCategorySelected(category);
            mCategoriesFrameLayout.setVisibility(View.VISIBLE);
            if (getFragmentManager() != null) {
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.replace(R.id.fragment_catalog_home_fl_categories, categoriesFragment);
                transaction.addToBackStack(categoriesFragment.getTag());
                transaction.commit();
            }
        } else {
            ZentaTixUtils.category2 = category;
            ZentaTixUtils.trackEvent("Navigation", "Boutique", category.getLabel());
            getBaseActivity().replaceFragmentWithBackStack(ProductListFragment.newCategoryInstance(category.getId(), null, category.getUrl()), ProductListFragment.TAG);
        }
    }

    @OnClick(R.id.fragment_catalog_home_fl_categories)
    public void onFrameLayoutClicked() {
        // Intercept event.
    }

    @Override
    public void onFragmentRefresh() {
        if (mCategoriesFrameLayout != null && mCategoriesFrameLayout.getVisibility() == View.VISIBLE) {
            if (!UiUtils.isTablet(getViewContext())) {
                CatalogHomeSingleton.getInstance().setCategorySelected(null);
                mCategoriesFrameLayout.setVisibility(View.GONE);
                if (categoriesFragment != null && getFragmentManager() != null) {
                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                    transaction.remove(categoriesFragment);
                    transaction.commit();
                }
            }
        }
    }

    @Override
    public ZentaTixScreen getScreen() {
        return ZentaTixScreen.Catalog;
    }

    //========== Fragment LifeCycle ==========//

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 777 && resultCode == Activity.RESULT_OK) {
            final Product product = data.getParcelableExtra("result");
            if (product != null) {
                getBaseActivity().replaceFragmentWithBackStack(ProductFragment.newInstanceWithTitle(product, getString(R.string.product_list_search_title)), ProductFragment.tag);
            } else {
                getBaseActivity().replaceFragmentWithBackStack(ProductListFragment.newInstance(), ProductListFragment.TAG);
            }
        }

        // Checked whatever the request code: result code 21 updates bottom bar item 2.
        if (getActivity() instanceof NavigationBarsBaseActivity && resultCode == 21) {
            ((NavigationBarsBaseActivity) getActivity()).setBottombarItemState(2, true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        final View v = inflater.inflate(R.layout.fragment_catalog_home, container, false);
        setUnbinder(ButterKnife.bind(this, v));

        if (getArguments() != null) {
            comeFromDeeplink = getArguments().getBoolean("ArgsComeFromDeeplink");
        }

        viewReadyHandled = false;
        if (eventSubscription == null || eventSubscription.isUnsubscribed()) {
            eventSubscription = RxBus.getInstance().observe().subscribe(this::onRxEvent);
        }

        return v;
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.destroy();
        }
        if (eventSubscription != null && !eventSubscription.isUnsubscribed()) {
            eventSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        updateNavigationBars();
        loadCatalogFromArguments();

        if (presenter != null) {
            presenter.checkCatalogUpdates();
        }

        ZentaTixUtils.category1 = null;
        ZentaTixUtils.category2 = null;
        ZentaTixUtils.category3 = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initProductComponent();
        attachPresenter();
    }

    @Override
    public boolean onBackPressed() {
        if (getArguments() != null && getArguments().getBoolean("ArgsComeFromSearch", false)) {
            return false;
        } else if (mCategoriesFrameLayout != null && mCategoriesFrameLayout.getVisibility() == View.VISIBLE && !UiUtils.isTablet(getViewContext())) {
            onFragmentRefresh();
            return true;
        } else if (getActivity() != null) {
            getActivity().finish();
        }
        return true;
    }

    //========== Views ==========//

    @OnClick(R.id.fragment_catalog_home_layout_shop)
    public void onStoreClicked() {
        StoreEntity store = PreferencesHelper.getStoreSelected();
        if (store != null && store.getShipCond() != ShipCondEntity.Lad) {
            getBaseActivity().replaceFragment(StoreDetailsFragment.newInstance(storeTimeSlot != null), StoreDetailsFragment.TAG, true);
        }
    }

    @OnClick(R.id.fragment_catalog_home_et_search)
    public void onSearchEditTextClicked() {
        getBaseActivity().replaceFragmentWithBackStack(SearchProductFragment.newInstance(), SearchProductFragment.TAG);
    }

    @OnClick(R.id.fragment_catalog_home_iv_mic_search)
    public void onMicClicked() {
        getBaseActivity().replaceFragmentWithBackStack(SearchProductFragment.newInstanceWithMic(true), SearchProductFragment.TAG);
    }

    @OnClick(R.id.fragment_catalog_home_iv_search)
    public void onSearchButtonClicked() {
        onSearchEditTextClicked();
    }

    @OnClick(R.id.fragment_catalog_home_iv_scan)
    public void onScanClicked() {
        startActivityForResult(ScanActivity.createIntent(getViewContext(), ScanActivity.ScanType.PRODUCT), 777);
    }

    @OnClick(R.id.fragment_catalog_home_bt_load_failed_refresh)
    public void onLoadFailedRefreshButtonClicked() {
        if (Statics.getCurrentCatalog() != null && Statics.getCurrentCatalog().isOutOfDate()) {
            // The catalog is out of date, check if a new one is available.
            presenter.checkCatalogUpdates();
        } else {
            // Try to reload the catalog.
            presenter.loadCatalog();
        }
    }
}
