/*
 * Sets a PaymentFragment's marketPlacePresenter field to the given presenter, replacing any
 * earlier value, with no null check.
 */
package fr.valtavik.casinodrive.presentation.checkout.advantage.views.fragments;

import fr.valtavik.casinodrive.presentation.checkout.advantage.presenters.IAdvantageMarketPlacePresenter;

public final class PaymentFragment_MembersInjector {
  public static void injectPresenter(PaymentFragment instance,
      IAdvantageMarketPlacePresenter presenter) {
    instance.marketPlacePresenter = presenter;
  }
}
