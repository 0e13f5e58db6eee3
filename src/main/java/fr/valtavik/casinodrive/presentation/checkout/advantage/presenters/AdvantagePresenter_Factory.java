/*
 * Builds AdvantagePresenter instances for dependency injection. Each get() resolves all five
 * interactor providers at that moment and passes the values through newInstance in constructor
 * order: basket, contributions, loyalty, simulate, coupons. create() wraps the five providers in a
 * new factory, and newInstance() builds a presenter straight from interactors already in hand.
 * Whether repeated get() calls share interactors depends on how each provider is bound. Changing
 * the AdvantagePresenter constructor requires matching changes to the argument order in both get()
 * and newInstance().
 */
package fr.valtavik.casinodrive.presentation.checkout.advantage.presenters;

import fr.valtavik.casinodrive.domain.basket.interactors.GetBasketInteractor;
import fr.valtavik.casinodrive.domain.basket.interactors.SimulateBasketInteractor;
import fr.valtavik.casinodrive.domain.contribution.interactors.GetContributionsInteractor;
import fr.valtavik.casinodrive.domain.user.interactors.GetCouponsInteractor;
import fr.valtavik.casinodrive.domain.user.interactors.GetLoyaltyInteractor;

import javax.inject.Provider;

public final class AdvantagePresenter_Factory implements Provider {
  private final javax.inject.Provider<GetBasketInteractor> basketProvider;
  private final javax.inject.Provider<GetContributionsInteractor> contributionsProvider;
  private final javax.inject.Provider<GetLoyaltyInteractor> loyaltyProvider;
  private final javax.inject.Provider<SimulateBasketInteractor> simulateProvider;
  /**
   * The providers are stored unresolved, so no interactor is created until get() is called.
   */
  private final javax.inject.Provider<GetCouponsInteractor> couponsProvider;  public AdvantagePresenter_Factory(javax.inject.Provider<GetBasketInteractor> basketProvider, javax.inject.Provider<GetContributionsInteractor> contributionsProvider, javax.inject.Provider<GetLoyaltyInteractor> loyaltyProvider, javax.inject.Provider<SimulateBasketInteractor> simulateProvider, javax.inject.Provider<GetCouponsInteractor> couponsProvider) {
    this.basketProvider = basketProvider;
    this.contributionsProvider = contributionsProvider;
    this.loyaltyProvider = loyaltyProvider;
    this.simulateProvider = simulateProvider;
    this.couponsProvider = couponsProvider;
  }

  @Override
  public AdvantagePresenter get() {  
    // A new presenter is built on every call. Each one draws its own values from the providers.
    return newInstance(basketProvider.get(), contributionsProvider.get(), loyaltyProvider.get(), simulateProvider.get(), couponsProvider.get());  }

  public static AdvantagePresenter_Factory create(javax.inject.Provider<GetBasketInteractor> basketProvider, javax.inject.Provider<GetContributionsInteractor> contributionsProvider, javax.inject.Provider<GetLoyaltyInteractor> loyaltyProvider, javax.inject.Provider<SimulateBasketInteractor> simulateProvider, javax.inject.Provider<GetCouponsInteractor> couponsProvider) {
    return new AdvantagePresenter_Factory(basketProvider, contributionsProvider, loyaltyProvider, simulateProvider, couponsProvider);
  }

  public static AdvantagePresenter newInstance(GetBasketInteractor basketInteractor, GetContributionsInteractor contributionsInteractor, GetLoyaltyInteractor loyaltyInteractor, SimulateBasketInteractor simulateBasketInteractor, GetCouponsInteractor couponsInteractor) {
    return new AdvantagePresenter(basketInteractor, contributionsInteractor, loyaltyInteractor, simulateBasketInteractor, couponsInteractor);
  }
}
