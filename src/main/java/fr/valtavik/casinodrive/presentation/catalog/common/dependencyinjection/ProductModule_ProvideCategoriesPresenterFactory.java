/*
 * Exposes the categories presenter binding as a Provider<ICategoriesPresenter>. Construction only
 * stores the module and the Provider<CategoriesPresenter>. All the work happens in get(), which
 * fetches a CategoriesPresenter and returns provideCategoriesPresenter's non-null result.
 */
package fr.valtavik.casinodrive.presentation.catalog.common.dependencyinjection;

import dagger.internal.Preconditions;

import fr.valtavik.casinodrive.presentation.catalog.home.presenters.CategoriesPresenter;
import fr.valtavik.casinodrive.presentation.catalog.home.presenters.ICategoriesPresenter;

import javax.inject.Provider;

public final class ProductModule_ProvideCategoriesPresenterFactory implements Provider<ICategoriesPresenter> {
  private final ProductModule module;

  private final Provider<CategoriesPresenter> categoriesPresenterProvider;

  public ProductModule_ProvideCategoriesPresenterFactory(
      ProductModule module, Provider<CategoriesPresenter> categoriesPresenterProvider) {
    this.module = module;
    this.categoriesPresenterProvider = categoriesPresenterProvider;
  }

  @Override
  public ICategoriesPresenter get() {
    return provideCategoriesPresenter(module, categoriesPresenterProvider.get());
  }

  public static ProductModule_ProvideCategoriesPresenterFactory create(
      ProductModule module, Provider<CategoriesPresenter> categoriesPresenterProvider) {
    // Static factory method equivalent to the constructor; its two arguments are stored and not
    // used until get() runs.
    return new ProductModule_ProvideCategoriesPresenterFactory(module, categoriesPresenterProvider);
  }

  public static ICategoriesPresenter provideCategoriesPresenter(
      ProductModule module, CategoriesPresenter categoriesPresenter) {
    return Preconditions.checkNotNull(
        module.bindCategoriesPresenter(categoriesPresenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
