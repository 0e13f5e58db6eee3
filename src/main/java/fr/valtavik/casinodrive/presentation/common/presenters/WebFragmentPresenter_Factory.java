/*
 * Builds WebFragmentPresenter instances for dependency injection from four providers, one per
 * constructor argument. get asks every provider for a value on each call and creates a new
 * presenter, so each call yields a distinct presenter built from whatever the providers return.
 * newInstance takes the four interactors directly, in the constructor's order, for callers that
 * already hold them.
 */
package fr.valtavik.casinodrive.presentation.common.presenters;

import fr.valtavik.casinodrive.domain.basket.interactors.SetBasketItemInteractor;
import fr.valtavik.casinodrive.domain.basket.interactors.UpdateLocalBasketInteractor;
import fr.valtavik.casinodrive.domain.contribution.interactors.GetContributionsInteractor;
import fr.valtavik.casinodrive.domain.product.interactors.GetProductsByIdsInteractor;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class WebFragmentPresenter_Factory implements Provider<WebFragmentPresenter> {
  private Provider<SetBasketItemInteractor> interactorProvider;

  private Provider<GetContributionsInteractor> contributionsProvider;

  private Provider<GetProductsByIdsInteractor> productsByIdsProvider;

  private Provider<UpdateLocalBasketInteractor> updateLocalBasketProvider;

  public WebFragmentPresenter_Factory(Provider<SetBasketItemInteractor> interactorProvider,
                                      Provider<GetContributionsInteractor> contributionsProvider,
                                      Provider<GetProductsByIdsInteractor> productsByIdsProvider,
                                      Provider<UpdateLocalBasketInteractor> updateLocalBasketProvider) {
    this.interactorProvider = interactorProvider;
    this.contributionsProvider = contributionsProvider;
    this.productsByIdsProvider = productsByIdsProvider;
    this.updateLocalBasketProvider = updateLocalBasketProvider;
  }

  @Override
  public WebFragmentPresenter get() {
    // Argument order must match the constructor: set-basket-item, contributions, products-by-ids,
    // then local-basket.
    return newInstance(interactorProvider.get(), contributionsProvider.get(), productsByIdsProvider.get(), updateLocalBasketProvider.get());
  }

  public static WebFragmentPresenter newInstance(SetBasketItemInteractor interactor,
      GetContributionsInteractor contributionsInteractor, GetProductsByIdsInteractor productsByIdsInteractor, UpdateLocalBasketInteractor updateLocalBasketInteractor) {
    return new WebFragmentPresenter(interactor, contributionsInteractor, productsByIdsInteractor, updateLocalBasketInteractor);
  }
}
