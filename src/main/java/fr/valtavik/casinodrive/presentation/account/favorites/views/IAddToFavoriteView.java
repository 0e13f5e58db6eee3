/*
 * Screen contract for picking a favorite list: show a message by resource id, show the lists,
 * toggle a loader, and handle closing and list creation.
 */
package fr.valtavik.casinodrive.presentation.account.favorites.views;

import fr.valtavik.casinodrive.data.users.entities.FavoriteEntity;

import java.util.List;

public interface IAddToFavoriteView {

  void showMessage(int messageRes);

  void onCloseClicked();

  void showFavorites(List<FavoriteEntity> favorites);

  void showLoader();

  void hideLoader();

  void onFavoriteCreated(String listName);
}
