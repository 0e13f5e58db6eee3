/*
 * Builds ProductListPresenter instances from ten interactor dependencies supplied through
 * javax.inject Providers. The static create method wraps the ten Providers in a factory. Each
 * get() call then asks every Provider for a value and passes the results, in a fixed order, to
 * newInstance, which calls the presenter constructor directly. newInstance can also be called on
 * its own when the caller already holds concrete interactors. The factory never stores a
 * presenter, so whether repeated get() calls share interactors depends only on what each Provider
 * returns.
 */
package fr.valtavik.casinodrive.presentation.catalog.productlist.presenters;

import fr.valtavik.casinodrive.domain.basket.interactors.SetBasketItemInteractor;
import fr.valtavik.casinodrive.domain.basket.interactors.UpdateLocalBasketInteractor;
import fr.valtavik.casinodrive.domain.contribution.interactors.GetContributionsInteractor;
import fr.valtavik.casinodrive.domain.product.interactors.GetCatalogInteractor;
import fr.valtavik.casinodrive.domain.product.interactors.GetCategoryInteractor;
import fr.valtavik.casinodrive.domain.product.interactors.GetCategoryNextProductsInteractor;
import fr.valtavik.casinodrive.domain.product.interactors.GetCategoryProductsInteractor;
import fr.valtavik.casinodrive.domain.product.interactors.GetProductsInteractor;
import fr.valtavik.casinodrive.domain.product.interactors.SearchFilterProductsInteractor;
import fr.valtavik.casinodrive.domain.product.interactors.SearchProductsInteractor;

import javax.inject.Provider;

/**
 * Implements Provider so it can be handed to any code that expects a Provider of the presenter.
 * Its only state is the ten Providers it was built with.
 */
public final class ProductListPresenter_Factory implements Provider<ProductListPresenter> {
  /**
   * Each field keeps one Provider as passed in, unresolved. The interactor is only fetched inside
   * get(), so building the factory creates no interactor.
   */
  private final Provider<GetProductsInteractor> getProductsInteractor;

  private final Provider<SearchProductsInteractor> searchProductsInteractor;

  private final Provider<SetBasketItemInteractor> setBasketItemInteractor;

  private final Provider<GetCatalogInteractor> getCatalogInteractor;

  private final Provider<GetCategoryInteractor> getCategoryInteractor;

  private final Provider<GetContributionsInteractor> getContributionsInteractor;

  private final Provider<GetCategoryProductsInteractor> getCategoryProductsInteractor;

  private final Provider<GetCategoryNextProductsInteractor> getCategoryNextProductsInteractor;

  private final Provider<SearchFilterProductsInteractor> searchFilterProductsInteractor;

  private final Provider<UpdateLocalBasketInteractor> updateLocalBasketInteractor;

  /**
   * Stores the ten Providers without calling them or checking them for null. A null Provider only
   * fails later, when get() dereferences it.
   */
  public ProductListPresenter_Factory(Provider<GetProductsInteractor> getProductsInteractor,
      Provider<SearchProductsInteractor> searchProductsInteractor,
      Provider<SetBasketItemInteractor> setBasketItemInteractor,
      Provider<GetCatalogInteractor> getCatalogInteractor,
      Provider<GetCategoryInteractor> getCategoryInteractor,
      Provider<GetContributionsInteractor> getContributionsInteractor,
      Provider<GetCategoryProductsInteractor> getCategoryProductsInteractor,
      Provider<GetCategoryNextProductsInteractor> getCategoryNextProductsInteractor,
      Provider<SearchFilterProductsInteractor> searchFilterProductsInteractor,
      Provider<UpdateLocalBasketInteractor> updateLocalBasketInteractor) {
    this.getProductsInteractor = getProductsInteractor;
    this.searchProductsInteractor = searchProductsInteractor;
    this.setBasketItemInteractor = setBasketItemInteractor;
    this.getCatalogInteractor = getCatalogInteractor;
    this.getCategoryInteractor = getCategoryInteractor;
    this.getContributionsInteractor = getContributionsInteractor;
    this.getCategoryProductsInteractor = getCategoryProductsInteractor;
    this.getCategoryNextProductsInteractor = getCategoryNextProductsInteractor;
    this.searchFilterProductsInteractor = searchFilterProductsInteractor;
    this.updateLocalBasketInteractor = updateLocalBasketInteractor;
  }

  /**
   * Static entry point equivalent to the constructor. It returns a new factory on every call, and
   * no state is shared between factories.
   */
  public static ProductListPresenter_Factory create(
      Provider<GetProductsInteractor> getProductsInteractor,
      Provider<SearchProductsInteractor> searchProductsInteractor,
      Provider<SetBasketItemInteractor> setBasketItemInteractor,
      Provider<GetCatalogInteractor> getCatalogInteractor,
      Provider<GetCategoryInteractor> getCategoryInteractor,
      Provider<GetContributionsInteractor> getContributionsInteractor,
      Provider<GetCategoryProductsInteractor> getCategoryProductsInteractor,
      Provider<GetCategoryNextProductsInteractor> getCategoryNextProductsInteractor,
      Provider<SearchFilterProductsInteractor> searchFilterProductsInteractor,
      Provider<UpdateLocalBasketInteractor> updateLocalBasketInteractor) {
    return new ProductListPresenter_Factory(getProductsInteractor, searchProductsInteractor, setBasketItemInteractor, getCatalogInteractor, getCategoryInteractor, getContributionsInteractor, getCategoryProductsInteractor, getCategoryNextProductsInteractor, searchFilterProductsInteractor, updateLocalBasketInteractor);
  }

  /**
   * Builds a presenter from already resolved interactors, passing them by position in the same
   * order get() uses. If the presenter constructor's parameter order changes, this call must
   * change with it.
   */
  public static ProductListPresenter newInstance(GetProductsInteractor getProductsInteractor,
      SearchProductsInteractor searchProductsInteractor,
      SetBasketItemInteractor setBasketItemInteractor,
      GetCatalogInteractor getCatalogInteractor, GetCategoryInteractor getCategoryInteractor,
      GetContributionsInteractor getContributionsInteractor,
      GetCategoryProductsInteractor getCategoryProductsInteractor,
      GetCategoryNextProductsInteractor getCategoryNextProductsInteractor,
      SearchFilterProductsInteractor searchFilterProductsInteractor,
      UpdateLocalBasketInteractor updateLocalBasketInteractor) {
    return new ProductListPresenter(getProductsInteractor, searchProductsInteractor, setBasketItemInteractor, getCatalogInteractor, getCategoryInteractor, getContributionsInteractor, getCategoryProductsInteractor, getCategoryNextProductsInteractor, searchFilterProductsInteractor, updateLocalBasketInteractor);
  }

  /**
   * Resolves the Providers left to right in field order and hands the results to newInstance, so
   * each call builds a new presenter. If a Provider throws, the later Providers are not queried
   * and no presenter is built.
   */
  @Override
  public ProductListPresenter get() {
    return newInstance(getProductsInteractor.get(), searchProductsInteractor.get(), setBasketItemInteractor.get(), getCatalogInteractor.get(), getCategoryInteractor.get(), getContributionsInteractor.get(), getCategoryProductsInteractor.get(), getCategoryNextProductsInteractor.get(), searchFilterProductsInteractor.get(), updateLocalBasketInteractor.get());
  }
}
