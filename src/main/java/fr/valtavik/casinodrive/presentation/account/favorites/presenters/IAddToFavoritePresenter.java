/*
 * Declares the add-to-list presenter contract: list lookup, list creation and adding product ids,
 * with the view type fixed through IBasePresenter.
 */
package fr.valtavik.casinodrive.presentation.account.favorites.presenters;

import fr.valtavik.casinodrive.presentation.account.favorites.views.IAddToFavoriteView;
import fr.valtavik.casinodrive.presentation.common.presenters.IBasePresenter;

import java.util.List;

public interface IAddToFavoritePresenter extends IBasePresenter<IAddToFavoriteView> {

    void addProductsToList(List<String> productIds, String listId);

    void createFavorite(String name);

    /**
     * In AddToFavoritePresenter, fetches the lists and, for a non-empty name and non-null ids,
     * adds the ids to the first list with that name.
     */
    void fetchFavoritesAndAdd(String name, List<String> productIds);
}
