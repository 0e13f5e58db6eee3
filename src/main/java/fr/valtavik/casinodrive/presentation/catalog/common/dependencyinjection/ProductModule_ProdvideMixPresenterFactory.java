/*
 * Wraps ProductModule.bindMixPresenter as a Provider<IMixPresenter>: the constructor stores the
 * module and a Provider<MixPresenter>, and each get() fetches a MixPresenter and routes it through
 * the static provideMixPresenter.
 */
package fr.valtavik.casinodrive.presentation.catalog.common.dependencyinjection;

import dagger.internal.Preconditions;

import fr.valtavik.casinodrive.presentation.catalog.mix.presenters.IMixPresenter;
import fr.valtavik.casinodrive.presentation.catalog.mix.presenters.MixPresenter;

import javax.inject.Provider;

public final class ProductModule_ProdvideMixPresenterFactory implements Provider<IMixPresenter> {
  private final ProductModule module;

  private final Provider<MixPresenter> mixPresenterProvider;

  public ProductModule_ProdvideMixPresenterFactory(
      ProductModule module, Provider<MixPresenter> mixPresenterProvider) {
    this.module = module;
    this.mixPresenterProvider = mixPresenterProvider;
  }

  @Override
  public IMixPresenter get() {
    return provideMixPresenter(module, mixPresenterProvider.get());
  }

  public static ProductModule_ProdvideMixPresenterFactory create(
      ProductModule module, Provider<MixPresenter> mixPresenterProvider) {
    // Equivalent to the public constructor. Neither one checks its arguments, so a null module or
    // provider only fails later, with a NullPointerException inside get().
    return new ProductModule_ProdvideMixPresenterFactory(module, mixPresenterProvider);
  }

  public static IMixPresenter provideMixPresenter(
      ProductModule module, MixPresenter mixPresenter) {
    return Preconditions.checkNotNull(
        module.bindMixPresenter(mixPresenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
