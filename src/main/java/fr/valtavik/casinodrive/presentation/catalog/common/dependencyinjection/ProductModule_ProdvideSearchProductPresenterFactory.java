/*
 * Adapts the module's search presenter binding into a Provider<ISearchProductPresenter>. Both
 * fields are final and set once in the constructor, and get() reads them on every call. It pulls a
 * SearchProductPresenter and passes it through provideSearchProductPresenter, which hands back the
 * same object typed as the interface.
 */
package fr.valtavik.casinodrive.presentation.catalog.common.dependencyinjection;

import dagger.internal.Preconditions;

import fr.valtavik.casinodrive.presentation.catalog.search.presenters.ISearchProductPresenter;
import fr.valtavik.casinodrive.presentation.catalog.search.presenters.SearchProductPresenter;

import javax.inject.Provider;

public final class ProductModule_ProdvideSearchProductPresenterFactory implements Provider<ISearchProductPresenter> {
  private final ProductModule module;

  private final Provider<SearchProductPresenter> searchProductPresenterProvider;

  public ProductModule_ProdvideSearchProductPresenterFactory(
      ProductModule module,
      Provider<SearchProductPresenter> searchProductPresenterProvider) {
    this.module = module;
    this.searchProductPresenterProvider = searchProductPresenterProvider;
  }

  @Override
  public ISearchProductPresenter get() {
    return provideSearchProductPresenter(module, searchProductPresenterProvider.get());
  }

  public static ProductModule_ProdvideSearchProductPresenterFactory create(
      ProductModule module,
      Provider<SearchProductPresenter> searchProductPresenterProvider) {
    return new ProductModule_ProdvideSearchProductPresenterFactory(module, searchProductPresenterProvider);
  }

  /**
   * Being static, it can be applied to a SearchProductPresenter already in hand without building a
   * factory. It still needs a non-null module and throws NullPointerException if the bind method
   * yields null.
   */
  public static ISearchProductPresenter provideSearchProductPresenter(
      ProductModule module, SearchProductPresenter searchProductPresenter) {
    return Preconditions.checkNotNull(
        module.bindSearchProductPresenter(searchProductPresenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
