/*
 * Assigns a presenter straight into a StoreDetailsFragment's presenter field, which is possible
 * because that field has package access rather than private.
 */
package fr.valtavik.casinodrive.presentation.stores.storedetails.view.fragments;

import fr.valtavik.casinodrive.presentation.stores.storedetails.presenters.IStoreDetailsPresenter;

public final class StoreDetailsFragment_MembersInjector {
  public static void injectPresenter(StoreDetailsFragment instance, IStoreDetailsPresenter presenter) {
    instance.presenter = presenter;
  }
}
