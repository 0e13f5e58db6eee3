/*
 * Contract for the order list screen: the presenter hands it orders to show, toggles a loading
 * state and reports when all orders are loaded.
 */
package fr.valtavik.casinodrive.presentation.account.order.views;

import fr.valtavik.casinodrive.data.orders.entities.NewOrderEntity;
import fr.valtavik.casinodrive.presentation.common.views.IBaseView;

import java.util.List;

public interface IAccountOrderView extends IBaseView {
    void showOrders(List<NewOrderEntity> orders);

    void setLoading(boolean loading);

    void onAllOrdersLoaded();
}
