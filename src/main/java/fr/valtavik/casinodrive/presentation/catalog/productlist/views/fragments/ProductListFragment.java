/*
 * Shows a catalog product list for a category, a search term, a search URL or a set of notepad
 * lines ("express" mode), with sort and filter panels, sub-category chips, a list/grid switch and
 * a first-launch tutorial. A static factory fills the arguments and clears the shared
 * CatalogHomeSingleton category fields; onCreateView reads them back, onViewCreated injects the
 * presenter, and loadInitialProducts asks it for data. The presenter answers through the
 * IProductListView callbacks, mainly showCategory, which stores the category, fills the product
 * adapter through showProducts and builds the sort, filter and sub-category adapters. Panel
 * actions change selectedFilterCount and the adapters' selections, and validating passes them back
 * to the presenter through applyFilters. An RxBus subscription redraws rows on basket events and
 * re-fetches the root category on catalog events, while scrolling pages in more products and
 * collapses or restores the header and bottom bar.
 */
package fr.valtavik.casinodrive.presentation.catalog.productlist.views.fragments;

import android.app.AlertDialog;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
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
import com.pedrogomez.renderers.RendererAdapter;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.data.users.entities.NotepadLineItemEntity;
import fr.valtavik.casinodrive.domain.product.models.Category;
import fr.valtavik.casinodrive.domain.product.models.Filter;
import fr.valtavik.casinodrive.domain.product.models.FilterValue;
import fr.valtavik.casinodrive.domain.product.models.Product;
import fr.valtavik.casinodrive.domain.product.models.SortingGroup;
import fr.valtavik.casinodrive.presentation.catalog.common.dependencyinjection.DaggerProductComponent;
import fr.valtavik.casinodrive.presentation.catalog.common.dependencyinjection.ProductComponent;
import fr.valtavik.casinodrive.presentation.catalog.common.interfaces.OnCategoryClickListener;
import fr.valtavik.casinodrive.presentation.catalog.common.models.EventCatalog;
import fr.valtavik.casinodrive.presentation.catalog.express.views.adapters.NoteTopAdapter;
import fr.valtavik.casinodrive.presentation.catalog.home.data.CatalogHomeSingleton;
import fr.valtavik.casinodrive.presentation.catalog.mix.views.MixFragment;
import fr.valtavik.casinodrive.presentation.catalog.productdetails.views.fragments.ProductFragment;
import fr.valtavik.casinodrive.presentation.catalog.productlist.presenters.IProductListPresenter;
import fr.valtavik.casinodrive.presentation.catalog.productlist.views.IProductListView;
import fr.valtavik.casinodrive.presentation.catalog.productlist.views.adapters.CategoryRecyclerViewAdapter;
import fr.valtavik.casinodrive.presentation.catalog.productlist.views.adapters.FilterAdapter;
import fr.valtavik.casinodrive.presentation.catalog.productlist.views.adapters.FilterValueAdapter;
import fr.valtavik.casinodrive.presentation.catalog.productlist.views.adapters.ProductAdapter;
import fr.valtavik.casinodrive.presentation.catalog.productlist.views.adapters.SortingGroupAdapter;
import fr.valtavik.casinodrive.presentation.catalog.search.views.fragments.SearchProductFragment;
import fr.valtavik.casinodrive.presentation.checkout.common.models.EventBasketAndCart;
import fr.valtavik.casinodrive.presentation.common.ITApplication;
import fr.valtavik.casinodrive.presentation.common.executors.RxBus;
import fr.valtavik.casinodrive.presentation.common.views.activities.BaseActivity;
import fr.valtavik.casinodrive.presentation.common.views.activities.NavigationBarsBaseActivity;
import fr.valtavik.casinodrive.presentation.common.views.fragments.TrackingBaseFragment;
import fr.valtavik.casinodrive.presentation.common.views.widgets.ColorizedRoundedButton;
import fr.valtavik.casinodrive.presentation.common.views.widgets.FontTextView;
import fr.valtavik.casinodrive.presentation.home.model.TutorialBubble;
import fr.valtavik.casinodrive.presentation.utils.animations.ResizeHeightAnimation;
import fr.valtavik.casinodrive.presentation.utils.animations.ResizeWidthAnimation;
import fr.valtavik.casinodrive.presentation.utils.preferences.PreferencesHelper;
import fr.valtavik.casinodrive.presentation.utils.string.StringUtils;
import fr.valtavik.casinodrive.presentation.utils.sync.models.GetItemWithIdTaskParameters;
import fr.valtavik.casinodrive.presentation.utils.sync.models.SYNC_ACTION;
import fr.valtavik.casinodrive.presentation.utils.zentatix.ZentaTixScreen;
import fr.valtavik.casinodrive.presentation.utils.zentatix.ZentaTixUtils;
import fr.valtavik.casinodrive.presentation.utils.ui.UiUtils;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;

/**
 * Serves as the presenter's view and as the listener for every adapter it creates, so product
 * clicks, quantity changes, filter and sort picks and note selections all come back here. The
 * inflated rootView is kept in a field and reused when the view is created again, so the bound
 * widgets, adapters and fields outlive a view teardown as long as this instance lives.
 */
public class ProductListFragment extends TrackingBaseFragment implements IProductListView,
        ProductAdapter.OnProductClickListener, ProductAdapter.OnMixClickListener, FilterAdapter.OnFilterClickedListener,
        OnCategoryClickListener, NoteTopAdapter.OnNoteSelectedListener, FilterValueAdapter.OnFiltersSelected,
        SortingGroupAdapter.OnSortClickedListener {

    public static final String TAG = ProductListFragment.class.getSimpleName();
    /**
     * Static, so every instance shares it. newCategoryInstance sets it to 4 and newSearchInstance
     * to 1. Each screen restores its own limit from its arguments when its view is created, 4
     * unless set otherwise. isMultiSelectEnabled compares the selected count against it.
     */
    public static int maxSelectableFilters = 4;

    @BindView(R.id.product_list_rv_products)
    RecyclerView mRecyclerView;

    @BindView(R.id.product_list_tv_empty)
    TextView mProductListEmptyTextView;

    @BindView(R.id.product_list_tv_title)
    TextView mTitle;

    /**
     * Badge showing selectedFilterCount; it is hidden whenever the count drops to 0 or the filters
     * are reset.
     */
    @BindView(R.id.fragment_product_list_filter_count_iv)
    FontTextView mFilterCounterTv;

    @BindView(R.id.fragment_product_list_header_list_product_label)
    TextView mProductNumberCountTv;

    @BindView(R.id.product_list_top_bar)
    LinearLayout mTopBar;

    /**
     * Sort panel whose height (portrait) or width (landscape) is animated between 0 and a share of
     * the window.
     */
    @BindView(R.id.product_list_layout_sort)
    View mSortView;

    /**
     * Filter panel, sized and animated the same way as the sort panel.
     */
    @BindView(R.id.product_list_layout_filter)
    View mFiltersView;

    @BindView(R.id.product_list_filters_rv_sort)
    RecyclerView mSortRecyclerView;

    @BindView(R.id.product_list_filters_rv_filters)
    RecyclerView mFiltersRecyclerView;

    @BindView(R.id.product_list_filters_rv_filters_values)
    RecyclerView mFilterValuesRecyclerView;

    /**
     * Shade behind the filter panel; its visibility doubles as the "filter panel is open" flag
     * read by onButtonFiltersClicked.
     */
    @BindView(R.id.product_list_view_dark_layer_filter)
    View mDarkLayer;

    /**
     * Shade behind the sort panel; its visibility is the "sort panel is open" flag read by
     * onButtonSortClicked.
     */
    @BindView(R.id.product_list_view_dark_layer_sort)
    View mDarkLayerSort;

    /**
     * The list and grid containers show the toggle state, one visible and one gone, swapped from
     * gridMode.
     */
    @BindView(R.id.container_list)
    View mListContainer;

    @BindView(R.id.container_grid)
    View mGridContainer;

    @BindView(R.id.product_list_sort_btn_validate)
    ColorizedRoundedButton mSortValidateBtn;

    @BindView(R.id.fragment_product_list_sort_tv)
    TextView mSortTv;

    @BindView(R.id.product_list_filter_sort_container)
    ConstraintLayout mFilterSortContainer;

    @BindView(R.id.product_list_rv_categories)
    RecyclerView mRecyclerViewCategories;

    @BindView(R.id.product_list_header_subcategories_layout)
    View mSubCategoriesHeaderLayout;

    @BindView(R.id.product_list_express_top_rv)
    RecyclerView mExpressSearchRecyclerView;

    @BindView(R.id.product_list_express_quantity)
    TextView mExpressQuantityTextView;

    /**
     * Header area that collapses to height 0 on downward scroll and grows back to hiddenViewHeight
     * on upward scroll.
     */
    @BindView(R.id.product_list_automatic_hidden_view)
    View mAutomaticHiddenView;

    // Vertical scroll accumulated since the header was last shown or hidden
    private static int totalScrollY;
    /**
     * Replaced by a new instance on each view creation; while it is null, the product list has not
     * yet been given its item spacing or scroll listener.
     */
    private ProductAdapter productAdapter;
    /**
     * Null until a category with sorting groups arrives; getSelectedUrl returns null when no sort
     * is chosen.
     */
    private SortingGroupAdapter sortingAdapter;
    private FilterValueAdapter filterValueAdapter;
    /**
     * Holds the Filter objects whose FilterValues carry the selected flags; its list is what
     * applyFilters receives.
     */
    private FilterAdapter filterAdapter;
    /**
     * Created only once, when the root category has children; its index 0 is the synthetic global
     * entry.
     */
    private CategoryRecyclerViewAdapter categoryAdapter;
    /**
     * Starts from the stored preference in onCreateView and flips on each tap of the list/grid
     * toggle.
     */
    private boolean gridMode;

    private ProductComponent productComponent;
    /**
     * URL that filters and sorts are applied to; read from arguments, replaced by the current
     * category's URL during a search, and written back to arguments in onPause.
     */
    private String categoryUrl;

    /**
     * Set before a basket call and cleared by the next basket event.
     */
    private boolean pendingCartUpdate = false;

    /**
     * True only for fragments built by newExpressInstance, read from the args_search_express flag.
     */
    private boolean expressMode = false;
    /**
     * Number of filter values the user has ticked; compared with maxSelectableFilters and shown in
     * the badge.
     */
    private int selectedFilterCount = 0;

    private String categoryId;
    private String parentCategoryId;
    private String categoryTitle;
    private String searchProduct;
    private String searchUrl;
    private String searchLabel;
    /**
     * Category last passed to showCategory; also copied into CatalogHomeSingleton so a recreated
     * view can show it again without a reload.
     */
    private Category currentCategory;
    /**
     * Synthetic category placed first in the chip row; it has only a label.
     */
    private Category globalCategory;

    /**
     * The first category passed to showCategory, or the one cached in the singleton; source of the
     * chips, the header title and the tracking label.
     */
    private Category rootCategory;

    /**
     * Notepad lines shown in the horizontal list at the top in express mode.
     */
    private List<NotepadLineItemEntity> expressStrings;
    private RendererAdapter expressRenderer;

    /**
     * Inflated once and reused by onCreateView, so the layout keeps its state across view
     * recreations.
     */
    private View rootView;
    /**
     * Subscription to RxBus; onCreateView subscribes only when there is none or it was
     * unsubscribed, so one fragment never receives each event twice.
     */
    private Subscription busSubscription;

    @Inject
    IProductListPresenter presenter;
    /**
     * Set in setupRecyclerViews when the activity has navigation bars; hideHiddenView reads its
     * bottom bar height from it.
     */
    NavigationBarsBaseActivity bottomBarActivity;

    /**
     * Bubble currently on screen; onPause dismisses it and TutorialRunnable replaces or closes it.
     */
    private TapTargetView tutorialPrompt;
    private List<TutorialBubble> tutorialBubbles;
    /**
     * Index of the next bubble to show; showTutorialBubble increments it after each bubble, so it
     * also counts the bubbles shown so far.
     */
    private int tutorialStep;

    /**
     * Runs tutorial steps on the looper of the thread that builds the fragment; removeMessages(0)
     * cancels them because posted Runnables carry message code 0.
     */
    final Handler handler = new Handler();
    /**
     * Set once a sort adapter has been built; during a search it stops setupSorting from building
     * another.
     */
    private boolean sortingInitialized = false;
    /**
     * 0 until the first hide, when the header's height is recorded for later restores.
     */
    private int hiddenViewHeight = 0;

    /**
     * 0 until the first hide on a phone, when the bottom bar's height is recorded.
     */
    private int bottomBarHeight = 0;
    /**
     * Root category plus its children, each with its latest product count, used to show the count
     * in the header.
     */
    private ArrayList<Category> categoryList = new ArrayList<>();

    /**
     * Builds the Dagger component at most once and injects the presenter field;
     * loadInitialProducts relies on that injection and runs right after it in onViewCreated.
     */
    private void initComponent() {
        // With a host that is not a BaseActivity nothing is built and the presenter field stays as
        // it was.
        if (!(getActivity() instanceof BaseActivity)) return;

        BaseActivity activity = (BaseActivity) getActivity();
        if (productComponent == null) {
            productComponent = DaggerProductComponent.builder().applicationComponent(activity.getApplicationComponent()).activityModule(activity.getActivityModule()).build();
            productComponent.injectProductListFragment(this);
        }
    }

    private void loadInitialProducts() {
        // The presenter is given this view before any load call so its results come back through
        // showCategory and showProducts.
        presenter.setView(this);
        presenter.onCheckFinished();

        // Picks the source in a fixed order: a cached category from the singleton, then a search
        // term, then a search URL, then a category id, and finally an empty list.
        if (currentCategory != null) {
            showCategory(currentCategory);
        } else if (searchProduct != null) {
            presenter.searchProducts(searchProduct);
        } else {
            if (searchUrl != null) {
                presenter.loadProducts(searchUrl);
            } else if (StringUtils.isNotEmpty(categoryId)) {
                presenter.loadCategory(categoryId);
            } else {
                // No source at all: shows the empty message and hides the sub-category header.
                showProducts(new ArrayList<Product>(), false);
                mSubCategoriesHeaderLayout.setVisibility(View.GONE);
            }
        }
    }

    private void onRxEvent(Object event) {
        // Bus events can arrive after the fragment is detached; they are ignored then.
        if (!isAdded()) return;
        if (event instanceof EventCatalog) {
            if (rootCategory != null) {
                // Queues a fetch of the root category by id on the sync worker and starts it, so
                // catalog changes reach the shown category.
                ITApplication.getApplication().getSyncWorker().addTask(SYNC_ACTION.GET_CATEGORY, new GetItemWithIdTaskParameters(rootCategory.getId()));
                ITApplication.getApplication().getSyncWorker().startProcessing();
            }
        } else if (event instanceof EventBasketAndCart) {
            if (pendingCartUpdate) {
                pendingCartUpdate = false;
            }
            // Redraws every row so quantities match the basket after a basket or cart event.
            productAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Clearing both singleton fields makes onCreateView start with no cached category, so
     * loadInitialProducts goes on to presenter.loadCategory with this id. The filter limit is set
     * to 4 here and onCreateView restores 4 from the absent args key.
     */
    public static ProductListFragment newCategoryInstance(String id, String parent, String categoryUrl) {
        Bundle args = new Bundle();
        args.putString("args_category_id", id);
        args.putString("args_category_url", categoryUrl);
        CatalogHomeSingleton.getInstance().setCategoryForProductList(null);
        CatalogHomeSingleton.getInstance().setCurrentCategoryForProductList(null);
        ProductListFragment fragment = new ProductListFragment();
        maxSelectableFilters = 4;
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The title is only used for the header when the loaded category has no children list.
     */
    public static ProductListFragment newSearchUrlInstance(String url, String title) {
        Bundle args = new Bundle();
        args.putString("args_search_url", url);
        args.putString("args_category_title", title);
        CatalogHomeSingleton.getInstance().setCategoryForProductList(null);
        CatalogHomeSingleton.getInstance().setCurrentCategoryForProductList(null);
        ProductListFragment fragment = new ProductListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stores the first search term, the express flag and the notepad lines; onCreateView reads
     * them, and loadInitialProducts then searches for the term.
     */
    public static ProductListFragment newExpressInstance(String product, ArrayList<NotepadLineItemEntity> strings) {
        Bundle args = new Bundle();
        args.putString("args_search_product", product);
        args.putBoolean("args_search_express", true);
        args.putParcelableArrayList("args_search_express_strings", strings);
        // Reports an Adjust event and clears the cached categories before the fragment is built.
        AdjustEvent adjustEvent = new AdjustEvent("8jvaoc");
        Adjust.trackEvent(adjustEvent);
        CatalogHomeSingleton.getInstance().setCategoryForProductList(null);
        CatalogHomeSingleton.getInstance().setCurrentCategoryForProductList(null);
        ProductListFragment fragment = new ProductListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Empty arguments: unless a category is cached again before the view is created,
     * loadInitialProducts shows the empty list.
     */
    public static ProductListFragment newInstance() {
        Bundle args = new Bundle();
        ProductListFragment fragment = new ProductListFragment();
        fragment.setArguments(args);
        CatalogHomeSingleton.getInstance().setCategoryForProductList(null);
        CatalogHomeSingleton.getInstance().setCurrentCategoryForProductList(null);
        return fragment;
    }

    /**
     * Limits filter selection to one value; the limit goes into the arguments too so onCreateView
     * restores 1 rather than the default 4.
     */
    public static ProductListFragment newSearchInstance(String product) {
        Bundle args = new Bundle();
        args.putString("args_search_product", product);
        CatalogHomeSingleton.getInstance().setCategoryForProductList(null);
        CatalogHomeSingleton.getInstance().setCurrentCategoryForProductList(null);

        AdjustEvent adjustEvent = new AdjustEvent("8jvaoc");
        Adjust.trackEvent(adjustEvent);
        maxSelectableFilters = 1;
        args.putInt("args_max_selectable_filters", 1);
        ProductListFragment fragment = new ProductListFragment();
        fragment.setArguments(args);
        // The Facebook search event is logged only when the application object exists.
        if (ITApplication.getApplication() != null) {
            AppEventsLogger logger = AppEventsLogger.newLogger(ITApplication.getApplication());
            logger.logEvent("fb_mobile_search");
        }
        return fragment;
    }

    /**
     * A label makes showCategory show the generic search title instead of a category name.
     */
    public static ProductListFragment newSearchUrlLabelInstance(String url, String label) {
        Bundle args = new Bundle();
        args.putString("args_search_url", url);
        args.putString("args_search_label", label);
        CatalogHomeSingleton.getInstance().setCategoryForProductList(null);
        CatalogHomeSingleton.getInstance().setCurrentCategoryForProductList(null);
        ProductListFragment fragment = new ProductListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Resets only the counter; the badge and the adapters' selections are handled by resetFilters.
     */
    private void resetFilterCount() {
        selectedFilterCount = 0;
    }

    /**
     * Grows the header back to the height recorded by hideHiddenView and, on phones, the bottom
     * bar too; before the first hide both recorded heights are still 0.
     */
    private void showHiddenView(boolean isAnimated) {
        if (mAutomaticHiddenView != null) {
            Animation animation = new ResizeHeightAnimation(mAutomaticHiddenView, hiddenViewHeight);
            // A duration of 0 applies the new height at once instead of animating it.
            animation.setDuration(isAnimated ? 250L : 0L);
            mAutomaticHiddenView.clearAnimation();
            mAutomaticHiddenView.startAnimation(animation);

            // Only phones resize the bottom bar; tablets leave it alone.
            if (getActivity() instanceof NavigationBarsBaseActivity && !UiUtils.isTablet(getBaseActivity())) {
                NavigationBarsBaseActivity activityBb = (NavigationBarsBaseActivity) getActivity();
                Animation bottomBarAnimation = new ResizeHeightAnimation(activityBb.getBottombar(), bottomBarHeight);
                bottomBarAnimation.setDuration(isAnimated ? 250L :0);
                activityBb.getBottombar().clearAnimation();
                activityBb.getBottombar().startAnimation(bottomBarAnimation);
            }

        }
    }

    /**
     * Opens the filter panel: in landscape it widens to a third of the window width, in portrait
     * it grows to half the window height, for example 960 px on a 1920 px tall window.
     */
    private void showFilterPanel() {
        if (getBaseActivity() instanceof NavigationBarsBaseActivity) {
            NavigationBarsBaseActivity activity = (NavigationBarsBaseActivity) getBaseActivity();

            int decorViewHeight;
            if (UiUtils.isLandscape(getViewContext())) {
                int decorViewWidth = getBaseActivity().getWindow().getDecorView().getWidth();
                ResizeWidthAnimation anim = new ResizeWidthAnimation(mFiltersView, decorViewWidth / 3);
                anim.setDuration(250);
                mFiltersView.startAnimation(anim);
            } else {
                decorViewHeight = getBaseActivity().getWindow().getDecorView().getHeight();
                ResizeHeightAnimation anim = new ResizeHeightAnimation(mFiltersView, decorViewHeight / 2);
                anim.setDuration(250);
                mFiltersView.startAnimation(anim);
                // In portrait the panel covers the lower half of the screen, so the bottom bar is
                // hidden while it is open.
                activity.hideBottombar();
            }

            // Showing the shade marks the panel as open for the next toggle.
            mDarkLayer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows one tutorial bubble over the view with the bubble's id, wires the tap to advance the
     * tutorial, and bumps tutorialStep.
     */
    private TapTargetView showTutorialBubble(TutorialBubble bubble) {
        // A dialog is shown and hidden at once so that TapTargetView has a dialog window to draw
        // in; it is dismissed together with the bubble in onTargetDismissed.
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).show();
        alertDialog.hide();
        TapTarget target = TapTarget.forView(
                rootView.findViewById(bubble.getViewId()),
                bubble.getmTitle(),
                bubble.getDescription());

        target.outerCircleColor(bubble.getColorId());
        target.targetCircleColor(R.color.white);
        target.titleTextSize(22);
        target.titleTextColor(R.color.white);
        target.descriptionTextSize(16);
        target.descriptionTextColor(R.color.transparent_white_50);
        target.dimColor(R.color.black);
        target.drawShadow(true);
        target.cancelable(true);
        target.targetRadius(45);
        // Only the filter label is tinted inside the target circle.
        target.tintTarget(bubble.getViewId() == R.id.fragment_product_list_filter_tv);

        TapTargetView tutorialPrompt = TapTargetView.showFor(alertDialog,
                target,
                new TapTargetView.Listener() {
                    @Override
                    public void onTargetCancel(TapTargetView view) {
                        // Cancelling is handled like a tap, so the tutorial advances either way.
                        onTargetClick(view);
                    }

                    @Override
                    public void onTargetClick(TapTargetView view) {
                        super.onTargetClick(view);
                        // Drops the automatic step so the next bubble follows the tap after 1 s
                        // instead of on the 4 s timer.
                        handler.removeMessages(0);
                        // Show next step
                        if (tutorialStep < tutorialBubbles.size()) {
                            handler.postDelayed(new TutorialRunnable(4000), 1000);
                        } else {
                            PreferencesHelper.setProductTutorialFirstLaunch(false);
                        }
                    }

                    @Override
                    public void onTargetDismissed(TapTargetView view, boolean userInitiated) {
                        alertDialog.dismiss();
                    }
                });

        tutorialStep += 1;
        return tutorialPrompt;
    }

    /**
     * Opens the sort panel with the same sizes as the filter panel: a third of the width in
     * landscape, half the height in portrait with the bottom bar hidden.
     */
    private void showSortPanel() {
        if (getBaseActivity() instanceof NavigationBarsBaseActivity) {
            int decorViewHeight;
            if (UiUtils.isLandscape(getViewContext())) {
                int decorViewWidth = getBaseActivity().getWindow().getDecorView().getWidth();
                ResizeWidthAnimation anim = new ResizeWidthAnimation(mSortView, decorViewWidth / 3);
                anim.setDuration(250);
                mSortView.startAnimation(anim);
            } else {
                decorViewHeight = getBaseActivity().getWindow().getDecorView().getHeight();
                ResizeHeightAnimation anim = new ResizeHeightAnimation(mSortView, decorViewHeight / 2);
                anim.setDuration(250);
                mSortView.startAnimation(anim);
                ((NavigationBarsBaseActivity) getBaseActivity()).hideBottombar();
            }
            // Showing the shade marks the sort panel as open for onButtonSortClicked.
            mDarkLayerSort.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Restarts the tutorial with two bubbles, sort first and filter second, the first 1 s later.
     * With duration 4000: bubble 0 at 1 s, bubble 1 at 5 s, bubble 1 dismissed at 9 s, and at 13 s
     * the runnable sees no visible bubble and stores the tutorial as seen.
     */
    private void startTutorial(int duration) {
        if (!isAdded()) return;
        tutorialStep = 0;
        tutorialBubbles = new ArrayList<>();
        tutorialBubbles.add(new TutorialBubble(getString(R.string.tutorial_refine_title), getString(R.string.tutorial_refine_descr), R.color.red_casino, R.id.fragment_product_list_sort_tv));
        tutorialBubbles.add(new TutorialBubble(getString(R.string.tutorial_filter_title), getString(R.string.tutorial_filter_descr), R.color.orange_casino, R.id.fragment_product_list_filter_tv));
        handler.postDelayed(new TutorialRunnable(duration), 1000);
    }

    /**
     * Prepares the title, the chip row, the express list and a new empty product adapter for a
     * freshly bound view; called on each onCreateView, so anything added to a reused RecyclerView
     * is guarded against being added twice.
     */
    private void setupRecyclerViews() {
        if (getBaseActivity() instanceof NavigationBarsBaseActivity) {
            bottomBarActivity = (NavigationBarsBaseActivity) getBaseActivity();
            bottomBarActivity.showBottombar();
            // Shows the argument title, or the generic search title when there is none.
            if (StringUtils.isNotEmpty(categoryTitle)) {
                mTitle.setText(categoryTitle);
            } else {
                mTitle.setText(R.string.product_list_search_title);
            }
        }

        // The decoration count check keeps the chip spacing from stacking up when the reused view
        // is bound again.
        if (mRecyclerViewCategories != null && getContext() != null && mRecyclerViewCategories.getItemDecorationCount() == 0) {
            mRecyclerViewCategories.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    outRect.right = (int) getContext().getResources().getDimension(R.dimen.product_list_category_space);
                    outRect.left = (int) getContext().getResources().getDimension(R.dimen.product_list_category_space);
                }
            });
            mRecyclerViewCategories.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        }

        if (expressMode) {
            if (mExpressSearchRecyclerView != null) {
                // A missing layout manager marks the first setup of the express list, which also
                // receives its spacing only then.
                if (mExpressSearchRecyclerView.getLayoutManager() == null && getContext() != null) {
                    mExpressSearchRecyclerView.setLayoutManager(new LinearLayoutManager(getViewContext(), LinearLayoutManager.HORIZONTAL, false));

                    mExpressSearchRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                        @Override
                        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                            outRect.right = (int) getContext().getResources().getDimension(R.dimen.product_list_category_space);
                            outRect.left = (int) getContext().getResources().getDimension(R.dimen.product_list_category_space);
                        }
                    });
                }

                // The renderer adapter is rebuilt over expressStrings each time and NoteTopAdapter
                // reports taps to onTopNoteSelected.
                expressRenderer = com.pedrogomez.renderers.RendererBuilder.create()
                        .bind(NotepadLineItemEntity.class, new NoteTopAdapter(this))
                        .buildWith(expressStrings);
                expressRenderer.into(mExpressSearchRecyclerView);
                mExpressSearchRecyclerView.setVisibility(View.VISIBLE);
            }
            // The quantity line is hidden both in express mode and outside it.
            mExpressQuantityTextView.setVisibility(View.GONE);
            mSubCategoriesHeaderLayout.setVisibility(View.GONE);
        } else {
            if (mExpressSearchRecyclerView != null) {
                mExpressSearchRecyclerView.setVisibility(View.GONE);
            }
            mExpressQuantityTextView.setVisibility(View.GONE);
        }

        // Spacing and the scroll listener are attached only while productAdapter is still null,
        // that is on the first view creation, so a reused list keeps exactly one of each.
        if (productAdapter == null && getContext() != null) {
            mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    outRect.top = (int) getContext().getResources().getDimension(R.dimen.product_space);
                    outRect.right = (int) getContext().getResources().getDimension(R.dimen.product_space);
                    outRect.bottom = (int) getContext().getResources().getDimension(R.dimen.product_space);
                    outRect.left = (int) getContext().getResources().getDimension(R.dimen.product_space);
                }
            });

            mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (mRecyclerView == null || recyclerView.getLayoutManager() == null) {
                        return;
                    }
                    // showProducts always installs a GridLayoutManager, a subclass of
                    // LinearLayoutManager, which makes the cast below valid.
                    int totalItemCount = recyclerView.getLayoutManager().getItemCount();
                    RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
                    int firstVisibleItemPosition = layoutManager != null ? ((LinearLayoutManager) mRecyclerView.getLayoutManager()).findFirstVisibleItemPosition() : 0;
                    // Load the next page once half of the loaded items have been scrolled
                    if (firstVisibleItemPosition >= totalItemCount / 2) {
                        // The adapter's loading flag blocks repeated requests until showProducts
                        // clears it, and the category must have a next page URL and not be fully
                        // loaded.
                        if (!productAdapter.isLoading() && StringUtils.isNotEmpty(currentCategory.getNextPageUrl()) && !currentCategory.isFullyLoaded()) {
                            productAdapter.setLoading(true);
                            // Results are treated as catalog results when the singleton holds a
                            // root category or a search URL is in use.
                            boolean fromCategories = getArguments() != null && CatalogHomeSingleton.getInstance().getCategoryForProductList() != null;
                            presenter.loadNextProducts(currentCategory, fromCategories || StringUtils.isNotEmpty(searchUrl));
                        }
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // The total is static, so it is shared by all instances and reset to 0 in
                    // onDestroy.
                    totalScrollY += dy;
                    // While a resize animation runs, deltas keep adding up and are judged by their
                    // sign once it ends: +12 then -5 gives +7 and hides the header.
                    if (mAutomaticHiddenView != null && mAutomaticHiddenView.getAnimation() != null && !mAutomaticHiddenView.getAnimation().hasEnded()) {
                        return;
                    }

                    // Any net downward scroll hides the header and bottom bar; any net upward
                    // scroll shows them; the total is reset after each decision.
                    if (totalScrollY > 0) {
                        totalScrollY = 0;
                        hideHiddenView(true);
                    } else if (totalScrollY < 0) {
                        totalScrollY = 0;
                        showHiddenView(true);
                    }
                }
            });
        }

        // The new adapter starts empty; loadInitialProducts or a later showCategory fills it.
        productAdapter = new ProductAdapter(getViewContext(), new ArrayList<>(), gridMode, this, this, getFragmentManager());
        mRecyclerView.setAdapter(productAdapter);
        // Sub-category chips are hidden for text searches and shown otherwise.
        mSubCategoriesHeaderLayout.setVisibility(searchProduct != null ? View.GONE : View.VISIBLE);
    }

    /**
     * Unticks every filter value held by the filter adapter, but only when the current category
     * has filters, then hides the badge and redraws the value list.
     */
    private void resetFilters() {
        if (currentCategory != null && currentCategory.getFilters() != null) {
            for (Filter filter : filterAdapter.getFilters()) {
                if (filter.getFilterValues() != null) {
                    for (FilterValue filterValue : filter.getFilterValues()) {
                        filterValue.setSelected(false);
                    }
                }
            }
        }

        mFilterCounterTv.setText("0");
        mFilterCounterTv.setVisibility(View.GONE);
        if (filterValueAdapter != null) {
            filterValueAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Explains that the requested quantity exceeds stock in a dialog that can only be closed with
     * its OK button.
     */
    @Override
    public void onQuantityExceedsStock(Product product, int quantity) {
        String title = getString(R.string.basket_error_stock_label);
        String message = getResources().getString(R.string.basket_error_stock_insufficient_message);

        String productName = product.getName();
        // The quantity both chooses the plural form and fills the number into it.
        String numberAndProductName = getResources().getQuantityString(R.plurals.basket_error_stock_insufficient_message_replace, quantity, quantity);

        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getViewContext());
        builder.setCancelable(false);
        builder.setTitle(getViewContext().getString(R.string.basket_error_stock_title));
        builder.setMessage(title + "\n\n" + message + "\n" + productName + "\n" + numberAndProductName);
        builder.setPositiveButton(R.string.basket_validate_error_ok_btn, (dialog, which) -> dialog.dismiss());
        androidx.appcompat.app.AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Counts the tick and shows the badge; isMultiSelectEnabled uses the new count for the next
     * tick.
     */
    @Override
    public void onFilterValueSelected(FilterValue filterValue) {
        ++selectedFilterCount;
        mFilterCounterTv.setVisibility(View.VISIBLE);
        mFilterCounterTv.setText(String.valueOf(selectedFilterCount));
        filterValue.setSelected(true);
    }

    @Override
    public void onTopNoteSelected(NotepadLineItemEntity notepadLineItemEntity) {
        // Unselects every note in the express list before selecting the tapped one, so only one
        // stays highlighted.
        for (int i = 0; i < expressRenderer.getItemCount(); i++) {
            if (expressRenderer.getCollection().get(i) instanceof NotepadLineItemEntity) {
                ((NotepadLineItemEntity) expressRenderer.getCollection().get(i)).setSelected(false);
            }
        }
        notepadLineItemEntity.setSelected(true);
        expressRenderer.notifyDataSetChanged();
        // The tapped note's text becomes the search term, so later titles and result lines use it.
        searchProduct = notepadLineItemEntity.getContent();
        presenter.searchProducts(searchProduct);
    }

    @Override
    public void onFilterValueDeselected(FilterValue filterValue) {
        // The badge disappears when the count reaches 0.
        --selectedFilterCount;
        mFilterCounterTv.setVisibility(selectedFilterCount > 0 ? View.VISIBLE : View.GONE);
        mFilterCounterTv.setText(String.valueOf(selectedFilterCount));
        filterValue.setSelected(false);
    }

    @Override
    public void onSelectionCleared() {
        // Tells the user how many values may be selected, using the current static limit.
        showMessage(getContext().getString(R.string.product_list_filter_max_selected, String.valueOf(maxSelectableFilters)));
    }

    /**
     * Replaces the notes and the term and searches at once; the express list is only rebuilt at
     * the next setupRecyclerViews.
     */
    public void setExpressSearch(String product, ArrayList<NotepadLineItemEntity> strings) {
        this.expressStrings = strings;
        this.searchProduct = product;
        presenter.searchProducts(this.searchProduct);
    }

    @Override
    public void onSortSelected(final String sortLabel) {
        // With label "Prix" the button shows the sort word, a colon, a line break and "Prix"; a
        // null label shows the sort word alone.
        mSortTv.setText(sortLabel == null ? getString(R.string.product_list_trier) : getString(R.string.product_list_trier) + ":\n" + sortLabel);
    }

    /**
     * Switching chips clears the filter count, the sort choice and the badge before loading the
     * chosen category.
     */
    @Override
    public void onCategoryClick(Category category) {
        selectedFilterCount = 0;
        if (sortingAdapter != null) {
            sortingAdapter.clearSelection();
        }
        mSortTv.setText(R.string.product_list_trier);
        mFilterCounterTv.setVisibility(View.GONE);
        // Index 0 is the global entry placed first in showCategory, so the stored root category is
        // shown again without a new request.
        if (categoryAdapter.getCurrentIndex() == 0) {
            ZentaTixUtils.category3 = null;
            showCategory(rootCategory);
        } else {
            // Other chips are tracked with the root and chip labels and loaded through the
            // presenter; ZentaTixUtils keeps the chosen chip as its third category level.
            ZentaTixUtils.trackEvent("screens Lists", "Refine", rootCategory.getLabel() +"_"+ category.getLabel());
            ZentaTixUtils.category3 = category;
            presenter.loadCategoryProducts(category);
        }
    }

    /**
     * Each tapped filter gets a fresh value adapter over its values; a null filter shows an empty
     * list.
     */
    @Override
    public void onFilterSelected(Filter filter) {
        mFilterValuesRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        filterValueAdapter = new FilterValueAdapter(getContext(), filter != null ? filter.getFilterValues() : new ArrayList<>(), this);
        mFilterValuesRecyclerView.setAdapter(filterValueAdapter);
    }

    /**
     * Only logged-in users reach the presenter; the parent id and root label travel with the
     * basket request.
     */
    @Override
    public void onQuantityChanged(Product product, int quantity, boolean addProductToCart) {
        if (getBaseActivity().isUserConnected()) {
            this.pendingCartUpdate = true;
            AdjustEvent adjustEvent = new AdjustEvent("5m31nc");
            Adjust.trackEvent(adjustEvent);
            if (getContext() != null) {
                AppEventsLogger logger = AppEventsLogger.newLogger(getContext());
                logger.logEvent("fb_mobile_add_to_cart");
            }
            presenter.addProductToBasket(product, quantity, parentCategoryId, rootCategory != null ? rootCategory.getLabel() : null, addProductToCart);
        } else {
            // For a guest the rows are only redrawn from the adapter's data and no basket call is
            // made.
            productAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onMixClick(Product product) {
        // Opens the mix screen for this product on top of the list.
        getBaseActivity().addFragment(MixFragment.newInstance(product, true), MixFragment.TAG, true);
    }

    /**
     * Names the tracking screen after the singleton's root category label when one is set, and
     * after the generic search title otherwise; the name is set on the object
     * ZentaTixScreen.ProductList refers to.
     */
    @Override
    public ZentaTixScreen getScreen() {
        ZentaTixScreen screen = ZentaTixScreen.ProductList;
        if (getArguments() != null && CatalogHomeSingleton.getInstance().getCategoryForProductList() != null) {
            screen.setName(CatalogHomeSingleton.getInstance().getCategoryForProductList().getLabel());
        }else{
            screen.setName(getString(R.string.product_list_search_title));
        }
        return screen;
    }

    /**
     * Main presenter callback: stores the category, shows its products, builds sort, filter and
     * chip adapters on demand, sets the title and the product count. Calls after detach or with
     * null are ignored.
     */
    @Override
    public void showCategory(Category category) {
        if (!isAdded() || category == null) {
            return;
        }

        // The first category shown becomes the root for chips, title and tracking; later chip or
        // filter loads only change currentCategory.
        if (rootCategory == null) {
            rootCategory = category;
        }

        // The count list is filled only while the chip adapter does not exist yet, with the
        // category first and its children after it.
        if (categoryAdapter == null) {
            categoryList.add(category);
            if (category.getChildren() != null && category.getChildren().size() > 0) {
                categoryList.addAll(category.getChildren());
            } else {
                mSubCategoriesHeaderLayout.setVisibility(View.GONE);
            }
        }

        // A stored count is replaced by the latest count for its id. If the root first reports
        // 120 products and a filtered reload reports 35, the header shows 35.
        if (categoryList != null && !categoryList.isEmpty()) {
            for (Category cat : categoryList) {
                if (category.getId() != null && category.getId().equals(cat.getId())) {
                    cat.setTotalProductCount(category.getTotalProductCount());
                }
            }
        }

        // The singleton copy lets a recreated view show this category again from
        // loadInitialProducts.
        currentCategory = category;
        CatalogHomeSingleton.getInstance().setCurrentCategoryForProductList(currentCategory);
        if (category.getProducts() != null) {
            showProducts(category.getProducts(), gridMode);
        }

        // Sorting is built from the first category that has sorting groups; later categories keep
        // that adapter.
        if (category.getSortingGroups() != null && !category.getSortingGroups().isEmpty() && sortingAdapter == null) {
            setupSorting(category.getSortingGroups(), category.getUrl());
        }

        if (category.getFilters() != null && !category.getFilters().isEmpty()) {
            // Filters are rebuilt only when the server reports no applied filters, so a filtered
            // reload keeps the adapter and the user's ticks.
            if (category.getAppliedFilters() == null || category.getAppliedFilters().isEmpty()) {
                setupFilters(category.getFilters());
            }
        }

        // Any new result closes the filter panel and re-ticks the values whose URL part appears in
        // the new category URL.
        hideFilterPanel();
        syncFilterSelection();

        // A search shows the search or express title and hands the term to the presenter.
        if (StringUtils.isNotEmpty(searchProduct)) {
            if (expressMode) {
                mTitle.setText(R.string.express_title);
            } else {
                mTitle.setText(R.string.product_list_search_title);
            }
            presenter.setProductSearch(searchProduct);
        } else if (StringUtils.isNotEmpty(searchLabel)) {
            mTitle.setText(R.string.product_list_search_title);

        } else if (rootCategory.getChildren() != null) {
            mTitle.setText(rootCategory.getLabel());

            // Roots with children get a chip row led by the global entry, built once when the chip
            // list has no adapter yet.
            if (rootCategory.getChildren().size() != 0) {
                globalCategory = new Category();
                globalCategory.setLabel(getString(R.string.product_list_global_category));

                List<Category> categories = new ArrayList<>();
                categories.add(globalCategory);
                categories.addAll(rootCategory.getChildren());

                if (mRecyclerViewCategories.getAdapter() == null) {
                    if (getContext() != null) {
                        mRecyclerViewCategories.addItemDecoration(new RecyclerView.ItemDecoration() {
                            @Override
                            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                                outRect.right = (int) getContext().getResources().getDimension(R.dimen.product_list_category_space);
                                outRect.left = (int) getContext().getResources().getDimension(R.dimen.product_list_category_space);
                            }
                        });

                        categoryAdapter = new CategoryRecyclerViewAdapter(getContext(), categories, this);
                        mRecyclerViewCategories.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                        mRecyclerViewCategories.setAdapter(categoryAdapter);
                    }
                }

                // Marks the chip whose URL equals the shown category's URL as the current one.
                for (Category childCategory : categories) {
                    if (StringUtils.areEqual(childCategory.getUrl(), currentCategory.getUrl())) {
                        categoryAdapter.setCurrentIndex(categories.indexOf(childCategory));
                    }
                }

                // The tutorial starts only on the first launch stored in preferences, and only for
                // roots with children.
                boolean isFirstTime = PreferencesHelper.isProductTutorialFirstLaunch();
                if (isFirstTime) {
                    startTutorial(4000);
                }
            }

        } else {
            if (StringUtils.isNotEmpty(categoryTitle)) {
                mTitle.setText(categoryTitle);
            } else {
                mTitle.setText(R.string.product_list_search_title);
            }
        }

        // Takes the count stored for this id in categoryList; if that is 0 or the id is absent,
        // the category's own count is used. A child with 0 stored and 18 reported shows 18.
        int totalProductCount = 0;
        for (Category cat : categoryList) {
            if (cat.getId() != null && cat.getId().equals(category.getId())) {
                totalProductCount = cat.getTotalProductCount();
            }
        }

        if(totalProductCount == 0){
            totalProductCount = category.getTotalProductCount();
        }

        // Searches show the count with the term; other lists show the count in a plural form.
        mProductNumberCountTv.setText(StringUtils.isNotEmpty(searchProduct) ? getString(R.string.product_list_search_result, String.valueOf(totalProductCount), searchProduct) : getResources().getQuantityString(R.plurals.product_list_filters_product_count, totalProductCount, totalProductCount));
    }

    @OnClick(R.id.toolbar_back_button)
    public void onBackButtonClicked() {
        // Back arrow in the fragment's own toolbar goes through the activity's back handling.
        getBaseActivity().onBackPressed();
    }

    @OnClick({R.id.product_list_view_dark_layer_filter, R.id.fragment_product_list_filter_iv, R.id.fragment_product_list_filter_tv})
    public void onButtonFiltersClicked() {
        // Toggles by the shade's visibility: closed opens, open closes after tracking and sorting
        // setup.
        if (mDarkLayer.getVisibility() != View.VISIBLE) {
            showFilterPanel();
        } else {
            if (filterAdapter != null) {
                ZentaTixUtils.trackEvent("Filters", ZentaTixUtils.formatFilters(filterAdapter.getFilters()), "Fermer les réglages");
            }
            // Outside a search setupSorting builds a new sort adapter every time; during a search
            // it keeps the existing one.
            if (currentCategory != null && currentCategory.getSortingGroups() != null) {
                setupSorting(currentCategory.getSortingGroups(), currentCategory.getUrl());
            }
            hideFilterPanel();
        }
    }

    @OnClick(R.id.product_list_filters_btn_clear)
    public void onButtonFiltersResetClicked() {
        // Zeroes the counter first, then tracks the filters before resetFilters unticks them, so
        // the tracking event carries the values as they were before the reset.
        resetFilterCount();
        ZentaTixUtils.trackEvent("Filters", ZentaTixUtils.formatFilters(filterAdapter != null ? filterAdapter.getFilters() : new ArrayList<>()), "Reinitialize");
        resetFilters();
    }

    @OnClick({R.id.fragment_product_list_sort_tv, R.id.product_list_view_dark_layer_sort})
    public void onButtonSortClicked() {
        // Opens the sort panel when its shade is hidden and closes it otherwise.
        if (mDarkLayerSort.getVisibility() != View.VISIBLE) {
            showSortPanel();
        } else {
            hideSortPanel();
        }
    }

    @OnClick(R.id.product_list_sort_btn_clear)
    public void onButtonSortsResetClicked() {
        // Does nothing when no sort is selected; otherwise clears it and restores the plain sort
        // label.
        if (sortingAdapter != null && sortingAdapter.getSelectedUrl() != null) {
            sortingAdapter.clearSelection();
            sortingAdapter.notifyDataSetChanged();
            mSortTv.setText(R.string.product_list_trier);
        }
    }

    /**
     * Inflates the layout once, rebinds the widgets each time, reloads the arguments and cached
     * categories, then sets up the lists; onViewCreated then injects and loads.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // A kept rootView skips inflation and the counter reset, so selections survive a view
        // recreation.
        if (rootView == null) {
            resetFilterCount();
            rootView = inflater.inflate(R.layout.fragment_product_list, container, false);
        }
        // The unbinder is handed to the base fragment for each new binding.
        setUnbinder(ButterKnife.bind(this, rootView));

        if (getArguments() != null) {
            categoryId = getArguments().getString("args_category_id");
            // No factory shown here writes args_parent_category, so parentCategoryId is null
            // unless other code adds it.
            parentCategoryId = getArguments().getString("args_parent_category");
            searchProduct = getArguments().getString("args_search_product");
            searchUrl = getArguments().getString("args_search_url");
            searchLabel = getArguments().getString("args_search_label");
            categoryUrl = getArguments().getString("args_category_url");
            categoryTitle = getArguments().getString("args_category_title");
            expressMode = getArguments().getBoolean("args_search_express", false);
            expressStrings = getArguments().getParcelableArrayList("args_search_express_strings");
            // These were cleared by the factory, so they are non-null only after showCategory
            // stored them for a view being rebuilt.
            currentCategory = CatalogHomeSingleton.getInstance().getCurrentCategoryForProductList();
            rootCategory = CatalogHomeSingleton.getInstance().getCategoryForProductList();
            // Restores this screen's limit into the shared static field, 4 when the arguments do
            // not set it.
            maxSelectableFilters = getArguments().getInt("args_max_selectable_filters", 4);
        }

        gridMode = PreferencesHelper.isGridList();
        mListContainer.setVisibility(gridMode ? View.GONE : View.VISIBLE);
        mGridContainer.setVisibility(gridMode ? View.VISIBLE : View.GONE);
        if (busSubscription == null || busSubscription.isUnsubscribed()) {
            // Each bus event reaches onRxEvent on the subscribing scheduler set by RxBus.
            busSubscription = RxBus.getInstance().observe().subscribe(event -> onRxEvent(event));

        }
        setupRecyclerViews();
        return rootView;
    }

    @Override
    public void onDestroy() {
        // Tears down the presenter and the bus subscription, and resets the static scroll total so
        // another list starts from 0.
        if (presenter != null) {
            presenter.destroy();
        }
        if (busSubscription != null) {
            busSubscription.unsubscribe();
        }
        totalScrollY = 0;
        // Stops a header-scroll animation still running on the phone bottom bar.
        if (getActivity() instanceof NavigationBarsBaseActivity && !UiUtils.isTablet(getBaseActivity())) {
            ((NavigationBarsBaseActivity) getActivity()).getBottombar().clearAnimation();
        }
        super.onDestroy();

    }

    /**
     * Applies the sort and filters; it runs only when both adapters exist.
     */
    @OnClick({R.id.product_list_filters_btn_validate, R.id.product_list_sort_btn_validate, R.id.product_list_view_dark_layer_sort, R.id.product_list_view_dark_layer_filter})
    public void onFiltersValidateButtonClicked() {
        if (sortingAdapter != null && filterAdapter != null) {
            // In a search the filters are applied to the URL of the search results rather than the
            // argument URL.
            if (searchProduct != null) {
                categoryUrl = currentCategory.getUrl();
            }
            String sortQuery = sortingAdapter.getSelectedUrl();
            if(sortingAdapter.getSelectedLabel() != null) {
                ZentaTixUtils.trackGAEvent("Sort_By", sortingAdapter.getSelectedLabel());
            }
            // Same catalog-or-search-URL flag as the paging request, passed with the query to
            // applyFilters.
            boolean fromCategories = getArguments() != null && CatalogHomeSingleton.getInstance().getCategoryForProductList() != null;

            // Both panels close before the request so the new results show unobstructed.
            hideFilterPanel();
            hideSortPanel();
            presenter.applyFilters(categoryUrl, sortQuery, filterAdapter.getFilters(), fromCategories || StringUtils.isNotEmpty(searchUrl), currentCategory);
        }
    }

    /**
     * Collapses the header, and the bottom bar on phones, to height 0, first recording their
     * heights so showHiddenView can restore them.
     */
    private void hideHiddenView(boolean isAnimated) {
        if (mAutomaticHiddenView != null) {
            // Heights are read only while the stored value is 0, so they are taken at full size
            // before the first collapse.
            if (hiddenViewHeight == 0) {
                hiddenViewHeight = mAutomaticHiddenView.getHeight();
            }
            Animation anim = new ResizeHeightAnimation(mAutomaticHiddenView, 0);
            anim.setDuration(isAnimated ? 250L : 0L);
            mAutomaticHiddenView.clearAnimation();
            mAutomaticHiddenView.startAnimation(anim);
            if (getActivity() instanceof NavigationBarsBaseActivity && !UiUtils.isTablet(getBaseActivity())) {
                NavigationBarsBaseActivity activityBb = (NavigationBarsBaseActivity) getActivity();
                // The height comes from bottomBarActivity, which setupRecyclerViews set for the
                // same kind of activity.
                if (bottomBarHeight == 0) {
                    bottomBarHeight = bottomBarActivity.getBottombar().getHeight();
                }
                Animation bottomBarAnimation = new ResizeHeightAnimation(activityBb.getBottombar(), 0);
                bottomBarAnimation.setDuration(isAnimated ? 250L :0);
                activityBb.getBottombar().clearAnimation();
                activityBb.getBottombar().startAnimation(bottomBarAnimation);
            }
        }
    }

    /**
     * Saves the filter URL, stops the tutorial and undoes any partial header or bottom bar resize
     * before the screen leaves.
     */
    @Override
    public void onPause() {
        super.onPause();
        // Writing categoryUrl back to the arguments lets onCreateView read the updated URL when
        // the view is built again.
        if (getArguments() != null) {
            getArguments().putString("args_category_url", categoryUrl);
        }
        // Cancels pending tutorial steps and closes a visible bubble without animation.
        handler.removeMessages(0);
        if (tutorialPrompt != null && tutorialPrompt.isVisible()) {
            tutorialPrompt.dismiss(false);
        }

        if (mAutomaticHiddenView != null) {
            if (mAutomaticHiddenView.getAnimation() != null) {
                mAutomaticHiddenView.getAnimation().cancel();
            }

            // In portrait the bottom bar gets its standard height back so other screens do not
            // inherit a collapsed bar.
            if (getContext() != null && !UiUtils.isLandscape(getContext())) {
                if (getActivity() instanceof NavigationBarsBaseActivity) {
                    NavigationBarsBaseActivity bottomBarActivity = (NavigationBarsBaseActivity) getActivity();
                    if (bottomBarActivity.getBottombar().getAnimation() != null) {
                        bottomBarActivity.getBottombar().getAnimation().cancel();
                    }
                    // forceLayout asks for a new layout pass with the restored height.
                    bottomBarActivity.getBottombar().getLayoutParams().height = getResources().getDimensionPixelOffset(R.dimen.bottom_bar_height);
                    bottomBarActivity.getBottombar().forceLayout();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Arguments carrying args_go_back true make the fragment leave as soon as it resumes.
        if (getArguments() != null && getArguments().getBoolean("args_go_back", false)) {
            getBaseActivity().onBackPressed();
        }

        // Rows are rebound on every resume so they reflect the adapter's current data.
        if (productAdapter != null) {
            productAdapter.notifyDataSetChanged();
        }

        // Express mode on tablets hides this fragment's own top bar; in every other case the
        // activity's toolbar is hidden instead.
        if (expressMode && getContext() != null && UiUtils.isTablet(getContext())) {
            mTopBar.setVisibility(View.GONE);
        } else {
            if (bottomBarActivity != null) {
                bottomBarActivity.hideToolbar();
            }
        }
    }

    @OnClick(R.id.toolbar_search_button)
    public void onSearchButtonClicked() {
        // Opens the search screen and keeps this list on the back stack.
        getBaseActivity().replaceFragmentWithBackStack(SearchProductFragment.newInstance(), SearchProductFragment.TAG);
    }

    /**
     * Flips list/grid, tracks and stores the choice, swaps the toggle icons and re-renders the
     * current products with the new layout.
     */
    @OnClick({R.id.fragment_product_list_kind_iv, R.id.fragment_product_list_kind_tv, R.id.fragment_product_list_visu_grid_iv, R.id.fragment_product_list_visu_grid_tv})
    public void onTypeListButtonClicked() {
        gridMode = !gridMode;
        ZentaTixUtils.trackEvent("screens Lists", "Visualize", gridMode ? "Grid" : "List");
        PreferencesHelper.setIsGridList(gridMode);
        mListContainer.setVisibility(gridMode ? View.GONE : View.VISIBLE);
        mGridContainer.setVisibility(gridMode ? View.VISIBLE : View.GONE);

        if (currentCategory != null && currentCategory.getProducts() != null) {
            showProducts(currentCategory.getProducts(), gridMode);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection must come before loading because loadInitialProducts calls the presenter.
        initComponent();
        loadInitialProducts();
    }

    @Override
    public void onProductClick(Product product, Integer quantity) {
        ZentaTixUtils.trackProductClick(product.getName());
        // The details screen receives the current header text; a quantity from the row opens it
        // with that quantity preset.
        ProductFragment fragment = quantity != null ? ProductFragment.newInstanceWithQuantity(product, quantity, mTitle.getText().toString()) : ProductFragment.newInstanceWithTitle(product, mTitle.getText().toString());
        getBaseActivity().replaceFragmentWithBackStack(fragment, ProductFragment.tag);
    }

    @OnClick(R.id.product_list_view_dark_layer_sort)
    public void onDarkLayerSortClicked() {
    }

    @OnClick(R.id.product_list_view_dark_layer_filter)
    public void onDarkLayerFilterClicked() {
    }

    /**
     * Rebuilds the horizontal filter list from the given filters; the new adapter reports taps to
     * onFilterSelected.
     */
    public void setupFilters(List<Filter> filters) {
        mFiltersRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        filterAdapter = new FilterAdapter(getContext(), filters, this);
        mFiltersRecyclerView.setAdapter(filterAdapter);
    }

    /**
     * Installs a layout manager for the mode and device, loads the products into the adapter and
     * scrolls back near the previous position; an empty or null list shows the empty message and
     * leaves the adapter untouched.
     */
    public void showProducts(List<Product> products, boolean gridMode) {
        // The tracking helper is given the list now on screen.
        ZentaTixUtils.displayedProducts = products;
        this.gridMode = gridMode;
        // The last visible position from the old grid is kept, because the new layout manager
        // would otherwise start at the top.
        int savedLastVisibleItem = mRecyclerView != null && mRecyclerView.getLayoutManager() != null && mRecyclerView.getLayoutManager() instanceof GridLayoutManager ? ((GridLayoutManager) mRecyclerView.getLayoutManager()).findLastVisibleItemPosition() : 0;
        if (products != null && !products.isEmpty()) {
            mProductListEmptyTextView.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            // Fills the express result line: the count in bold, a space, then the plural text with
            // the search term, for example "12 results" where 12 is bold.
            if (mExpressQuantityTextView != null && getContext() != null) {
                SpannableString resultQuantity = new SpannableString(String.valueOf(products.size()));
                SpannableString resultText = new SpannableString(getContext().getResources().getQuantityString(R.plurals.express_search_result, products.size(), searchProduct));
                resultQuantity.setSpan(new StyleSpan(Typeface.BOLD), 0, resultQuantity.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mExpressQuantityTextView.setText(TextUtils.concat(resultQuantity, " ", resultText));
            }
            // Grid columns: 2 on phones, 4 on a portrait tablet, 5 on a landscape tablet.
            int columnNumber = 2;
            int effectiveColumnNumber = 3;
            if (gridMode) {
                if (getContext() != null && UiUtils.isTablet(getContext())) {
                    if (UiUtils.isPortrait(getContext())) {
                        columnNumber = 4;
                    } else {
                        columnNumber = 5;
                    }

                }
                // Express mode on a landscape tablet keeps 3 columns instead of 5; every other
                // case uses the computed number.
                if (!expressMode || !UiUtils.isTablet(getContext()) || UiUtils.isPortrait(getContext())) {
                    effectiveColumnNumber = columnNumber;
                }
                GridLayoutManager layoutManager = new GridLayoutManager(getContext(), effectiveColumnNumber);
                // A separate copy for the span lookup, which needs a value that does not change
                // afterwards.
                int spanCount = effectiveColumnNumber;
                layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        // Items of view type 1 take the whole row
                        return productAdapter.getItemViewType(position) == 1 ? spanCount : 1;
                    }
                });
                mRecyclerView.setLayoutManager(layoutManager);
            } else {
                // List mode shows one column on phones and two on tablets, with view type 1 rows
                // spanning both on tablets.
                int nbColumn = UiUtils.isTablet(getViewContext()) ? 2 : 1;
                GridLayoutManager layoutManager = new GridLayoutManager(getContext(), nbColumn);
                layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        return productAdapter.getItemViewType(position) == 1 && getContext() != null && UiUtils.isTablet(getContext()) ? 2 : 1;
                    }
                });
                mRecyclerView.setLayoutManager(layoutManager);
            }
            if (productAdapter != null) {
                // The adapter receives the mode and the whole list, and its loading flag is
                // cleared so paging can ask again.
                productAdapter.updateProducts(gridMode, products);
                // The loading row is the null the scroll listener appended; a next page merged into a new list carries it.
                productAdapter.setLoading(false);

            }
            // Setting the adapter again makes the new layout manager lay out every row before the
            // scroll restore.
            mRecyclerView.setAdapter(productAdapter);
            mRecyclerView.scrollToPosition(savedLastVisibleItem);
        } else {
            mProductListEmptyTextView.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        }

    }

    /**
     * With the default limit 4, a fifth tick is refused when 4 values are ticked; in a search with
     * limit 1, a second tick is refused.
     */
    @Override
    public boolean isMultiSelectEnabled() {
        return selectedFilterCount < maxSelectableFilters;
    }

    /**
     * Builds the vertical sort list; during a non-empty search it is built once, while outside a
     * search each call replaces it.
     */
    public void setupSorting(List<SortingGroup> sortingGroups, String categoryUrl) {
        if (searchProduct != null && (searchProduct == null || searchProduct.isEmpty() || sortingInitialized || sortingAdapter != null)) {
            return;
        }

        mSortRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        sortingAdapter = new SortingGroupAdapter(getContext(), sortingGroups, categoryUrl, this);
        mSortRecyclerView.setAdapter(sortingAdapter);
        // Marks sorting as built so a later call during a search returns early.
        sortingInitialized = true;
    }

    /**
     * Closes the sort panel to 0 width or height, shows the bottom bar again in portrait, and
     * hides the shade so the next toggle opens it.
     */
    private void hideSortPanel() {
        if (getBaseActivity() instanceof NavigationBarsBaseActivity) {
            if (UiUtils.isLandscape(getViewContext())) {
                ResizeWidthAnimation anim = new ResizeWidthAnimation(mSortView, 0);
                anim.setDuration(250);
                mSortView.startAnimation(anim);
            } else {
                ResizeHeightAnimation anim = new ResizeHeightAnimation(mSortView, 0);
                anim.setDuration(250);
                mSortView.startAnimation(anim);
                ((NavigationBarsBaseActivity) getBaseActivity()).showBottombar();
            }

            mDarkLayerSort.setVisibility(View.GONE);
        }
    }

    /**
     * Closes the filter panel the same way as the sort panel and hides its shade, which marks it
     * closed.
     */
    private void hideFilterPanel() {
        if (getBaseActivity() instanceof NavigationBarsBaseActivity) {
            if (UiUtils.isLandscape(getViewContext())) {
                ResizeWidthAnimation anim = new ResizeWidthAnimation(mFiltersView, 0);
                anim.setDuration(250);
                mFiltersView.startAnimation(anim);
            } else {
                NavigationBarsBaseActivity activity = (NavigationBarsBaseActivity) getBaseActivity();
                ResizeHeightAnimation anim = new ResizeHeightAnimation(mFiltersView, 0);
                anim.setDuration(250);
                mFiltersView.startAnimation(anim);
                activity.showBottombar();
            }
            mDarkLayer.setVisibility(View.GONE);
        }
    }

    /**
     * Ticks each filter value whose URL part appears in the current category URL and unticks the
     * others, then redraws the value list.
     */
    private void syncFilterSelection() {
        if (currentCategory != null && currentCategory.getFilters() != null) {
            for (Filter filter : currentCategory.getFilters()) {
                if (filter.getFilterValues() != null) {
                    for (FilterValue filterValue : filter.getFilterValues()) {
                        try {
                            // Both strings get a trailing slash before encoding so a part only
                            // matches a whole path segment: "/fruits/bio/" contains "/bio/", while
                            // "/fruits/biologique/" does not.
                            String categoryUrl = URLEncoder.encode(currentCategory.getUrl().concat("/"), "UTF-8");
                            // The part is decoded and encoded again so a part that arrives already
                            // encoded or not encoded gives the same form as the category URL.
                            String filterValueUrl = URLEncoder.encode(URLDecoder.decode(filterValue.getPartialUrl().concat("/"), "UTF-8"), "UTF-8");

                            if (StringUtils.contains(categoryUrl, filterValueUrl)) {
                                filterValue.setSelected(true);
                            } else {
                                filterValue.setSelected(false);
                            }
                        } catch (Exception e) {
                            // Unreadable URL: the selection is left unchanged
                        }
                    }
                }
            }
        }

        if (filterValueAdapter != null) {
            filterValueAdapter.notifyDataSetChanged();
        }
    }

    /**
     * One tutorial tick: shows the next bubble and reposts itself after delayMs; once every bubble
     * was shown, it closes the last one and then stores the tutorial as seen.
     */
    private class TutorialRunnable implements Runnable {
        /**
         * Delay between ticks, passed from startTutorial or from a tap, 4000 in both.
         */
        int delayMs;

        public TutorialRunnable(int delay) {
            delayMs = delay;
        }

        @Override
        public void run() {
            // Ticks after detach stop without reposting.
            if(!isAdded()) return;
            if (tutorialStep < tutorialBubbles.size()) {
                // Every bubble after the first replaces the one still shown.
                if (tutorialStep > 0 && tutorialPrompt != null) {
                    tutorialPrompt.dismiss(true);
                }

                tutorialPrompt = showTutorialBubble(tutorialBubbles.get(tutorialStep));
            } else {
                // When the last bubble is already gone, pending ticks are dropped and the tutorial
                // is stored as seen; otherwise the bubble is closed and one more tick follows.
                if (!tutorialPrompt.isVisible()) {
                    handler.removeMessages(0);
                    PreferencesHelper.setProductTutorialFirstLaunch(false);
                    return;
                }
                if (tutorialPrompt != null) {
                    tutorialPrompt.dismiss(true);
                }
            }
            // Reposting this same object keeps one tick in the queue at a time.
            handler.postDelayed(this, delayMs);
        }
    }
}
