package fr.valtavik.casinodrive.presentation.checkout.advantage.views.fragments;

import fr.valtavik.casinodrive.presentation.checkout.advantage.presenters.IAdvantagePresenter;

public final class AdvantageFragment_MembersInjector {

  /**
   * Injects a value into the {@code presenter} field of a {@link AdvantageFragment} instance.
   */
  public static void injectPresenter(
      AdvantageFragment instance, IAdvantagePresenter presenter) {
    // Writes the package-private presenter field directly, so that field must not become private.
    instance.presenter = presenter;
  }
}
