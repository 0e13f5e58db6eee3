/*
 * Presenter contract for the basket quantity screen, bound to an IBasketQuantityView through
 * IBasePresenter. The view forwards quantity changes for one product line here.
 */
package fr.valtavik.casinodrive.presentation.checkout.basketquantity.presenters;

import fr.valtavik.casinodrive.presentation.checkout.basketquantity.views.IBasketQuantityView;
import fr.valtavik.casinodrive.presentation.common.presenters.IBasePresenter;
import fr.valtavik.casinodrive.presentation.fastshopping.common.models.NumberProduct;

public interface IBasketQuantityPresenter extends IBasePresenter<IBasketQuantityView> {
    void updateProductQuantity(NumberProduct lineItem, int quantity, boolean increased);
}
