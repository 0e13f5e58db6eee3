/*
 * Binds IHomePresenter to a given HomePresenter, returning it unchanged.
 */
package fr.valtavik.casinodrive.presentation.home.dependencyinjection;

import fr.valtavik.casinodrive.presentation.home.presenters.HomePresenter;
import fr.valtavik.casinodrive.presentation.home.presenters.IHomePresenter;

public class HomeModule {

    IHomePresenter provideHomePresenter(HomePresenter homePresenter) {
        return homePresenter;
    }
}
