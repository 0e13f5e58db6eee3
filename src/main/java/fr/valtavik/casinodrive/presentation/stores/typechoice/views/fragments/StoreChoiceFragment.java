/*
 * Shows the store type choice screen, where the user picks the drive option or home delivery, and
 * hosts a popin of onboarding HTML. onCreateView() binds the views and sets the welcome text and
 * back button from the arguments created in newInstance(). onViewCreated() then injects the
 * presenter and attaches this view to it. onResume() may ask the presenter to load onboarding
 * contributions, which come back through showHtmlPopin(). Each button handler records a tracking
 * event, then either shows the store map or pushes the delivery store list.
 */
package fr.valtavik.casinodrive.presentation.stores.typechoice.views.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.data.stores.entities.StoreEntity;
import fr.valtavik.casinodrive.data.users.entities.UserEntity;
import fr.valtavik.casinodrive.presentation.common.models.Statics;
import fr.valtavik.casinodrive.presentation.common.views.activities.BaseActivity;
import fr.valtavik.casinodrive.presentation.common.views.activities.NavigationBarsBaseActivity;
import fr.valtavik.casinodrive.presentation.common.views.fragments.TrackingBaseFragment;
import fr.valtavik.casinodrive.presentation.stores.common.dependencyinjection.DaggerStoreComponent;
import fr.valtavik.casinodrive.presentation.stores.common.dependencyinjection.StoreComponent;
import fr.valtavik.casinodrive.presentation.stores.common.views.activity.StoreSelectionActivity;
import fr.valtavik.casinodrive.presentation.stores.delivery.views.fragments.LadStoreListFragment;
import fr.valtavik.casinodrive.presentation.stores.typechoice.presenters.IStoreChoicePresenter;
import fr.valtavik.casinodrive.presentation.stores.typechoice.views.IStoreChoiceView;
import fr.valtavik.casinodrive.presentation.utils.network.NetworkConnectivity;
import fr.valtavik.casinodrive.presentation.utils.preferences.PreferencesHelper;
import fr.valtavik.casinodrive.presentation.utils.string.StringUtils;
import fr.valtavik.casinodrive.presentation.utils.zentatix.ZentaTixScreen;
import fr.valtavik.casinodrive.presentation.utils.zentatix.ZentaTixUtils;

public class StoreChoiceFragment extends TrackingBaseFragment implements IStoreChoiceView {

    public static final String TAG = StoreChoiceFragment.class.getSimpleName();
    /**
     * Package-visible so that the members injector can write it; it stays null when injection is
     * skipped.
     */
    IStoreChoicePresenter presenter;
    @BindView(R.id.fragment_store_choice_welcome_tv)
    TextView mWelcomeTextView;
    @BindView(R.id.fragment_store_choice_ic_back)
    View mBackButton;
    private StoreComponent storeComponent;

    /**
     * Builds the store component from the host activity's application component and activity
     * module, then injects this fragment. Hosts that are not a BaseActivity get no injection. The
     * null check stops a second call from rebuilding the component or injecting again.
     */
    private void initInjection() {
        if (!(getActivity() instanceof BaseActivity)) {
            return;
        }

        BaseActivity activity = (BaseActivity) getActivity();
        if (storeComponent == null) {
            DaggerStoreComponent.Builder builder = DaggerStoreComponent.builder();
            builder.setApplicationComponent(activity.getApplicationComponent());
            builder.setActivityModule(activity.getActivityModule());
            storeComponent = builder.build();
            storeComponent.injectStoreChoice(this);
        }
    }

    private void initPresenter() {
        // setView() must come before any presenter call that reaches the view, including the
        // onboarding load started from onResume().
        presenter.setView(this);
        presenter.onCheckFinished();
    }

    private void setupWelcomeMessage() {
        if (getBaseActivity() instanceof NavigationBarsBaseActivity) {
            NavigationBarsBaseActivity activity = (NavigationBarsBaseActivity) getActivity();
            if (activity != null) {
                activity.hideToolbar();
                activity.hideBottombar();
            }
        }

        UserEntity userEntity = PreferencesHelper.getUser();

        // A missing user or an empty first name falls back to the plain welcome text with an empty
        // name argument. Otherwise, the account-creation flag picks between the two message
        // variants.
        if (userEntity != null && StringUtils.isNotEmpty(userEntity.getFirstnameCamelCase())) {
            if (getArguments() != null && getArguments().getBoolean("ArgsAccountCreation", false)) {
                mWelcomeTextView.setText(getString(R.string.store_choice_welcome_message_created
                        , userEntity.getFirstnameCamelCase()));
            } else {
                mWelcomeTextView.setText(getString(R.string.store_choice_welcome_message
                        , userEntity.getFirstnameCamelCase()));
            }
        } else {
            mWelcomeTextView.setText(getString(R.string.store_choice_welcome_message, ""));
        }

        if (getArguments() != null && getArguments().getBoolean("ArgsHasBackButton", false)) {
            mBackButton.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE, unlike GONE, keeps the button's layout space while it is hidden.
            mBackButton.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Stores the three flags in the arguments bundle. Creating the fragment also clears the shared
     * store selection, before the fragment is ever shown.
     */
    public static StoreChoiceFragment newInstance(boolean accountCreation, boolean hasBackButton
            , boolean fromSplashScreen)
    {
        StoreChoiceFragment fragment = new StoreChoiceFragment();

        Bundle params = new Bundle();
        params.putBoolean("ArgsAccountCreation", accountCreation);
        params.putBoolean("ArgsHasBackButton", hasBackButton);
        params.putBoolean("ArgsFromSplashScreen", fromSplashScreen);
        fragment.setArguments(params);

        Statics.clearStoreSelection();

        return fragment;
    }

    @OnClick(R.id.fragment_store_choice_drive_button)
    protected void onDriveButtonClicked() {
        ZentaTixUtils.trackEvent("PreHome", "Delivery_Preferences", "Drive");

        // Store state is reset and the map is shown only inside StoreSelectionActivity; in any
        // other host the click just records the tracking event.
        if (getActivity() instanceof StoreSelectionActivity) {
            Statics.selectedStore = null;
            Statics.isLockerActive = false;
            ((StoreSelectionActivity) getActivity()).showStoreMap();
        }
    }

    @OnClick(R.id.fragment_store_choice_delivery_button)
    protected void onLadButtonClicked() {
        ZentaTixUtils.trackEvent("PreHome", "Delivery_Preferences", "Home_Delivery");

        // Adding the transaction to the back stack lets the back action return to this screen.
        getBaseActivity().replaceFragmentWithBackStack(LadStoreListFragment.newInstance()
                , LadStoreListFragment.TAG);
    }

    @OnClick(R.id.fragment_store_choice_ic_back)
    protected void onBackButtonClicked() {
        // The click does nothing while the button is hidden, which keeps it consistent with the
        // flag applied in setupWelcomeMessage().
        if (mBackButton.getVisibility() == View.VISIBLE) {
            getBaseActivity().onBackPressed();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_store_choice, container, false);
        // Binding must happen before setupWelcomeMessage(), which writes to the bound text view
        // and back button.
        setUnbinder(ButterKnife.bind(this, view));

        setupWelcomeMessage();

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Injection runs before initPresenter(), because initPresenter() calls the injected
        // presenter.
        initInjection();
        initPresenter();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is null when injection was skipped because the host is not a BaseActivity.
        if (presenter != null) {
            presenter.destroy();
        }
    }

    @Override
    public ZentaTixScreen getScreen() {
        return ZentaTixScreen.ShipCondChoice;
    }

    @Override
    public void onResume() {
        super.onResume();

        StoreEntity storeEntity = PreferencesHelper.getStoreSelected();

        // Onboarding content is requested only when a store is saved, the fragment was opened from
        // the splash screen, a context exists, the store's solution equals the literal below and
        // the device is connected. It runs on every resume that meets all these conditions.
        if (storeEntity != null && getArguments() != null
                && getArguments().getBoolean("ArgsFromSplashScreen", false)) {
            if(getContext() != null
                    && StringUtils.areEqual(storeEntity.getSolution(), "OCADOSOLUTION")
                    && NetworkConnectivity.isConnected(getContext())) {
                presenter.loadOnBoardingContributions(storeEntity.getStoreId());
            }
        }
    }

    @Override
    public void showHtmlPopin(String html) {
        // The result may arrive after the fragment is detached, in which case it is dropped.
        if (!isAdded()) {
            return;
        }

        // Only StoreSelectionActivity can show the dialog; any other host ignores the HTML.
        if (getActivity() instanceof StoreSelectionActivity) {
            ((StoreSelectionActivity)getActivity()).showOcadoDialog(html, getFragmentManager());
        }
    }
}
