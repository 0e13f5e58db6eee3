/*
 * Turns ProductModule.bindSellerDetailPresenter into a Provider<ISellerDetailPresenter> that holds
 * the module and a Provider<SellerDetailPresenter> from construction on. Its get() fetches one
 * presenter, and provideSellerDetailPresenter returns it typed as the interface after checking
 * that the bind method did not return null.
 */
package fr.valtavik.casinodrive.presentation.catalog.common.dependencyinjection;

import dagger.internal.Preconditions;

import fr.valtavik.casinodrive.presentation.catalog.sellerdetails.presenters.ISellerDetailPresenter;
import fr.valtavik.casinodrive.presentation.catalog.sellerdetails.presenters.SellerDetailPresenter;

import javax.inject.Provider;

public final class ProductModule_ProdvideSellerDetailPresenterFactory implements Provider<ISellerDetailPresenter> {
  private final ProductModule module;

  private final Provider<SellerDetailPresenter> sellerDetailPresenterProvider;

  public ProductModule_ProdvideSellerDetailPresenterFactory(
      ProductModule module, Provider<SellerDetailPresenter> sellerDetailPresenterProvider) {
    this.module = module;
    this.sellerDetailPresenterProvider = sellerDetailPresenterProvider;
  }

  @Override
  public ISellerDetailPresenter get() {
    // The concrete presenter is obtained first, so any exception thrown while building it surfaces
    // from this get() before the module is touched.
    return provideSellerDetailPresenter(module, sellerDetailPresenterProvider.get());
  }

  public static ProductModule_ProdvideSellerDetailPresenterFactory create(
      ProductModule module, Provider<SellerDetailPresenter> sellerDetailPresenterProvider) {
    return new ProductModule_ProdvideSellerDetailPresenterFactory(module, sellerDetailPresenterProvider);
  }

  public static ISellerDetailPresenter provideSellerDetailPresenter(
      ProductModule module, SellerDetailPresenter sellerDetailPresenter) {
    return Preconditions.checkNotNull(
        module.bindSellerDetailPresenter(sellerDetailPresenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
