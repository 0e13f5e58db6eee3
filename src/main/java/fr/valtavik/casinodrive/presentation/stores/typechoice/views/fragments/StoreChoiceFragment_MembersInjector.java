/*
 * Writes an injected presenter into the store choice fragment's package-visible field, as Dagger
 * members injection does.
 */
package fr.valtavik.casinodrive.presentation.stores.typechoice.views.fragments;

import fr.valtavik.casinodrive.presentation.stores.typechoice.presenters.IStoreChoicePresenter;

public final class StoreChoiceFragment_MembersInjector {

  public static void injectPresenter(StoreChoiceFragment instance, IStoreChoicePresenter presenter) {
    instance.presenter = presenter;
  }
}
