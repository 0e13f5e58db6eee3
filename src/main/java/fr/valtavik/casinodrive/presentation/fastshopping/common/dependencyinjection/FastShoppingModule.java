/*
 * Maps each concrete fast-shopping presenter to the interface that fragments depend on. Each
 * method returns its argument unchanged, so the upcast is its only effect; the provider factories
 * call these methods and reject a null result.
 */
package fr.valtavik.casinodrive.presentation.fastshopping.common.dependencyinjection;

import fr.valtavik.casinodrive.presentation.fastshopping.boughtproducts.presenters.FastShoppingBoughtProductsPresenter;
import fr.valtavik.casinodrive.presentation.fastshopping.boughtproducts.presenters.IFastShoppingBoughtProductsPresenter;
import fr.valtavik.casinodrive.presentation.fastshopping.orders.presenters.FastShoppingOrderDetailPresenter;
import fr.valtavik.casinodrive.presentation.fastshopping.orders.presenters.FastShoppingOrderPresenter;
import fr.valtavik.casinodrive.presentation.fastshopping.orders.presenters.IFastShoppingOrderDetailPresenter;
import fr.valtavik.casinodrive.presentation.fastshopping.orders.presenters.IFastShoppingOrderPresenter;

public class FastShoppingModule {

    /**
     * Package-private, so only classes in this package, such as the provider factories, can call
     * it.
     */
    IFastShoppingOrderPresenter bindOrderPresenter(FastShoppingOrderPresenter presenter) {
        return presenter;
    }

    IFastShoppingOrderDetailPresenter bindOrderDetailPresenter(FastShoppingOrderDetailPresenter presenter) {
        return presenter;
    }

    IFastShoppingBoughtProductsPresenter bindBoughtProductsPresenter(FastShoppingBoughtProductsPresenter presenter) {
        return presenter;
    }
}
