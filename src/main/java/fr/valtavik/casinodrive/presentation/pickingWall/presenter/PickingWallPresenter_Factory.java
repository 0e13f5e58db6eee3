/*
 * Builds PickingWallPresenter instances for injection. It holds one provider per constructor
 * dependency, and each get() asks every provider for a value and constructs a new presenter from
 * those values. newInstance does the same construction from values already in hand, so both paths
 * share one argument order, which matches the presenter constructor.
 */
package fr.valtavik.casinodrive.presentation.pickingWall.presenter;

import fr.valtavik.casinodrive.domain.basket.interactors.SetBasketItemInteractor;
import fr.valtavik.casinodrive.domain.basket.interactors.UpdateLocalBasketInteractor;
import fr.valtavik.casinodrive.domain.contribution.interactors.GetContributionsInteractor;
import fr.valtavik.casinodrive.domain.pickingwall.interactors.GetAllPickingWallProductsInteractor;
import fr.valtavik.casinodrive.domain.pickingwall.interactors.GetPickingWallInteractor;
import fr.valtavik.casinodrive.domain.stores.interactors.SelectStoreInteractor;

import javax.inject.Provider;

public final class PickingWallPresenter_Factory implements Provider<PickingWallPresenter> {
  /**
   * One provider per constructor argument, declared in constructor order.
   */
  private Provider<GetContributionsInteractor> contributionsInteractorProvider;

  private Provider<GetAllPickingWallProductsInteractor> allProductsInteractorProvider;

  private Provider<SetBasketItemInteractor> setBasketItemInteractorProvider;

  private Provider<GetPickingWallInteractor> pickingWallInteractorProvider;

  private Provider<SelectStoreInteractor> selectStoreInteractorProvider;

  private Provider<UpdateLocalBasketInteractor> updateLocalBasketInteractorProvider;

  /**
   * Only stores the providers; no interactor is requested until get().
   */
  public PickingWallPresenter_Factory(
      Provider<GetContributionsInteractor> contributionsInteractorProvider,
      Provider<GetAllPickingWallProductsInteractor> allProductsInteractorProvider,
      Provider<SetBasketItemInteractor> setBasketItemInteractorProvider,
      Provider<GetPickingWallInteractor> pickingWallInteractorProvider,
      Provider<SelectStoreInteractor> selectStoreInteractorProvider,
      Provider<UpdateLocalBasketInteractor> updateLocalBasketInteractorProvider) {
    this.contributionsInteractorProvider = contributionsInteractorProvider;
    this.allProductsInteractorProvider = allProductsInteractorProvider;
    this.setBasketItemInteractorProvider = setBasketItemInteractorProvider;
    this.pickingWallInteractorProvider = pickingWallInteractorProvider;
    this.selectStoreInteractorProvider = selectStoreInteractorProvider;
    this.updateLocalBasketInteractorProvider = updateLocalBasketInteractorProvider;
  }

  /**
   * Passes its arguments straight to the constructor in the same order.
   */
  public static PickingWallPresenter newInstance(
    GetContributionsInteractor contributionsInteractor,
    GetAllPickingWallProductsInteractor allProductsInteractor,
    SetBasketItemInteractor setBasketItemInteractor,
    GetPickingWallInteractor pickingWallInteractor,
    SelectStoreInteractor selectStoreInteractor,
    UpdateLocalBasketInteractor updateLocalBasketInteractor) {
    return new PickingWallPresenter(
        contributionsInteractor,
        allProductsInteractor,
        setBasketItemInteractor,
        pickingWallInteractor,
        selectStoreInteractor,
        updateLocalBasketInteractor);
  }

  @Override
  public PickingWallPresenter get() {
    // Returns a new presenter on each call; whether the interactors are shared depends on each
    // provider.
    return newInstance(
        contributionsInteractorProvider.get(),
        allProductsInteractorProvider.get(),
        setBasketItemInteractorProvider.get(),
        pickingWallInteractorProvider.get(),
        selectStoreInteractorProvider.get(),
        updateLocalBasketInteractorProvider.get());
  }
}
