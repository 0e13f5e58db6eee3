package fr.valtavik.casinodrive.presentation.stores.storelist.views.fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.data.stores.entities.StoreEntity;
import fr.valtavik.casinodrive.presentation.common.interfaces.HandleBackPressed;
import fr.valtavik.casinodrive.presentation.common.models.Statics;
import fr.valtavik.casinodrive.presentation.common.views.activities.ActionBarBaseActivity;
import fr.valtavik.casinodrive.presentation.common.views.activities.BaseActivity;
import fr.valtavik.casinodrive.presentation.common.views.activities.NavigationBarsBaseActivity;
import fr.valtavik.casinodrive.presentation.common.views.fragments.TrackingBaseFragment;
import fr.valtavik.casinodrive.presentation.common.views.widgets.CustomSearchView;
import fr.valtavik.casinodrive.presentation.home.views.activities.HomeActivity;
import fr.valtavik.casinodrive.presentation.stores.common.StoreFilter;
import fr.valtavik.casinodrive.presentation.stores.common.dependencyinjection.DaggerStoreComponent;
import fr.valtavik.casinodrive.presentation.stores.common.dependencyinjection.StoreComponent;
import fr.valtavik.casinodrive.presentation.stores.common.views.ISelectStoreView;
import fr.valtavik.casinodrive.presentation.stores.common.views.activity.StoreSelectionActivity;
import fr.valtavik.casinodrive.presentation.stores.common.views.widgets.FiltersView;
import fr.valtavik.casinodrive.presentation.stores.common.views.widgets.StoreDetailsView;
import fr.valtavik.casinodrive.presentation.stores.storelist.adapters.StoreAdapter;
import fr.valtavik.casinodrive.presentation.stores.storelist.presenters.IStoreListPresenter;
import fr.valtavik.casinodrive.presentation.stores.storelist.views.IStoreListView;
import fr.valtavik.casinodrive.presentation.utils.animations.ResizeWidthAnimation;
import fr.valtavik.casinodrive.presentation.utils.configdepartments.DepartmentsHelper;
import fr.valtavik.casinodrive.presentation.utils.location.LocationHelper;
import fr.valtavik.casinodrive.presentation.utils.string.StringUtils;
import fr.valtavik.casinodrive.presentation.utils.zentatix.ZentaTixScreen;
import fr.valtavik.casinodrive.presentation.utils.zentatix.ZentaTixUtils;
import fr.valtavik.casinodrive.presentation.utils.ui.UiUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

/**
 * Store list fragment gives the user the possibility to search through the list of all Drives
 * and to choose any of these. It also shows the user the solutions available for a department.
 */
public class StoreListFragment extends TrackingBaseFragment implements IStoreListView,
        ISelectStoreView, HandleBackPressed, FiltersView.OnFiltersChangedListener {

  // region PROPERTIES
    public static final String TAG = StoreListFragment.class.getSimpleName();

    @BindView(R.id.fragment_store_list_search_view)
    CustomSearchView mCustomSearchView;

    @BindView(R.id.fragment_store_list_recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.fragment_store_list_details_view)
    StoreDetailsView mStoreDetailsView;

    @BindView(R.id.top_bar_title)
    TextView mTitleTopBarTextView;

    @BindView(R.id.top_bar_btn_right)
    ImageView mShowMapViewTopBarButton;

    @BindView(R.id.top_bar_btn_back)
    ImageView mBackTopBarButton;

    @BindView(R.id.fragment_store_list_rl_top_bar)
    View mTopBar;

    @BindView(R.id.fragment_store_list_filters_view)
    FiltersView mFiltersView;

    IStoreListPresenter presenter;

    private StoreAdapter adapter;

    private StoreComponent storeComponent;
  // endregion

  // region METHODS

    /**
     * Injects dependencies into the fragment.
     */
    private void injectDependencies() {
        // Without a BaseActivity there is no application component or activity module to build
        // from. Injection is then skipped and presenter stays null.
        if (!(getActivity() instanceof BaseActivity)) {
            return;
        }
        BaseActivity activity = (BaseActivity) getActivity();

        // The component is built and injected once per fragment instance. Later calls do nothing,
        // so a recreated view keeps the same presenter.
        if (storeComponent == null) {
            storeComponent = DaggerStoreComponent.builder()
                    .setApplicationComponent(activity.getApplicationComponent())
                    .setActivityModule(activity.getActivityModule())
                    .build();

            storeComponent.injectStoreList(this);
        }
    }

    /**
     * Sets up all the UI views.
     */
    private void setupViews() {
        setupMapTopBar();

        mStoreDetailsView.setIsSlideUpMode(false);
        mStoreDetailsView.setScrollEnabled(true);

        mCustomSearchView.setOnCustomSearchViewListener(
                new CustomSearchView.OnCustomSearchViewListener() {
                    @Override
                    public void onTextChanged(String text) {
                        // Clearing the box also clears the remembered name, so onResume restores
                        // empty text instead of the old search.
                        if (StringUtils.isNullOrEmpty(text)) {
                            Statics.selectedStoreName = "";
                        }
                    }

                    @Override
                    public void onSendButtonClicked(String text) {
                        Location location = LocationHelper.getLocationAndNotifyDenied(
                                StoreListFragment.this,
                                true);
                        // When no location is returned, no search runs and the location-search
                        // flag keeps its previous value.
                        if (location != null) {
                            presenter.searchStoresAround(location.getLatitude(),
                                    location.getLongitude(), false, false);
                            Statics.isLocationSearch = true;
                        }
                    }

                    @Override
                    public void onSearchButtonClicked(String text) {
                        // Stored before searching so onResume can put the text back in the box.
                        Statics.selectedStoreName = text;
                        hideKeyboard();
                        // The typed text is passed through DepartmentsHelper before it reaches the
                        // presenter as a code.
                        presenter.searchStoreByCode(DepartmentsHelper.getDepartmentName(text));
                    }
                });

        adapter = new StoreAdapter(getViewContext(), new StoreAdapter.OnStoreItemClickListener() {
            @Override
            public void onStoreClick(final StoreEntity store) {

                presenter.loadStoreWithDistance(store.getStoreId(), store.getDistanceWithUser(),
                        store.getDistanceWithCurrentLocation());

                // Registered again on every item click, replacing the previous listener, so the
                // select button always acts on the store clicked last.
                mStoreDetailsView.setOnSelectButtonClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        presenter.setStore(store);
                        ZentaTixUtils.trackEvent("Drive_List", "Go_Shopping",
                                store.getName());
                    }
                });
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getViewContext(),
                LinearLayoutManager.VERTICAL,
                false));
        mRecyclerView.setAdapter(adapter);

        mShowMapViewTopBarButton.setImageResource(R.drawable.vue_map);
        mTopBar.setBackgroundResource(R.color.green_casino);

        mFiltersView.setFilters(Statics.storeFilters);
        mFiltersView.setOnFiltersChangedListener(this);
    }

    /**
     * Initialize the presenter by setting the fragment view context for
     * the presenter and then getting the stores.
     */
    private void initPresenter() {
        presenter.setView(this);
        presenter.onCheckFinished();
    }

    /**
     * Called when the private store dialog is confirmed.
     *
     * @param store the store
     * @param d     the dialog
     * @param which the dialog parameter
     */
    private void onPrivateStoreConfirmed(StoreEntity store, DialogInterface d, int which) {
        // The dialog is closed before the store is applied.
        d.dismiss();
        presenter.setStore(store);
    }

    /**
     * Creates a new instance of StoreListFragment.
     *
     * @return StoreListFragment
     */
    public static StoreListFragment newInstance() {
        return new StoreListFragment();
    }

    /**
     * Show the current selected store.
     *
     * @param store the store
     */
    @Override
    public void showSelectedStore(StoreEntity store) {
        mStoreDetailsView.bind(store, StoreDetailsView.StoreDetailFrom.list, null);
        // Kept globally so that showStores on tablets can restore this selection after the list
        // reloads.
        Statics.selectedStore = store;
        mStoreDetailsView.setVisibility(View.VISIBLE);
        ZentaTixUtils.trackDriveView(false, store.getName());
        // On phones the details panel takes over from the list, so the map button is hidden;
        // onBackPressed shows it again through setupMapTopBar.
        if (!UiUtils.isTablet(getViewContext())) {
            mShowMapViewTopBarButton.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Shows a list of Stores and hide the old one.
     *
     * @param stores a LinkedHashMap of StoreEntity indexed by location
     */
    @Override
    public void showStores(LinkedHashMap<String, List<StoreEntity>> stores) {
        // Results can arrive after the fragment is detached, and getString or getResources would
        // throw at that point.
        if (!isAdded()) {
            return;
        }

        LinkedHashMap<String, List<StoreEntity>> filteredStores = new LinkedHashMap<>();
        for (String location : stores.keySet()) {
            List<StoreEntity> filteredList = new ArrayList<>();
            // Every key must map to a non-null list; a null list throws NullPointerException.
            for (StoreEntity storeEntity : Objects.requireNonNull(stores.get(location))) {
                // Private stores are always left out, whatever filters are active.
                if (Statics.matchesStoreFilter(storeEntity, mFiltersView.getFilters())
                        && !storeEntity.isPrivate()) {
                    filteredList.add(storeEntity);
                }
            }

            // With several groups, a group that the filters empty is dropped. A single group is
            // always kept, even when empty, and its key becomes a result-count heading, e.g. 3 of
            // 5 stores matching gives the heading formatted with 3.
            if (filteredList.size() > 0 || stores.keySet().size() == 1) {
                if (stores.keySet().size() == 1) {
                    filteredStores.put(getString(R.string.store_list_search_result,
                            filteredList.size()), filteredList);
                } else {
                    filteredStores.put(location, filteredList);
                }
            }
        }
        // LinkedHashMap keeps the groups in the order the presenter supplied them.
        adapter.setDatas(filteredStores);

        // Only tablets show details beside the list; on phones the panel is left as it was.
        if (UiUtils.isTablet(getViewContext())) {
            // The previous selection is kept if it survived filtering; contains() relies on
            // StoreEntity equality.
            if (Statics.selectedStore != null) {
                for (String key : filteredStores.keySet()) {
                    List<StoreEntity> entityList = filteredStores.get(key);
                    if (entityList != null && entityList.contains(Statics.selectedStore)) {
                        mStoreDetailsView.bind(Statics.selectedStore,
                                StoreDetailsView.StoreDetailFrom.list, null);
                        mStoreDetailsView.setVisibility(View.VISIBLE);
                        ResizeWidthAnimation anim = new ResizeWidthAnimation(mStoreDetailsView,
                                getResources().getDimensionPixelSize(R.dimen.store_details_width));
                        anim.setDuration(250);
                        mStoreDetailsView.startAnimation(anim);
                        return;
                    }
                }
            }

            // Otherwise the first non-null store in group order becomes the selection and replaces
            // Statics.selectedStore.
            for (String key : filteredStores.keySet()) {
                List<StoreEntity> entityList = filteredStores.get(key);
                if (entityList != null) {
                    for (StoreEntity storeEntity : entityList) {
                        if (storeEntity != null) {
                            mStoreDetailsView.bind(storeEntity,
                                    StoreDetailsView.StoreDetailFrom.list, null);

                            Statics.selectedStore = storeEntity;

                            // The panel is widened to store_details_width over 250 ms.
                            ResizeWidthAnimation anim = new ResizeWidthAnimation(mStoreDetailsView,
                                    getResources().getDimensionPixelSize(R.dimen.store_details_width));
                            anim.setDuration(250);
                            mStoreDetailsView.startAnimation(anim);
                            return;
                        }
                    }
                }
            }

            // No store is left, so the selection is cleared and the panel shrinks to zero width.
            Statics.selectedStore = null;
            ResizeWidthAnimation anim = new ResizeWidthAnimation(mStoreDetailsView, 0);
            anim.setDuration(250);
            mStoreDetailsView.startAnimation(anim);
        }
    }

    /**
     * Display the MCP solution for the departement
     *
     * @param jsonPopupInfoData the popin JSON to display
     */
    @Override
    public void showOcadoSolution(String jsonPopupInfoData) {
        if (!isAdded()) {
            return;
        }

        // The cast assumes the host is a StoreSelectionActivity; any other host throws
        // ClassCastException.
        if (getActivity() != null) {
            ((StoreSelectionActivity) getActivity()).showMcpDialog(jsonPopupInfoData, getFragmentManager());
        }
    }

    /**
     * Clear the list of stores from the view
     */
    @Override
    public void clearStores() {
        adapter.setDatas(null);
        // The details panel is hidden only when it is visible; an INVISIBLE panel is left as it
        // is.
        if (mStoreDetailsView.getVisibility() == View.VISIBLE) {
            mStoreDetailsView.setVisibility(View.GONE);
        }
    }

    /**
     * Display the Ocado solution for the departement
     *
     * @param url url to display
     */
    @Override
    public void showMcpSolution(String url) {
        if (!isAdded()) {
            return;
        }

        // The cast assumes the host is a StoreSelectionActivity; any other host throws
        // ClassCastException.
        if (getActivity() != null) {
            ((StoreSelectionActivity) getActivity()).showOcadoDialog(url, getParentFragmentManager());
        }

    }

    /**
     * Go to the Home and clear the navigation back stack
     */
    @Override
    public void goToHome() {
        // Clear store and stuff
        Statics.clearStoreSelection();

        // Create intent for the HomeActivity
        Intent intent = HomeActivity.createIntent(getViewContext());
        // Clear the backstack of the new HomeActivity so it's not possible to go back to the
        // StoreSelectionActivity
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The new HomeActivity is started before the current activity finishes.
        getBaseActivity().startActivity(intent);
        getBaseActivity().finish();
    }

    /**
     * Display the VTEX solution for the departement
     *
     * @param url url to display
     */
    @Override
    public void showVtexSolution(String url) {
        if (!isAdded()) {
            return;
        }

        if (getActivity() != null) {
            ((StoreSelectionActivity) getActivity()).showVtexDialog(url, getParentFragmentManager());
        }
    }

    /**
     * Returns the current screen being viewed.
     *
     * @return ZentaTixScreen
     */
    @Override
    public ZentaTixScreen getScreen() {
        return ZentaTixScreen.Drive;
    }

    /**
     * Setup the top bar for MapStores
     */
    public void setupMapTopBar() {
        // Only navigation-bar activities have a toolbar to hide; this fragment draws its own top
        // bar.
        if (getBaseActivity() instanceof NavigationBarsBaseActivity) {
            ActionBarBaseActivity activity =
                    (NavigationBarsBaseActivity) getActivity();
            if (activity != null) {
                activity.hideToolbar();
            }
        }
        mTitleTopBarTextView.setText(R.string.store_map_title);
        mShowMapViewTopBarButton.setVisibility(View.VISIBLE);
    }

    /**
     * Show private store dialog.
     *
     * @param storeEntity the store
     */
    @Override
    public void showPrivateStoreDialog(StoreEntity storeEntity) {
        // The dialog cannot be cancelled, so the user must answer; only the positive button
        // selects the private store.
        new AlertDialog.Builder(
                getContext()
        )
                .setCancelable(false)
                .setMessage(getString(R.string.store_map_private_store_message,
                        storeEntity.getUsableName()))
                .setPositiveButton(R.string.store_map_private_store_yes, (d, which) ->
                        onPrivateStoreConfirmed(storeEntity, d, which))
                .setNegativeButton(R.string.store_map_private_store_no, (d, which)
                        -> d.dismiss())
                .create()
                .show();
    }

    /**
     * Shows the store map.
     */
    @OnClick(R.id.top_bar_btn_right)
    public void onMapButtonClicked() {
        // Shows the store map to let the user choose a store location
        if (getBaseActivity() instanceof StoreSelectionActivity) {
            ((StoreSelectionActivity)
                    getBaseActivity()).showStoreMap();
        }
    }

    /**
     * Called when the back button has been clicked
     * Goes back to the previous page
     */
    @OnClick(R.id.top_bar_btn_back)
    public void onBackButtonClicked() {
        hideKeyboard();
        getBaseActivity().onBackPressed();
    }

    /**
     * Inflates the layout and binds the views.
     *
     * @param inflater           the inflater
     * @param container          the container
     * @param savedInstanceState the savedInstanceState
     * @return the view
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_store_list, container, false);

        // The views must be bound before setupViews touches them. The unbinder is handed to the
        // base class.
        setUnbinder(ButterKnife.bind(this, view));

        setupViews();

        return view;
    }

    /**
     * Notifies the presenter before the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        // presenter is null when injection was skipped because the host is not a BaseActivity.
        if (presenter != null) {
            presenter.destroy();
        }

        super.onDestroy();
    }

    /**
     * Restores the search text and reloads the stores if none are loaded.
     */
    @Override
    public void onResume() {
        super.onResume();

        // Restores the last search text, or clears the box if the text was emptied.
        String selectedStoreName = Statics.selectedStoreName;
        if (selectedStoreName != null) {
            mCustomSearchView.setText(selectedStoreName);
        }

        // Stores are reloaded only when the presenter holds none, so returning to the screen does
        // not repeat a search that already has results.
        if (presenter.isStoreListNullOrEmpty()) {
            presenter.onCheckFinished();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Injection must come before initPresenter, which dereferences presenter. The listeners
        // set in onCreateView reach presenter only when clicked.
        injectDependencies();
        initPresenter();
    }

    /**
     * Handles the back navigation by hitting the back button on the phone
     *
     * @return boolean True if the back button has been handled
     */
    @Override
    public boolean onBackPressed() {
        // On phones, back first closes an open details panel and restores the top bar; returning
        // true consumes the event.
        if (!UiUtils.isTablet(getViewContext()) && mStoreDetailsView.getVisibility() == View.VISIBLE) {
            mStoreDetailsView.setVisibility(View.GONE);
            setupMapTopBar();
            return true;
        }
        // Go back to Store Choice if on the same activity (StoreSelectionActivity)
        if (getBaseActivity() instanceof StoreSelectionActivity) {
            ((StoreSelectionActivity) getBaseActivity()).showStoreChoice();
            return true;
        }
        // false lets the activity handle back itself.
        return false;
    }
  // endregion

    @Override
    public void onFiltersChanged(List<StoreFilter.FilterType> filters) {
        // showStores filters with the FiltersView's current selection. Statics.storeFilters is
        // saved so setupViews can restore the filters when the view is recreated.
        presenter.onCheckFinished();
        Statics.storeFilters = filters;
    }
}
