/*
 * Dependency-injection provider for FastShoppingBoughtProductsPresenter. It keeps one provider for
 * each of the presenter's five constructor arguments. Each get() pulls a value from every provider
 * and builds a new presenter. The static newInstance method builds one directly from ready
 * interactors.
 */
package fr.valtavik.casinodrive.presentation.fastshopping.boughtproducts.presenters;

import fr.valtavik.casinodrive.domain.basket.interactors.SetBasketItemInteractor;
import fr.valtavik.casinodrive.domain.basket.interactors.UpdateLocalBasketInteractor;
import fr.valtavik.casinodrive.domain.contribution.interactors.GetContributionsInteractor;
import fr.valtavik.casinodrive.domain.orders.interactors.GetProductBoughtIdInteractor;
import fr.valtavik.casinodrive.domain.product.interactors.GetProductsByIdsInteractor;

import javax.inject.Provider;

public final class FastShoppingBoughtProductsPresenter_Factory implements Provider<FastShoppingBoughtProductsPresenter> {
  private Provider<SetBasketItemInteractor> setBasketItemInteractorProvider;

  private Provider<GetContributionsInteractor> contributionsInteractorProvider;

  private Provider<GetProductBoughtIdInteractor> getProductBoughtIdInteractorProvider;

  private Provider<GetProductsByIdsInteractor> getProductsByIdsInteractorProvider;

  private Provider<UpdateLocalBasketInteractor> updateLocalBasketInteractorProvider;

  /**
   * The providers are only stored here, and nothing is resolved until get() is called.
   */
  public FastShoppingBoughtProductsPresenter_Factory(
      Provider<SetBasketItemInteractor> setBasketItemInteractorProvider,
      Provider<GetContributionsInteractor> contributionsInteractorProvider,
      Provider<GetProductBoughtIdInteractor> getProductBoughtIdInteractorProvider,
      Provider<GetProductsByIdsInteractor> getProductsByIdsInteractorProvider,
      Provider<UpdateLocalBasketInteractor> updateLocalBasketInteractorProvider) {
    this.setBasketItemInteractorProvider = setBasketItemInteractorProvider;
    this.contributionsInteractorProvider = contributionsInteractorProvider;
    this.getProductBoughtIdInteractorProvider = getProductBoughtIdInteractorProvider;
    this.getProductsByIdsInteractorProvider = getProductsByIdsInteractorProvider;
    this.updateLocalBasketInteractorProvider = updateLocalBasketInteractorProvider;
  }

  /**
   * Arguments are passed through in the presenter constructor's order: basket item setter,
   * contributions, bought-product IDs, products by IDs, then local basket update.
   */
  public static FastShoppingBoughtProductsPresenter newInstance(
      SetBasketItemInteractor setBasketItemInteractor,
      GetContributionsInteractor contributionsInteractor,
      GetProductBoughtIdInteractor getProductBoughtIdInteractor,
      GetProductsByIdsInteractor getProductsByIdsInteractor,
      UpdateLocalBasketInteractor updateLocalBasketInteractor) {
    return new FastShoppingBoughtProductsPresenter(setBasketItemInteractor, contributionsInteractor, getProductBoughtIdInteractor, getProductsByIdsInteractor, updateLocalBasketInteractor);
  }

  /**
   * Calls get() on every provider on each call, so every call returns a new presenter with
   * whatever interactors the providers supply at that moment.
   */
  @Override
  public FastShoppingBoughtProductsPresenter get() {
    return newInstance(setBasketItemInteractorProvider.get(),
        contributionsInteractorProvider.get(),
        getProductBoughtIdInteractorProvider.get(),
        getProductsByIdsInteractorProvider.get(),
        updateLocalBasketInteractorProvider.get());
  }
}
