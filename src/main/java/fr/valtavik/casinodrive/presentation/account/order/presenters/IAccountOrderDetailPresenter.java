/*
 * Request methods of the order detail presenter, each keyed by an order id except getContribution.
 * Results come back through the IAccountOrderDetailView that the implementation receives in
 * setView.
 */
package fr.valtavik.casinodrive.presentation.account.order.presenters;

import fr.valtavik.casinodrive.presentation.account.order.views.IAccountOrderDetailView;
import fr.valtavik.casinodrive.presentation.common.presenters.IBasePresenter;

public interface IAccountOrderDetailPresenter extends IBasePresenter<IAccountOrderDetailView> {

    void getOrderDetail(String orderId);

    void getInvoice(String orderId);

    void getFullOrder(String orderId);

    void cancelOrder(String orderId);

    void getContribution();
}
