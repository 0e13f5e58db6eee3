/*
 * Puts the given presenter straight into a CreateFidelityFragment's presenter field for dependency
 * injection.
 */
package fr.valtavik.casinodrive.presentation.account.fidelity.views;

import fr.valtavik.casinodrive.presentation.account.fidelity.presenters.ICreateFidelityPresenter;

public final class CreateFidelityFragment_MembersInjector {
  public static void injectPresenter(CreateFidelityFragment instance,
      ICreateFidelityPresenter presenter) {
    instance.presenter = presenter;
  }
}
