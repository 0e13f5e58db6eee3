/*
 * Contract for the catalog home screen: it lets a presenter show and hide a loading indicator
 * around catalog loading, and display the catalog, the selected store and a store time slot.
 */
package fr.valtavik.casinodrive.presentation.catalog.home.views;

import fr.valtavik.casinodrive.data.stores.entities.StoreEntity;
import fr.valtavik.casinodrive.data.stores.entities.StoreTimeSlotEntity;
import fr.valtavik.casinodrive.domain.product.models.Catalog;
import fr.valtavik.casinodrive.presentation.common.views.IBaseView;

public interface ICatalogView extends IBaseView {
    void showCatalogProgress();

    void showCatalog(Catalog catalog);

    void showStore(StoreEntity storeEntity);

    /**
     * The store comes with its slot so the view can render both together.
     */
    void showStoreTimeSlot(StoreTimeSlotEntity storeTimeSlotEntity, StoreEntity storeEntity);

    void hideCatalogProgress();
}
