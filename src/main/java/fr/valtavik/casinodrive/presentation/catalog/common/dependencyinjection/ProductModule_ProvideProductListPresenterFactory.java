/*
 * Bridges ProductModule.bindProductListPresenter to Provider<IProductListPresenter>: the stored
 * Provider<ProductListPresenter> supplies the concrete presenter, the module maps it to the
 * interface, and Preconditions.checkNotNull rejects a null mapping.
 */
package fr.valtavik.casinodrive.presentation.catalog.common.dependencyinjection;

import dagger.internal.Preconditions;

import fr.valtavik.casinodrive.presentation.catalog.productlist.presenters.IProductListPresenter;
import fr.valtavik.casinodrive.presentation.catalog.productlist.presenters.ProductListPresenter;

import javax.inject.Provider;

public final class ProductModule_ProvideProductListPresenterFactory implements Provider<IProductListPresenter> {
  private final ProductModule module;

  private final Provider<ProductListPresenter> productListPresenterProvider;

  public ProductModule_ProvideProductListPresenterFactory(
      ProductModule module, Provider<ProductListPresenter> productListPresenterProvider) {
    this.module = module;
    this.productListPresenterProvider = productListPresenterProvider;
  }

  @Override
  public IProductListPresenter get() {
    // For example, if productListPresenterProvider returns presenter P, this returns P itself,
    // because bindProductListPresenter hands its argument back unchanged.
    return provideProductListPresenter(module, productListPresenterProvider.get());
  }

  public static ProductModule_ProvideProductListPresenterFactory create(
      ProductModule module, Provider<ProductListPresenter> productListPresenterProvider) {
    return new ProductModule_ProvideProductListPresenterFactory(module, productListPresenterProvider);
  }

  /**
   * Public and static, so it works with a presenter already in hand; a null module throws
   * NullPointerException at the bind call.
   */
  public static IProductListPresenter provideProductListPresenter(
      ProductModule module, ProductListPresenter productListPresenter) {
    return Preconditions.checkNotNull(
        module.bindProductListPresenter(productListPresenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
