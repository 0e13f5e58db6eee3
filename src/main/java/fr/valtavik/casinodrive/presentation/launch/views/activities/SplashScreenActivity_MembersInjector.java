/*
 * Assigns the injected presenter straight to SplashScreenActivity's package-private field, so it
 * must share that package.
 */
package fr.valtavik.casinodrive.presentation.launch.views.activities;

import fr.valtavik.casinodrive.presentation.launch.presenters.ISplashScreenActivityPresenter;

public final class SplashScreenActivity_MembersInjector {
    public static void injectPresenter(SplashScreenActivity instance, ISplashScreenActivityPresenter presenter) {
        instance.presenter = presenter;
    }
}
