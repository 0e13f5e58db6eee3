/*
 * Dependency-injection factory for CategoriesPresenter. It keeps a category interactor provider
 * and a contributions interactor provider, and builds a new presenter from fresh provider values
 * on each get.
 */
package fr.valtavik.casinodrive.presentation.catalog.home.presenters;

import fr.valtavik.casinodrive.domain.contribution.interactors.GetContributionsInteractor;
import fr.valtavik.casinodrive.domain.product.interactors.GetCategoryInteractor;

import javax.inject.Provider;

public final class CategoriesPresenter_Factory implements Provider<CategoriesPresenter> {
  private final Provider<GetCategoryInteractor> categoryInteractorProvider;

  private final Provider<GetContributionsInteractor> contributionsInteractorProvider;

  public CategoriesPresenter_Factory(
      Provider<GetCategoryInteractor> categoryInteractorProvider,
      Provider<GetContributionsInteractor> contributionsInteractorProvider) {
    this.categoryInteractorProvider = categoryInteractorProvider;
    this.contributionsInteractorProvider = contributionsInteractorProvider;
  }

  @Override
  public CategoriesPresenter get() {
    // Each call asks both providers again, so successive presenters may hold different interactor
    // instances.
    return newInstance(categoryInteractorProvider.get(), contributionsInteractorProvider.get());
  }

  /**
   * Static entry point that wraps the two providers in a new factory.
   */
  public static CategoriesPresenter_Factory create(
      Provider<GetCategoryInteractor> categoryInteractorProvider,
      Provider<GetContributionsInteractor> contributionsInteractorProvider) {
    return new CategoriesPresenter_Factory(
        categoryInteractorProvider, contributionsInteractorProvider);
  }

  /**
   * Builds a presenter from values already in hand, passing them in constructor order: the
   * category interactor first, then the contributions interactor.
   */
  public static CategoriesPresenter newInstance(
      GetCategoryInteractor categoryInteractor,
      GetContributionsInteractor contributionsInteractor) {
    return new CategoriesPresenter(categoryInteractor, contributionsInteractor);
  }
}
