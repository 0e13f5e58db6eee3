/*
 * View contract that the basket quantity presenter drives: setContent receives the groups of
 * basket lines to display, each group a BasketOvercrowdingEntity.
 */
package fr.valtavik.casinodrive.presentation.checkout.basketquantity.views;

import fr.valtavik.casinodrive.data.stores.entities.BasketOvercrowdingEntity;
import fr.valtavik.casinodrive.presentation.common.views.IBaseView;

import java.util.List;

public interface IBasketQuantityView extends IBaseView {
    void setContent(List<BasketOvercrowdingEntity> huddleBasketList);
}
