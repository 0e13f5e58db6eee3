/*
 * Presenter contract for the picking-wall screen: set the wall id, change a product's quantity,
 * add all products to the basket, answer a store choice, and read back the loaded wall.
 */
package fr.valtavik.casinodrive.presentation.pickingWall.presenter;

import fr.valtavik.casinodrive.domain.pickingwall.model.PickingWall;
import fr.valtavik.casinodrive.presentation.common.presenters.IBasePresenter;
import fr.valtavik.casinodrive.presentation.fastshopping.common.models.NumberProduct;
import fr.valtavik.casinodrive.presentation.pickingWall.views.IPickingWallView;

public interface IPickingWallPresenter extends IBasePresenter<IPickingWallView> {

    void setProductQuantity(NumberProduct product, int quantity);

    void addAllToBasket();

    PickingWall getPickingWall();

    void setPickingwallId(String pickingwallId);

    void selectStore(boolean chooseStore);
}
