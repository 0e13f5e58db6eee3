/*
 * Presenter contract for the splash screen view: callers can hand it a deeplink or a picking wall
 * id, and launch() starts the start-up routing.
 */
package fr.valtavik.casinodrive.presentation.launch.presenters;

import android.net.Uri;

import fr.valtavik.casinodrive.presentation.common.presenters.IBasePresenter;
import fr.valtavik.casinodrive.presentation.launch.views.ISplashScreenView;

public interface ISplashScreenPresenter extends IBasePresenter<ISplashScreenView> {
    void launch();

    void setDeeplink(Uri deeplinkUri);

    void setPickingWallDeeplinkId(String pickingWallDeeplinkId);
}
