/*
 * Assigns the given presenter to the fragment's package-visible presenter field; both classes
 * share a package, so no setter is needed.
 */
package fr.valtavik.casinodrive.presentation.stores.storelist.views.fragments;

import fr.valtavik.casinodrive.presentation.stores.storelist.presenters.IStoreListPresenter;

public final class StoreListFragment_MembersInjector {
    public static void injectPresenter(
            StoreListFragment instance, IStoreListPresenter presenter) {
        instance.presenter = presenter;
    }
}
