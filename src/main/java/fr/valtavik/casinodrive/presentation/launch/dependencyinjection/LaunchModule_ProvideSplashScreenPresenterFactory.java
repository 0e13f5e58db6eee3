/*
 * Mirrors the activity-presenter factory for the fragment's presenter: the static method does the
 * mapping and null check, and get feeds it a presenter taken from the stored provider.
 */
package fr.valtavik.casinodrive.presentation.launch.dependencyinjection;

import dagger.internal.Preconditions;

import fr.valtavik.casinodrive.presentation.launch.presenters.ISplashScreenPresenter;
import fr.valtavik.casinodrive.presentation.launch.presenters.SplashScreenPresenter;

import javax.inject.Provider;

public final class LaunchModule_ProvideSplashScreenPresenterFactory implements Provider {
  private LaunchModule module;

  private Provider<SplashScreenPresenter> presenterProvider;

  public LaunchModule_ProvideSplashScreenPresenterFactory(LaunchModule module, Provider<SplashScreenPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  /**
   * A null presenter throws NullPointerException here; otherwise the same object comes back, typed
   * as the interface.
   */
  public static ISplashScreenPresenter provideSplashScreenPresenter(LaunchModule module, SplashScreenPresenter presenter) {
      module.bindSplashScreenPresenter(presenter);
      return Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override // javax.inject.Provider
  public ISplashScreenPresenter get() {
      // Asks presenterProvider again on every call instead of reusing a stored presenter.
      return provideSplashScreenPresenter(this.module, this.presenterProvider.get());
  }
}
