/*
 * Presenter contract for the splash screen activity view; it adds nothing to the base presenter
 * interface.
 */
package fr.valtavik.casinodrive.presentation.launch.presenters;

import fr.valtavik.casinodrive.presentation.common.presenters.IBasePresenter;
import fr.valtavik.casinodrive.presentation.launch.views.ISplashScreenActivityView;

public interface ISplashScreenActivityPresenter extends IBasePresenter<ISplashScreenActivityView> {
}
