/*
 * Exposes LaunchModule's activity-presenter mapping both as a static method, which
 * DaggerLaunchComponent calls directly, and as a Provider whose get pulls a presenter from the
 * stored provider and passes it through that same static method.
 */
package fr.valtavik.casinodrive.presentation.launch.dependencyinjection;

import dagger.internal.Preconditions;

import fr.valtavik.casinodrive.presentation.launch.presenters.ISplashScreenActivityPresenter;
import fr.valtavik.casinodrive.presentation.launch.presenters.SplashScreenActivityPresenter;

import javax.inject.Provider;

public final class LaunchModule_ProvideSplashScreenActivityPresenterFactory implements Provider {
  private LaunchModule module;

  private Provider<SplashScreenActivityPresenter> presenterProvider;

  public LaunchModule_ProvideSplashScreenActivityPresenterFactory(LaunchModule module, Provider<SplashScreenActivityPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  public static ISplashScreenActivityPresenter provideSplashScreenActivityPresenter(LaunchModule module, SplashScreenActivityPresenter presenter) {
      module.bindSplashScreenActivityPresenter(presenter);
      return Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override // javax.inject.Provider
  public ISplashScreenActivityPresenter get() {
      // Each call asks presenterProvider again; whether that yields a new presenter depends on
      // that provider.
      return provideSplashScreenActivityPresenter(this.module, this.presenterProvider.get());
  }
}
