/*
 * Drives the multi-step account creation screen. Each public entry point sets parameters on one
 * interactor and executes it with an inner subscriber. That subscriber toggles the view's progress
 * indicator, then either moves the view to another state (Names, Credentials, Newsletters) or
 * shows an error string. Creation chains into sign-in: createAccount keeps the request and two
 * flags in fields, and CreateUserSubscriber reads them on a 201 to start SignInUserInteractor.
 * Contribution content comes from Statics when cached and is fetched otherwise; the view receives
 * empty strings when nothing matches.
 */
package fr.valtavik.casinodrive.presentation.onboarding.creation.presenters;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.data.common.entities.BaseEntity;
import fr.valtavik.casinodrive.data.common.network.ErrorManager;
import fr.valtavik.casinodrive.data.users.entities.CheckFidelityResponseEntity;
import fr.valtavik.casinodrive.data.users.entities.CreateUserRequestEntity;
import fr.valtavik.casinodrive.data.users.entities.OptinsRequestEntity;
import fr.valtavik.casinodrive.data.users.entities.PhoneEntity;
import fr.valtavik.casinodrive.data.users.entities.UserEntity;
import fr.valtavik.casinodrive.domain.common.interactors.DefaultSubscriber;
import fr.valtavik.casinodrive.domain.contribution.interactors.GetContributionsInteractor;
import fr.valtavik.casinodrive.domain.contribution.models.Contribution;
import fr.valtavik.casinodrive.domain.user.interactors.CheckFidelityInteractor;
import fr.valtavik.casinodrive.domain.user.interactors.CreateUserInteractor;
import fr.valtavik.casinodrive.domain.user.interactors.SignInUserInteractor;
import fr.valtavik.casinodrive.domain.user.interactors.ValidateEmailInteractor;
import fr.valtavik.casinodrive.presentation.common.models.Statics;
import fr.valtavik.casinodrive.presentation.common.presenters.DefaultPresenter;
import fr.valtavik.casinodrive.presentation.onboarding.creation.views.IAccountCreationView;
import fr.valtavik.casinodrive.presentation.utils.batch.BatchTracking;
import fr.valtavik.casinodrive.presentation.utils.json.JsonUtils;
import fr.valtavik.casinodrive.presentation.utils.string.StringUtils;
import fr.valtavik.casinodrive.presentation.utils.zentatix.ZentaTixUtils;

import java.io.IOException;
import java.util.Date;
import java.util.List;

import retrofit2.HttpException;
import retrofit2.Response;

public class AccountCreationPresenter extends DefaultPresenter implements IAccountCreationPresenter {
    private IAccountCreationView view;
    private final ValidateEmailInteractor validateEmailInteractor;
    private final CheckFidelityInteractor checkFidelityInteractor;
    private final CreateUserInteractor createUserInteractor;
    private final SignInUserInteractor signInUserInteractor;
    private final GetContributionsInteractor getContributionsInteractor;

    /**
     * Replaced on every createAccount call and read only when the creation response arrives, so
     * the sign-in uses the login and password of the latest call.
     */
    CreateUserRequestEntity createUserRequest;
    /**
     * Stored here only so CreateUserSubscriber can pass it to the sign-in. keepShopSelection works
     * the same way.
     */
    private boolean rememberMe;
    private boolean keepShopSelection;

    public AccountCreationPresenter(final ValidateEmailInteractor validateEmailInteractor,
                                    final CheckFidelityInteractor checkFidelityInteractor,
                                    final CreateUserInteractor createUserInteractor,
                                    final SignInUserInteractor signInUserInteractor,
                                    final GetContributionsInteractor getContributionsInteractor) {
        // The same contributions interactor reference is given to the base class and kept in this
        // class's own field.
        super(getContributionsInteractor);
        this.validateEmailInteractor = validateEmailInteractor;
        this.checkFidelityInteractor = checkFidelityInteractor;
        this.createUserInteractor = createUserInteractor;
        this.signInUserInteractor = signInUserInteractor;
        this.getContributionsInteractor = getContributionsInteractor;
    }

    @Override
    public void setView(final IAccountCreationView view) {
        // Kept here typed as IAccountCreationView so the subscribers can call the
        // creation-specific methods. It must be set before any load, check or create call, because
        // every subscriber dereferences view.
        super.setView(view);
        this.view = view;
    }

    /**
     * Takes the first contribution named "Mob_CreationCompte" that has at least one action, and
     * shows that action's HTML content and label. A match with a null or empty action list is
     * skipped and the scan goes on. A null list or no usable match sends two empty strings, so the
     * view is called exactly once either way.
     */
    private void showCreationContribution(List<Contribution> contributions){
        if(contributions != null){
            for(Contribution contribution : contributions){
                if(StringUtils.areEqual(contribution.getName(), "Mob_CreationCompte")){
                    if(contribution.getActions() != null && contribution.getActions().size() > 0) {
                        view.showContribution(contribution.getActions().get(0).getHtmlContent(), contribution.getActions().get(0).getLabel());
                        return;
                    }
                }
            }
        }
        view.showContribution("","");
    }

    /**
     * Same lookup for "SP_RGPD_Contenu", with the result passed to showRgpdContent. Empty
     * strings are sent when nothing matches.
     */
    private void showRgpdContribution(List<Contribution> contributions){
        if(contributions != null){
            for(Contribution contribution : contributions){
                if(StringUtils.areEqual(contribution.getName(), "SP_RGPD_Contenu")){
                    if(contribution.getActions() != null && contribution.getActions().size() > 0) {
                        view.showRgpdContent(contribution.getActions().get(0).getHtmlContent(), contribution.getActions().get(0).getLabel());
                        return;
                    }
                }
            }
        }
        view.showRgpdContent("","");
    }

    @Override
    public void destroy() {
        // super.destroy runs first; each interactor is then unsubscribed on its own, with a
        // separate null check for each field.
        super.destroy();
        if (checkFidelityInteractor != null) {
            checkFidelityInteractor.unsubscribe();
        }
        if (validateEmailInteractor != null) {
            validateEmailInteractor.unsubscribe();
        }
        if (createUserInteractor != null) {
            createUserInteractor.unsubscribe();
        }
        if (signInUserInteractor != null) {
            signInUserInteractor.unsubscribe();
        }
        if (getContributionsInteractor != null) {
            getContributionsInteractor.unsubscribe();
        }
    }

    @Override
    public void onCheckFinished(){
        // Unless ErrorManager reports hasTooMuchContribError403, the base class runs
        // checkVersionIfNeeded; otherwise it falls back to shouldCheckVersionDefault.
        if(!ErrorManager.getInstance().hasTooMuchContribError403()){
            super.checkVersionIfNeeded();
        } else {
            super.shouldCheckVersionDefault();
        }
    }

    @Override
    public void goToNewsletters(String login, String password) {
        ZentaTixUtils.trackOnboarding("Account_Creation_step3", "Successful");
        view.setState(IAccountCreationView.State.Newsletters);
    }

    @Override
    public void loadOnBoardingContributions(){
        // A cached list in Statics is shown with no network call, and only a null cache triggers a
        // fetch. An empty cached list still counts as cached and yields the empty-string fallback.
        if(Statics.getOnBoardingContributions() != null){
            showCreationContribution(Statics.getOnBoardingContributions());
        } else {
            // The request uses mcomSource for both leading parameters and onboardingSource as the
            // last one. The RGPD load below differs only in using rgpdSource.
            getContributionsInteractor.setRequestParams(Statics.mcomSource, Statics.mcomSource, null, Statics.onboardingSource);
            getContributionsInteractor.execute(new OnBoardingContributionsSubscriber());
        }
    }

    @Override
    public void loadRgpdContributions(){
        if(Statics.getRGPDContributions() != null){
            showRgpdContribution(Statics.getRGPDContributions());
        } else {
            getContributionsInteractor.setRequestParams(Statics.mcomSource, Statics.mcomSource, null, Statics.rgpdSource);
            getContributionsInteractor.execute(new RgpdContributionsSubscriber());
        }
    }

    @Override
    public void createAccount(String login, String password, String lastname, String firstname, String loyaltyNumber,
                              boolean newsletterOptin, boolean smsOptin, String phone, boolean rememberMe, boolean keepShopSelection, String birthdate) {
        // A new request is built on every call. The phone is wrapped in a PhoneEntity whose first
        // argument is empty, and the third opt-in flag is always false.
        createUserRequest = new CreateUserRequestEntity();
        createUserRequest.setLogin(login);
        createUserRequest.setPassword(password);
        createUserRequest.setLastname(lastname);
        createUserRequest.setFirstname(firstname);
        createUserRequest.setOptins(new OptinsRequestEntity(newsletterOptin, smsOptin, false));
        createUserRequest.setPhones(new PhoneEntity("", phone));
        createUserRequest.setBirthdate(birthdate);
        // When StringUtils.isNotEmpty rejects loyaltyNumber, the request's loyalty number is
        // simply left unset.
        if(StringUtils.isNotEmpty(loyaltyNumber)) {
            createUserRequest.setLoyaltyNumber(loyaltyNumber);
        }

        // Both flags must be stored before execute, because CreateUserSubscriber reads them only
        // once the creation returns 201.
        this.rememberMe = rememberMe;
        this.keepShopSelection = keepShopSelection;
        createUserInteractor.setRequest(createUserRequest);
        createUserInteractor.execute(new CreateUserSubscriber());
    }

    @Override
    public void validateEmail(String email, String emailConfirmation) {
        // Only the email is sent. ValidateEmailSubscriber decides by the outcome: a result means
        // the address is taken, and a 404 means it is free.
        validateEmailInteractor.setParameters(email);
        validateEmailInteractor.execute(new ValidateEmailSubscriber());
    }

    @Override
    public void checkFidelityCard(String cardNumber, Date birthDate) {
        // On success the card holder's data prefills the Credentials step; CheckFidelitySubscriber
        // maps each failure to its own message.
        checkFidelityInteractor.setParameters(cardNumber, birthDate);
        checkFidelityInteractor.execute(new CheckFidelitySubscriber());
    }

    /**
     * Both contribution subscribers show progress on start and hide it on either outcome. On error
     * they pass null to the show method, which produces the empty-string fallback, so the view
     * always receives some content.
     */
    private class OnBoardingContributionsSubscriber extends DefaultSubscriber<List<Contribution>> {
        @Override
        public void onStart() {
            super.onStart();
            view.showProgress();
        }

        @Override
        public void onNext(List<Contribution> contributions) {
            super.onNext(contributions);
            view.hideProgress();
            showCreationContribution(contributions);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.hideProgress();
            showCreationContribution(null);
        }
    }

    private class RgpdContributionsSubscriber extends DefaultSubscriber<List<Contribution>> {
        @Override
        public void onStart() {
            super.onStart();
            view.showProgress();
        }

        @Override
        public void onNext(List<Contribution> contributions) {
            super.onNext(contributions);
            view.hideProgress();
            showRgpdContribution(contributions);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.hideProgress();
            showRgpdContribution(null);
        }
    }

    private class ValidateEmailSubscriber extends DefaultSubscriber<BaseEntity> {
        @Override
        public void onStart() {
            super.onStart();
            view.showProgress();
        }

        @Override
        public void onNext(BaseEntity baseEntity) {
            super.onNext(baseEntity);
            // Step 2 is tracked as successful here, even though the view then reports the address
            // as already used.
            ZentaTixUtils.trackOnboarding("Account_Creation_step2", "Successful");

            // A successful lookup means the email is already registered
            view.hideProgress();
            view.showError(R.string.account_creation_error_mail_already_exists);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.hideProgress();
            // Every failure is tracked as unsuccessful, including the 404 that lets the flow
            // continue.
            ZentaTixUtils.trackOnboarding("Account_Creation_step2", "Unsuccessful");
            if (e instanceof HttpException) {
                HttpException ex = (HttpException) e;
                // A 404 means no account uses this email, so the view moves to Names with no
                // error. A 403 records "AccountCreationWs" with ErrorManager and shows its alert,
                // then falls through to the generic message. Non-HTTP throwables and other codes
                // go straight to that generic message.
                if(ex.code() == 404) {
                    view.setState(IAccountCreationView.State.Names);
                    return;
                } else if (ex.code() == 403) {
                    ErrorManager.getInstance().addError403("AccountCreationWs");
                    ErrorManager.getInstance().showError403Alert(view.getViewContext());
                }
            }
            view.showError(R.string.account_creation_error_mail_unknown);
        }
    }

    class CheckFidelitySubscriber extends DefaultSubscriber<CheckFidelityResponseEntity> {
        @Override
        public void onStart() {
            super.onStart();
            view.showProgress();
        }

        @Override
        public void onNext(CheckFidelityResponseEntity checkFidelityResponse) {
            super.onNext(checkFidelityResponse);
            view.hideProgress();
            // A null response or one without isSuccess is treated as an unknown card. On success
            // the view moves to Credentials and receives the card's login, last name and first
            // name through prefillCardHolder.
            if (checkFidelityResponse != null && checkFidelityResponse.isSuccess()) {
                view.setState(IAccountCreationView.State.Credentials);
                view.prefillCardHolder(checkFidelityResponse.getLogin(), checkFidelityResponse.getLastname(), checkFidelityResponse.getFirstname());
            } else {
                view.showError(R.string.account_creation_error_card_unknown);
                view.prefillCardHolder("", "", "");
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.hideProgress();
            // The holder fields are cleared before any error mapping, so data from a previous card
            // never stays on screen.
            view.prefillCardHolder("", "", "");
            if (e instanceof HttpException) {
                HttpException ex = (HttpException) e;
                // 410 shows the card-already-used message and 400 or 404 the invalid-card message,
                // each returning at once. For example, a 404 shows only the invalid-card message.
                if(ex.code() == 410) {
                    view.showError(R.string.account_creation_error_card_already_exists);
                    return;
                } else if(ex.code() == 400 || ex.code() == 404) {
                    view.showError(R.string.account_creation_error_invalid_card);
                    return;
                }
            }
            // All other failures show the unknown-card message. A 403 additionally records
            // "AccountCreationWs" and shows the 403 alert after that message.
            view.showError(R.string.account_creation_error_card_unknown);
            if (e instanceof HttpException && ((HttpException) e).code() == 403) {
                ErrorManager.getInstance().addError403("AccountCreationWs");
                ErrorManager.getInstance().showError403Alert(view.getViewContext());
            }
        }
    }

    private class CreateUserSubscriber extends DefaultSubscriber<Response<Void>> {
        @Override
        public void onStart() {
            super.onStart();
            view.showProgress();
        }

        @Override
        public void onNext(Response<Void> response) {
            super.onNext(response);
            view.hideProgress();
            // Only 201 counts as created. It is followed at once by sign-in with the same
            // credentials and the stored remember-me and keep-shop-selection flags.
            if(response.code() == 201) {
                BatchTracking.trackEvent("created_account");

                signInUserInteractor.setLoginParameters(createUserRequest.getLogin(), createUserRequest.getPassword(), rememberMe, keepShopSelection);
                signInUserInteractor.execute(new SignInSubscriber());
            } else {
                try {
                    // For any code other than 201, the error body is read as text and parsed into
                    // a BaseEntity. Error code "ECUST300" maps to the invalid-password message and
                    // "ECUST200" to the mail-already-exists message. For example, a 409 whose body
                    // carries ECUST200 shows mail-already-exists. A null body, a null entity, any
                    // other code, or an IOException while reading the body all end at the generic
                    // creation error.
                    if (response.errorBody() != null) {
                        String errorJson = response.errorBody().string();
                        BaseEntity baseEntity = JsonUtils.fromString(errorJson, BaseEntity.class);

                        if (baseEntity != null) {
                            if (StringUtils.areEqual(baseEntity.getErrorCode(), "ECUST300")) {
                                view.showError(R.string.account_creation_error_password_invalid);
                                return;
                            }

                            if (StringUtils.areEqual(baseEntity.getErrorCode(), "ECUST200")) {
                                view.showError(R.string.account_creation_error_mail_already_exists);
                                return;
                            }
                        }
                    }
                } catch(IOException e) {
                    // Nothing to do --> Go to the end and show unknown error
                }

                view.showError(R.string.account_creation_error_creation_unknow);
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.hideProgress();
            // Failures that reach onError, instead of arriving as a Response in onNext, all show
            // the connection error with no code inspection.
            view.showError(R.string.account_creation_error_creation_connexion);
        }
    }

    private class SignInSubscriber extends DefaultSubscriber<UserEntity> {
        @Override
        public void onStart() {
            super.onStart();
            view.showProgress();
        }

        @Override
        public void onNext(UserEntity user) {
            super.onNext(user);

            view.hideProgress();
            // Sign-in after creation succeeded, so the view finishes the account creation.
            view.finishAccountCreation();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.hideProgress();
            // A 401 shows the credentials error and stays. Any other failure shows the unknown
            // login error, then still tracks the loyalty card, because the account was already
            // created.
            if (e instanceof HttpException && ((HttpException)e).code() == 401) {
                view.showError(R.string.login_error_credentials);
            } else {
                view.showError(R.string.login_error_unknown);
                view.trackLoyaltyCardFailure();
            }
        }
    }
}
