/*
 * Splash activity view contract; it declares nothing beyond what IBaseView already requires.
 */
package fr.valtavik.casinodrive.presentation.launch.views;

import fr.valtavik.casinodrive.presentation.common.views.IBaseView;

public interface ISplashScreenActivityView extends IBaseView {
}
