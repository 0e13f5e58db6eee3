/*
 * Creates AccountHomePresenter instances for dependency injection. It holds one Provider per
 * interactor and, on each get, asks every provider for a value and passes all six into the
 * presenter's constructor through newInstance. Callers that already hold the interactors can call
 * newInstance directly without the factory.
 */
package fr.valtavik.casinodrive.presentation.account.home.presenters;

import fr.valtavik.casinodrive.domain.contribution.interactors.GetContributionsInteractor;
import fr.valtavik.casinodrive.domain.orders.interactors.GetOrdersInteractor;
import fr.valtavik.casinodrive.domain.user.interactors.GetCouponsInteractor;
import fr.valtavik.casinodrive.domain.user.interactors.GetLoyaltyInteractor;
import fr.valtavik.casinodrive.domain.user.interactors.GetLoyaltyProgramsInteractor;
import fr.valtavik.casinodrive.domain.user.interactors.SignOutUserInteractor;

import javax.inject.Provider;

public final class AccountHomePresenter_Factory implements Provider<AccountHomePresenter> {
  /**
   * The factory's constructor takes contributions first, while the presenter's constructor takes
   * sign-out first; get reorders them, so the two parameter orders must not be confused when
   * adding a dependency.
   */
  private Provider<GetContributionsInteractor> contributionsProvider;

  private Provider<GetLoyaltyInteractor> loyaltyProvider;

  private Provider<GetCouponsInteractor> couponsProvider;

  private Provider<GetOrdersInteractor> ordersProvider;

  private Provider<SignOutUserInteractor> signOutUserProvider;

  private Provider<GetLoyaltyProgramsInteractor> loyaltyProgramsProvider;

  public AccountHomePresenter_Factory(Provider<GetContributionsInteractor> contributionsProvider, Provider<GetLoyaltyInteractor> loyaltyProvider, Provider<GetCouponsInteractor> couponsProvider, Provider<GetOrdersInteractor> ordersProvider, Provider<SignOutUserInteractor> signOutUserProvider, Provider<GetLoyaltyProgramsInteractor> loyaltyProgramsProvider) {
    this.contributionsProvider = contributionsProvider;
    this.loyaltyProvider = loyaltyProvider;
    this.couponsProvider = couponsProvider;
    this.ordersProvider = ordersProvider;
    this.signOutUserProvider = signOutUserProvider;
    this.loyaltyProgramsProvider = loyaltyProgramsProvider;
  }

  @Override
  public AccountHomePresenter get() {
    return newInstance(signOutUserProvider.get(), contributionsProvider.get(), loyaltyProvider.get(), couponsProvider.get(), ordersProvider.get(), loyaltyProgramsProvider.get());
  }

  /**
   * Arguments follow the presenter constructor's order, with the sign-out interactor first.
   */
  public static AccountHomePresenter newInstance(SignOutUserInteractor signOutUserInteractor, GetContributionsInteractor contributionsInteractor, GetLoyaltyInteractor loyaltyInteractor, GetCouponsInteractor couponsInteractor, GetOrdersInteractor ordersInteractor, GetLoyaltyProgramsInteractor loyaltyProgramsInteractor) {
    return new AccountHomePresenter(signOutUserInteractor, contributionsInteractor, loyaltyInteractor, couponsInteractor, ordersInteractor, loyaltyProgramsInteractor);
  }
}
