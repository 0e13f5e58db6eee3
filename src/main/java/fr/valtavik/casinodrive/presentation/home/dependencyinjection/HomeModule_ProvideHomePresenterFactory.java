/*
 * Adapts HomeModule's presenter binding to a Provider. get pulls a presenter from the wrapped
 * provider on each call, while the static helper lets DaggerHomeComponent pass a presenter
 * directly.
 */
package fr.valtavik.casinodrive.presentation.home.dependencyinjection;

import dagger.internal.Preconditions;

import fr.valtavik.casinodrive.presentation.home.presenters.HomePresenter;
import fr.valtavik.casinodrive.presentation.home.presenters.IHomePresenter;

import javax.inject.Provider;

public final class HomeModule_ProvideHomePresenterFactory implements Provider {
  private HomeModule homeModule;

  private Provider<HomePresenter> homePresenterProvider;

  public HomeModule_ProvideHomePresenterFactory(HomeModule homeModule, Provider<HomePresenter> homePresenterProvider) {
    this.homeModule = homeModule;
    this.homePresenterProvider = homePresenterProvider;
  }

  /**
   * Rejects a null return from the module with a NullPointerException carrying the given message.
   */
  public static IHomePresenter provideHomePresenter(HomeModule instance, HomePresenter presenter) {
    IHomePresenter result = instance.provideHomePresenter(presenter);
    return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public IHomePresenter get() {
    // Each call asks the wrapped provider again, so any reuse of presenters depends on that
    // provider.
    return provideHomePresenter(homeModule, homePresenterProvider.get());
  }
}
