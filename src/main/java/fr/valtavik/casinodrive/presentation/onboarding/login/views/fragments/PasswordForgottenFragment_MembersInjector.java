/*
 * Assigns the presenter straight into the fragment's package-private field, which is why this
 * class sits in the same package.
 */
package fr.valtavik.casinodrive.presentation.onboarding.login.views.fragments;

import fr.valtavik.casinodrive.presentation.onboarding.login.presenters.IPasswordForgottenPresenter;

public final class PasswordForgottenFragment_MembersInjector {

    public static void injectPresenter(PasswordForgottenFragment instance, IPasswordForgottenPresenter presenter) {
        instance.presenter = presenter;
    }
}
