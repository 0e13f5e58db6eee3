/*
 * Screen contract that receives the user's favorite lists for display, on top of the shared base
 * view.
 */
package fr.valtavik.casinodrive.presentation.account.favorites.views;

import fr.valtavik.casinodrive.data.users.entities.FavoriteEntity;
import fr.valtavik.casinodrive.presentation.common.views.IBaseView;

import java.util.List;

public interface IFavoriteView extends IBaseView {
    void showFavoriteLists(List<FavoriteEntity> favList);
}
