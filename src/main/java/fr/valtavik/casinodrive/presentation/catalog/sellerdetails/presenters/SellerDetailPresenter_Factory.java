/*
 * Provider that builds a new SellerDetailPresenter on every get, taking both interactors from
 * their own providers at that moment.
 */
package fr.valtavik.casinodrive.presentation.catalog.sellerdetails.presenters;

import fr.valtavik.casinodrive.domain.contribution.interactors.GetContributionsInteractor;
import fr.valtavik.casinodrive.domain.product.interactors.GetSellerInteractor;

import javax.inject.Provider;

public final class SellerDetailPresenter_Factory implements Provider<SellerDetailPresenter> {
  private final Provider<GetContributionsInteractor> contributionsInteractorProvider;

  private final Provider<GetSellerInteractor> sellerInteractorProvider;

  public SellerDetailPresenter_Factory(
      Provider<GetContributionsInteractor> contributionsInteractorProvider,
      Provider<GetSellerInteractor> sellerInteractorProvider) {
    this.contributionsInteractorProvider = contributionsInteractorProvider;
    this.sellerInteractorProvider = sellerInteractorProvider;
  }

  @Override
  public SellerDetailPresenter get() {
    // Both providers are asked again on each call, so whether interactors are shared between
    // presenters depends on those providers.
    return newInstance(contributionsInteractorProvider.get(), sellerInteractorProvider.get());
  }

  /**
   * Only stores the providers; nothing is built until get is called.
   */
  public static SellerDetailPresenter_Factory create(
      Provider<GetContributionsInteractor> contributionsInteractorProvider,
      Provider<GetSellerInteractor> sellerInteractorProvider) {
    return new SellerDetailPresenter_Factory(
        contributionsInteractorProvider, sellerInteractorProvider);
  }

  /**
   * Builds the presenter straight from the given interactors; get passes its provider results
   * here.
   */
  public static SellerDetailPresenter newInstance(
      GetContributionsInteractor contributionsInteractor, GetSellerInteractor sellerInteractor) {
    return new SellerDetailPresenter(contributionsInteractor, sellerInteractor);
  }
}
