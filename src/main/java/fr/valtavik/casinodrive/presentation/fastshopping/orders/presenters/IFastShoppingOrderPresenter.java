/*
 * Contract for the order list presenter, which the view calls once for each page index it needs.
 */
package fr.valtavik.casinodrive.presentation.fastshopping.orders.presenters;

import fr.valtavik.casinodrive.presentation.common.presenters.IBasePresenter;
import fr.valtavik.casinodrive.presentation.fastshopping.orders.views.IFastShoppingOrderView;

public interface IFastShoppingOrderPresenter extends IBasePresenter<IFastShoppingOrderView>
{
    void loadOrders(int page);
}
