/*
 * Sets the fragment's presenter field directly; this works because both classes share a package
 * and the field is not private.
 */
package fr.valtavik.casinodrive.presentation.checkout.payment.views.fragments;

import fr.valtavik.casinodrive.presentation.checkout.payment.presenters.IWebPaymentPresenter;

public final class WebPaymentFragment_MembersInjector {
  public static void injectPresenter(
      WebPaymentFragment instance, IWebPaymentPresenter presenter) {
    instance.presenter = presenter;
  }
}
