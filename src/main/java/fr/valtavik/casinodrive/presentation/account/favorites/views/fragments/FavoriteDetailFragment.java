/*
 * Shows the products of one favorite list, grouped under category headers sorted by title, and
 * lets the user open a product or mix, change a quantity, delete a product or add the whole list
 * to the basket. The favorite and an origin flag arrive as arguments that onCreateView reads.
 * onViewCreated then injects the presenter and gives it this view and the favorite, and the
 * presenter answers through showProducts, onProductRemoved and reloadProducts. Row and button
 * events go to the presenter, while removal and back navigation are passed up to a parent
 * FavoriteFragment when there is one. configureViews adapts titles and bars to the host activity
 * on every resume and whenever showFavorite swaps the list.
 */
package fr.valtavik.casinodrive.presentation.account.favorites.views.fragments;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.facebook.appevents.AppEventsLogger;
import com.pedrogomez.renderers.RendererAdapter;
import com.pedrogomez.renderers.RendererBuilder;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.data.users.entities.FavoriteEntity;
import fr.valtavik.casinodrive.domain.product.models.Product;
import fr.valtavik.casinodrive.presentation.account.common.dependencyinjection.AccountComponent;
import fr.valtavik.casinodrive.presentation.account.common.dependencyinjection.DaggerAccountComponent;
import fr.valtavik.casinodrive.presentation.account.favorites.presenters.IFavoriteDetailPresenter;
import fr.valtavik.casinodrive.presentation.account.favorites.views.IFavoriteDetailView;
import fr.valtavik.casinodrive.presentation.account.favorites.views.adapters.FavoriteProductAdapter;
import fr.valtavik.casinodrive.presentation.catalog.mix.views.MixFragment;
import fr.valtavik.casinodrive.presentation.catalog.productdetails.views.fragments.ProductFragment;
import fr.valtavik.casinodrive.presentation.checkout.basket.models.BasketCategoryHeader;
import fr.valtavik.casinodrive.presentation.checkout.basket.views.renderers.BasketCategoryHeaderRenderer;
import fr.valtavik.casinodrive.presentation.common.interfaces.HandleBackPressed;
import fr.valtavik.casinodrive.presentation.common.models.Statics;
import fr.valtavik.casinodrive.presentation.common.views.activities.BaseActivity;
import fr.valtavik.casinodrive.presentation.common.views.activities.NavigationBarsBaseActivity;
import fr.valtavik.casinodrive.presentation.common.views.fragments.TrackingBaseFragment;
import fr.valtavik.casinodrive.presentation.fastshopping.common.models.NumberProduct;
import fr.valtavik.casinodrive.presentation.fastshopping.common.views.activity.FastShoppingActivity;
import fr.valtavik.casinodrive.presentation.fastshopping.orders.views.adapter.BlankSpaceOrderProductAdapter;
import fr.valtavik.casinodrive.presentation.utils.string.StringUtils;
import fr.valtavik.casinodrive.presentation.utils.zentatix.ZentaTixScreen;
import fr.valtavik.casinodrive.presentation.utils.zentatix.ZentaTixUtils;
import fr.valtavik.casinodrive.presentation.utils.ui.UiUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;

/**
 * Serves as both the product and the mix click listener for every FavoriteProductAdapter row, so
 * all row events end up in this fragment.
 */
public class FavoriteDetailFragment extends TrackingBaseFragment implements IFavoriteDetailView, HandleBackPressed,
        FavoriteProductAdapter.OnProductClickListener, FavoriteProductAdapter.OnMixClickListener {

    /**
     * Set by the account component in injectDependencies; it stays null when the host is not a
     * BaseActivity.
     */
    @Inject
    IFavoriteDetailPresenter presenter;

    @BindView(R.id.item_favorite_detail_rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.item_favorite_detail_bt)
    TextView mAddAllToBasket;
    @BindView(R.id.item_favorite_detail_name)
    TextView mTitle;
    @BindView(R.id.favorite_detail_nothing)
    TextView mNothing;
    /**
     * Built at most once per fragment instance; a non-null value also means injection has already
     * happened.
     */
    private AccountComponent accountComponent;
    /**
     * Created by the first showProducts call that gets a non-null list, then reused so the
     * RecyclerView keeps a single adapter.
     */
    private RendererAdapter rendererAdapter;
    /**
     * The list being shown, taken from the arguments or from showFavorite; configureViews,
     * initPresenter and each product's list id read it.
     */
    private FavoriteEntity favorite;
    /**
     * The last list passed to showProducts, including duplicates that grouping hides; the add-all
     * button sends this full list.
     */
    private List<Product> products;

    /**
     * True when the screen was opened from the account area; getScreen uses it to pick the
     * tracking screen.
     */
    private boolean fromAccount;

    private void injectDependencies() {
        if (!(getActivity() instanceof BaseActivity)) {
            return;
        }

        BaseActivity baseActivity = (BaseActivity) getActivity();
        // The null check stops a second call from rebuilding the component and injecting the
        // presenter again.
        if (accountComponent == null) {


            DaggerAccountComponent.Builder builder = DaggerAccountComponent.builder();
            builder.applicationComponent(baseActivity.getApplicationComponent());
            builder.activityModule(baseActivity.getActivityModule());
            accountComponent = builder.build();


            accountComponent.injectFavoriteDetail(this);
        }
    }

    /**
     * Runs on every resume and from showFavorite, so each branch sets title visibility explicitly
     * instead of relying on the earlier state.
     */
    private void configureViews() {
        if (getBaseActivity() instanceof NavigationBarsBaseActivity) {
            NavigationBarsBaseActivity activity = (NavigationBarsBaseActivity) getBaseActivity();
            // Fast shopping hosts keep their own title and hide the back button, and the list name
            // goes into the in-layout title, which is hidden on tablets; other navigation hosts
            // put the name in the toolbar.
            if (getBaseActivity() instanceof FastShoppingActivity) {
                activity.setTitle(R.string.fast_shopping_title);
                activity.setButtonBackVisibility(false);
                mTitle.setText(favorite.getListName());
                if (UiUtils.isTablet(getBaseActivity())) {
                    mTitle.setVisibility(View.GONE);
                } else {
                    mTitle.setVisibility(View.VISIBLE);
                }
            } else {
                activity.setTitle(favorite.getListName());
                activity.setButtonBackVisibility(true);
                mTitle.setVisibility(View.GONE);
                activity.showToolbar();
                activity.showBottombar();
            }
        }

        // Only the first showProducts sets a layout manager, so this check adds the divider
        // decoration before that happens and not on later resumes.
        if (mRecyclerView != null && mRecyclerView.getLayoutManager() == null) {
            mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    // getItemOffsets can run when the fragment has no context; in that case the
                    // top offset is not set.
                    if (getContext() != null) {
                        outRect.top = (int) getContext().getResources().getDimension(R.dimen.product_basket_divider_height);
                    }
                }
            });
        }
    }

    /**
     * setView and setFavorite come first, so the presenter has both the view and the list before
     * onCheckFinished is called.
     */
    private void initPresenter() {
        presenter.setView(this);
        presenter.setFavorite(favorite);
        presenter.onCheckFinished();
    }

    /**
     * These two keys must match the ones onCreateView reads back.
     */
    public static FavoriteDetailFragment newInstance(FavoriteEntity favorite, boolean fromAccount) {
        Bundle args = new Bundle();
        args.putParcelable("ArgsFavorite", favorite);
        args.putBoolean("ArgsAccount", fromAccount);
        FavoriteDetailFragment fragment = new FavoriteDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onProductRemoved() {
        // Only a parent FavoriteFragment is asked to reload its favorites; with any other parent,
        // or none, nothing happens.
        if (getParentFragment() != null) {
            if (getParentFragment() instanceof FavoriteFragment) {
                ((FavoriteFragment) getParentFragment()).reloadFavorites();
            }
        }
    }

    @Override
    public void showProducts(List<Product> products) {
        // Ignores presenter callbacks that arrive once the fragment is no longer added.
        if (!isAdded()) {
            return;
        }
        this.products = products;

        // A null list and an empty list both hide the list and the add-all button and show the
        // empty message.
        if (products == null || products.isEmpty()) {
            mAddAllToBasket.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.GONE);
            mNothing.setVisibility(View.VISIBLE);
        } else {
            mAddAllToBasket.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.VISIBLE);
            mNothing.setVisibility(View.GONE);
        }
        if (this.products != null) {
            if (rendererAdapter == null) {

                mRecyclerView.setLayoutManager(new LinearLayoutManager(getViewContext()));
                // Three row types: Product rows, category header rows and an Integer blank-space
                // row.
                RendererAdapter adapter = RendererBuilder.create().bind(Product.class, new FavoriteProductAdapter(this, this))
                        .bind(BasketCategoryHeader.class, new BasketCategoryHeaderRenderer())
                        .bind(Integer.class, new BlankSpaceOrderProductAdapter())
                        .build();
                adapter.into(mRecyclerView);
                rendererAdapter = adapter;
            }
            rendererAdapter.clear();
            Map<BasketCategoryHeader, List<Product>> productList = groupByCategory(this.products);

            for (Map.Entry<BasketCategoryHeader, List<Product>> basketCategoryHeaderListEntry : productList.entrySet()) {


                // The count equals the category's list size; for example, a category with three
                // products gets a header total of 3.
                int productCount = 0;
                BasketCategoryHeader header = basketCategoryHeaderListEntry.getKey();
                for (Product _product : basketCategoryHeaderListEntry.getValue()) {

                    productCount++;
                }
                header.setProductTotal(productCount);
                rendererAdapter.add(header);
                for (Product product : basketCategoryHeaderListEntry.getValue()) {
                    // Each product is stamped with the current favorite's list id as it is added.
                    product.setListId(favorite.getListId());
                    rendererAdapter.add(product);
                }
            }
            // A single trailing Integer row, drawn by BlankSpaceOrderProductAdapter, follows all
            // categories.
            rendererAdapter.add(new Integer(0));
            // The layout manager's scroll state is saved before the refresh and restored after it.
            Parcelable scrollState = mRecyclerView.getLayoutManager() != null
                    ? mRecyclerView.getLayoutManager().onSaveInstanceState() : null;
            rendererAdapter.notifyDataSetChanged();
            if (scrollState != null && mRecyclerView.getLayoutManager() != null) {
                mRecyclerView.getLayoutManager().onRestoreInstanceState(scrollState);
            }
        }
    }

    @Override
    public void onProductQuantityChanged(Product product, int quantity, boolean addedToBasket) {
        // Every quantity change records an Adjust event and, when a context exists, a Facebook
        // add-to-cart event before the presenter is called.
        Adjust.trackEvent(new AdjustEvent("YOUR_ADJUST_EVENT_TOKEN"));
        if (getContext() != null) {
            AppEventsLogger.newLogger(getContext()).logEvent("fb_mobile_add_to_cart");
        }
        presenter.addProductToBasket(product, quantity, addedToBasket);
    }

    @Override
    public void onMixClicked(Product product) {
        getBaseActivity().addFragment(MixFragment.newInstance(product, true), MixFragment.TAG, true);
    }

    @Override
    public ZentaTixScreen getScreen() {
        if (fromAccount) {
            return ZentaTixScreen.AccountFavoriteListDetails;
        } else {
            return ZentaTixScreen.FastShoppingFavoriteListDetails;
        }
    }

    // Groups products by category header, skipping duplicate product ids, sorted by header title
    public Map<BasketCategoryHeader, List<Product>> groupByCategory(List<Product> productList) {
        Map<BasketCategoryHeader, List<Product>> categories = new LinkedHashMap<>();
        for (Product product : productList) {
            // Creates a new header with count 0 for each product; whether an existing key is found
            // depends on BasketCategoryHeader's equals and hashCode.
            BasketCategoryHeader categoryName = new BasketCategoryHeader(product.getHierarchyHeading(), 0);
            boolean isProductPresent = false;
            // Scans every product already kept in every category, so a repeated id is dropped even
            // under a different heading; for example, ids A, B, A keep only the first A.
            for (List<Product> products : categories.values()) {
                for (Product mProduct : products) {
                    if (StringUtils.equals(mProduct.getProductId(), product.getProductId())) {
                        isProductPresent = true;
                    }
                }
            }
            if (!isProductPresent)
                if (categories.containsKey(categoryName)) {
                    Objects.requireNonNull(categories.get(categoryName)).add(product);
                } else {
                    List<Product> listProducts = new ArrayList<>();
                    listProducts.add(product);
                    categories.put(categoryName, listProducts);
                }
        }
        // Sorts by header title with String.compareTo, which is case-sensitive ("B" sorts before
        // "a"), then rebuilds a LinkedHashMap so that iteration follows this order.
        List<Map.Entry<BasketCategoryHeader, List<Product>>> list = new ArrayList<>(categories.entrySet());
        Collections.sort(list, new Comparator<Map.Entry<BasketCategoryHeader, List<Product>>>() {
            @Override
            public int compare(Map.Entry<BasketCategoryHeader, List<Product>> o1, Map.Entry<BasketCategoryHeader, List<Product>> o2) {
                return (o1.getKey().getHeaderTitle()).compareTo(o2.getKey().getHeaderTitle());
            }

        });
        Map<BasketCategoryHeader, List<Product>> sortedcategories = new LinkedHashMap<>();
        for (Map.Entry<BasketCategoryHeader, List<Product>> item : list) {
            sortedcategories.put(item.getKey(), item.getValue());
        }
        return sortedcategories;
    }

    @Override
    public void onProductDeleted(Product product) {
        presenter.removeProduct(product);
    }

    // SHOW HELPER METHOD
    public void showFavorite(FavoriteEntity favorite, boolean fromAccount) {
        // Swaps the list without recreating the fragment; the presenter keeps its current view and
        // only receives the new favorite.
        this.favorite = favorite;
        this.fromAccount = fromAccount;
        configureViews();

        presenter.setFavorite(this.favorite);
        presenter.onCheckFinished();
    }

    @Override
    public void onProductClicked(Product product) {
        ZentaTixUtils.trackProductClick(product.getName());
        // The list name is taken from favorite, whatever the host.
        getBaseActivity().addFragment(ProductFragment.newInstanceWithFlag(product, favorite.getListName(), true), ProductFragment.tag, true);
    }

    @OnClick(R.id.item_favorite_detail_bt)
    public void onAddAllToBasketClicked() {
        // Does nothing until showProducts has supplied a list.
        if (products != null) {
            List<NumberProduct> numberProductArrayList = new ArrayList<>();
            for (Product product : products) {
                // Each product is sent at its current quantity from Statics plus one; for example,
                // 0 becomes 1 and 2 becomes 3.
                numberProductArrayList.add(new NumberProduct(product, Statics.getProductQuantity(product) + 1));
            }
            presenter.addProductsToBasket(numberProductArrayList);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // If no arguments were set, favorite stays null after this method.
        final View view = inflater.inflate(R.layout.fragment_favorite_detail, container, false);
        setUnbinder(ButterKnife.bind(this, view));
        if (getArguments() != null) {
            favorite = getArguments().getParcelable("ArgsFavorite");
            fromAccount = getArguments().getBoolean("ArgsAccount", false);
        }
        return view;
    }

    @Override
    public void onDestroy() {
        // presenter is null when the host was not a BaseActivity and injection was skipped.
        if (presenter != null) {
            presenter.destroy();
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
        configureViews();
    }

    @OnClick(R.id.item_favorite_detail_name)
    public void onTitleClicked() {
        // Tapping the in-layout title works as back navigation.
        onBackPressed();
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection must come before initPresenter, which uses the presenter field.
        injectDependencies();
        initPresenter();
    }

    @Override
    public boolean onBackPressed() {
        // Returns true only when a parent FavoriteFragment handled the back press; false leaves it
        // to the caller.
        if (getParentFragment() instanceof FavoriteFragment) {
            ((FavoriteFragment) getParentFragment()).onBackPressed();
            return true;
        }
        return false;
    }

    @Override
    public void reloadProducts() {
        // Triggers a product load rather than changing views directly.
        presenter.loadProducts();
    }
}
