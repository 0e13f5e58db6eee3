/*
 * Maps each concrete splash presenter to its interface by returning the argument unchanged; the
 * two factory classes call these methods and then return the presenter they were given.
 */
package fr.valtavik.casinodrive.presentation.launch.dependencyinjection;

import fr.valtavik.casinodrive.presentation.launch.presenters.ISplashScreenActivityPresenter;
import fr.valtavik.casinodrive.presentation.launch.presenters.ISplashScreenPresenter;
import fr.valtavik.casinodrive.presentation.launch.presenters.SplashScreenActivityPresenter;
import fr.valtavik.casinodrive.presentation.launch.presenters.SplashScreenPresenter;

public class LaunchModule {

    /**
     * No check or wrapping happens here; a null argument comes back as null.
     */
    ISplashScreenActivityPresenter bindSplashScreenActivityPresenter(SplashScreenActivityPresenter splashScreenActivityPresenter) {
        return splashScreenActivityPresenter;
    }

    ISplashScreenPresenter bindSplashScreenPresenter(SplashScreenPresenter splashScreenPresenter) {
        return splashScreenPresenter;
    }

}
