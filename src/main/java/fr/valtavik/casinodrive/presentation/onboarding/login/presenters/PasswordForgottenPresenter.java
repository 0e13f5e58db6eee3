/*
 * Handles the password-forgotten screen. requestPasswordReset sends the email through
 * ForgetPasswordInteractor, and ForgetPasswordSubscriber turns the result into a sent
 * confirmation, an error message or a 403 alert on the view set by setView. 403 outcomes are
 * recorded in the shared ErrorManager. destroy cancels the reset request along with the base
 * presenter's work.
 */
package fr.valtavik.casinodrive.presentation.onboarding.login.presenters;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.data.common.network.ErrorManager;
import fr.valtavik.casinodrive.domain.common.interactors.DefaultSubscriber;
import fr.valtavik.casinodrive.domain.contribution.interactors.GetContributionsInteractor;
import fr.valtavik.casinodrive.domain.user.interactors.ForgetPasswordInteractor;
import fr.valtavik.casinodrive.presentation.common.presenters.DefaultPresenter;
import fr.valtavik.casinodrive.presentation.onboarding.login.views.IPasswordForgottenView;

import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;

public class PasswordForgottenPresenter extends DefaultPresenter implements IPasswordForgottenPresenter {

    IPasswordForgottenView view;
    final ForgetPasswordInteractor forgetPasswordInteractor;

    public PasswordForgottenPresenter(ForgetPasswordInteractor forgetPasswordInteractor,
                                      GetContributionsInteractor contributionsInteractor) {
        super(contributionsInteractor);
        this.forgetPasswordInteractor = forgetPasswordInteractor;
    }

    @Override
    public void destroy() {
        super.destroy();
        if (forgetPasswordInteractor != null) {
            forgetPasswordInteractor.unsubscribe();
        }
    }

    @Override
    public void requestPasswordReset(String email) {
        forgetPasswordInteractor.setParameters(email);
        forgetPasswordInteractor.execute(new ForgetPasswordSubscriber());
    }

    /**
     * Runs the version check unless ErrorManager reports too many contribution 403s, in which case
     * the default behaviour applies instead.
     */
    @Override
    public void onCheckFinished() {
        if (!ErrorManager.getInstance().hasTooMuchContribError403()) {
            checkVersionIfNeeded();
        } else
            shouldCheckVersionDefault();
    }

    @Override
    public void setView(IPasswordForgottenView view) {
        super.setView(view);
        this.view = view;
    }

    class ForgetPasswordSubscriber extends DefaultSubscriber<Response<Void>> {

        /**
         * A failed request always shows the reset error. An HTTP 403 is also recorded under
         * ForgetPasswordWs, and the 403 alert is shown at once, without the limit check used at
         * login.
         */
        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.hideProgress();
            view.showError(R.string.password_forgotten_error);
            if (e instanceof HttpException && ((HttpException) e).code() == 403)  {
                ErrorManager.getInstance().addError403("ForgetPasswordWs");
                ErrorManager.getInstance().showError403Alert(view.getViewContext());
            }
        }

        @Override
        public void onStart() {
            super.onStart();
            view.showProgress();
        }

        @Override
        public void onNext(Response<Void> objectResponse) {
            super.onNext(objectResponse);
            view.hideProgress();
            // Only a 204 response counts as sent; any other code, or a null response, shows the
            // reset error. A 403 response gets both that error and, below, the alert, and is
            // recorded under the LoginWs tag.
            if (objectResponse != null && objectResponse.code() == 204) {
                view.showResetSent();
            } else {
                view.showError(R.string.password_forgotten_error);
            }
            if (objectResponse != null && objectResponse.code() == 403) {
                ErrorManager.getInstance().addError403("LoginWs");
                ErrorManager.getInstance().showError403Alert(view.getViewContext());
            }
        }
    }
}
