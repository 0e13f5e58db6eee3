/*
 * Lists the user's past orders, loading them page by page, and opens a chosen order's detail in a
 * child container. Each resume clears the loaded orders, resets the end flag and requests the
 * first page. showOrders appends each page, mirrors the whole list into Statics.pendingOrders and
 * asks for the next offset while fewer than ten items are shown. Selecting an order records its
 * index in Statics.selectedOrderIndex, so a later resume can reopen it, and loads a
 * FastShoppingOrderDetailFragment into the container. Back closes an open detail first and
 * otherwise finishes the activity.
 */
package fr.valtavik.casinodrive.presentation.fastshopping.orders.views.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pedrogomez.renderers.RendererAdapter;
import com.pedrogomez.renderers.RendererBuilder;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.data.orders.entities.NewOrderEntity;
import fr.valtavik.casinodrive.data.orders.entities.OrderEntity;
import fr.valtavik.casinodrive.presentation.account.order.views.adapters.OrderAdapter;
import fr.valtavik.casinodrive.presentation.common.interfaces.HandleBackPressed;
import fr.valtavik.casinodrive.presentation.common.models.Statics;
import fr.valtavik.casinodrive.presentation.common.views.activities.BaseActivity;
import fr.valtavik.casinodrive.presentation.common.views.activities.NavigationBarsBaseActivity;
import fr.valtavik.casinodrive.presentation.common.views.fragments.TrackingBaseFragment;
import fr.valtavik.casinodrive.presentation.common.views.renderers.LoaderRenderer;
import fr.valtavik.casinodrive.presentation.fastshopping.common.dependencyinjection.DaggerFastShoppingComponent;
import fr.valtavik.casinodrive.presentation.fastshopping.common.dependencyinjection.FastShoppingComponent;
import fr.valtavik.casinodrive.presentation.fastshopping.orders.presenters.IFastShoppingOrderPresenter;
import fr.valtavik.casinodrive.presentation.fastshopping.orders.views.IFastShoppingOrderView;
import fr.valtavik.casinodrive.presentation.utils.zentatix.ZentaTixScreen;
import fr.valtavik.casinodrive.presentation.utils.zentatix.ZentaTixUtils;
import fr.valtavik.casinodrive.presentation.utils.ui.UiUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FastShoppingOrderFragment extends TrackingBaseFragment implements IFastShoppingOrderView, HandleBackPressed, OrderAdapter.OnOrderSelectedListener {

    @Inject
    IFastShoppingOrderPresenter presenter;

    @BindView(R.id.fragment_fast_shopping_order_modules_tv_nothing)
    TextView mNothingTextView;
    @BindView(R.id.fragment_fast_shopping_order_modules_rv)
    RecyclerView mOrderRecyclerView;
    @BindView(R.id.fragment_fast_shopping_order_container_fl)
    FrameLayout mOrderFrameLayout;
    @BindView(R.id.fragment_fast_shopping_order_rl_frame_layout_container)
    View mFrameLayoutContainer;

    /**
     * Accumulates every page received since the last resume; its positions match the adapter's,
     * because any loader item sits after the orders.
     */
    private final ArrayList<NewOrderEntity> orders = new ArrayList<>();
    private RendererAdapter adapter;
    /**
     * Kept so onBackPressed can remove the detail shown last.
     */
    private Fragment detailFragment;
    /**
     * Set once the presenter reports the end, so that paging stops.
     */
    private boolean allOrdersLoaded;
    private FastShoppingComponent fastShoppingComponent;


    /**
     * Builds the component once and injects presenter, but only when the host is a BaseActivity.
     */
    private void injectDependencies() {
        if (!(getActivity() instanceof BaseActivity)) return;

        BaseActivity baseActivity = (BaseActivity) getActivity();
        if (fastShoppingComponent == null) {
            fastShoppingComponent = DaggerFastShoppingComponent.builder()
                    .setApplicationComponent(baseActivity.getApplicationComponent())
                    .setActivityModule(baseActivity.getActivityModule())
                    .build();
            fastShoppingComponent.injectOrderFragment(this);
        }
    }

    /**
     * Runs after injection in onViewCreated, so presenter is already set.
     */
    private void initPresenter() {
        presenter.setView(this);
        presenter.onCheckFinished();
    }

    /**
     * Called on resume and after closing a detail: it sets the title, hides the detail container
     * and unselects every order.
     */
    private void updateUi() {
        if (getBaseActivity() instanceof NavigationBarsBaseActivity) {
            NavigationBarsBaseActivity baseActivity = (NavigationBarsBaseActivity) getBaseActivity();
            baseActivity.setTitle(R.string.fast_shopping_title);
            baseActivity.setButtonBackVisibility(false);
        }
        if (mFrameLayoutContainer != null) {
            mFrameLayoutContainer.setVisibility(View.GONE);
        }
        clearSelection();
    }

    public static FastShoppingOrderFragment newInstance() {
        FastShoppingOrderFragment fragment = new FastShoppingOrderFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Unselects items and redraws while keeping the scroll offset; it does nothing before the
     * adapter exists.
     */
    private void clearSelection() {

        if (adapter != null) {
            for (int i = 0; i < adapter.getCollection().size(); i++) {
                if (adapter.getItem(i) instanceof OrderEntity) {
                    OrderEntity order = (OrderEntity) adapter.getItem(i);
                    order.setSelected(false);
                }
            }
            int scrollY = mOrderRecyclerView.getScrollY();
            adapter.notifyDataSetChanged();
            mOrderRecyclerView.scrollTo(0, scrollY);
        }
    }

    @Override
    public void onOrderSelected(NewOrderEntity order) {
        // The order's adapter position is used as its index in orders.
        setSelectedIndex(adapter.indexOf(order));
    }

    @Override
    public void showOrders(List<NewOrderEntity> orders) {
        // Skips all work when the fragment is not attached to an activity.
        if (!isAdded()) return;

        setLoading(false);

        // A null or empty page hides the list and shows the empty text.
        if (orders == null || orders.size() <= 0) {
            mOrderRecyclerView.setVisibility(View.GONE);
            mNothingTextView.setVisibility(View.VISIBLE);
        } else {
            mOrderRecyclerView.setVisibility(View.VISIBLE);
            mNothingTextView.setVisibility(View.GONE);

            // New pages are appended, and the shared Statics list is replaced with the whole
            // accumulated list.
            this.orders.addAll(orders);
            Statics.pendingOrders.clear();
            Statics.pendingOrders.addAll(this.orders);

            if (adapter == null) {
                mOrderRecyclerView.setLayoutManager(new LinearLayoutManager(getViewContext()));
                adapter = RendererBuilder.create()
                        .bind(NewOrderEntity.class, new OrderAdapter(this))
                        .bind(LoaderRenderer.Loader.class, new LoaderRenderer())
                        .build();
                adapter.into(mOrderRecyclerView);
            }
            // The adapter is refilled from the full list on every page.
            adapter.clear();
            adapter.addAll(this.orders);
            adapter.notifyDataSetChanged();
            // Example: a first page of 4 orders leaves 4 items, so the next page is requested from
            // offset 4, until ten items are shown or onAllOrdersLoaded sets the flag.
            if (adapter.getItemCount() < 10 && !allOrdersLoaded)
                presenter.loadOrders(this.orders.size());
        }
    }

    @Override
    public ZentaTixScreen getScreen() {
        return ZentaTixScreen.FastShoppingOrders;
    }

    /**
     * Does nothing for a null fragment or before the container view is bound. The shown fragment
     * replaces any earlier one in the container.
     */
    public void showDetail(Fragment fragment) {
        if (fragment != null && mFrameLayoutContainer != null) {
            mFrameLayoutContainer.setVisibility(View.VISIBLE);
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.fragment_fast_shopping_order_container_fl, fragment);
            fragmentTransaction.commit();

            detailFragment = fragment;

            // On phones the options menu and the back button are hidden while the detail is shown.
            if (!UiUtils.isTablet(getViewContext())) {
                setHasOptionsMenu(false);
                ((NavigationBarsBaseActivity) getBaseActivity()).setButtonBackVisibility(false);
            }
        }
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
        View view = inflater.inflate(R.layout.fragment_fast_shopping_order, container, false);
        setUnbinder(ButterKnife.bind(this, view));
        return view;
    }

    @Override
    public void onDestroy() {
        // presenter is null if injection was skipped.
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
        updateUi();
        // The saved selection is reopened before the clear below, so the detail gets the order
        // object from the previous load; indexes outside the current list, including -1, are
        // ignored.
        int orderIndex = Statics.selectedOrderIndex;
        if (orderIndex >= 0 && orderIndex < orders.size()) {
            setSelectedIndex(orderIndex);
        }
        orders.clear();
        // The end-of-list flag is reset, because paging starts again from offset 0.
        allOrdersLoaded = false;

        // orders was just cleared, so this requests the first page from offset 0.
        if (orders.size() == 0) {
            presenter.loadOrders(0);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection must come before initPresenter, which calls the injected presenter.
        injectDependencies();
        initPresenter();
    }


    @Override
    public boolean onBackPressed() {
        // An open detail is closed first; the method returns true in every case, so the press is
        // always consumed.
        if (mFrameLayoutContainer != null && mFrameLayoutContainer.getVisibility() == View.VISIBLE) {
            if (detailFragment != null) {
                FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
                fragmentTransaction.remove(detailFragment);
                fragmentTransaction.commit();
            }
            // A closed detail is not restored on the next resume.
            Statics.selectedOrderIndex = -1;
            updateUi();
            return true;
        } else if (getActivity() != null) {
            getActivity().finish();
        }
        return true;
    }

    @Override
    public void setLoading(boolean loading) {
        if (!isAdded()) return;

        if (adapter != null) {
            if (loading) {
                // A loader item is appended at the end of the list.
                adapter.add(new LoaderRenderer.Loader());
            } else {
                // Loaders are collected first and removed together, so indexes do not shift during
                // the scan.
                List<LoaderRenderer.Loader> loaders = new ArrayList<LoaderRenderer.Loader>();
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    if (adapter.getItem(i) instanceof LoaderRenderer.Loader)
                        loaders.add((LoaderRenderer.Loader) adapter.getItem(i));
                }
                adapter.removeAll(loaders);
            }
            adapter.notifyDataSetChanged();
            // Scrolls to the last item so a newly added loader is visible.
            mOrderRecyclerView.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    /**
     * index must lie between 0 and orders.size() - 1, since orders.get throws otherwise, including
     * for the -1 that indexOf returns for an unknown order. The index is stored in Statics so
     * onResume can reopen the detail.
     */
    public void setSelectedIndex(int index) {
        Statics.selectedOrderIndex = index;
        clearSelection();
        showDetail(FastShoppingOrderDetailFragment.newInstance(orders.get(index)));
        ZentaTixUtils.trackGAEvent("My_orders", "ClickOnOrder");

        int scrollY = mOrderRecyclerView.getScrollY();
        adapter.notifyDataSetChanged();
        mOrderRecyclerView.scrollTo(0, scrollY);
    }

    @Override
    public void onAllOrdersLoaded() {
        if (!isAdded()) return;

        // Stops the paging check in showOrders until the next resume resets the flag.
        setLoading(false);
        // Also recorded in Statics.
        allOrdersLoaded = true;
        Statics.orderListLoaded = true;
    }
}
