/*
 * Dagger member injector that assigns the given account home presenter directly into the
 * fragment's presenter field.
 */
package fr.valtavik.casinodrive.presentation.account.home.views.fragments;

import fr.valtavik.casinodrive.presentation.account.home.presenters.IAccountHomePresenter;

public final class AccountHomeFragment_MembersInjector {
  public static void injectPresenter(AccountHomeFragment instance, IAccountHomePresenter presenter) {
    instance.presenter = presenter;
  }
}
