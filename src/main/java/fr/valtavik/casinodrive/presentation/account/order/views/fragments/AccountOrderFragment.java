/*
 * Shows the account's orders in an in-progress list and a delivered list, filled page by page by
 * the injected presenter through showOrders, setLoading and onAllOrdersLoaded. Each page is
 * appended to one shared list, both adapters are rebuilt from that list, and its size is the
 * offset for the next request. A new page is requested when a list is scrolled to its last row, or
 * when either list still holds fewer than ten rows. Choosing an order opens a detail fragment in a
 * child container, and back closes it again. The bus subscription starts in onCreateView but the
 * presenter is injected in onViewCreated, so bus handling checks for null.
 */
package fr.valtavik.casinodrive.presentation.account.order.views.fragments;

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
import fr.valtavik.casinodrive.data.orders.entities.OrderStatusEntity;
import fr.valtavik.casinodrive.presentation.account.common.dependencyinjection.AccountComponent;
import fr.valtavik.casinodrive.presentation.account.common.dependencyinjection.DaggerAccountComponent;
import fr.valtavik.casinodrive.presentation.account.order.data.OrdersSingleton;
import fr.valtavik.casinodrive.presentation.account.order.models.EventCommandCancelled;
import fr.valtavik.casinodrive.presentation.account.order.models.OrderSectionTitle;
import fr.valtavik.casinodrive.presentation.account.order.presenters.IAccountOrderPresenter;
import fr.valtavik.casinodrive.presentation.account.order.views.IAccountOrderView;
import fr.valtavik.casinodrive.presentation.account.order.views.adapters.OrderAdapter;
import fr.valtavik.casinodrive.presentation.account.order.views.adapters.OrderSectionAdapter;
import fr.valtavik.casinodrive.presentation.common.executors.RxBus;
import fr.valtavik.casinodrive.presentation.common.interfaces.HandleBackPressed;
import fr.valtavik.casinodrive.presentation.common.models.Statics;
import fr.valtavik.casinodrive.presentation.common.views.activities.BaseActivity;
import fr.valtavik.casinodrive.presentation.common.views.activities.NavigationBarsBaseActivity;
import fr.valtavik.casinodrive.presentation.common.views.fragments.TrackingBaseFragment;
import fr.valtavik.casinodrive.presentation.common.views.renderers.LoaderRenderer;
import fr.valtavik.casinodrive.presentation.utils.string.StringUtils;
import fr.valtavik.casinodrive.presentation.utils.zentatix.ZentaTixScreen;
import fr.valtavik.casinodrive.presentation.utils.zentatix.ZentaTixUtils;
import fr.valtavik.casinodrive.presentation.utils.ui.UiUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the account's orders in two lists, in progress and delivered or undefined, with paging.
 * Selecting an order opens its detail in an inner container, and back closes that detail.
 * presenter.loadOrders(int) is called with 0 for the first page and with orders.size() for
 * each later page.
 */
public class AccountOrderFragment extends TrackingBaseFragment implements IAccountOrderView, HandleBackPressed, OrderAdapter.OnOrderSelectedListener {

    //region Constants
    public static final String TAG = AccountOrderFragment.class.getSimpleName();
    //endregion

    // region Variables
    @BindView(R.id.fragment_account_delivered_order_modules_rv)
    RecyclerView mOrderDeliveredRecyclerView;
    @BindView(R.id.fragment_account_in_progress_order_modules_rv)
    RecyclerView mOrderInProgressRecyclerView;
    /**
     * Bound as optional, so it may be null; its id is the container that showDetailFragment puts
     * the detail fragment into.
     */
    @BindView(R.id.fragment_account_order_container_fl)
    FrameLayout mOrderFrameLayout;

    @BindView(R.id.fragment_account_order_modules_tv_nothing)
    TextView mNothingTextView;

    /**
     * Looked up without a required check, so it may be null and every use guards it; its
     * visibility is what onBackPressed reads as "a detail is open".
     */
    @BindView(R.id.fragment_account_order_rl_frame_layout_container)
    View mFrameLayoutContainer;

    /**
     * Package-private so AccountOrderFragment_MembersInjector can assign it; null until
     * injectDependencies runs in onViewCreated.
     */
    IAccountOrderPresenter presenter;
    /**
     * Bus subscription kept across view recreation; it is only replaced when missing or already
     * unsubscribed, and onDestroy ends it.
     */
    private   rx.Subscription       subscription;
    private   RendererAdapter inProgressAdapter;
    private RendererAdapter deliveredAdapter;
    /**
     * Set once onAllOrdersLoaded reports there is nothing more. It stops both scroll listeners and the
     * short-list top-up from asking for another page.
     */
    private boolean allOrdersLoaded;
    /**
     * Id of an order to open once the page holding it arrives; read from the arguments on each
     * resume.
     */
    private String  selectedOrderId;

    /**
     * Built once per fragment instance, so later views reuse the same injected presenter.
     */
    private AccountComponent accountComponent;

    /**
     * Holds every page received so far. It is cleared on a cancelled-order bus event and when the
     * view is created. Its
     * size is the offset for the next request, and when it is empty on resume the first load
     * starts.
     */
    private final ArrayList<NewOrderEntity> orders = new ArrayList<>();

    /**
     * True while a page is awaited; a scroll-triggered page also shows a loader row. Scroll events
     * send no request while it is set.
     */
    private boolean loading;
    /**
     * True when a page was requested by the short-list top-up in showOrders; setLoading then skips
     * scrolling to the end. Scroll-triggered loads reset it to false.
     */
    private boolean pendingLoad;
    /**
     * True when the last scroll-triggered page came from the delivered list, so setLoading uses it.
     */
    private boolean loadingDelivered;

    /**
     * Last fragment put in the detail container; onBackPressed removes it.
     */
    private Fragment detailFragment;

    // endregion

    // region Lifecycle
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_account_order, container, false);
        setUnbinder(ButterKnife.bind(this, view));

        // A new view needs new adapters and listeners, and the orders are loaded again on resume.
        inProgressAdapter = null;
        deliveredAdapter = null;
        orders.clear();
        allOrdersLoaded = false;

        // onCreateView can run again on the same fragment, so an active subscription is kept
        // rather than doubled.
        if (subscription == null || subscription.isUnsubscribed()) {
            subscription = RxBus.getInstance().observe()
                    .subscribe(event -> handleBusEvent(event));
        }

        return view;
    }


    @Override
    public void onDestroy() {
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

        resetActionBar();

        // Restores a selection written by onOrderSelected, or cleared by onBackPressed, before the
        // fragment was paused.
        if (getArguments() != null) {
            selectedOrderId = getArguments().getString("ArgsOrderSelected");
        }

        // Only an empty list starts from offset 0, so resuming with pages already held keeps them
        // and sends no request.
        if (orders.size() == 0) {
            presenter.loadOrders(0);
        }
    }

    private void resetActionBar() {
        if (getBaseActivity() instanceof NavigationBarsBaseActivity) {
            ((NavigationBarsBaseActivity) getBaseActivity()).resetToolbar();
            ((NavigationBarsBaseActivity) getBaseActivity()).setButtonBackVisibility(true);
            ((NavigationBarsBaseActivity) getBaseActivity()).setTitle(R.string.account_order_title);
        }
        // onBackPressed treats a visible container as an open detail, so hiding it here closes
        // the detail state.
        if (mFrameLayoutContainer != null) {
            mFrameLayoutContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection must come first, because attachPresenterView calls setView on the injected
        // presenter.
        injectDependencies();
        attachPresenterView();
    }

    private void injectDependencies() {
        // With a host that is not a BaseActivity nothing is injected and presenter stays null, so
        // the host must be one.
        if (!(getActivity() instanceof BaseActivity)) {
            return;
        }

        BaseActivity baseActivity = (BaseActivity) getActivity();

        if (accountComponent == null) {
            this.accountComponent = DaggerAccountComponent.builder()
                    .applicationComponent(baseActivity.getApplicationComponent())
                    .activityModule(baseActivity.getActivityModule()).build();
            this.accountComponent.injectAccountOrder(this);
        }
    }

    private void attachPresenterView() {
        this.presenter.setView(this);
    }

    @Override
    public ZentaTixScreen getScreen() {
        return ZentaTixScreen.AccountOrders;
    }
    // endregion

    private void handleBusEvent(Object event) {
        // A cancelled order changes the lists, so every page is dropped and loading starts again
        // from offset 0. The null check covers events that arrive between onCreateView and
        // injection.
        if (event instanceof EventCommandCancelled && presenter != null) {
            this.orders.clear();
            allOrdersLoaded = false;
            presenter.loadOrders(0);
        }
    }

    @Override
    public boolean onBackPressed() {
        // Only when the fragment has arguments, is not in details-only mode and shows the
        // container is back consumed here (returns true); otherwise false lets the caller handle
        // it.
        if (getArguments() != null && !getArguments().getBoolean("ArgsShowOnlyDetails", false)
                && mFrameLayoutContainer != null && mFrameLayoutContainer.getVisibility() == View.VISIBLE) {
            if (detailFragment != null) {
                // Leaves no String under the key, so the next onResume reads null for
                // selectedOrderId and does not reopen the detail.
                getArguments().putParcelable("ArgsOrderSelected", null);
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                transaction.remove(detailFragment);
                transaction.commit();
            }
            resetActionBar();

            clearSelection();
        } else {
            return false;
        }
        return true;
    }

    /**
     * Ignores a null fragment or a missing container. Showing the container is what makes
     * onBackPressed treat the detail as open.
     */
    public void showDetailFragment(Fragment fragment, String title) {
        if (fragment != null && mFrameLayoutContainer != null) {
            mFrameLayoutContainer.setVisibility(View.VISIBLE);
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.replace(R.id.fragment_account_order_container_fl, fragment);
            transaction.commit();
            detailFragment = fragment;

            // On phones the detail takes over the toolbar: the options menu is turned off and the
            // given title and the back button are shown.
            if (!UiUtils.isTablet(getViewContext())) {
                setHasOptionsMenu(false);

                ((NavigationBarsBaseActivity) getBaseActivity()).setTitle(title);
                ((NavigationBarsBaseActivity) getBaseActivity()).setButtonBackVisibility(true);
            }
        }
    }

    // region OrdersView
    @Override
    public void showOrders(List<NewOrderEntity> orders) {

        // Presenter callbacks can arrive after the fragment is detached; then no view is touched.
        if (!isAdded()) {
            return;
        }

        // Removes the loader row from whichever list asked for the page and clears loading, so
        // scrolling can request again.
        setLoading(false);

        if (orders != null && orders.size() > 0) {
            mOrderInProgressRecyclerView.setVisibility(View.VISIBLE);
            mOrderDeliveredRecyclerView.setVisibility(View.VISIBLE);
            mNothingTextView.setVisibility(View.GONE);

            this.orders.addAll(orders);

            // The singleton gets the whole accumulated list, not just this page.
            OrdersSingleton.getInstance().setOrders(this.orders);

            List<NewOrderEntity> deliveredOrders = new ArrayList<>();
            List<NewOrderEntity> inProgressOrders = new ArrayList<>();
            for (NewOrderEntity order : this.orders) {
                // Orders without a status are skipped. Statuses other than InProgress, Delivered
                // and Undefined end up in neither list.
                if (order.getOrderStatus() == null || order.getStatus() == null) {
                    continue;
                }
                if (OrderStatusEntity.InProgress.equals(order.getStatus())) {
                    inProgressOrders.add(order);
                } else if (OrderStatusEntity.Delivered.equals(order.getStatus())
                        || OrderStatusEntity.Undefined.equals(order.getStatus())) {
                    deliveredOrders.add(order);
                }
            }
            // Written after the loop, so it equals the number of in-progress orders, zero included.
            Statics.setOrderCount(String.valueOf(inProgressOrders.size()));

            // Adapters and scroll listeners are created once per view, so later pages do not add
            // more listeners.
            if (inProgressAdapter == null) {
                mOrderInProgressRecyclerView.setLayoutManager(new LinearLayoutManager(getViewContext()));

                inProgressAdapter = RendererBuilder.create()
                        .bind(OrderSectionTitle.class, new OrderSectionAdapter())
                        .bind(NewOrderEntity.class, new OrderAdapter(this))
                        .bind(LoaderRenderer.Loader.class, new LoaderRenderer())
                        .build();

                inProgressAdapter.into(mOrderInProgressRecyclerView);

                mOrderInProgressRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);

                        // Load more orders if we are almost at the end of the list
                        if (!allOrdersLoaded && AccountOrderFragment.this.orders.size() != 0 && mOrderInProgressRecyclerView != null
                                && recyclerView.getLayoutManager() != null
                                && mOrderInProgressRecyclerView.getLayoutManager() != null) {
                            int totalItemCount = recyclerView.getLayoutManager().getItemCount();
                            // True once the last row is visible. With 12 rows and last visible
                            // position 11, 11 + 1 >= 12 and a page is requested.
                            if (((LinearLayoutManager) mOrderInProgressRecyclerView.getLayoutManager()).findLastVisibleItemPosition() + 1 >= totalItemCount) {
                                if (!loading) {
                                    // A scroll load shows a loader row and scrolls to it, so
                                    // pendingLoad is cleared. loadingDelivered tells setLoading
                                    // which list gets the row.
                                    pendingLoad = false;
                                    loadingDelivered = false;
                                    setLoading(true);
                                    presenter.loadOrders(AccountOrderFragment.this.orders.size());
                                }
                            }
                        }
                    }
                });
            }

            if (deliveredAdapter == null) {
                mOrderDeliveredRecyclerView.setLayoutManager(new LinearLayoutManager(getViewContext()));

                deliveredAdapter = RendererBuilder.create()
                        .bind(OrderSectionTitle.class, new OrderSectionAdapter())
                        .bind(NewOrderEntity.class, new OrderAdapter(this))
                        .bind(LoaderRenderer.Loader.class, new LoaderRenderer())
                        .build();

                deliveredAdapter.into(mOrderDeliveredRecyclerView);

                mOrderDeliveredRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);

                        // Load more orders if we are almost at the end of the list
                        if (!allOrdersLoaded && AccountOrderFragment.this.orders.size() != 0 && mOrderDeliveredRecyclerView != null
                                && recyclerView.getLayoutManager() != null
                                && mOrderDeliveredRecyclerView.getLayoutManager() != null) {
                            int totalItemCount = recyclerView.getLayoutManager().getItemCount();
                            if (((LinearLayoutManager) mOrderDeliveredRecyclerView.getLayoutManager()).findLastVisibleItemPosition() + 1 >= totalItemCount) {
                                if (!loading) {
                                    pendingLoad = false;
                                    // Same as the in-progress listener, but the loader row goes
                                    // into the delivered list.
                                    loadingDelivered = true;
                                    setLoading(true);
                                    presenter.loadOrders(AccountOrderFragment.this.orders.size());
                                }
                            }
                        }
                    }
                });
            }

            // Both lists are rebuilt from the full accumulated list on every page, so a page is
            // never shown twice.
            inProgressAdapter.clear();
            deliveredAdapter.clear();

            if (inProgressOrders.size() > 0) {
                inProgressAdapter.add(new OrderSectionTitle(getString(R.string.account_order_in_progress)));
                inProgressAdapter.addAll(inProgressOrders);
            } else if (UiUtils.isTablet(getViewContext())) {
                inProgressAdapter.add(new OrderSectionTitle(getString(R.string.account_order_in_progress)));
            }

            if (deliveredOrders.size() > 0) {
                deliveredAdapter.add(new OrderSectionTitle(getString(R.string.account_order_delivered)));
                deliveredAdapter.addAll(deliveredOrders);
            } else if (UiUtils.isTablet(getViewContext())) {
                deliveredAdapter.add(new OrderSectionTitle(getString(R.string.account_order_delivered)));
            }

            if (selectedOrderId != null) {
                // This loop runs over the page just received, which shadows the field, so the
                // selection opens when the page holding that id arrives.
                for (NewOrderEntity order : orders) {
                    if (StringUtils.isEqual(order.getOrderId(), selectedOrderId)) {
                        onOrderSelected(order);
                    }
                }
            }

            // Selecting an order notifies only the in-progress adapter, so both are refreshed
            // here.
            inProgressAdapter.notifyDataSetChanged();
            deliveredAdapter.notifyDataSetChanged();

            // We check if all the list has been displayed on the screen: if so we load the next page
            if ((inProgressAdapter.getItemCount() < 10 || deliveredAdapter.getItemCount() < 10) && !allOrdersLoaded) {
                pendingLoad = true;
                loading = true;
                presenter.loadOrders(AccountOrderFragment.this.orders.size());
            }

        } else {
            mOrderInProgressRecyclerView.setVisibility(View.GONE);
            mOrderDeliveredRecyclerView.setVisibility(View.GONE);
            mNothingTextView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setLoading(boolean loading) {
        if (!isAdded()) {
            return;
        }

        // Also called with false at the start of showOrders and in onAllOrdersLoaded, which
        // removes any loader row left by a scroll load.
        this.loading = loading;
        // Uses the list that made the last scroll request; top-up loads never change
        // loadingDelivered.
        RendererAdapter adapter = loadingDelivered ? deliveredAdapter : inProgressAdapter;
        RecyclerView recyclerView = loadingDelivered ? mOrderDeliveredRecyclerView : mOrderInProgressRecyclerView;
        if (adapter != null) {
            if (loading) {
                adapter.add(new LoaderRenderer.Loader());
            } else {
                // Loader rows are collected first and then removed, so removing does not shift the
                // indexes the loop is reading.
                List<LoaderRenderer.Loader> itemsToRemove = new ArrayList<>();
                for (int i = 0; i < adapter.getItemCount(); ++i) {
                    if (adapter.getItem(i) instanceof LoaderRenderer.Loader) {
                        LoaderRenderer.Loader item = (LoaderRenderer.Loader) adapter.getItem(i);
                        itemsToRemove.add(item);
                    }
                }
                adapter.removeAll(itemsToRemove);
            }

            adapter.notifyDataSetChanged();
            // Top-up loads skip this, so the list is not moved while the user has not scrolled.
            if (!pendingLoad) {
                recyclerView.scrollToPosition(adapter.getItemCount() - 1);
            }
        }
    }

    @Override
    public void onAllOrdersLoaded() {
        if (!isAdded()) {
            return;
        }

        setLoading(false);

        allOrdersLoaded = true;
        // Also marks the shared singleton, so other readers of the order list know it is complete.
        OrdersSingleton.getInstance().ordersLoaded = true;
    }
    // endregion

    @Override
    public void onOrderSelected(NewOrderEntity order) {
        if (getArguments() != null) {
            // Stored in the arguments so onResume can restore the selection after the fragment
            // comes back.
            getArguments().putString("ArgsOrderSelected", order.getOrderId());
        }
        // The order must be in orders, because setSelectedIndex reads orders.get at the index
        // found.
        setSelectedIndex(orders.indexOf(order));

        for (int i = 0; i < inProgressAdapter.getItemCount(); ++i) {
            // Matched by reference, and only in the in-progress list, so delivered orders are
            // opened without scrolling.
            if (inProgressAdapter.getItem(i) == order) {
                mOrderInProgressRecyclerView.smoothScrollToPosition(i);
            }
        }
    }

    /**
     * The arguments start empty but are always set, because onResume, onOrderSelected and
     * onBackPressed read and write keys in them. A missing "ArgsShowOnlyDetails" means the full
     * list mode.
     */
    public static AccountOrderFragment newInstance() {

        AccountOrderFragment fragment = new AccountOrderFragment();

        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * index must be a valid position in orders. Clears any earlier selection, opens the detail for
     * that order and records a click event.
     */
    public void setSelectedIndex(int index) {
        clearSelection();

        NewOrderEntity order = orders.get(index);
        showDetailFragment(AccountOrderDetailFragment.newInstanceFullscreen(order.getOrderId(), false),
            getString(R.string.account_order_detail_title, order.getOrderId()));

        ZentaTixUtils.trackGAEvent("My_orders", "ClickOnOrder");

        // Update adapters
        int scrollPosition = mOrderInProgressRecyclerView.getScrollY();
        inProgressAdapter.notifyDataSetChanged();
        mOrderInProgressRecyclerView.scrollTo(0, scrollPosition);
    }

    /**
     * Only in-progress rows that are OrderEntity instances are unmarked; the delivered list is not
     * touched.
     */
    private void clearSelection() {
        if (inProgressAdapter != null) {
            for (int i = 0; i < inProgressAdapter.getCollection().size(); ++i) {
                if (inProgressAdapter.getItem(i) instanceof OrderEntity) {
                    ((OrderEntity) inProgressAdapter.getItem(i)).setSelected(false);
                }
            }
            int scrollPosition = mOrderInProgressRecyclerView.getScrollY();
            inProgressAdapter.notifyDataSetChanged();
            mOrderInProgressRecyclerView.scrollTo(0, scrollPosition);
        }
    }

}
