/*
 * Loads the selected drive store through GetDriveStoreInteractor and passes it to an
 * IStoreDetailsView, with a progress indicator shown during the request. setView must run before
 * onCheckFinished or loadStoreById, because the subscriber callbacks use the stored view field. On
 * success, the fetched store also replaces the one saved in PreferencesHelper.
 */
package fr.valtavik.casinodrive.presentation.stores.storedetails.presenters;

import fr.valtavik.casinodrive.data.stores.entities.ShipCondEntity;
import fr.valtavik.casinodrive.data.stores.entities.StoreEntity;
import fr.valtavik.casinodrive.domain.basket.interactors.ResetLocaBasketInteractor;
import fr.valtavik.casinodrive.domain.common.interactors.DefaultSubscriber;
import fr.valtavik.casinodrive.domain.contribution.interactors.GetContributionsInteractor;
import fr.valtavik.casinodrive.domain.product.interactors.ResetCatalogInteractor;
import fr.valtavik.casinodrive.domain.stores.interactors.GetDriveStoreInteractor;
import fr.valtavik.casinodrive.presentation.common.presenters.DefaultPresenter;
import fr.valtavik.casinodrive.presentation.stores.storedetails.view.IStoreDetailsView;
import fr.valtavik.casinodrive.presentation.utils.preferences.PreferencesHelper;

public class StoreDetailsPresenter extends DefaultPresenter implements IStoreDetailsPresenter {
    private final GetDriveStoreInteractor driveStoreInteractor;

    private IStoreDetailsView view;

    public StoreDetailsPresenter(ResetLocaBasketInteractor localBasketInteractor, ResetCatalogInteractor catalogInteractor, GetDriveStoreInteractor driveStoreInteractor, GetContributionsInteractor contributionsInteractor) {
        super(contributionsInteractor);
        this.driveStoreInteractor = driveStoreInteractor;
    }

    @Override
    public void onCheckFinished() {
        // When checkVersionIfNeeded returns true, nothing is loaded here; the store is reloaded
        // only when it returns false.
        if (!checkVersionIfNeeded()) {
            StoreEntity storeSelected = PreferencesHelper.getStoreSelected();
            // A missing saved store, or one whose ship condition equals ShipCondEntity.Lad, is not
            // fetched again, so the view keeps whatever it already shows.
            if (storeSelected != null && !storeSelected.getShipCond().equals(ShipCondEntity.Lad)) {
                loadStoreById(storeSelected.getStoreId());
            }
        }
    }

    public void loadStoreById(String storeId) {
        // The parameter is set on the same interactor right before execute, so each call fetches
        // the storeId it was given.
        driveStoreInteractor.setParameters(storeId);
        driveStoreInteractor.execute(new StoreLoadSubscriber());
    }

    @Override
    public void setView(IStoreDetailsView view) {
        super.setView(view);
        // The base class receives the view, and this class keeps its own reference as well because
        // the inner subscriber calls showStore and the progress methods on it.
        this.view = view;
    }

    private class StoreLoadSubscriber extends DefaultSubscriber<StoreEntity> {
        @Override
        public void onNext(StoreEntity store) {
            super.onNext(store);
            // Saving before showing means any later PreferencesHelper.getStoreSelected call
            // returns the freshly fetched store.
            PreferencesHelper.setShopSelected(store);
            view.showStore(store);
            view.hideProgress();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);

            // Passing null makes the fragment's showStore do nothing, so on failure only the
            // progress indicator changes.
            view.showStore(null);
            view.hideProgress();
        }

        @Override
        public void onStart() {
            super.onStart();
            view.showProgress();
        }
    }
}
