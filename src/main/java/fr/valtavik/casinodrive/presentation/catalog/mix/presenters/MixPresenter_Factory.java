/*
 * Builds MixPresenter instances for Dagger. It holds one provider per constructor dependency, and
 * on each get it asks every provider for a value and passes the values to the presenter's
 * constructor, so each call yields a new presenter. The static create and newInstance methods let
 * callers build the factory, or a presenter, directly.
 */
package fr.valtavik.casinodrive.presentation.catalog.mix.presenters;

import fr.valtavik.casinodrive.domain.basket.interactors.SetBasketItemInteractor;
import fr.valtavik.casinodrive.domain.basket.interactors.UpdateLocalBasketInteractor;
import fr.valtavik.casinodrive.domain.contribution.interactors.GetContributionsInteractor;
import fr.valtavik.casinodrive.domain.product.interactors.GetPanachageInteractor;

import javax.inject.Provider;

public final class MixPresenter_Factory implements Provider {
  private final Provider<GetPanachageInteractor> panachageInteractorProvider;

  private final Provider<SetBasketItemInteractor> basketItemInteractorProvider;

  private final Provider<GetContributionsInteractor> contributionsInteractorProvider;

  private final Provider<UpdateLocalBasketInteractor> updateBasketInteractorProvider;

  /**
   * Stores the providers without resolving them; nothing is fetched until get is called.
   */
  public MixPresenter_Factory(Provider<GetPanachageInteractor> panachageInteractorProvider,
      Provider<SetBasketItemInteractor> basketItemInteractorProvider,
      Provider<GetContributionsInteractor> contributionsInteractorProvider,
      Provider<UpdateLocalBasketInteractor> updateBasketInteractorProvider) {
    this.panachageInteractorProvider = panachageInteractorProvider;
    this.basketItemInteractorProvider = basketItemInteractorProvider;
    this.contributionsInteractorProvider = contributionsInteractorProvider;
    this.updateBasketInteractorProvider = updateBasketInteractorProvider;
  }

  /**
   * Dependencies are fetched on every call, in constructor order: panachage, set-basket-item,
   * contributions, then update-local-basket.
   */
  @Override
  public MixPresenter get() {
    return newInstance(panachageInteractorProvider.get(), basketItemInteractorProvider.get(), contributionsInteractorProvider.get(), updateBasketInteractorProvider.get());
  }

  public static MixPresenter_Factory create(Provider<GetPanachageInteractor> panachageInteractorProvider,
      Provider<SetBasketItemInteractor> basketItemInteractorProvider,
      Provider<GetContributionsInteractor> contributionsInteractorProvider,
      Provider<UpdateLocalBasketInteractor> updateBasketInteractorProvider) {
    return new MixPresenter_Factory(panachageInteractorProvider, basketItemInteractorProvider, contributionsInteractorProvider, updateBasketInteractorProvider);
  }

  /**
   * Builds a presenter from dependencies that are already resolved, without going through the
   * providers.
   */
  public static MixPresenter newInstance(GetPanachageInteractor panachageInteractor,
      SetBasketItemInteractor setBasketItemInteractor,
      GetContributionsInteractor getContributionsInteractor,
      UpdateLocalBasketInteractor updateLocalBasketInteractor) {
    return new MixPresenter(panachageInteractor, setBasketItemInteractor, getContributionsInteractor, updateLocalBasketInteractor);
  }
}
