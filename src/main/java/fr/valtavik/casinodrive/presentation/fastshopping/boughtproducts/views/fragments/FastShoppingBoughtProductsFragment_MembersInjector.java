/*
 * Sets the presenter directly into the fragment's package-visible field, which is why that field
 * cannot be private.
 */
package fr.valtavik.casinodrive.presentation.fastshopping.boughtproducts.views.fragments;

import fr.valtavik.casinodrive.presentation.fastshopping.boughtproducts.presenters.IFastShoppingBoughtProductsPresenter;

public final class FastShoppingBoughtProductsFragment_MembersInjector {

    public static void injectPresenter(FastShoppingBoughtProductsFragment fragment, IFastShoppingBoughtProductsPresenter presenter) {
        fragment.presenter = presenter;
    }
}
