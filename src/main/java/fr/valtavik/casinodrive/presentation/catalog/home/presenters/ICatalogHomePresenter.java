package fr.valtavik.casinodrive.presentation.catalog.home.presenters;

import fr.valtavik.casinodrive.presentation.catalog.home.views.ICatalogView;
import fr.valtavik.casinodrive.presentation.common.presenters.IBasePresenter;

/**
 * This presenter is needed to show any catalog view.
 */
public interface ICatalogHomePresenter extends IBasePresenter<ICatalogView> {

    /**
     * Checks the catalog updates.
     */
    void checkCatalogUpdates();

    /**
     * Loads the next time slot for selected store.
     */
    void loadNextTimeSlot();

    /**
     * Loads the catalog of the selected store.
     */
    void loadCatalog();
}
