/*
 * Shows the saved drive store and lets the user switch to another one. onCreateView binds the
 * layout, reads the hasCreneau argument and renders the store from PreferencesHelper right away.
 * onViewCreated then injects the presenter through a StoreComponent and binds it, and the
 * presenter may fetch the store again and call showStore with the newer copy. The change button
 * opens a confirmation dialog that leads to StoreSelectionActivity, and the toolbar's left button
 * acts as back.
 */
package fr.valtavik.casinodrive.presentation.stores.storedetails.view.fragments;

import android.content.DialogInterface;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.data.stores.entities.StoreEntity;
import fr.valtavik.casinodrive.presentation.common.views.activities.ActionBarBaseActivity;
import fr.valtavik.casinodrive.presentation.common.views.activities.BaseActivity;
import fr.valtavik.casinodrive.presentation.common.views.fragments.TrackingBaseFragment;
import fr.valtavik.casinodrive.presentation.stores.common.dependencyinjection.DaggerStoreComponent;
import fr.valtavik.casinodrive.presentation.stores.common.dependencyinjection.StoreComponent;
import fr.valtavik.casinodrive.presentation.stores.common.views.activity.StoreSelectionActivity;
import fr.valtavik.casinodrive.presentation.stores.common.views.widgets.StoreDetailsView;
import fr.valtavik.casinodrive.presentation.stores.storedetails.presenters.IStoreDetailsPresenter;
import fr.valtavik.casinodrive.presentation.stores.storedetails.view.IStoreDetailsView;
import fr.valtavik.casinodrive.presentation.utils.location.LocationHelper;
import fr.valtavik.casinodrive.presentation.utils.preferences.PreferencesHelper;
import fr.valtavik.casinodrive.presentation.utils.zentatix.ZentaTixScreen;
import fr.valtavik.casinodrive.presentation.utils.zentatix.ZentaTixUtils;

public class StoreDetailsFragment extends TrackingBaseFragment implements IStoreDetailsView {
    public static final String TAG = StoreDetailsFragment.class.getSimpleName();

    IStoreDetailsPresenter presenter;
    private StoreComponent storeComponent;

    @BindView(R.id.fragment_store_details_view)
    StoreDetailsView mStoreDetailsView;

    /**
     * Stays null unless arguments were set, and whatever value it holds, null included, is handed
     * to StoreDetailsView.bind.
     */
    Boolean hasCreneau = null;

    private void injectDependencies() {
        // Building the component needs the application component and activity module of a
        // BaseActivity, so any other host returns early without injecting.
        if (!(getActivity() instanceof BaseActivity)) return;

        BaseActivity activity = (BaseActivity) getActivity();

        // The component is built and injection is done only once per fragment instance, so a
        // recreated view keeps the same presenter.
        if (storeComponent == null) {
            storeComponent = DaggerStoreComponent.builder()
                .setApplicationComponent(activity.getApplicationComponent())
                .setActivityModule(activity.getActivityModule())
                .build();
            storeComponent.injectStoreDetails(this);
        }
    }

    private void bindPresenter() {
        presenter.setView(this);
        presenter.onCheckFinished();
    }

    private void setupView() {
        // This store object is captured by the change listener below, so the dialog keeps using it
        // even after a later load displays a different object.
        StoreEntity store = PreferencesHelper.getStoreSelected();
        showStore(store);

        mStoreDetailsView.setIsSlideUpMode(false);
        mStoreDetailsView.setScrollEnabled(true);
        mStoreDetailsView.setValidateButtonVisibility(false);

        mStoreDetailsView.setChangeButtonVisibility(true);
        mStoreDetailsView.setChangeListener(view -> showChangeStoreDialog(store, view));

        if (getBaseActivity() instanceof ActionBarBaseActivity) {
            ActionBarBaseActivity activity = (ActionBarBaseActivity) getBaseActivity();
            activity.setTitle(R.string.store_detail_title);
            activity.showToolbar();
            activity.setLeftButton(R.drawable.ic_cancel, this::onCancelClicked);
            activity.setRightButton(-1, null);
        }
    }

    private void onChangeStoreConfirmed(StoreEntity store, DialogInterface dialog, int which) {
        if (store != null) {
            // The event is tracked only when a store is known, while the dismissal and navigation
            // run in either case.
            ZentaTixUtils.trackEvent("Drive", "Change_Drive", store.getName());
        }
        dialog.dismiss();
        startActivity(StoreSelectionActivity.createIntentWithOptions(getViewContext(), false, true, false));

    }

    private void showChangeStoreDialog(StoreEntity store, View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getViewContext());
        builder.setMessage(R.string.account_profile_change_store_message);
        builder.setTitle(R.string.account_profile_change_store_title);
        builder.setPositiveButton(R.string.account_profile_change_store_yes, (dialog, which) -> onChangeStoreConfirmed(store, dialog, which));
        builder.setNegativeButton(R.string.account_profile_change_store_no, (dialog, which) -> dialog.dismiss());
        // Because the dialog is not cancelable, back presses and outside taps do not close it;
        // only its two buttons do.
        builder.setCancelable(false);

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    private void onCancelClicked(View view) {
        // The base activity can be null when the fragment is not attached, so back is only
        // triggered when one is present.
        if(getBaseActivity() != null){
            getBaseActivity().onBackPressed();
        }
    }

    public static StoreDetailsFragment newInstance(Boolean hasCreneau) {
        StoreDetailsFragment storeDetailsFragment = new StoreDetailsFragment();

        Bundle arguments = new Bundle();

        // The value goes under the key "hasCreneau", which onCreateView reads back into the field.
        arguments.putBoolean("hasCreneau", hasCreneau);
        storeDetailsFragment.setArguments(arguments);

        return storeDetailsFragment;
    }

    @Override
    public void showStore(StoreEntity store) {
        if (store != null) {
            Location location = LocationHelper.getLocationAndNotifyDenied(this, false);
            if(location != null && store.getAddress() != null){

                // A Location with an empty provider name serves only as a point for distanceTo,
                // which returns metres as a float; for example, 2500 m is stored as 2.5.
                Location storeLocation = new Location("");
                storeLocation.setLatitude(store.getAddress().getLatitude());
                storeLocation.setLongitude(store.getAddress().getLongitude());

                // Distance in kilometres; -1 when the user's position or the store address is unknown
                store.setDistanceWithUser(location.distanceTo(storeLocation) / 1000);
            } else {
                store.setDistanceWithUser(-1.0F);
            }
            // The store is always bound with StoreDetailFrom.other, together with the current
            // hasCreneau value.
            mStoreDetailsView.bind(store, StoreDetailsView.StoreDetailFrom.other, hasCreneau);
        }
    }

    @Override
    public ZentaTixScreen getScreen() {
        return ZentaTixScreen.StoreDetails;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment adds no items to the options menu.
        setHasOptionsMenu(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.fragment_store_details, container, false);
        // Binding must happen before setupView, which uses mStoreDetailsView.
        setUnbinder(ButterKnife.bind(this, v));

        if (getArguments() != null) {
            // Bundle.getBoolean returns false when the key is absent, so once arguments exist the
            // field is never left null.
            hasCreneau = getArguments().getBoolean("hasCreneau");
        }

        // setupView runs before injection, so the first render comes from preferences and not from
        // the presenter.
        setupView();

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection has to come first because bindPresenter uses the injected presenter field.
        injectDependencies();
        bindPresenter();
    }
}
