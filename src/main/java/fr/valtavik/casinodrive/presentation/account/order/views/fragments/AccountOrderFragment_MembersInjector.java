/*
 * Injection helper that writes the presenter straight into the fragment's package-private field.
 */
package fr.valtavik.casinodrive.presentation.account.order.views.fragments;

import fr.valtavik.casinodrive.presentation.account.order.presenters.IAccountOrderPresenter;

public final class AccountOrderFragment_MembersInjector {
    public static void injectPresenter(AccountOrderFragment instance, IAccountOrderPresenter presenter) {
        instance.presenter = presenter;
    }
}
