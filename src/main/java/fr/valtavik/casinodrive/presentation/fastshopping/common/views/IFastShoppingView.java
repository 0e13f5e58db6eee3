/*
 * Adds no members to IBaseView; FastShoppingFragment implements it.
 */
package fr.valtavik.casinodrive.presentation.fastshopping.common.views;

import fr.valtavik.casinodrive.presentation.common.views.IBaseView;

public interface IFastShoppingView extends IBaseView {
}
