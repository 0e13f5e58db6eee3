/*
 * Puts the given presenter straight into an AddFidelityFragment's presenter field for dependency
 * injection.
 */
package fr.valtavik.casinodrive.presentation.account.fidelity.views;

import fr.valtavik.casinodrive.presentation.account.fidelity.presenters.IAddFidelityPresenter;

public final class AddFidelityFragment_MembersInjector {
  public static void injectPresenter(AddFidelityFragment instance,
      IAddFidelityPresenter presenter) {
    instance.presenter = presenter;
  }
}
