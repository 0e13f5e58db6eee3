/*
 * Hands the presenter to an AccountCreationFragment by writing its package-visible field directly,
 * so the fragment needs no setter.
 */
package fr.valtavik.casinodrive.presentation.onboarding.creation.views.fragment;

import fr.valtavik.casinodrive.presentation.onboarding.creation.presenters.IAccountCreationPresenter;

public final class AccountCreationFragment_MembersInjector {
  public static void injectPresenter(AccountCreationFragment instance,
      IAccountCreationPresenter presenter) {
    instance.presenter = presenter;
  }
}
