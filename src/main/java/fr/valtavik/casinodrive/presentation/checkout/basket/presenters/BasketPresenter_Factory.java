/*
 * Builds BasketPresenter instances from fourteen interactor providers. The providers are stored at
 * construction and are only dereferenced in get(). get() calls each provider once and hands the
 * results, in a fixed order, to newInstance, which invokes the BasketPresenter constructor. Each
 * call to get() therefore yields a new presenter, but whether the interactors inside it are new or
 * shared depends on the providers passed in. The static create and newInstance let callers build
 * the factory, or a presenter from interactors they already hold, without calling the constructor
 * themselves.
 */
package fr.valtavik.casinodrive.presentation.checkout.basket.presenters;

import fr.valtavik.casinodrive.domain.basket.interactors.GetRemoteBasketInteractor;
import fr.valtavik.casinodrive.domain.basket.interactors.ResetBasketInteractor;
import fr.valtavik.casinodrive.domain.basket.interactors.ResetCartModificationsInteractor;
import fr.valtavik.casinodrive.domain.basket.interactors.SetBasketItemInteractor;
import fr.valtavik.casinodrive.domain.basket.interactors.UpdateLocalBasketInteractor;
import fr.valtavik.casinodrive.domain.basket.interactors.ValidateBasketInteractor;
import fr.valtavik.casinodrive.domain.basket.interactors.ValidateCGVInteractor;
import fr.valtavik.casinodrive.domain.contribution.interactors.GetContributionsInteractor;
import fr.valtavik.casinodrive.domain.product.interactors.GetEcoCasinoInteractor;
import fr.valtavik.casinodrive.domain.product.interactors.GetProductsByIdsInteractor;
import fr.valtavik.casinodrive.domain.product.interactors.GetProductsRecommendationInteractor;
import fr.valtavik.casinodrive.domain.stores.interactors.GetStoreInteractor;
import fr.valtavik.casinodrive.domain.stores.interactors.GetStoreNextTimeSlotInteractor;
import fr.valtavik.casinodrive.domain.user.interactors.GetUserInteractor;

import javax.inject.Provider;

public final class BasketPresenter_Factory implements Provider<BasketPresenter> {
  /**
   * There is one provider per BasketPresenter constructor parameter, declared in that parameter's
   * order. None of them is read before get() runs.
   */
  private final Provider<GetStoreNextTimeSlotInteractor> storeNextTimeSlotProvider;

  private final Provider<GetProductsByIdsInteractor> productsByIdsProvider;

  private final Provider<GetRemoteBasketInteractor> remoteBasketProvider;

  private final Provider<SetBasketItemInteractor> setBasketItemProvider;

  private final Provider<ResetBasketInteractor> resetBasketProvider;

  private final Provider<ValidateBasketInteractor> validateBasketProvider;

  private final Provider<ValidateCGVInteractor> validateCGVProvider;

  private final Provider<GetUserInteractor> userProvider;

  private final Provider<GetContributionsInteractor> contributionsProvider;

  private final Provider<GetEcoCasinoInteractor> ecoCasinoProvider;

  private final Provider<ResetCartModificationsInteractor> resetCartModificationsProvider;

  private final Provider<GetProductsRecommendationInteractor> productsRecommendationProvider;

  private final Provider<GetStoreInteractor> storeProvider;

  private final Provider<UpdateLocalBasketInteractor> updateLocalBasketProvider;

  /**
   * The constructor only stores the providers and calls none of them, so building the factory
   * creates no interactor. A null provider is not rejected here; it fails with a
   * NullPointerException only when get() dereferences it.
   */
  public BasketPresenter_Factory(Provider<GetStoreNextTimeSlotInteractor> storeNextTimeSlotProvider,
      Provider<GetProductsByIdsInteractor> productsByIdsProvider,
      Provider<GetRemoteBasketInteractor> remoteBasketProvider,
      Provider<SetBasketItemInteractor> setBasketItemProvider,
      Provider<ResetBasketInteractor> resetBasketProvider,
      Provider<ValidateBasketInteractor> validateBasketProvider,
      Provider<ValidateCGVInteractor> validateCGVProvider, Provider<GetUserInteractor> userProvider,
      Provider<GetContributionsInteractor> contributionsProvider,
      Provider<GetEcoCasinoInteractor> ecoCasinoProvider,
      Provider<ResetCartModificationsInteractor> resetCartModificationsProvider,
      Provider<GetProductsRecommendationInteractor> productsRecommendationProvider,
      Provider<GetStoreInteractor> storeProvider,
      Provider<UpdateLocalBasketInteractor> updateLocalBasketProvider) {
    this.storeNextTimeSlotProvider = storeNextTimeSlotProvider;
    this.productsByIdsProvider = productsByIdsProvider;
    this.remoteBasketProvider = remoteBasketProvider;
    this.setBasketItemProvider = setBasketItemProvider;
    this.resetBasketProvider = resetBasketProvider;
    this.validateBasketProvider = validateBasketProvider;
    this.validateCGVProvider = validateCGVProvider;
    this.userProvider = userProvider;
    this.contributionsProvider = contributionsProvider;
    this.ecoCasinoProvider = ecoCasinoProvider;
    this.resetCartModificationsProvider = resetCartModificationsProvider;
    this.productsRecommendationProvider = productsRecommendationProvider;
    this.storeProvider = storeProvider;
    this.updateLocalBasketProvider = updateLocalBasketProvider;
  }

  /**
   * Static alternative to the constructor that takes the same fourteen providers in the same
   * order. It returns a new factory on each call, not a cached one.
   */
  public static BasketPresenter_Factory create(
      Provider<GetStoreNextTimeSlotInteractor> storeNextTimeSlotProvider,
      Provider<GetProductsByIdsInteractor> productsByIdsProvider,
      Provider<GetRemoteBasketInteractor> remoteBasketProvider,
      Provider<SetBasketItemInteractor> setBasketItemProvider,
      Provider<ResetBasketInteractor> resetBasketProvider,
      Provider<ValidateBasketInteractor> validateBasketProvider,
      Provider<ValidateCGVInteractor> validateCGVProvider, Provider<GetUserInteractor> userProvider,
      Provider<GetContributionsInteractor> contributionsProvider,
      Provider<GetEcoCasinoInteractor> ecoCasinoProvider,
      Provider<ResetCartModificationsInteractor> resetCartModificationsProvider,
      Provider<GetProductsRecommendationInteractor> productsRecommendationProvider,
      Provider<GetStoreInteractor> storeProvider,
      Provider<UpdateLocalBasketInteractor> updateLocalBasketProvider) {
    // Arguments map one to one onto the constructor's parameters and are passed through unwrapped.
    return new BasketPresenter_Factory(storeNextTimeSlotProvider, productsByIdsProvider, remoteBasketProvider, setBasketItemProvider, resetBasketProvider, validateBasketProvider, validateCGVProvider, userProvider, contributionsProvider, ecoCasinoProvider, resetCartModificationsProvider, productsRecommendationProvider, storeProvider, updateLocalBasketProvider);
  }

  /**
   * Builds a presenter directly from interactors, for callers such as get() that already hold
   * them. The arguments reach BasketPresenter's constructor positionally, so its parameter order
   * must stay in step with this list.
   */
  public static BasketPresenter newInstance(GetStoreNextTimeSlotInteractor storeNextTimeSlot,
      GetProductsByIdsInteractor productsByIds, GetRemoteBasketInteractor remoteBasket,
      SetBasketItemInteractor setBasketItem, ResetBasketInteractor resetBasket,
      ValidateBasketInteractor validateBasket, ValidateCGVInteractor validateCGV,
      GetUserInteractor user, GetContributionsInteractor contributions,
      GetEcoCasinoInteractor ecoCasino, ResetCartModificationsInteractor resetCartModifications,
      GetProductsRecommendationInteractor productsRecommendation, GetStoreInteractor store,
      UpdateLocalBasketInteractor updateLocalBasket) {
    return new BasketPresenter(storeNextTimeSlot, productsByIds, remoteBasket, setBasketItem, resetBasket, validateBasket, validateCGV, user, contributions, ecoCasino, resetCartModifications, productsRecommendation, store, updateLocalBasket);
  }

  /**
   * Resolves every provider anew on each call. A provider that creates a fresh object per get()
   * therefore gives each presenter its own interactor. An exception from any provider aborts the
   * call before the presenter is built.
   */
  @Override
  public BasketPresenter get() {
    // Java evaluates arguments left to right, so the providers are resolved in field order, from
    // the store next time slot provider first to the local basket update provider last.
    return newInstance(storeNextTimeSlotProvider.get(), productsByIdsProvider.get(), remoteBasketProvider.get(), setBasketItemProvider.get(), resetBasketProvider.get(), validateBasketProvider.get(), validateCGVProvider.get(), userProvider.get(), contributionsProvider.get(), ecoCasinoProvider.get(), resetCartModificationsProvider.get(), productsRecommendationProvider.get(), storeProvider.get(), updateLocalBasketProvider.get());
  }
}
