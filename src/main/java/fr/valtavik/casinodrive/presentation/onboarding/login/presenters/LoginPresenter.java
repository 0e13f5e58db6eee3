/*
 * Drives the login screen. It runs sign-in, contribution loading, deeplink consumption and store
 * selection through interactors, and reports each outcome to the ILoginView given to setView. Each
 * call gets a fresh subscriber that toggles the progress indicator and maps success or failure to
 * navigation, dialogs or errors. Sign-in parameters are kept so a 403 can be retried once. 403
 * failures are counted in the shared ErrorManager singleton, which decides when the 403 alert
 * appears. setView must come before any action, and destroy cancels pending work.
 */
package fr.valtavik.casinodrive.presentation.onboarding.login.presenters;

import android.view.View;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.data.common.network.ErrorManager;
import fr.valtavik.casinodrive.data.users.entities.UserEntity;
import fr.valtavik.casinodrive.domain.common.interactors.DefaultSubscriber;
import fr.valtavik.casinodrive.domain.contribution.interactors.GetContributionsInteractor;
import fr.valtavik.casinodrive.domain.contribution.models.Contribution;
import fr.valtavik.casinodrive.domain.product.interactors.ResetCatalogInteractor;
import fr.valtavik.casinodrive.domain.stores.interactors.ConsumInitDeeplinkInteractor;
import fr.valtavik.casinodrive.domain.stores.interactors.SelectStoreInteractor;
import fr.valtavik.casinodrive.domain.stores.models.InitDeeplinkEntity;
import fr.valtavik.casinodrive.domain.user.interactors.SignInUserInteractor;
import fr.valtavik.casinodrive.presentation.common.models.Statics;
import fr.valtavik.casinodrive.presentation.common.presenters.DefaultPresenter;
import fr.valtavik.casinodrive.presentation.onboarding.login.views.ILoginView;
import fr.valtavik.casinodrive.presentation.utils.string.StringUtils;
import fr.valtavik.casinodrive.presentation.utils.zentatix.ZentaTixUtils;

import java.util.List;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

public class LoginPresenter extends DefaultPresenter implements ILoginPresenter {

    private final SignInUserInteractor signInInteractor;
    private final GetContributionsInteractor contributionsInteractor;
    private final ResetCatalogInteractor resetCatalogInteractor;
    private final ConsumInitDeeplinkInteractor consumDeeplinkInteractor;
    private final SelectStoreInteractor selectStoreInteractor;
    /**
     * Set by setView; every subscriber callback uses it without a null check.
     */
    private ILoginView view;
    /**
     * The last sign-in parameters, kept so the 403 retry in SignInSubscriber can replay exactly
     * the same request.
     */
    private String email;
    private String password;
    private boolean rememberMe;
    private boolean keepShopSelection;

    /**
     * Both flags live for the presenter's lifetime, not per request. The first 403 sign-in failure
     * may retry once, and onCheckFinished shows the 403 alert at most on its first call.
     */
    private boolean retryOnForbidden = true;
    private boolean showForbiddenAlert = true;

    public LoginPresenter(SignInUserInteractor signInInteractor,
                          GetContributionsInteractor contributionsInteractor,
                          ResetCatalogInteractor resetCatalogInteractor,
                          ConsumInitDeeplinkInteractor consumDeeplinkInteractor,
                          SelectStoreInteractor selectStoreInteractor) {
        super(contributionsInteractor);
        this.signInInteractor = signInInteractor;
        this.contributionsInteractor = contributionsInteractor;
        this.resetCatalogInteractor = resetCatalogInteractor;
        this.consumDeeplinkInteractor = consumDeeplinkInteractor;
        this.selectStoreInteractor = selectStoreInteractor;
    }

    /**
     * Looks for the contribution named Mob_Login and opens the HTML and label of its first action.
     * A null list, no match, or a match without actions all end in the fallback call below. For
     * example, if the Mob_Login entry has actions [a, b], a's content is opened and b is ignored.
     */
    private void showContribution(List<Contribution> contributions) {
        if (contributions != null) {
            for (Contribution contribution : contributions) {
                if (StringUtils.areEqual(contribution.getName(), "Mob_Login")) {
                    // Only one action
                    if (contribution.getActions() != null && contribution.getActions().size() > 0) {
                        view.openWebPage(contribution.getActions().get(0).getHtmlContent(), contribution.getActions().get(0).getLabel());
                        return;
                    }
                }
            }
        }
            // Fallback reached whenever no action was opened above; the view still gets an
            // openWebPage call, with empty content and title.
            view.openWebPage("", "");
    }

    @Override
    public void signIn(String email, String password, boolean rememberMe, boolean keepShopSelection) {
        this.email = email;
        this.password = password;
        this.rememberMe = rememberMe;
        this.keepShopSelection = keepShopSelection;
        signInInteractor.setLoginParameters(email, password, rememberMe, keepShopSelection);
        signInInteractor.execute(new SignInSubscriber());
    }

    @Override
    public void destroy() {
        // Cancels the sign-in, contribution, catalog, store and deeplink subscriptions held by this
        // presenter.
        super.destroy();
        if (signInInteractor != null) {
            signInInteractor.unsubscribe();
        }
        if (contributionsInteractor != null) {
            contributionsInteractor.unsubscribe();
        }
        if (resetCatalogInteractor != null) {
            resetCatalogInteractor.unsubscribe();
        }
        if (selectStoreInteractor != null) {
            selectStoreInteractor.unsubscribe();
        }
        if (consumDeeplinkInteractor != null) {
            consumDeeplinkInteractor.unsubscribe();
        }
    }

    @Override
    public void onCheckFinished() {
        if (!ErrorManager.getInstance().hasTooMuchContribError403()) {
            checkVersionIfNeeded();
        } else
            shouldCheckVersionDefault();
        if (ErrorManager.getInstance().hasTooMuch403() && showForbiddenAlert) {
            ErrorManager.getInstance().showError403Alert(view.getViewContext());
        }
        showForbiddenAlert = false;
        loadDeeplink();
    }

    @Override
    public void loadContributions() {
        // Contributions already cached in Statics are shown without a network call. Otherwise they
        // are fetched, and ContributionsSubscriber shows them or, on error, the fallback.
        if (Statics.getOnBoardingContributions() != null) {
            showContribution(Statics.getOnBoardingContributions());
        } else {
            contributionsInteractor.setRequestParams(Statics.mcomSource, Statics.mcomSource, null, Statics.onboardingSource);
            contributionsInteractor.execute(new ContributionsSubscriber());
        }
    }

    @Override
    public void setStore(InitDeeplinkEntity entity) {
        // entity must not be null, since its fields are read immediately. On success
        // SetStoreSubscriber navigates home; on failure it shows the init-link error.
        selectStoreInteractor.setParameters(entity.getStoreId(), entity.getDeliveryType(), entity.getCity(), entity.getZipCode());
        selectStoreInteractor.execute(new SetStoreSubscriber());
    }

    public void loadDeeplink() {
        consumDeeplinkInteractor.execute(new DeeplinkSubscriber());
    }

    /**
     * *************
     * Callbacks
     * *************
     */


    @Override
    public void setView(ILoginView loginView) {
        super.setView(loginView);
        this.view = loginView;
    }

    /**
     * Raw Subscriber: emitted values are ignored and only completion or error matter, each hiding
     * the progress shown in onStart.
     */
    private class SetStoreSubscriber extends Subscriber {
        @Override
        public void onCompleted() {
            view.hideProgress();
            view.navigateToHome();
        }

        @Override
        public void onError(Throwable e) {
            view.hideProgress();
            view.showInitLinkError();
        }

        @Override
        public void onNext(Object o) {

        }

        @Override
        public void onStart() {
            super.onStart();
            view.showProgress();
        }
    }

    private class DeeplinkSubscriber extends Subscriber<InitDeeplinkEntity> {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            view.showInitLinkError();
        }

        @Override
        public void onNext(InitDeeplinkEntity result) {
            // A null result shows nothing; a non-null one opens the change-store dialog with that
            // entity.
            if (result != null)
                view.showChangeStoreDialog(result);
        }
    }

    private class ContributionsSubscriber extends DefaultSubscriber<List<Contribution>> {
        @Override
        public void onNext(List<Contribution> contributions) {
            super.onNext(contributions);
            view.hideProgress();
            showContribution(contributions);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.hideProgress();
            showContribution(null);
        }

        @Override
        public void onStart() {
            super.onStart();
            view.showProgress();
        }
    }

    private class SignInSubscriber extends DefaultSubscriber<UserEntity> {

        /**
         * Forwards the reset action of the 403 credentials dialog to the view's password-forgotten
         * handler.
         */
        private void onPasswordForgottenClicked(View v) {
            view.onPasswordForottenButtonClicked();
        }

        @Override
        public void onNext(UserEntity userEntity) {
            // A successful login clears the 403 history in ErrorManager before success is tracked.
            super.onNext(userEntity);
            view.hideProgress();
            view.navigateToHome();
            ErrorManager.getInstance().resetError403();
            ZentaTixUtils.trackOnboarding("login", "Successful");
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.hideProgress();
            ZentaTixUtils.trackOnboarding("login", "Unsuccessful");
            if (e instanceof HttpException && (((HttpException) e).code() == 403)) {
                ErrorManager.getInstance().addError403("LoginWs");
                if (ErrorManager.getInstance().hasTooMuch403()) {
                    ErrorManager.getInstance().showError403Alert(view.getViewContext());
                } else {
                    if (retryOnForbidden) {
                        signInInteractor.setLoginParameters(email, password, rememberMe, keepShopSelection);
                        signInInteractor.execute(new SignInSubscriber());
                        retryOnForbidden = false;
                    }
                }
                view.showDialogWithAction(R.string.login_error_credentials, R.string.login_error_credentials_with_reset_button, v -> onPasswordForgottenClicked(v));
            } else if (e instanceof HttpException && (((HttpException) e).code() == 401)) {
                view.showError(R.string.login_error_credentials);
            } else {
                view.showError(R.string.login_error_unknown);
            }
        }

        @Override
        public void onStart() {
            super.onStart();
            view.showProgress();
        }
    }

}
