/*
 * Presenter contract for the login screen: signing in with credentials plus remember-me and
 * shop-selection flags, loading login contributions, and selecting the store carried by an init
 * deeplink.
 */
package fr.valtavik.casinodrive.presentation.onboarding.login.presenters;

import fr.valtavik.casinodrive.domain.stores.models.InitDeeplinkEntity;
import fr.valtavik.casinodrive.presentation.common.presenters.IBasePresenter;
import fr.valtavik.casinodrive.presentation.onboarding.login.views.ILoginView;

public interface ILoginPresenter extends IBasePresenter<ILoginView> {

    void signIn(String email, String password, boolean rememberMe, boolean keepShopSelection);

    void loadContributions();

    void setStore(InitDeeplinkEntity param);
}
