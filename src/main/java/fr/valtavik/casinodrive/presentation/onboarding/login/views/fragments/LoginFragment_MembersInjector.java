/*
 * Assigns the given presenter to LoginFragment's package-private presenter field, which the
 * fragment uses right after injectLoginFragment.
 */
package fr.valtavik.casinodrive.presentation.onboarding.login.views.fragments;

import fr.valtavik.casinodrive.presentation.onboarding.login.presenters.ILoginPresenter;

public final class LoginFragment_MembersInjector {

    public static void injectPresenter(LoginFragment instance, ILoginPresenter presenter) {
        instance.presenter = presenter;
    }
}
