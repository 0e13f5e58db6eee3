package fr.valtavik.casinodrive.presentation.fastshopping.orders.views;

import fr.valtavik.casinodrive.data.orders.entities.NewOrderEntity;
import fr.valtavik.casinodrive.presentation.common.views.IBaseView;

import java.util.List;

/**
 * View contract for the list of orders, with a loading flag and an end-of-list mark.
 */
public interface IFastShoppingOrderView extends IBaseView {
    void showOrders(List<NewOrderEntity> orders);
    void setLoading(boolean loading);
    void onAllOrdersLoaded();
}
