/*
 * Presenter contract for the account order list: loadOrders fetches the given page of orders for
 * the attached view.
 */
package fr.valtavik.casinodrive.presentation.account.order.presenters;

import fr.valtavik.casinodrive.presentation.account.order.views.IAccountOrderView;
import fr.valtavik.casinodrive.presentation.common.presenters.IBasePresenter;

public interface IAccountOrderPresenter extends IBasePresenter<IAccountOrderView> {

    void loadOrders(int page);

}
