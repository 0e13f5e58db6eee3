/*
 * Shows a list of legal actions in a RecyclerView and handles taps on them. After the view is
 * created, initComponent builds the Dagger account component once and injects the presenter and
 * the OneTrust SDK. initPresenter then attaches this view to the presenter and calls
 * onCheckFinished. displayActions, from the view contract, renders the actions. onLegalActionClick
 * either opens the consent preference center or pushes a WebFragment onto the back stack. onResume
 * sets up the host's toolbar and bottom bar again, and onDestroy tears down the presenter.
 */
package fr.valtavik.casinodrive.presentation.account.legalinformations.views.fragments;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.domain.contribution.models.ContributionActions;
import fr.valtavik.casinodrive.presentation.account.common.dependencyinjection.AccountComponent;
import fr.valtavik.casinodrive.presentation.account.common.dependencyinjection.DaggerAccountComponent;
import fr.valtavik.casinodrive.presentation.account.legalinformations.presenters.ILegalInformationsPresenter;
import fr.valtavik.casinodrive.presentation.account.legalinformations.views.ILegalInformationsView;
import fr.valtavik.casinodrive.presentation.account.legalinformations.views.adapters.LegalInformationsAdapter;
import fr.valtavik.casinodrive.presentation.common.views.activities.BaseActivity;
import fr.valtavik.casinodrive.presentation.common.views.activities.NavigationBarsBaseActivity;
import fr.valtavik.casinodrive.presentation.common.views.fragments.TrackingBaseFragment;
import fr.valtavik.casinodrive.presentation.common.views.fragments.WebFragment;
import fr.valtavik.casinodrive.presentation.utils.zentatix.ZentaTixScreen;
import fr.valtavik.casinodrive.presentation.utils.zentatix.ZentaTixUtils;

import java.util.List;

import javax.inject.Inject;

public class LegalInformationsFragment extends TrackingBaseFragment implements ILegalInformationsView, LegalInformationsAdapter.OnLegalInformationsClickListener {
    public static final String TAG = LegalInformationsFragment.class.getSimpleName();

    /**
     * ButterKnife.bind fills this in onCreateView and the view binding sets it back to null on
     * unbind, so it can only be used while the fragment has a view.
     */
    @BindView(R.id.fragment_account_legal_informations_rv)
    RecyclerView mRecyclerView;

    /**
     * Stays null until initComponent runs, and stays null for good if the host is not a
     * BaseActivity; that is why onDestroy checks it before calling destroy.
     */
    @Inject
    ILegalInformationsPresenter presenter;

    @Inject
    OTPublishersHeadlessSDK oneTrustSdk;

    /**
     * A non-null value means injection has already run. When onViewCreated runs again on the same
     * instance, for example when the fragment comes back from the back stack, the component is not
     * rebuilt and the fields are not injected again.
     */
    private AccountComponent accountComponent;

    private void initComponent() {
        // Only BaseActivity provides the application component and activity module the builder
        // needs, so any other host skips injection.
        if(!(getActivity() instanceof BaseActivity)) return;

        BaseActivity activity = (BaseActivity)getActivity();

        if (this.accountComponent == null) {
            this.accountComponent = DaggerAccountComponent.builder()
                    .applicationComponent(activity.getApplicationComponent())
                    .activityModule(activity.getActivityModule())
                    .build();
            // Injection sits inside the null check so it happens once per fragment instance.
            accountComponent.injectLegalInformations(this);
        }
    }

    private void initPresenter() {
        // The view has to be attached before onCheckFinished so the presenter has something to
        // call back into.
        presenter.setView(this);
        presenter.onCheckFinished();
    }

    private void updateToolbar() {
        // Only a NavigationBarsBaseActivity host has a toolbar and bottom bar to set up; with any
        // other host nothing changes.
        if(getBaseActivity() instanceof NavigationBarsBaseActivity) {
            NavigationBarsBaseActivity activity = (NavigationBarsBaseActivity)getBaseActivity();
            activity.setTitle(getString(R.string.account_profile_menu_legal_datas));
            activity.setButtonBackVisibility(true);
            activity.setRightButton(0, null);
            activity.showBottombar();
            activity.showToolbar();
        }
    }

    public static LegalInformationsFragment newInstance() {
        LegalInformationsFragment fragment = new LegalInformationsFragment();

        // The arguments are an empty Bundle, so getArguments is non-null even though no keys are
        // read.
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    private void showPreferenceCenter() {
        // The preference center is shown on an activity; once the fragment is detached getActivity
        // is null, and the tap does nothing.
        if (getActivity() == null) {
          return;
        }

        oneTrustSdk.showPreferenceCenterUI(getActivity());
    }

    @Override
    public void displayActions(List<ContributionActions> actions) {
        // With a null or empty list the RecyclerView gets no layout manager and no adapter, so
        // nothing is drawn.
        if(actions == null || actions.isEmpty())
            return;

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Each call adds another decoration to the same RecyclerView.
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // If getItemOffsets runs while the fragment has no context, outRect is left
                // unchanged.
                if(getContext() == null) {
                    return;
                }
                // Every row, the first one included, gets a top gap of cgv_space. getDimension
                // returns pixels as a float and the cast truncates them, so 12.75 becomes 12.
                outRect.top = (int)getContext().getResources().getDimension(R.dimen.cgv_space);
            }
        });
        // Passing this as the listener sends each row tap to onLegalActionClick.
        mRecyclerView.setAdapter(new LegalInformationsAdapter(getContext(), actions, this));
    }

    @Override
    public ZentaTixScreen getScreen() { return ZentaTixScreen.LegalInformations; }

    @Override
    public void onLegalActionClick(ContributionActions action) {
        // Only the cookie_settings, html and url types do anything; any other type falls to
        // default and is ignored. The html and url branches log the same category and action, with
        // the label as the value.
        switch (action.getType()) {
            case cookie_settings:
                showPreferenceCenter();
                break;
            case html:
                ZentaTixUtils.trackEvent(
                        "My_Profile",
                        "Legal_Mentions",
                        action.getLabel()
                );
                // The HTML content becomes the page body and the label becomes its title. Because
                // of the back stack, Back returns to this list.
                getBaseActivity().replaceFragmentWithBackStack(
                        WebFragment.newHtmlWithTitleInstance(
                                action.getHtmlContent(),
                                action.getLabel()
                        ),
                        WebFragment.logTag
                );
                break;
            case url:
                ZentaTixUtils.trackEvent(
                        "My_Profile",
                        "Legal_Mentions",
                        action.getLabel()
                );
                // The URL instance is built from the same getHtmlContent value that the html case
                // uses.
                getBaseActivity().replaceFragmentWithBackStack(
                        WebFragment.newUrlWithTitleInstance(
                                action.getHtmlContent(),
                                action.getLabel()
                        ),
                        WebFragment.logTag
                );
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_account_legal_information, container, false);

        // The Unbinder goes to the base fragment, which holds it for releasing the bindings.
        setUnbinder(ButterKnife.bind(this, view));
        return view;
    }

    @Override
    public void onDestroy() {
        if(presenter != null)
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
        // Runs on every resume, so the title and bars are set again when the user comes back from
        // a pushed WebFragment.
        updateToolbar();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before initPresenter, which dereferences the injected presenter.
        initComponent();
        initPresenter();
    }
}
