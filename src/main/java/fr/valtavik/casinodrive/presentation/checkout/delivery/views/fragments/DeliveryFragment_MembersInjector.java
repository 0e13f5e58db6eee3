/*
 * Sets the given presenter on the fragment's presenter field, so the fragment can reach its
 * presenter once injection has run.
 */
package fr.valtavik.casinodrive.presentation.checkout.delivery.views.fragments;

import fr.valtavik.casinodrive.presentation.checkout.delivery.presenters.IDeliveryPresenter;

public final class DeliveryFragment_MembersInjector {
  public static void injectPresenter(
      DeliveryFragment instance, IDeliveryPresenter presenter) {
      instance.presenter = presenter;
  }
}
