/*
 * Presenter contract for the account home screen, adding help-content loading and sign-out to the
 * base presenter.
 */
package fr.valtavik.casinodrive.presentation.account.home.presenters;

import fr.valtavik.casinodrive.presentation.account.home.views.IAccountHomeView;
import fr.valtavik.casinodrive.presentation.common.presenters.IBasePresenter;

public interface IAccountHomePresenter extends IBasePresenter<IAccountHomeView> {

  void loadHelpContent();

  void signOut();
}
