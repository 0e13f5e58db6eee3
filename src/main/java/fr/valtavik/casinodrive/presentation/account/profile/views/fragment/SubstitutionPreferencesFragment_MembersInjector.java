/*
 * Static setter that writes the presenter into SubstitutionPreferencesFragment's package-visible
 * @Inject field, its only injected member.
 */
package fr.valtavik.casinodrive.presentation.account.profile.views.fragment;

import fr.valtavik.casinodrive.presentation.account.profile.presenters.ISubstitutionPreferencesPresenter;

public final class SubstitutionPreferencesFragment_MembersInjector
{
    public static void injectPresenter(
            SubstitutionPreferencesFragment instance, ISubstitutionPreferencesPresenter presenter) {
        instance.presenter = presenter;
    }
}
