/*
 * Screen contract for store details: showStore receives the store to display, or null after a
 * failed load.
 */
package fr.valtavik.casinodrive.presentation.stores.storedetails.view;

import fr.valtavik.casinodrive.data.stores.entities.StoreEntity;
import fr.valtavik.casinodrive.presentation.common.views.IBaseView;

public interface IStoreDetailsView extends IBaseView {
    void showStore(StoreEntity store);
}
