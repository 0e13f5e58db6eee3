package fr.valtavik.casinodrive.presentation.onboarding.creation.views;

import fr.valtavik.casinodrive.presentation.common.views.IBaseView;

public interface IAccountCreationView extends IBaseView {
    void showCredentialsError(String namingError, String passwordError);

    void showCardError(String cardError, String birthdayError, String mobileError);

    void showContribution(String url, String label);

    void showNames();

    void setState(State state);

    void showNewsletters();

    /**
     * Steps passed to setState, declared from card checking through to a created account.
     */
    enum State {
        CardChecking, Credentials, Names, Newsletters, AccountCreated
    }
}
