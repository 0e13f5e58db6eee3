/*
 * Supplies IExpressPresenter on demand: get() asks expressPresenterProvider for an
 * ExpressPresenter and passes it, with the held ProductModule, to provideExpressPresenter. That
 * static method returns module.bindExpressPresenter's result after a null check.
 */
package fr.valtavik.casinodrive.presentation.catalog.common.dependencyinjection;

import dagger.internal.Preconditions;

import fr.valtavik.casinodrive.presentation.catalog.express.presenters.ExpressPresenter;
import fr.valtavik.casinodrive.presentation.catalog.express.presenters.IExpressPresenter;

import javax.inject.Provider;

public final class ProductModule_ProdvideExpressPresenterFactory implements Provider<IExpressPresenter> {
  private final ProductModule module;

  private final Provider<ExpressPresenter> expressPresenterProvider;

  public ProductModule_ProdvideExpressPresenterFactory(
      ProductModule module, Provider<ExpressPresenter> expressPresenterProvider) {
    this.module = module;
    this.expressPresenterProvider = expressPresenterProvider;
  }

  @Override
  public IExpressPresenter get() {
    // Nothing is cached here: every call asks the provider again, so whether callers share one
    // presenter depends entirely on that provider.
    return provideExpressPresenter(module, expressPresenterProvider.get());
  }

  public static ProductModule_ProdvideExpressPresenterFactory create(
      ProductModule module, Provider<ExpressPresenter> expressPresenterProvider) {
    return new ProductModule_ProdvideExpressPresenterFactory(module, expressPresenterProvider);
  }

  public static IExpressPresenter provideExpressPresenter(
      ProductModule module, ExpressPresenter expressPresenter) {
    // Dagger's Preconditions.checkNotNull throws NullPointerException with this message if the
    // bind method returns null; otherwise the value passes through untouched.
    return Preconditions.checkNotNull(
        module.bindExpressPresenter(expressPresenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
