/*
 * Assigns the order-detail fragment's two presenter fields from outside the fragment, one static
 * method per field. Each call stores the given object directly with no null check, and a later
 * call replaces any earlier value.
 */
package fr.valtavik.casinodrive.presentation.account.order.views.fragments;

import fr.valtavik.casinodrive.presentation.account.help.presenters.IHelpPresenter;
import fr.valtavik.casinodrive.presentation.account.order.presenters.IAccountOrderDetailPresenter;

public final class AccountOrderDetailFragment_MembersInjector {
    public static void injectPresenter(AccountOrderDetailFragment instance,
                                       IAccountOrderDetailPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectHelpPresenter(AccountOrderDetailFragment instance,
                                           IHelpPresenter helpPresenter) {
        instance.helpPresenter = helpPresenter;
    }
}
