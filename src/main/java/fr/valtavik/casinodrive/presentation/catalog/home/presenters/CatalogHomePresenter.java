/*
 * Drives the catalog home screen. It queues a catalog update check on the application's sync
 * worker, and once the check is reported finished it loads the selected store's next time slot and
 * that store's catalog, then hands the results to the view. The selected store is read from
 * preferences on each call, and each method does nothing when no store is selected. Results reach
 * the view through two inner subscribers run by the interactors. setView must be called before any
 * of these methods, since every path uses the view field.
 */
package fr.valtavik.casinodrive.presentation.catalog.home.presenters;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.data.stores.entities.StoreEntity;
import fr.valtavik.casinodrive.data.stores.entities.StoreTimeSlotEntity;
import fr.valtavik.casinodrive.domain.common.interactors.DefaultSubscriber;
import fr.valtavik.casinodrive.domain.contribution.interactors.GetContributionsInteractor;
import fr.valtavik.casinodrive.domain.product.interactors.GetCatalogInteractor;
import fr.valtavik.casinodrive.domain.product.models.Catalog;
import fr.valtavik.casinodrive.domain.stores.interactors.GetStoreNextTimeSlotInteractor;
import fr.valtavik.casinodrive.presentation.catalog.home.views.ICatalogView;
import fr.valtavik.casinodrive.presentation.common.ITApplication;
import fr.valtavik.casinodrive.presentation.common.models.Statics;
import fr.valtavik.casinodrive.presentation.common.presenters.DefaultPresenter;
import fr.valtavik.casinodrive.presentation.utils.network.NetworkConnectivity;
import fr.valtavik.casinodrive.presentation.utils.preferences.PreferencesHelper;
import fr.valtavik.casinodrive.presentation.utils.sync.models.CheckCatalogUpdatesTaskParameters;
import fr.valtavik.casinodrive.presentation.utils.sync.models.SYNC_ACTION;

import java.util.List;

/**
 * Implementation of the {@link ICatalogHomePresenter} to show any catalog view.
 */
public class CatalogHomePresenter extends DefaultPresenter implements ICatalogHomePresenter {

    private GetCatalogInteractor catalogInteractor;
    private ICatalogView view;
    private GetStoreNextTimeSlotInteractor storeNextTimeSlotInteractor;

    public CatalogHomePresenter(GetCatalogInteractor catalogInteractor, GetStoreNextTimeSlotInteractor storeNextTimeSlotInteractor, GetContributionsInteractor contributionsInteractor) {
        super(contributionsInteractor);
        this.catalogInteractor = catalogInteractor;
        this.storeNextTimeSlotInteractor = storeNextTimeSlotInteractor;
    }

    /**
     * Calls the parent teardown, then unsubscribes both interactors so their subscribers stop
     * receiving results for a view that is going away.
     */
    @Override
    public void destroy() {
        super.destroy();
        if (catalogInteractor != null) this.catalogInteractor.unsubscribe();
        if (storeNextTimeSlotInteractor != null) this.storeNextTimeSlotInteractor.unsubscribe();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void checkCatalogUpdates() {
        StoreEntity storeSelected = PreferencesHelper.getStoreSelected();
        // With no store selected the whole check is skipped and the catalog progress indicator is
        // left as it is.
        if (storeSelected != null) {
            view.hideCatalogProgress();
            // The task is queued before startProcessing() so that the worker already has it when it starts.
            // The father store id is passed second here, after the store id.
            ITApplication.getApplication().getSyncWorker().addTask(SYNC_ACTION.CHECK_CATALOG_UPDATES,
                    new CheckCatalogUpdatesTaskParameters(storeSelected.getStoreId(), storeSelected.getFatherStoreId()));
            ITApplication.getApplication().getSyncWorker().startProcessing();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCheckFinished() {
        // checkVersionIfNeeded is inherited; the time slot and the catalog are loaded only when it
        // returns false, so a true result stops both loads.
        if (!checkVersionIfNeeded()) {
            loadNextTimeSlot();
            loadCatalog();
        }
    }

    @Override
    public void loadNextTimeSlot() {

        StoreEntity storeEntity = PreferencesHelper.getStoreSelected();

        if (storeEntity != null) {
            view.showStore(storeEntity);
            // The request is keyed by the store id and the key of the store's shipping condition;
            // the subscriber keeps the store so the view can show it next to the slot.
            storeNextTimeSlotInteractor.setParameters(storeEntity.getStoreId(), storeEntity.getShipCond().getKey());
            storeNextTimeSlotInteractor.execute(new NextTimeSlotSubscriber(storeEntity));
        }
    }

    @Override
    public void loadCatalog() {

        // A catalog cached in Statics is shown at once only when its category list is not null; a
        // cached catalog with null categories falls through to a fresh load.
        if (Statics.getCurrentCatalog() != null && Statics.getCurrentCatalog().getCategories() != null) {

            view.showCatalog(Statics.getCurrentCatalog());

        } else {
            StoreEntity storeEntity = PreferencesHelper.getStoreSelected();
            if (storeEntity != null) {
                // Here the father store id comes first and the store id second, the reverse of the
                // order used for the update task's parameters.
                catalogInteractor.configure(storeEntity.getFatherStoreId(), storeEntity.getStoreId(), true, true);
                catalogInteractor.execute(new CatalogSubscriber());
            }
        }
    }

    @Override
    public void setView(ICatalogView view) {
        super.setView(view);
        this.view = view;
    }

    /**
     * {@link DefaultSubscriber} implementation for a {@link Catalog} object.
     */
    private class CatalogSubscriber extends DefaultSubscriber<Catalog> {

        /**
         * {@inheritDoc}
         */
        @Override
        public void onNext(Catalog catalog) {
            super.onNext(catalog);
            view.hideProgress();
            if (catalog == null) {
                view.showCatalogProgress();
            } else {
                view.showCatalog(catalog);
            }

            // This check runs after the catalog is shown, so when offline the catalog progress
            // indicator appears as well, even if a catalog arrived.
            if (!NetworkConnectivity.isConnected(view.getViewContext())) {
                view.showCatalogProgress();
            }
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.hideProgress();
            // Si catalogue a déjà été téléchargé (one shot catalog), il n'affiche pas d'erreur bloquante, juste une roue qui tourne
            if (!PreferencesHelper.isCatalogRetrievedOnce()) {
                view.showError(R.string.catalog_load_failed_error);
            }
            // Reached on every error, whether or not the blocking message was shown.
            view.showCatalogProgress();
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void onStart() {
            super.onStart();
            // Clears the catalog progress indicator and posts the loading message before any
            // result arrives.
            view.hideCatalogProgress();
            view.showInfo(R.string.home_catalog_loading);
        }
    }

    /**
     * Default next time slot subscriber.
     */
    private class NextTimeSlotSubscriber extends
            DefaultSubscriber<List<StoreTimeSlotEntity>> {

        private StoreEntity store;

        public NextTimeSlotSubscriber(StoreEntity store) {
            this.store = store;
        }

        @Override
        public void onNext(List<StoreTimeSlotEntity> timeSlots) {
            super.onNext(timeSlots);
            // Only the slot at index 0 is shown. A null or empty list passes null, so the view
            // renders the store with no slot; for example, a list of three slots shows only its
            // first element.
            if (timeSlots != null && timeSlots.size() > 0)
                view.showStoreTimeSlot(timeSlots.get(0), store);
            else
                view.showStoreTimeSlot(null, store);

        }
    }
}
