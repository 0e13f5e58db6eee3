/*
 * Assigns the edit-profile presenter into EditProfileFragment's package-private field when the
 * fragment is injected.
 */
package fr.valtavik.casinodrive.presentation.account.profile.views.fragment;

import fr.valtavik.casinodrive.presentation.account.profile.presenters.IEditProfilePresenter;

public final class EditProfileFragment_MembersInjector {
  public static void injectPresenter(EditProfileFragment instance,
      IEditProfilePresenter presenter) {
    instance.presenter = presenter;
  }
}
