/*
 * Sets a FidelityFragment's presenter field directly, possible because that field is
 * package-private.
 */
package fr.valtavik.casinodrive.presentation.account.fidelity.views;

import fr.valtavik.casinodrive.presentation.account.fidelity.presenters.IFidelityPresenter;

public final class FidelityFragment_MembersInjector {

    public static void injectPresenter(FidelityFragment instance, IFidelityPresenter presenter1) {
        instance.presenter = presenter1;
    }
}
