/*
 * Callbacks an account-creation screen offers its presenter: showing consent or contribution HTML
 * with a title, prefilling card-holder names, moving through five form states and finishing
 * creation.
 */
package fr.valtavik.casinodrive.presentation.onboarding.creation.views;

import fr.valtavik.casinodrive.presentation.common.views.IBaseView;

public interface IAccountCreationView extends IBaseView {
    void showRgpdContent(String html, String title);

    void prefillCardHolder(String email, String lastName, String firstName);

    void showContribution(String html, String title);

    void finishAccountCreation();

    void setState(State state);

    void trackLoyaltyCardFailure();

    enum State {
        CardChecking, Credentials, Names, Newsletters, AccountCreated
    }
}
