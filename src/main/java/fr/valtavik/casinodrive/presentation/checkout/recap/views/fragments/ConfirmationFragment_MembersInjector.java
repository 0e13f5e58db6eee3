/*
 * Puts an already-built confirmation presenter into the fragment's presenter field, so the
 * fragment receives its dependency from outside.
 */
package fr.valtavik.casinodrive.presentation.checkout.recap.views.fragments;

import fr.valtavik.casinodrive.presentation.checkout.recap.presenters.IConfirmationPresenter;

public final class ConfirmationFragment_MembersInjector {
  public static void injectPresenter(ConfirmationFragment instance, IConfirmationPresenter presenter) {
    instance.presenter = presenter;
  }
}
