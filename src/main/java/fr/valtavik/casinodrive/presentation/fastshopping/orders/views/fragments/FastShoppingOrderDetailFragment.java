/*
 * Shows the products of one past order, grouped under category headers sorted by title, and lets
 * the user change quantities, open a product or mix, or add the whole order to the basket. The
 * order arrives through the fragment arguments and is read in onCreateView. onViewCreated then
 * injects the presenter and asks it to load that order's detail. showProducts and refreshProducts
 * are the view callbacks that redraw the list: the adapter is built once, refilled from
 * groupByHeader on every call, and the last list is kept for the add-all button. When nested in
 * FastShoppingOrderFragment, back presses and taps on the order number go to that parent.
 */
package fr.valtavik.casinodrive.presentation.fastshopping.orders.views.fragments;

import android.graphics.Rect;
import android.os.Bundle;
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
import fr.valtavik.casinodrive.data.orders.entities.NewOrderEntity;
import fr.valtavik.casinodrive.domain.product.models.Product;
import fr.valtavik.casinodrive.presentation.catalog.mix.views.MixFragment;
import fr.valtavik.casinodrive.presentation.catalog.productdetails.views.fragments.ProductFragment;
import fr.valtavik.casinodrive.presentation.checkout.basket.models.BasketCategoryHeader;
import fr.valtavik.casinodrive.presentation.checkout.basket.views.renderers.BasketCategoryHeaderRenderer;
import fr.valtavik.casinodrive.presentation.common.interfaces.HandleBackPressed;
import fr.valtavik.casinodrive.presentation.common.models.Statics;
import fr.valtavik.casinodrive.presentation.common.views.activities.BaseActivity;
import fr.valtavik.casinodrive.presentation.common.views.activities.NavigationBarsBaseActivity;
import fr.valtavik.casinodrive.presentation.common.views.fragments.TrackingBaseFragment;
import fr.valtavik.casinodrive.presentation.fastshopping.common.dependencyinjection.DaggerFastShoppingComponent;
import fr.valtavik.casinodrive.presentation.fastshopping.common.dependencyinjection.FastShoppingComponent;
import fr.valtavik.casinodrive.presentation.fastshopping.common.models.NumberProduct;
import fr.valtavik.casinodrive.presentation.fastshopping.orders.presenters.IFastShoppingOrderDetailPresenter;
import fr.valtavik.casinodrive.presentation.fastshopping.orders.views.IFastShoppingOrderDetailView;
import fr.valtavik.casinodrive.presentation.fastshopping.orders.views.adapter.BlankSpaceOrderProductAdapter;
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

import javax.inject.Inject;

public class FastShoppingOrderDetailFragment extends TrackingBaseFragment implements IFastShoppingOrderDetailView, HandleBackPressed, FastOrderProductAdapter.OnProductClickListener, FastOrderProductAdapter.OnMixClickListener {

    /**
     * Built on the first successful injection and then kept, so later calls to injectDependencies
     * neither rebuild it nor inject again.
     */
    private FastShoppingComponent fastShoppingComponent;

    /**
     * Released in onDestroy when set.
     */
    private rx.Subscription subscription;

    /**
     * Order passed through newInstance and read from the arguments in onCreateView; it stays null
     * if no arguments were set.
     */
    private NewOrderEntity order;
    /**
     * Created on the first non-empty showProducts call and then reused; it holds headers, products
     * and one trailing Integer item.
     */
    private RendererAdapter adapter;
    /**
     * Last list given to showProducts, read again by refreshProducts and by the add-all button.
     */
    private List<Product> products;

    /**
     * Set by injectDependencies; it stays null if the host activity is not a BaseActivity.
     */
    @Inject
    IFastShoppingOrderDetailPresenter presenter;

    @BindView(R.id.item_fast_shopping_order_detail_number)
    TextView mOrderNumberTv;
    @BindView(R.id.item_fast_shopping_order_detail_rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.item_fast_shopping_order_detail_nothing_tv)
    TextView mEmptyView;
    @BindView(R.id.item_fast_shopping_order_detail_bt)
    TextView addToBasketButton;

    /**
     * Does nothing unless the host is a BaseActivity, whose application component and activity
     * module seed the component.
     */
    private void injectDependencies() {
        if (!(getActivity() instanceof BaseActivity)) return;

        BaseActivity baseActivity = (BaseActivity) getActivity();
        if (fastShoppingComponent == null) {
            fastShoppingComponent = DaggerFastShoppingComponent.builder()
                    .setApplicationComponent(baseActivity.getApplicationComponent())
                    .setActivityModule(baseActivity.getActivityModule())
                    .build();
            fastShoppingComponent.injectOrderDetailFragment(this);
        }
    }

    /**
     * Runs on every resume: shows both navigation bars with no back or left button, writes the
     * order number, and hides that number on tablets.
     */
    private void updateUi() {
        if (getBaseActivity() instanceof NavigationBarsBaseActivity) {
            NavigationBarsBaseActivity baseActivity = (NavigationBarsBaseActivity) getBaseActivity();
            baseActivity.showToolbar();
            baseActivity.showBottombar();
            baseActivity.setButtonBackVisibility(false);
            baseActivity.setLeftButton(0, null);
        }
        if (order != null) {
            mOrderNumberTv.setText(getString(R.string.fast_shopping_my_orders_id, order.getOrderId()));
        }
        // Adds a divider-height gap above each item
        if (mRecyclerView.getItemDecorationCount() == 0)
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            // Added only while the RecyclerView has no decoration yet, because updateUi runs on
            // each resume and a second decoration would add a second gap above each item.
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // getContext is null once the fragment is detached, and then the offset is left
                // unchanged.
                if (getContext() != null) {
                    outRect.top = (int) FastShoppingOrderDetailFragment.this.getContext().getResources()
                            .getDimension(R.dimen.product_basket_divider_height);
                }
            }
        });

        // Hiding the number on tablets also removes its tap-to-go-back handler from reach.
        if (UiUtils.isTablet(getBaseActivity())) {
            mOrderNumberTv.setVisibility(View.GONE);
        }
    }

    /**
     * Needs injectDependencies to have set presenter, and needs order to have been read in
     * onCreateView; onViewCreated keeps that order of calls.
     */
    private void attachPresenter() {
        presenter.setView(this);
        presenter.loadOrderDetail(order);
    }

    /**
     * The key ArgsOrder must match the one onCreateView reads back.
     */
    public static FastShoppingOrderDetailFragment newInstance(NewOrderEntity order) {
        Bundle args = new Bundle();
        args.putParcelable("ArgsOrder", order);
        FastShoppingOrderDetailFragment fragment = new FastShoppingOrderDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showProducts(List<Product> products) {
        // Skips all work when the fragment is not attached to an activity.
        if (!isAdded()) return;

        this.products = products;
        // A null or empty list shows the empty text and hides both the list and the add-all
        // button; the adapter is left as it was.
        if (products == null || products.isEmpty()) {
            mEmptyView.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            addToBasketButton.setVisibility(View.GONE);
        } else {
            mEmptyView.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            addToBasketButton.setVisibility(View.VISIBLE);

            // The layout manager and adapter are set up only once; each Product,
            // BasketCategoryHeader and Integer item is drawn by the renderer bound to its class.
            if (adapter == null) {

                mRecyclerView.setLayoutManager(new LinearLayoutManager(getViewContext()));
                adapter = RendererBuilder.create()
                        .bind(Product.class, new FastOrderProductAdapter(this, this, getFragmentManager()))
                        .bind(BasketCategoryHeader.class, new BasketCategoryHeaderRenderer())
                        .bind(Integer.class, new BlankSpaceOrderProductAdapter())
                        .build();
                adapter.into(mRecyclerView);
            }
            // Every call rebuilds the full item list, so refreshProducts can redraw from products
            // alone.
            adapter.clear();

            // Example: headings Fruits, Boissons, Fruits give the Boissons header (total 1) and
            // its product, then the Fruits header (total 2) and its two products, then the
            // trailing Integer 0.
            Map<BasketCategoryHeader, List<Product>> map = groupByHeader(this.products);
            for (Map.Entry<BasketCategoryHeader, List<Product>> entry : map.entrySet()) {
                BasketCategoryHeader header = entry.getKey();
                int i = 0;
                // The loop only counts the products in the group.
                for (Product product : entry.getValue())
                    i++;
                // Stored on the header key built by groupByHeader, which starts at 0.
                header.setProductTotal(i);
                adapter.add(header);

                for (Product product : entry.getValue())
                    adapter.add(product);
            }
            // A trailing Integer item, drawn by BlankSpaceOrderProductAdapter, follows the last
            // group.
            adapter.add(new Integer(0));

            // The scroll offset is read before the data change and reapplied after it.
            int scrollY = mRecyclerView.getScrollY();
            adapter.notifyDataSetChanged();
            mRecyclerView.scrollTo(0, scrollY);
        }
    }

    @Override
    public void onQuantityChanged(Product product, int newQuantity, boolean increment) {
        // Passes the new quantity and the direction flag to the presenter before the analytics
        // events are sent.
        presenter.addProductToBasket(product, newQuantity, increment);
        // The Adjust event is sent on every quantity change, whatever the value of increment.
        Adjust.trackEvent(new AdjustEvent("ADJUST_EVENT_TOKEN"));
        if (getContext() != null)
            AppEventsLogger.newLogger(getContext()).logEvent(
                    // Track Add To Cart event
                    "fb_mobile_add_to_cart");
    }

    @Override
    public void onMixClick(Product product) {
        // Opens the mix screen for this product on the activity's fragment stack.
        getBaseActivity().addFragment(MixFragment.newInstance(product, true), MixFragment.TAG, true);
    }


    @Override
    public ZentaTixScreen getScreen() {
        // Screen constant reported for this fragment's tracking.
        return ZentaTixScreen.FastShoppingOrderDetails;
    }

    /**
     * Groups the products by category header, ordered by header title.
     */
    public Map<BasketCategoryHeader, List<Product>> groupByHeader(final List<Product> orderProducts) {
        // Headers are built with a total of 0, and a product joins an existing group when its
        // header is equal under BasketCategoryHeader's equals and hashCode. Groups first keep the
        // order in which their headings first appear.
        Map<BasketCategoryHeader, List<Product>> groupentries = new LinkedHashMap<BasketCategoryHeader, List<Product>>();
        for (Product product : orderProducts) {
            // Null products are left out of every group.
            if (product != null) {
                BasketCategoryHeader currentHeaderObj = new BasketCategoryHeader(product.getHierarchyHeading(), 0);
                if (groupentries.containsKey(currentHeaderObj)) {
                    groupentries.get(currentHeaderObj).add(product);
                } else {
                    List<Product> itemEntries = new ArrayList<Product>();
                    itemEntries.add(product);
                    groupentries.put(currentHeaderObj, itemEntries);
                }
            }
        }
        List<Map.Entry<BasketCategoryHeader, List<Product>>> entries =
                new ArrayList<Map.Entry<BasketCategoryHeader, List<Product>>>(groupentries.entrySet());
        // Collections.sort is stable, so groups are ordered by the natural order of their header
        // titles.
        Collections.sort(entries, new Comparator<Map.Entry<BasketCategoryHeader, List<Product>>>() {
            public int compare(Map.Entry<BasketCategoryHeader, List<Product>> first, Map.Entry<BasketCategoryHeader, List<Product>> second) {
                return first.getKey().getHeaderTitle().compareTo(second.getKey().getHeaderTitle());
            }
        });
        // Copied into a new LinkedHashMap so that iteration follows the sorted order.
        Map<BasketCategoryHeader, List<Product>> sortedMap = new LinkedHashMap<BasketCategoryHeader, List<Product>>();
        for (Map.Entry<BasketCategoryHeader, List<Product>> entry : entries) {
            sortedMap.put(entry.getKey(), entry.getValue());
        }
        return sortedMap;

    }

    @Override
    public void onProductSelected(Product product) {

        // Tracks the product name, then opens the product screen titled with the fast shopping
        // title.
        ZentaTixUtils.trackProductClick(product.getName());
        getBaseActivity().addFragment(ProductFragment.newInstanceWithTitle(product, getString(R.string.fast_shopping_title)), ProductFragment.tag, true);

    }

    @OnClick(R.id.item_fast_shopping_order_detail_bt)
    public void onAddToBasketButtonClicked() {
        // Does nothing before the first showProducts call. Each product is sent with its current
        // quantity plus one, so a product already at 2 is requested at 3.
        if (products != null) {
            List<NumberProduct> numberProducts = new ArrayList<>();
            for (Product product : products) {
                numberProducts.add(new NumberProduct(product, Statics.getProductQuantity(product) + 1));
            }
            presenter.addProductsToBasket(numberProducts);
        }
    }

    @OnClick(R.id.item_fast_shopping_order_detail_number)
    public void onBackButtonClicked() {
        // The order number view also serves as a back control and delegates to onBackPressed.
        onBackPressed();
    }

    /**
     * ***************************
     * Android Lifecycle Methods *
     * ***************************
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Views are bound and the order is read here, before onViewCreated passes the order to the
        // presenter.
        View view = inflater.inflate(R.layout.fragment_fast_shopping_order_detail, container, false);
        // The unbinder is handed to the base fragment.
        setUnbinder(ButterKnife.bind(this, view));

        if (getArguments() != null) {
            order = getArguments().getParcelable("ArgsOrder");
        }

        return view;
    }

    @Override
    public void onDestroy() {
        // presenter is null if injection was skipped, hence the check.
        if (presenter != null) {
            presenter.destroy();
        }
        if (subscription != null) {
            subscription.unsubscribe();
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
        // Reapplies the toolbar state and the order number each time the fragment resumes.
        updateUi();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection must come before attachPresenter, which calls the injected presenter.
        injectDependencies();
        attachPresenter();
    }

    @Override
    public boolean onBackPressed() {
        // When nested in the order list fragment, the parent handles back: it closes an open
        // detail or finishes the activity. Otherwise false leaves the back press unhandled.
        if (getParentFragment() instanceof FastShoppingOrderFragment) {
            ((FastShoppingOrderFragment) getParentFragment()).onBackPressed();
            return true;
        }
        return false;
    }

    @Override
    public void refreshProducts() {
        // Redraws from the stored list, rebuilding the headers and counts; a null list shows the
        // empty view.
        showProducts(products);
    }

}
