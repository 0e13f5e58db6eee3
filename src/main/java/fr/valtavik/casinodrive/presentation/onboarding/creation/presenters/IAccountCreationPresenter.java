package fr.valtavik.casinodrive.presentation.onboarding.creation.presenters;

import fr.valtavik.casinodrive.presentation.common.presenters.IBasePresenter;
import fr.valtavik.casinodrive.presentation.onboarding.creation.views.IAccountCreationView;

import java.util.Date;

public interface IAccountCreationPresenter extends IBasePresenter<IAccountCreationView> {
    void goToNewsletters(String login, String password);
    void loadOnBoardingContributions();
    void loadRgpdContributions();
    /**
     * loyaltyNumber may be empty. rememberMe and keepShopSelection are only used for the sign-in
     * that follows a successful creation.
     */
    void createAccount(String login, String password, String lastname, String firstname, String loyaltyNumber,
                       boolean newsletterOptin, boolean smsOptin, String phone, boolean rememberMe, boolean keepShopSelection, String birthdate);
    /**
     * Checks whether the entered email is still free for a new account
     * @param email the entered email to be validated
     * @param emailConfirmation the entered email confirmation
     */
    void validateEmail(String email, String emailConfirmation);
    /**
     * On success the view moves to Credentials. 410, 400 and 404 each get a dedicated error
     * message.
     */
    void checkFidelityCard(String cardNumber, Date birthDate);

}
