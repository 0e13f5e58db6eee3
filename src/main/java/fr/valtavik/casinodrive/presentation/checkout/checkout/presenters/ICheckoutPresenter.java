/*
 * Presenter contract for checkout: the base presenter contract bound to ICheckoutView, plus a
 * request to load the user's account.
 */
package fr.valtavik.casinodrive.presentation.checkout.checkout.presenters;

import fr.valtavik.casinodrive.presentation.checkout.checkout.views.fragments.ICheckoutView;
import fr.valtavik.casinodrive.presentation.common.presenters.IBasePresenter;

public interface ICheckoutPresenter extends IBasePresenter<ICheckoutView> {

    void getUserInfo();

}
