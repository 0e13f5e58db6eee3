/*
 * Declares the favorites overview presenter: loading all lists and deleting one by its id.
 */
package fr.valtavik.casinodrive.presentation.account.favorites.presenters;

import fr.valtavik.casinodrive.presentation.account.favorites.views.IFavoriteView;
import fr.valtavik.casinodrive.presentation.common.presenters.IBasePresenter;

public interface IFavoritePresenter extends IBasePresenter<IFavoriteView> {


    void loadFavorites();

    void deleteFavorite(String listId);
}
