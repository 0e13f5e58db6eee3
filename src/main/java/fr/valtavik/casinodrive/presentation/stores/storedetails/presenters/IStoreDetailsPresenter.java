package fr.valtavik.casinodrive.presentation.stores.storedetails.presenters;

import fr.valtavik.casinodrive.presentation.common.presenters.IBasePresenter;
import fr.valtavik.casinodrive.presentation.stores.storedetails.view.IStoreDetailsView;

/**
 * Store details presenter, tied to IStoreDetailsView through the base presenter contract.
 */
public interface IStoreDetailsPresenter extends IBasePresenter<IStoreDetailsView> {

}
