/*
 * Writes an injected presenter into the store map fragment's presenter field, as Dagger members
 * injection does.
 */
package fr.valtavik.casinodrive.presentation.stores.storemap.views.fragments;

import fr.valtavik.casinodrive.presentation.stores.storemap.presenters.IStoreMapPresenter;

public final class StoreMapFragment_MembersInjector {

  public static void injectPresenter(StoreMapFragment instance, IStoreMapPresenter presenter) {
    instance.presenter = presenter;
  }
}
