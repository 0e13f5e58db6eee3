/*
 * Shows three tabs, bought products, lists and orders, each backed by a child fragment in its own
 * container. A child is created the first time its tab is selected and reused after that.
 * selectedTab records the visible tab, and the show methods grey every tab, colour the chosen one
 * and save its index through PreferencesHelper. On each resume the fragment sets the toolbar and
 * registers a back stack listener that onPause removes. It then opens the bought products tab when
 * its argument flag was set, or else the tab saved in preferences. Back presses go to the selected
 * child.
 */
package fr.valtavik.casinodrive.presentation.fastshopping.common.views.fragments;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.presentation.account.favorites.views.fragments.FavoriteFragment;
import fr.valtavik.casinodrive.presentation.common.interfaces.HandleBackPressed;
import fr.valtavik.casinodrive.presentation.common.models.Statics;
import fr.valtavik.casinodrive.presentation.common.views.activities.BaseActivity;
import fr.valtavik.casinodrive.presentation.common.views.activities.NavigationBarsBaseActivity;
import fr.valtavik.casinodrive.presentation.common.views.fragments.BaseFragment;
import fr.valtavik.casinodrive.presentation.common.views.widgets.ColoredImageView;
import fr.valtavik.casinodrive.presentation.fastshopping.boughtproducts.views.fragments.FastShoppingBoughtProductsFragment;
import fr.valtavik.casinodrive.presentation.fastshopping.common.dependencyinjection.DaggerFastShoppingComponent;
import fr.valtavik.casinodrive.presentation.fastshopping.common.dependencyinjection.FastShoppingComponent;
import fr.valtavik.casinodrive.presentation.fastshopping.common.views.IFastShoppingView;
import fr.valtavik.casinodrive.presentation.fastshopping.orders.views.fragments.FastShoppingOrderFragment;
import fr.valtavik.casinodrive.presentation.utils.preferences.PreferencesHelper;
import fr.valtavik.casinodrive.presentation.utils.zentatix.ZentaTixUtils;
import fr.valtavik.casinodrive.presentation.utils.ui.UiUtils;

public class FastShoppingFragment extends BaseFragment implements IFastShoppingView, HandleBackPressed {
    public static final String TAG = FastShoppingFragment.class.getSimpleName();
    // Component
    private FastShoppingComponent component;

    // UI
    @BindView(R.id.fast_shopping_text_bought_product)
    TextView mBoughtProductTv;
    @BindView(R.id.fast_shopping_text_my_lists)
    TextView mMyListsTv;
    @BindView(R.id.fast_shopping_text_my_orders)
    TextView mMyOrdersTv;
    @BindView(R.id.fast_shopping_logo_bought_product)
    ColoredImageView mBoughtProductIv;
    @BindView(R.id.fast_shopping_logo_my_lists)
    ColoredImageView mMyListsIv;
    @BindView(R.id.fast_shopping_logo_my_orders)
    ColoredImageView mMyOrdersIv;
    @BindView(R.id.fast_shopping_container_bought_product)
    FrameLayout mBoughtProductContainer;
    @BindView(R.id.fast_shopping_container_my_lists)
    FrameLayout mMyListsContainer;
    @BindView(R.id.fast_shopping_container_my_orders)
    FrameLayout mMyOrdersContainer;

    // Utils
    int selectedTab = -1;
    /**
     * Copied from the "extra_boolean" argument in onCreateView and cleared once
     * updateToolbarAndTab has acted on it.
     */
    boolean openBoughtProductsOnResume = false;

    /**
     * Children are kept so that switching back to a tab shows the existing child instead of
     * creating another; each is set by its show method before selectedTab takes its index.
     */
    FastShoppingOrderFragment ordersFragment;
    FavoriteFragment favoritesFragment;
    FastShoppingBoughtProductsFragment boughtProductsFragment;

    /**
     * Held in a field because a method reference yields a new object each time it is evaluated;
     * onPause must remove the very instance that onResume added.
     */
    private final FragmentManager.OnBackStackChangedListener backStackListener = this::restoreNavigationBars;

    /**
     * Dependency injection with dagger
     */
    private void injectDependencies() {
        // Injection is skipped when the host is not a BaseActivity, since the component is built
        // from its application component and activity module.
        if ( !(getActivity() instanceof BaseActivity)) {
            return;
        }
        BaseActivity baseActivity = (BaseActivity) getActivity();
        // The component is built and injection is done at most once per fragment instance.
        if (component == null) {
            component = DaggerFastShoppingComponent.builder().setApplicationComponent(baseActivity.getApplicationComponent())
                    .setActivityModule(baseActivity.getActivityModule())
                    .build();
            component.injectFastShoppingFragment(this);
        }
    }

    /**
     * Shows the toolbar and bottom bar if the current fragment is FastShoppingFragment
     */
    private void restoreNavigationBars() {
        // The listener fires on every back stack change; the bars are shown again only when this
        // fragment is the one in the activity container.
        BaseFragment currentFragment = (BaseFragment) getFragmentManager().findFragmentById(R.id.activity_container);
        if (currentFragment != null && currentFragment instanceof FastShoppingFragment) {
            NavigationBarsBaseActivity activity = (NavigationBarsBaseActivity) getBaseActivity();
            activity.showToolbar();
            activity.showBottombar();
        }
    }

    private void updateToolbarAndTab() {
        // Title, back button and right button are set only on a NavigationBarsBaseActivity; other
        // hosts skip this.
        if (getBaseActivity() instanceof  NavigationBarsBaseActivity) {
            NavigationBarsBaseActivity navigationBarsBaseActivity =
                    (NavigationBarsBaseActivity)getBaseActivity();
            navigationBarsBaseActivity.setTitle(getString(R.string.fast_shopping_title));
            navigationBarsBaseActivity.setButtonBackVisibility(false);
            navigationBarsBaseActivity.setRightButton(0, null);
        }
        if (getFragmentManager() != null) {
            // Added on each resume and removed in onPause, so the listener is active only while
            // this fragment is resumed.
            getFragmentManager().addOnBackStackChangedListener(backStackListener);
        }
        // A bought products request outranks the saved tab. Clearing both the field and the
        // argument makes sure the request is acted on once.
        if (openBoughtProductsOnResume) {
            showBoughtProducts();
            openBoughtProductsOnResume = false;
            if (getArguments() != null) {
                getArguments().putBoolean("extra_boolean", false);
            }
        } else {
            // Otherwise the saved index chooses the tab, and a value outside 0 to 2 leaves no tab
            // selected. Only index 0 sends the analytics event here, as the bought products click
            // handler also does.
            int savedFastShoppingTab = PreferencesHelper.getFastShoppingTab();
            switch (savedFastShoppingTab) {
                case 0:
                    ZentaTixUtils.trackGAEvent("Rapid_Shopping", "Last_Products_Bought");
                    showBoughtProducts();
                    break;
                case 1:
                    showMyLists();
                    break;
                case 2:
                    showMyOrders();
                    break;
            }
        }
    }

    /**
     * Stores the request under "extra_boolean", the key that onCreateView reads and
     * updateToolbarAndTab clears.
     */
    public static FastShoppingFragment newInstance(final boolean openBoughtProducts) {
        FastShoppingFragment fragment = new FastShoppingFragment();
        Bundle args = new Bundle();
        args.putBoolean("extra_boolean", openBoughtProducts);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Selects a tab by writing its index to preferences straight away, leaving the arguments
     * empty, so updateToolbarAndTab picks it up as the saved tab. A null index leaves the saved
     * tab unchanged.
     */
    public static FastShoppingFragment newInstanceForTab(final Integer tabIndex) {
        FastShoppingFragment fragment = new FastShoppingFragment();
        Bundle args = new Bundle();
        if (tabIndex != null) {
            // Saving in preferences
            PreferencesHelper.setFastShoppingTab(tabIndex);
        }
        fragment.setArguments(args);
        return fragment;
    }

    private void resetTabColors() {
        // Greys all three tabs and hides every container; each show method then highlights and
        // reveals exactly one.
        int inactiveColor = ContextCompat.getColor(getViewContext(), R.color.grey_text);
        mBoughtProductTv.setTextColor(inactiveColor);
        mMyListsTv.setTextColor(inactiveColor);
        mMyOrdersTv.setTextColor(inactiveColor);
        mBoughtProductIv.setColorFilter(inactiveColor, PorterDuff.Mode.SRC_IN);
        mMyListsIv.setColorFilter(inactiveColor, PorterDuff.Mode.SRC_IN);
        mMyOrdersIv.setColorFilter(inactiveColor, PorterDuff.Mode.SRC_IN);
        mBoughtProductContainer.setVisibility(View.GONE);
        mMyListsContainer.setVisibility(View.GONE);
        mMyOrdersContainer.setVisibility(View.GONE);
    }

    @OnClick(R.id.fast_shopping_layout_bought_product)
    public void onBoughtProductClicked() {
        ZentaTixUtils.trackGAEvent("Rapid_Shopping", "Last_Products_Bought");
        showBoughtProducts();
    }

    @OnClick(R.id.fast_shopping_layout_my_lists)
    public void onMyListsClicked() {
        showMyLists();
    }

    @OnClick(R.id.fast_shopping_layout_my_orders)
    public void onMyOrdersClicked() {
        // Only the click path calls Statics.resetOrderList(); the orders tab opened from the saved
        // index in updateToolbarAndTab does not.
        Statics.resetOrderList();
        showMyOrders();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.fragment_fast_shopping, container, false);
        setUnbinder(ButterKnife.bind(this, v));
        // Reset on every new view so the show methods, which skip a tab already selected, style
        // the fresh views.
        selectedTab = -1;
        if (getArguments() != null) {
            // Read again each time the view is recreated; the arguments keep the value until it is consumed.
            openBoughtProductsOnResume = getArguments().getBoolean("extra_boolean");
            getArguments().getInt("extra_tab_index_selected");
        }
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onPause() {
        super.onPause();
        if (getFragmentManager() != null) {
            // Matches the registration made in updateToolbarAndTab during onResume.
            getFragmentManager().removeOnBackStackChangedListener(backStackListener);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        updateToolbarAndTab();
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        injectDependencies();
    }

    public void showChildFragment(Fragment fragment, int containerId) {
        if (fragment != null) {
            // The child fragment manager places the tab content inside this fragment's own
            // containers; commit schedules the replace rather than running it at once.
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            fragmentTransaction.replace(containerId, fragment);
            fragmentTransaction.commit();
            // On phones the options menu and back button are turned off each time a child is
            // placed; tablets keep them.
            if (!UiUtils.isTablet(getViewContext())) {
                setHasOptionsMenu(false);
                ((NavigationBarsBaseActivity) getBaseActivity()).setButtonBackVisibility(false);
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        // The child's own result is ignored. With a tab selected the press always counts as
        // handled, and with none (-1) it is left to the activity. A selectedTab of 0, 1 or 2 means
        // its show method has already set the matching child field.
        switch (selectedTab) {
        case 0:
            boughtProductsFragment.onBackPressed();
            return true;
        case 1:
            favoritesFragment.onBackPressed();
            return true;
        case 2:
            ordersFragment.onBackPressed();
            return true;
        default:
            return false;
        }

    }

    public void showBoughtProducts() {
        // Returns without change when this tab is already selected, so repeated clicks or resumes
        // neither restyle nor replace anything.
        if (selectedTab != 0) {
            selectedTab = 0;
            resetTabColors();
            int activeColor = ContextCompat.getColor(getViewContext(), R.color.green_casino);
            mBoughtProductTv.setTextColor(activeColor);
            mBoughtProductIv.setColorFilter(activeColor, PorterDuff.Mode.SRC_IN);
            mBoughtProductContainer.setVisibility(View.VISIBLE);
            // The child is created and committed only the first time; later selections just make
            // its container visible again.
            if (this.boughtProductsFragment == null) {
                boughtProductsFragment = FastShoppingBoughtProductsFragment.newInstance();
                showChildFragment(boughtProductsFragment,R.id.fast_shopping_container_bought_product);
            }
            // Saved so that the next resume without a bought products request reopens this tab.
            PreferencesHelper.setFastShoppingTab(selectedTab);
        }
    }

    public void showMyLists() {
        if (selectedTab != 1) {
            selectedTab = 1;
            resetTabColors();
            int activeColor = ContextCompat.getColor(getViewContext(), R.color.green_casino);
            mMyListsTv.setTextColor(activeColor);
            mMyListsIv.setColorFilter(activeColor, PorterDuff.Mode.SRC_IN);
            mMyListsContainer.setVisibility(View.VISIBLE);
            if (this.favoritesFragment == null) {
                favoritesFragment = FavoriteFragment.newInstance(false);
                showChildFragment(this.favoritesFragment, R.id.fast_shopping_container_my_lists);
            }
            PreferencesHelper.setFastShoppingTab(selectedTab);
        }
    }

    public void showMyOrders() {
        if (selectedTab != 2) {
            selectedTab = 2;
            resetTabColors();
            int activeColor = ContextCompat.getColor(getViewContext(), R.color.green_casino);
            mMyOrdersTv.setTextColor(activeColor);
            mMyOrdersIv.setColorFilter(activeColor, PorterDuff.Mode.SRC_IN);
            mMyOrdersContainer.setVisibility(View.VISIBLE);
            if (this.ordersFragment == null) {
                ordersFragment = FastShoppingOrderFragment.newInstance();
                showChildFragment(ordersFragment, R.id.fast_shopping_container_my_orders);
            } else {
                // Unlike the other two tabs, an existing orders child has onResume called directly
                // each time this tab is selected again.
                ordersFragment.onResume();
            }
            PreferencesHelper.setFastShoppingTab(selectedTab);
        }
    }
}
