/*
 * Screen for choosing a home-delivery store. The user searches zones by name, taps a zone to load
 * its stores, then taps a store to select it. View events go to an injected presenter, which
 * answers through the view methods below by showing zones, stores, dialogs or web pages, or by
 * leaving for the home screen. The fragment switches between a Search mode that shows the zone
 * list and a List mode that shows the store list with its count label, and back in List mode
 * returns to Search. Views are bound and set up in onCreateView, and injection and presenter
 * wiring follow in onViewCreated.
 */
package fr.valtavik.casinodrive.presentation.stores.delivery.views.fragments;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.data.stores.entities.StoreEntity;
import fr.valtavik.casinodrive.data.stores.entities.TransportZoneEntity;
import fr.valtavik.casinodrive.presentation.common.interfaces.HandleBackPressed;
import fr.valtavik.casinodrive.presentation.common.views.activities.BaseActivity;
import fr.valtavik.casinodrive.presentation.common.views.activities.NavigationBarsBaseActivity;
import fr.valtavik.casinodrive.presentation.common.views.fragments.TrackingBaseFragment;
import fr.valtavik.casinodrive.presentation.common.views.fragments.WebFragment;
import fr.valtavik.casinodrive.presentation.common.views.widgets.CustomSearchView;
import fr.valtavik.casinodrive.presentation.home.views.activities.HomeActivity;
import fr.valtavik.casinodrive.presentation.stores.common.dependencyinjection.DaggerStoreComponent;
import fr.valtavik.casinodrive.presentation.stores.common.dependencyinjection.StoreComponent;
import fr.valtavik.casinodrive.presentation.stores.common.views.ISelectStoreView;
import fr.valtavik.casinodrive.presentation.stores.common.views.activity.StoreSelectionActivity;
import fr.valtavik.casinodrive.presentation.stores.delivery.presenters.ILadStoreListPresenter;
import fr.valtavik.casinodrive.presentation.stores.delivery.views.ILadStoreListView;
import fr.valtavik.casinodrive.presentation.stores.delivery.views.adapters.LadStoreAdapter;
import fr.valtavik.casinodrive.presentation.stores.delivery.views.adapters.LadZoneAdapter;
import fr.valtavik.casinodrive.presentation.utils.zentatix.ZentaTixScreen;

import java.util.List;

import javax.inject.Inject;

public class LadStoreListFragment extends TrackingBaseFragment
        implements ILadStoreListView, ISelectStoreView, HandleBackPressed {

    public static final String TAG = LadStoreListFragment.class.getSimpleName();
    @BindView(R.id.fragment_lad_store_list_search_view)
    CustomSearchView mCustomSearchView;
    @BindView(R.id.fragment_lad_store_list_search_result_label)
    TextView mSearchResultLabel;
    @BindView(R.id.fragment_lad_store_list_recycler_view)
    RecyclerView mResultRecyclerView;
    @BindView(R.id.fragment_lad_store_search_rv)
    RecyclerView mSearchRecyclerView;

    @BindView(R.id.top_bar_title)
    TextView mTitleTopBarTextView;
    @BindView(R.id.top_bar_btn_right)
    ImageView mInfoTopBarButton;
    @BindView(R.id.top_bar_btn_back)
    ImageView mBackTopBarButton;
    @BindView(R.id.fragment_lad_store_list_margin_top_space)
    Space mMarginSpace;


    /**
     * Built once by injectDependencies. A non-null value means injection already ran for this
     * instance, so a recreated view does not inject again.
     */
    private StoreComponent storeComponent;
    /**
     * Null until initViews runs setState. Read by onBackPressed.
     */
    private ViewMode state;

    // partial search query of user
    private String searchQuery;
    private LadStoreAdapter storeAdapter;
    private LadZoneAdapter zoneAdapter;
    /**
     * Set by injectDependencies from onViewCreated. It stays null if the host is not a
     * BaseActivity, which is why onDestroy checks it.
     */
    @Inject
    ILadStoreListPresenter presenter;

    /**
     * Search shows the zone suggestions; List shows the stores of the chosen zone with the result
     * label.
     */
    private enum ViewMode {
        List,
        Search
    }

    /**
     * Runs from onCreateView right after binding, so all bound fields are set here. The listeners
     * read presenter only when they fire, so it may still be unset while they are installed.
     */
    private void initViews() {
        setupTopBar();
        // search view
        mCustomSearchView.setOnCustomSearchViewListener(new CustomSearchView.OnCustomSearchViewListener() {
            @Override
            public void onTextChanged(String text) {
            }

            @Override
            public void onSearchButtonClicked(String text) {
                // The mode switches before the query is sent, so the zones that come back are
                // shown in the visible zone list.
                setState(ViewMode.Search);
                // Kept so showZones can give the zone adapter the same text to highlight.
                searchQuery = text;
                presenter.searchByName(searchQuery);
            }

            @Override
            public void onSendButtonClicked(String text) {
            }
        });

        zoneAdapter = new LadZoneAdapter(getViewContext(), new LadZoneAdapter.OnZoneClickListener() {
            @Override
            public void onZoneClicked(TransportZoneEntity zone) {
                presenter.loadStoresForZone(zone);
                // The keyboard is hidden once a zone is picked so it does not cover the stores
                // that follow.
                hideKeyboard();
            }
        });
        mSearchRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mSearchRecyclerView.setAdapter(zoneAdapter);

        // search result view
        storeAdapter = new LadStoreAdapter(getViewContext(), new LadStoreAdapter.OnStoreItemClickListener() {
            @Override
            public void onStoreClicked(StoreEntity store) {
                // Selecting the store is left to the presenter, whose answers arrive through the
                // store-selection callbacks below.
                presenter.setStore(store);
            }
        });
        mResultRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mResultRecyclerView.setAdapter(storeAdapter);

        getBaseActivity().setOnKeyboardVisibilityChangedListener(new BaseActivity.OnKeyboardVisibilityChangedListener() {
            @Override
            public void onKeyboardVisibilityChanged(boolean isKeyboardVisible) {
                // The field is null once unbind has cleared the bindings, while the activity can
                // still report keyboard changes.
                if (mMarginSpace != null) {
                    mMarginSpace.setVisibility(isKeyboardVisible ? View.GONE : View.VISIBLE);
                }
            }
        });
        // Starting in Search mode also gives state a value, so onBackPressed sees a mode from here
        // on.
        setState(ViewMode.Search);
    }

    private void injectDependencies() {
        // Without a BaseActivity no component can be built, and presenter stays null.
        if (!(getActivity() instanceof BaseActivity))
            return;

        BaseActivity activity = (BaseActivity) getActivity();
        // Injects at most once per fragment instance, even when onViewCreated runs again for a new
        // view.
        if (storeComponent == null) {
            storeComponent = DaggerStoreComponent.builder()
                    .setApplicationComponent(activity.getApplicationComponent())
                    .setActivityModule(activity.getActivityModule())
                    .build();
            storeComponent.injectLadStoreList(this);
        }
    }

    private void setupPresenter() {
        // The view is attached first so any view callback triggered by onCheckFinished has a
        // target.
        presenter.setView(this);
        presenter.onCheckFinished();
    }


    public static LadStoreListFragment newInstance() {
        return new LadStoreListFragment();
    }

    // === STORE SELECTION === //
    @Override
    public void showOcadoSolution(String jsonPopupInfoData) {
        // Like the other view callbacks, drops presenter results that arrive while the fragment is
        // not added to an activity.
        if (!isAdded()) {
            return;
        }
        if (getActivity() != null) {
            ((StoreSelectionActivity) getActivity()).showMcpDialog(jsonPopupInfoData, getFragmentManager());
        }
    }

    @Override
    public void showMcpSolution(String url) {
        if (!isAdded()) {
            return;
        }
        if (getActivity() != null) {
            ((StoreSelectionActivity) getActivity()).showOcadoDialog(url, getParentFragmentManager());
        }
    }

    @Override
    public void showVtexSolution(String url) {
        if (!isAdded()) return;
        if (getActivity() != null) {
            ((StoreSelectionActivity) getActivity()).showVtexDialog(url, getParentFragmentManager());
        }
    }

    @Override
    public void showWebPage(String html, String htmlTitle) {
        if (!isAdded()) return;
        // Shows the HTML with its title in a WebFragment added through the base activity.
        WebFragment webFragment = WebFragment.newHtmlWithTitleInstance(html, htmlTitle);
        getBaseActivity().addFragment(webFragment, WebFragment.logTag, true);
    }

    @Override
    public void finish() {
        Intent intent = HomeActivity.createIntent(getViewContext());
        // NEW_TASK together with CLEAR_TASK leaves home as the only activity, so back cannot
        // return to store selection.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        getBaseActivity().startActivity(intent);
        getBaseActivity().finish();
    }

    // === ZENTATIX === //

    @Override
    public ZentaTixScreen getScreen() {
        return ZentaTixScreen.LAD;
    }

    // === LIFE CYCLE === //

    public void setupTopBar() {
        // The layout has its own top bar, so the host toolbar is hidden when the activity provides
        // one.
        if (getBaseActivity() instanceof NavigationBarsBaseActivity) {
            NavigationBarsBaseActivity activity = (NavigationBarsBaseActivity) getActivity();
            if (activity != null) {
                activity.hideToolbar();
            }
        }

        // The own bar gets an empty title and a warning icon on its right button, whose tap calls
        // onTopBarButtonRightClicked.
        mTitleTopBarTextView.setText("");

        mInfoTopBarButton.setImageResource(R.drawable.ic_warning);
    }

    @OnClick(R.id.top_bar_btn_back)
    public void onBackButtonClicked() {
        // Hides the keyboard first, then lets the activity's own back handling decide what to
        // close.
        hideKeyboard();
        getBaseActivity().onBackPressed();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View root = inflater.inflate(R.layout.fragment_lad_store_list, container, false);
        // The unbinder is handed to the base class, and initViews must follow binding because it
        // uses the bound views.
        setUnbinder(ButterKnife.bind(this, root));
        initViews();
        return root;
    }

    @Override
    public void onDestroy() {
        // presenter is null when injection was skipped for a host that is not a BaseActivity.
        if (presenter != null) {
            presenter.destroy();
        }
        super.onDestroy();
    }

    @OnClick(R.id.top_bar_btn_right)
    public void onTopBarButtonRightClicked() {
        // Assumes injection succeeded; presenter is only set from onViewCreated on.
        presenter.loadContributions();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection has to come before setupPresenter, which calls presenter directly and fails if
        // it was never set.
        injectDependencies();
        setupPresenter();
    }

    @Override
    public boolean onBackPressed() {
        // In List mode this consumes back and returns to the zone search. In Search mode, or
        // before any mode was set, it returns false so the host handles back.
        if (state == ViewMode.List) {
            setState(ViewMode.Search);
            return true;
        }

        return false;
    }

    public void setState(ViewMode state) {
        // Ignored while the fragment is not added, so state keeps its previous value.
        if (!isAdded()) return;
        this.state = state;
        // Search shows only the zone list; List shows the store list and the result label and
        // hides the zones.
        mSearchRecyclerView.setVisibility(state == ViewMode.List ? View.GONE : View.VISIBLE);
        mResultRecyclerView.setVisibility(state == ViewMode.List ? View.VISIBLE : View.GONE);
        mSearchResultLabel.setVisibility(state == ViewMode.List ? View.VISIBLE : View.GONE);
        if (state == ViewMode.List) {
            // Leaving search mode takes focus away from the search field.
            mCustomSearchView.clearFocus();
        }
    }

    @Override
    public void showZoneNotFound() {
        if (!isAdded()) return;
        AlertDialog alertDialog = new AlertDialog.Builder(getContext()).create();
        alertDialog.setMessage(getString(R.string.lad_search_result_zone_not_found));
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK",
                (dialog, which) -> {
                    dialog.dismiss();
                });
        // Besides the OK button, the message can also be closed with back.
        alertDialog.setCancelable(true);
        alertDialog.show();
    }

    @Override
    public void showZones(List<TransportZoneEntity> zones, boolean minLengthReached) {
        if (!isAdded()) return;
        // "Not found" appears only when the presenter reports the query long enough; an empty list
        // from a shorter query just hides the label.
        if (zones.isEmpty() && minLengthReached) {
            mSearchResultLabel.setText(R.string.lad_search_result_not_found);
            mSearchResultLabel.setVisibility(View.VISIBLE);
        } else {
            mSearchResultLabel.setVisibility(View.GONE);
        }

        // Uses the query stored when search was pressed, so the highlight matches what was sent.
        zoneAdapter.updateZones(zones, searchQuery);
    }

    @Override
    public void showStores(List<StoreEntity> stores) {
        if (!isAdded()) return;
        mSearchResultLabel.setVisibility(View.VISIBLE);
        // The label shows the store count formatted into a string resource. For example, 3 stores
        // give that text with 3.
        mSearchResultLabel.setText(getString(R.string.lad_search_result, stores.size()));
        storeAdapter.setDatas(stores);
        // Switching to List hides the zone list and shows the filled store list.
        setState(ViewMode.List);
        hideKeyboard();
    }
}
