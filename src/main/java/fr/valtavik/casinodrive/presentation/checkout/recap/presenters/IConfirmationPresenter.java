/*
 * Declares the confirmation presenter: the base presenter plus basket reset and offset-based order
 * loading.
 */
package fr.valtavik.casinodrive.presentation.checkout.recap.presenters;

import fr.valtavik.casinodrive.presentation.checkout.recap.views.fragments.IConfirmationView;
import fr.valtavik.casinodrive.presentation.common.presenters.IBasePresenter;

public interface IConfirmationPresenter extends IBasePresenter<IConfirmationView> {

    void resetBasket();

    void loadOrders(int offset);
}
