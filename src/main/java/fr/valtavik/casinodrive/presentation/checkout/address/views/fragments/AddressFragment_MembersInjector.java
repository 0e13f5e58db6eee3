/*
 * Sets an `AddressFragment`'s `presenter` field directly from the supplied `IAddressPresenter`;
 * this must happen before the fragment uses `presenter`.
 */
package fr.valtavik.casinodrive.presentation.checkout.address.views.fragments;

import fr.valtavik.casinodrive.presentation.checkout.address.presenters.IAddressPresenter;

public final class AddressFragment_MembersInjector {

  public static void injectPresenter(AddressFragment instance, IAddressPresenter presenter) {
    instance.presenter = presenter;
  }
}
