/*
 * Assigns the credentials presenter into the fragment's package-private field when the account
 * component injects it.
 */
package fr.valtavik.casinodrive.presentation.account.profile.views.fragment;

import fr.valtavik.casinodrive.presentation.account.profile.presenters.ICredentialsPresenter;

public final class CredentialsFragment_MembersInjector {
  public static void injectPresenter(CredentialsFragment instance,
      ICredentialsPresenter presenter) {
    instance.presenter = presenter;
  }
}
