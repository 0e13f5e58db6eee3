/*
 * Assigns the presenter straight to the fragment's package-private field, which is how the
 * checkout component injects it.
 */
package fr.valtavik.casinodrive.presentation.checkout.ecocasino.views.fragments;

import fr.valtavik.casinodrive.presentation.checkout.ecocasino.presenters.IEcoCasinoPresenter;

public final class EcoCasinoFragment_MembersInjector {
  public static void injectPresenter(EcoCasinoFragment instance, IEcoCasinoPresenter presenter) {
    instance.presenter = presenter;
  }
}
