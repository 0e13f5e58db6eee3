package fr.valtavik.casinodrive.presentation.stores.storedetails.presenters;

import fr.valtavik.casinodrive.presentation.common.presenters.IBasePresenter;
import fr.valtavik.casinodrive.presentation.stores.storedetails.view.IStoreDetailsView;

/**
 * Store details presenter, tied to IStoreDetailsView through the base presenter contract.
 */
public interface IStoreDetailsPresenter extends IBasePresenter<IStoreDetailsView> {

    /**
     * Fetches the drive store again and shows it; onCheckFinished does it for the saved store.
     */
    void loadStoreById(String storeId);
}
