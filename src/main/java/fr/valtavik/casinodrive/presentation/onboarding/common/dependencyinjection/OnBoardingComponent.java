package fr.valtavik.casinodrive.presentation.onboarding.common.dependencyinjection;

import fr.valtavik.casinodrive.presentation.common.dependencyinjection.PerActivity;
import fr.valtavik.casinodrive.presentation.common.dependencyinjection.components.ActivityComponent;
import fr.valtavik.casinodrive.presentation.onboarding.creation.views.fragment.AccountCreationFragment;
import fr.valtavik.casinodrive.presentation.onboarding.login.views.fragments.LoginFragment;
import fr.valtavik.casinodrive.presentation.onboarding.login.views.fragments.PasswordForgottenFragment;

/**
 * This component is based on Dagger2 Framework.
 * It defines all the injection points of OnBoarding Scope.
 */
@PerActivity
public interface OnBoardingComponent extends ActivityComponent {
    /**
     * injectLoginFragment of LoginFragment
     * @param loginFragment inject LoginFragment
     */
    void injectLoginFragment(LoginFragment loginFragment);

    /**
     * injectAccountCreationFragment of AccountCreationFragment
     * @param accountCreationFragment inject AccountCreationFragment
     */
    void injectAccountCreationFragment(AccountCreationFragment accountCreationFragment);

    /**
     * injectPasswordForgottenFragment of PasswordForgottenFragment
     * @param passwordForgottenFragment inject PasswordForgottenFragment
     */
    void injectPasswordForgottenFragment(PasswordForgottenFragment passwordForgottenFragment);
}
