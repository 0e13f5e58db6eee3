/*
 * Provides IPickingWallPresenter from a PickingWallPresenter. The static method does the work and
 * is what DaggerPickingWallComponent calls directly; get() serves Provider-based callers by first
 * pulling a presenter from the wrapped provider.
 */
package fr.valtavik.casinodrive.presentation.pickingWall.dependencyinfection;

import dagger.internal.Preconditions;

import fr.valtavik.casinodrive.presentation.pickingWall.presenter.IPickingWallPresenter;
import fr.valtavik.casinodrive.presentation.pickingWall.presenter.PickingWallPresenter;

import javax.inject.Provider;

public final class PickingWallModule_ProvidePickingWallPresenterFactory implements Provider {
  private PickingWallModule module;

  private Provider<PickingWallPresenter> presenterProvider;

  public PickingWallModule_ProvidePickingWallPresenterFactory(
      PickingWallModule module, Provider<PickingWallPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  public static IPickingWallPresenter providePickingWallPresenter(
      PickingWallModule instance, PickingWallPresenter presenter) {
    instance.bindPresenter(presenter);
    // A null presenter passes through bindPresenter unchanged and is rejected only here, with a
    // NullPointerException.
    Preconditions.checkNotNull(presenter,
        "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }

  @Override
  public IPickingWallPresenter get() {
    return providePickingWallPresenter(module, presenterProvider.get());
  }
}
