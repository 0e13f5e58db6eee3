package fr.valtavik.casinodrive.presentation.catalog.productdetails.views.fragments;

import fr.valtavik.casinodrive.presentation.catalog.productdetails.presenters.IProductPresenter;

public final class ProductFragment_MembersInjector {


    /**
     * Assigns presenter directly, so that field must stay non-private.
     */
    public static void injectPresenter(ProductFragment instance, IProductPresenter presenter) {
        instance.presenter = presenter;
    }
}
