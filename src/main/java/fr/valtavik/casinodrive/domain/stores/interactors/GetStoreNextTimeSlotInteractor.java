package fr.valtavik.casinodrive.domain.stores.interactors;

import fr.valtavik.casinodrive.data.stores.entities.TransportZoneEntity;
import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.common.interactors.UseCase;
import fr.valtavik.casinodrive.domain.stores.repositories.IStoresRepository;
import fr.valtavik.casinodrive.presentation.utils.preferences.PreferencesHelper;

import rx.Observable;

/**
 * Fetches the next time slot for a store and shipping condition, within the saved transport zone
 * if one exists.
 */
public class GetStoreNextTimeSlotInteractor extends UseCase {

    private IStoresRepository storesRepository;

    private String storeId;

    private String shipCond;

    private String transportZoneId;

    public GetStoreNextTimeSlotInteractor(IThreadExecutor threadExecutor, IPostExecutionThread postExecutionThread, IStoresRepository storesRepository) {
        super(threadExecutor, postExecutionThread);
        this.storesRepository = storesRepository;
    }

    @Override
    protected Observable createObservable() {

        return storesRepository.getNextTimeSlot(storeId, shipCond, transportZoneId);
    }

    /**
     * Only storeId and shipCond come from the caller; the transport zone is read from preferences
     * when this is called.
     */
    public void setParameters(String storeId, String shipCond) {

        this.storeId = storeId;
        this.shipCond = shipCond;

        // the transport zone comes from the saved preferences, if one was selected
        TransportZoneEntity transportZoneEntity = PreferencesHelper.getTransportZoneSelected();

        // The id is taken from the saved zone when one is saved; otherwise it is reset to null.
        if (transportZoneEntity != null) {
            this.transportZoneId = transportZoneEntity.getId();
        } else {
            this.transportZoneId = null;
        }
    }
}
