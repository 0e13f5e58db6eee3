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
     * @param presenterImpl instance of LoginPresenter
     * @return An instance of ILoginPresenter
     */
    ILoginPresenter bindLoginPresenter(LoginPresenter presenterImpl){
        // Returns its argument unchanged, only widening the type. The factories in the same
        // package call it, which package-private access allows.
        return presenterImpl;
    }

    /**
     * Get an instance of IAccountCreationPresenter
     * @param presenterImpl instance of AccountCreationPresenter
     * @return An instance of IAccountCreationPresenter
     */
    IAccountCreationPresenter bindAccountCreationPresenter(AccountCreationPresenter presenterImpl){
        // A null argument comes back as null and fails the factory's null check.
        return presenterImpl;
    }

    /**
     * Get an instance of IPasswordForgottenPresenter
     * @param presenterImpl instance of PasswordForgottenPresenter
     * @return An instance of IPasswordForgottenPresenter
     */
    IPasswordForgottenPresenter bindPasswordForgottenPresenter(PasswordForgottenPresenter presenterImpl){
        return presenterImpl;
    }
}
