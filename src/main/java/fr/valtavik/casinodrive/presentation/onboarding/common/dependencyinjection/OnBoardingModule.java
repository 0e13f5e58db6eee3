package fr.valtavik.casinodrive.presentation.onboarding.common.dependencyinjection;

import fr.valtavik.casinodrive.presentation.onboarding.creation.presenters.AccountCreationPresenter;
import fr.valtavik.casinodrive.presentation.onboarding.creation.presenters.IAccountCreationPresenter;
import fr.valtavik.casinodrive.presentation.onboarding.login.presenters.ILoginPresenter;
import fr.valtavik.casinodrive.presentation.onboarding.login.presenters.IPasswordForgottenPresenter;
import fr.valtavik.casinodrive.presentation.onboarding.login.presenters.LoginPresenter;
import fr.valtavik.casinodrive.presentation.onboarding.login.presenters.PasswordForgottenPresenter;

/**
 * OnBoardingModule of OnBoarding Scope
 */
public class OnBoardingModule {

    /**
     * Get an instance of ILoginPresenter
     * @param interactorImpl instance of LoginPresenter
     * @return An instance of ILoginPresenter
     */
    ILoginPresenter bindLoginPresenter(LoginPresenter interactorImpl){
        // Returns its argument unchanged, only widening the type. The factories in the same
        // package call it, which package-private access allows.
        return interactorImpl;
    }

    /**
     * Get an instance of IAccountCreationPresenter
     * @param interactorImpl instance of AccountCreationPresenter
     * @return An instance of IAccountCreationPresenter
     */
    IAccountCreationPresenter bindAccountCreationPresenter(AccountCreationPresenter interactorImpl){
        // A null argument comes back as null and fails the factory's null check.
        return interactorImpl;
    }

    /**
     * Get an instance of IPasswordForgottenPresenter
     * @param interactorImpl instance of PasswordForgottenPresenter
     * @return An instance of IPasswordForgottenPresenter
     */
    IPasswordForgottenPresenter bindPasswordForgottenPresenter(PasswordForgottenPresenter interactorImpl){
        return interactorImpl;
    }
}
