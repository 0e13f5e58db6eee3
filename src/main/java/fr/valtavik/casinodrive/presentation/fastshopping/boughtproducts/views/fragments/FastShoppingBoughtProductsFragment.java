/*
 * Shows the products a customer has already bought, grouped under category headers, in one column
 * on phones and two on tablets. When the view is created it builds the Dagger component, injects
 * the presenter and registers itself as the view; the presenter then pushes products through
 * showProducts. showProducts groups them with groupByHeader, sorted by header title, and replaces
 * the adapter rows with each header followed by its products. Quantity changes, product clicks and
 * mix clicks come back through the adapter's listener callbacks. Quantity changes are tracked and
 * forwarded to the presenter, and the clicks open product or mix screens on the host activity.
 */
package fr.valtavik.casinodrive.presentation.fastshopping.boughtproducts.views.fragments;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.facebook.appevents.AppEventsLogger;
import com.pedrogomez.renderers.RendererAdapter;
import com.pedrogomez.renderers.RendererBuilder;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.domain.product.models.Product;
import fr.valtavik.casinodrive.presentation.catalog.mix.views.MixFragment;
import fr.valtavik.casinodrive.presentation.catalog.productdetails.views.fragments.ProductFragment;
import fr.valtavik.casinodrive.presentation.checkout.basket.models.BasketCategoryHeader;
import fr.valtavik.casinodrive.presentation.checkout.basket.views.renderers.BasketCategoryHeaderRenderer;
import fr.valtavik.casinodrive.presentation.common.interfaces.HandleBackPressed;
import fr.valtavik.casinodrive.presentation.common.views.activities.BaseActivity;
import fr.valtavik.casinodrive.presentation.common.views.activities.NavigationBarsBaseActivity;
import fr.valtavik.casinodrive.presentation.common.views.fragments.TrackingBaseFragment;
import fr.valtavik.casinodrive.presentation.fastshopping.boughtproducts.presenters.IFastShoppingBoughtProductsPresenter;
import fr.valtavik.casinodrive.presentation.fastshopping.boughtproducts.views.IFastShoppingBoughtProductsView;
import fr.valtavik.casinodrive.presentation.fastshopping.common.dependencyinjection.DaggerFastShoppingComponent;
import fr.valtavik.casinodrive.presentation.fastshopping.common.dependencyinjection.FastShoppingComponent;
import fr.valtavik.casinodrive.presentation.fastshopping.orders.views.adapter.FastOrderProductAdapter;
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
 * Fragment displaying the bought products, grouped by category
 */
public class FastShoppingBoughtProductsFragment extends TrackingBaseFragment implements IFastShoppingBoughtProductsView,
        HandleBackPressed, FastOrderProductAdapter.OnProductClickListener, FastOrderProductAdapter.OnMixClickListener {

    /**
     * Presenter for the component.
     */
    @Inject
    IFastShoppingBoughtProductsPresenter presenter;

    private FastShoppingComponent component;

    // ----- Widgets ----- //
    @BindView(R.id.fragment_fast_shopping_bought_product_rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.bought_product_nothing)
    TextView mNothing;
    // ----- Rendering ----- //
    private RendererAdapter adapter;
    /**
     * The RecyclerView the adapter is currently attached to, kept so the adapter is attached again
     * only when a recreated view brings a new RecyclerView instance.
     */
    private RecyclerView boundRecyclerView;
    private List<Product> products;
    /**
     * Set once a non-empty list has been rendered; after that, an empty or null update leaves the
     * current list on screen instead of showing the empty message.
     */
    private boolean hasBeenShown = false;


    // ----- Lifecycle ----- //

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_fast_shopping_bought_products, container, false);
        setUnbinder(ButterKnife.bind(this, rootView));
        return rootView;
    }

    @Override
    public void onDestroy() {
        // The presenter stays null when initComponent found no BaseActivity, so destroy is skipped
        // in that case.
        if (presenter != null)
            presenter.destroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so the title and back button are reapplied each time, while
        // the list setup itself runs only once per view.
        setupRecyclerView();

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection has to come before binding, because bindPresenter dereferences the injected
        // presenter.
        initComponent();
        bindPresenter();
    }


    /**
     * Method called when the back press is intercepted
     *
     * @return true if the event has been handled, else false;
     */
    @Override
    public boolean onBackPressed() {
        // Back always finishes the whole host activity and reports the event as handled, so no
        // fragment is popped first.
        if (getActivity() != null)
            getActivity().finish();
        return true;
    }

    // ----- Operations ----- //
    private void setupRecyclerView() {
        // The title and back-button changes only apply when the host is a
        // NavigationBarsBaseActivity; any other host keeps its own bar.
        if (getBaseActivity() instanceof NavigationBarsBaseActivity) {
            NavigationBarsBaseActivity activity = (NavigationBarsBaseActivity) getBaseActivity();
            activity.setTitle(R.string.fast_shopping_title);
            activity.setButtonBackVisibility(false);
        }

        // The layout manager and decoration are set up once per view.
        if (mRecyclerView.getLayoutManager() != null)
            return;

        // Tablets get two columns and other devices one.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), UiUtils.isTablet(getViewContext()) ? 2 : 1);

        // category headers take the whole row when there are two columns
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {

                // The unbinder sets mRecyclerView to null when the view goes away, so the lookup
                // checks it before reading the layout manager.
                if (!FastShoppingBoughtProductsFragment.this.isAdded() ||
                        mRecyclerView == null) {
                    return 0;
                }
                GridLayoutManager gridLayoutManager = (GridLayoutManager) mRecyclerView.getLayoutManager();
                // Example: with two columns, a header spans both and stands alone on its row, and
                // its products then fill the rows two at a time; with one column every row spans
                // 1.
                if (gridLayoutManager != null &&
                        gridLayoutManager.getSpanCount() > 1 &&
                        adapter != null &&
                        adapter.getItem(position) instanceof BasketCategoryHeader) {
                    return 2;
                }
                return 1;
            }
        });

        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            // adds space above and to the right of each item
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // The same divider dimension is read on each call and applied to the top and right
                // of every row, headers included.
                if (getContext() != null) {
                    outRect.top = (int) getContext().getResources().getDimension(R.dimen.product_basket_divider_height);
                    outRect.right = (int) getContext().getResources().getDimension(R.dimen.product_basket_divider_height);
                }
            }
        });
    }


    private void initComponent() {
        // Without a BaseActivity host there is nothing to build the component from, so no
        // injection happens and presenter stays null.
        if (!(getActivity() instanceof BaseActivity))
            return;
        BaseActivity activity = (BaseActivity) getActivity();
        // The component is built and injects only once per fragment instance, so a recreated view
        // keeps the presenter it already has.
        if (component == null) {
            this.component = DaggerFastShoppingComponent.builder()
                    .setApplicationComponent(activity.getApplicationComponent())
                    .setActivityModule(activity.getActivityModule())
                    .build();
            this.component.injectBoughtProductsFragment(this);
        }
    }

    private void bindPresenter() {
        // The view is registered before onCheckFinished, so products the presenter produces can
        // reach showProducts.
        this.presenter.setView(this);
        presenter.onCheckFinished();
    }

    /**
     * Method to instantiate the fragment
     *
     * @return new instance of the fragment
     */
    public static FastShoppingBoughtProductsFragment newInstance() {
        FastShoppingBoughtProductsFragment fragment = new FastShoppingBoughtProductsFragment();

        // The fragment is given an empty arguments bundle; it needs no parameters.
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    // ----- rendering ----- //

    /**
     * Shows the products grouped by category header, or the empty message when there are none
     */
    @Override
    public void showProducts(List<Product> products) {
        // A detached fragment skips the update entirely, leaving products and the views unchanged.
        if (!isAdded()) {
            return;
        }
        this.products = products;

        // A null list and an empty list are handled the same way.
        boolean hasProducts = this.products != null && !this.products.isEmpty();

        if (hasProducts) {

            // The adapter is built lazily on the first non-empty update and reused afterwards;
            // rows are rendered by class, with Product going to FastOrderProductAdapter and
            // BasketCategoryHeader going to BasketCategoryHeaderRenderer.
            if (adapter == null) {
                adapter = RendererBuilder.create()
                        .bind(Product.class, new FastOrderProductAdapter(this, this, this.getFragmentManager()))
                        .bind(BasketCategoryHeader.class, new BasketCategoryHeaderRenderer())
                        .build();
            }
            if (boundRecyclerView != mRecyclerView) {
                adapter.into(mRecyclerView);
                boundRecyclerView = mRecyclerView;
            }

            Map<BasketCategoryHeader, List<Product>> hProducts = this.groupByHeader(this.products);

            // groupByHeader returns a map whenever it gets a non-empty list, which is the only
            // case that reaches this point.
            if (hProducts != null) {
                adapter.clear();
                for (
                        Map.Entry<BasketCategoryHeader, List<Product>> entry : hProducts.entrySet()) {
                    BasketCategoryHeader hCategory = entry.getKey();
                    // The count ends up equal to the size of the group's list.
                    int productTotal = 0;

                    for (Product p : entry.getValue()) {
                        productTotal++;
                    }

                    // Example: products X and Z under one heading and Y under another give two
                    // headers with totals 2 and 1, and rows in the order header(2), X, Z,
                    // header(1), Y when the first header's title sorts first.
                    hCategory.setProductTotal(productTotal);
                    // Rows are appended after the rows of an earlier call have been cleared.
                    adapter.add(hCategory);
                    for (Product p : entry.getValue()) {
                        adapter.add(p);
                    }
                }
                // The scroll state is read before the refresh and restored after it.
                RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
                // Restoring the saved state after notifyDataSetChanged keeps the list at its
                // scroll position even though all of its rows were replaced.
                Parcelable scrollState = layoutManager != null ? layoutManager.onSaveInstanceState() : null;
                adapter.notifyDataSetChanged();
                hasBeenShown = true;
                if (scrollState != null)
                    layoutManager.onRestoreInstanceState(scrollState);
            }

            mRecyclerView.setVisibility(View.VISIBLE);
            mNothing.setVisibility(View.GONE);

        } else {
            // Once a list has been shown, an empty result neither clears the adapter nor hides the
            // list.
            if (!hasBeenShown) {
                mRecyclerView.setVisibility(View.GONE);
                mNothing.setVisibility(View.VISIBLE);
            }
        }
    }

    // ----- FastOrderProductAdapter.OnProductClickListener ----- //

    @Override
    public void onQuantityChanged(Product product, int newCount, boolean increment) {

        // The add-to-cart is tracked with Adjust every time. It is logged to Facebook app events
        // only when a context is available, and then handed to the presenter with the new count
        // and direction.
        Adjust.trackEvent(new AdjustEvent("5m31nc"));

        if (getContext() != null) {
            AppEventsLogger.newLogger(getContext()).logEvent(
                    "fb_mobile_add_to_cart");
        }


        presenter.addProductToBasket(product, newCount, increment);
    }

    @Override
    public void onMixClick(Product product) {
        // Opens the mix screen for the product on top of this one, through the host activity.
        this.getBaseActivity().addFragment(MixFragment.newInstance(product, true), MixFragment.TAG, true);
    }

    @Override
    public ZentaTixScreen getScreen() {
        // Identifies this screen to the ZentaTix tracking done by the base fragment.
        return ZentaTixScreen.FastShoppingProductBought;
    }

    /**
     * Groups the products by hierarchy heading, with the headers sorted by title
     */
    public Map<BasketCategoryHeader, List<Product>> groupByHeader(List<Product> orderProducts) {
        // Before sorting, a LinkedHashMap keeps the headers in the order their first product
        // appears.
        final Map<BasketCategoryHeader, List<Product>> headerProductsMap = new LinkedHashMap<>();

        if (orderProducts != null && !orderProducts.isEmpty()) {

            for (Product orderProduct : orderProducts) {
                // A header is built for each product with a zero total. The total is filled in
                // later by showProducts.
                BasketCategoryHeader header = new BasketCategoryHeader(orderProduct.getHierarchyHeading(), 0);

                // Products only merge into an existing group when BasketCategoryHeader's equals
                // and hashCode treat headers built from the same heading as equal. Inside a group,
                // products keep their input order.
                if (headerProductsMap.containsKey(header)) {
                    List<Product> headerProducts = headerProductsMap.get(header);
                    Objects.requireNonNull(headerProducts).add(orderProduct);
                } else {
                    List<Product> headerProducts = new ArrayList<>();
                    headerProducts.add(orderProduct);
                    headerProductsMap.put(header, headerProducts);
                }
            }

            // Map entries cannot be reordered in place, so they are copied to a list, sorted by
            // header title with compareTo, and then copied into a fresh LinkedHashMap that keeps
            // the sorted order.
            List<Map.Entry<BasketCategoryHeader, List<Product>>> headerProductsList = new ArrayList<>(headerProductsMap.entrySet());

            Collections.sort(headerProductsList, new Comparator<Map.Entry<BasketCategoryHeader, List<Product>>>() {
                @Override
                public int compare(Map.Entry<BasketCategoryHeader, List<Product>> categoryListEntry, Map.Entry<BasketCategoryHeader, List<Product>> otherCategoryListEntry) {
                    return categoryListEntry.getKey().getHeaderTitle().compareTo(otherCategoryListEntry.getKey().getHeaderTitle());
                }
            });

            Map<BasketCategoryHeader, List<Product>> sortedHeaderProductsMap = new LinkedHashMap<>();

            for (Map.Entry<BasketCategoryHeader, List<Product>> headerProductsEntry : headerProductsList) {
                sortedHeaderProductsMap.put(headerProductsEntry.getKey(), headerProductsEntry.getValue());
            }


            return sortedHeaderProductsMap;

        } else return products.isEmpty() ? null : headerProductsMap;
    }

    @Override
    public void onProductSelected(Product product) {
        // The click is tracked by product name before the product details screen opens under the
        // fast shopping title.
        ZentaTixUtils.trackProductClick(product.getName());

        getBaseActivity().addFragment(ProductFragment.newInstanceWithTitle(product, getString(R.string.fast_shopping_title)), ProductFragment.tag, true);

    }
}
