/*
 * Contract for the order confirmation screen: display a list of orders, or a state with no orders.
 */
package fr.valtavik.casinodrive.presentation.checkout.recap.views.fragments;

import fr.valtavik.casinodrive.data.orders.entities.NewOrderEntity;
import fr.valtavik.casinodrive.presentation.common.views.IBaseView;

import java.util.List;

public interface IConfirmationView extends IBaseView {

    void showOrders(List<NewOrderEntity> orders);

    void showNoOrders();

}
