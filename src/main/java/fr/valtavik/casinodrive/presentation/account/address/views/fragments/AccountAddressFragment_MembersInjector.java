/*
 * Assigns the presenter field of an AccountAddressFragment directly, which is possible because
 * that field is package-private in this same package.
 */
package fr.valtavik.casinodrive.presentation.account.address.views.fragments;

import fr.valtavik.casinodrive.presentation.account.address.presenters.IAccountAddressPresenter;

public final class AccountAddressFragment_MembersInjector {
    public static void injectPresenter(AccountAddressFragment instance,
                                       IAccountAddressPresenter presenter) {
        instance.presenter = presenter;
    }
}
