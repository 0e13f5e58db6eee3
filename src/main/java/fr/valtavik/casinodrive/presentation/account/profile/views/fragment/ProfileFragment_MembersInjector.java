/*
 * Static setter that writes the presenter into ProfileFragment's package-visible @Inject field.
 */
package fr.valtavik.casinodrive.presentation.account.profile.views.fragment;

import fr.valtavik.casinodrive.presentation.account.profile.presenters.IProfilePresenter;

public final class ProfileFragment_MembersInjector
{
    public static void injectPresenter(ProfileFragment instance, IProfilePresenter presenter) {
        instance.presenter = presenter;
    }
}
