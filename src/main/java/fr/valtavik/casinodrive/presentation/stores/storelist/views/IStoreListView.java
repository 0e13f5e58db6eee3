package fr.valtavik.casinodrive.presentation.stores.storelist.views;

import fr.valtavik.casinodrive.data.stores.entities.StoreEntity;
import fr.valtavik.casinodrive.presentation.common.views.IBaseView;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * <p>
 * This interface provides methods for the StoreListFragment.
 */
public interface IStoreListView extends IBaseView {

    /**
     * Set the last selected store in the store list fragment.
     *
     * @param store the previously selected store
     */
    void showSelectedStore(StoreEntity store);

    /**
     * Shows a list of Stores and hide the old one.
     *
     * @param stores a LinkedHashMap of StoreEntity indexed by location
     */
    void showStores(LinkedHashMap<String, List<StoreEntity>> stores);

    /**
     * Clear the list of stores from the view
     */
    void clearStores();

    /**
     * Go to the Home and clear the navigation back stack
     */
    void goToHome();

    /**
     * Show private store dialog.
     *
     * @param storeEntity the storeEntity
     */
    void showPrivateStoreDialog(StoreEntity storeEntity);

}
