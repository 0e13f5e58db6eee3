/*
 * Builds CouponsPresenter instances from two providers, one for the contributions interactor and
 * one for the coupons interactor. newInstance lets a caller build a presenter directly from ready
 * objects.
 */
package fr.valtavik.casinodrive.presentation.account.coupon.presenters;

import fr.valtavik.casinodrive.domain.contribution.interactors.GetContributionsInteractor;
import fr.valtavik.casinodrive.domain.user.interactors.GetCouponsInteractor;

import javax.inject.Provider;

public final class CouponsPresenter_Factory implements Provider<CouponsPresenter> {
  private Provider<GetContributionsInteractor> interactorProvider;

  private Provider<GetCouponsInteractor> couponsInteractorProvider;

  public CouponsPresenter_Factory(
      Provider<GetContributionsInteractor> interactorProvider,
      Provider<GetCouponsInteractor> couponsInteractorProvider) {
    this.interactorProvider = interactorProvider;
    this.couponsInteractorProvider = couponsInteractorProvider;
  }

  public static CouponsPresenter newInstance(
      GetContributionsInteractor interactor, GetCouponsInteractor couponsInteractor) {
    return new CouponsPresenter(interactor, couponsInteractor);
  }

  @Override
  public CouponsPresenter get() {
    // Both providers are queried on each call and a new CouponsPresenter is built every time;
    // nothing is cached here.
    return newInstance(interactorProvider.get(), couponsInteractorProvider.get());
  }
}
