/*
 * Assigns the injected presenter straight to SplashScreenFragment's package-private field, so it
 * must share that package.
 */
package fr.valtavik.casinodrive.presentation.launch.views.fragments;

import fr.valtavik.casinodrive.presentation.launch.presenters.ISplashScreenPresenter;

public final class SplashScreenFragment_MembersInjector {
    public static void injectPresenter(SplashScreenFragment instance, ISplashScreenPresenter presenter) {
        instance.presenter = presenter;
    }
}
