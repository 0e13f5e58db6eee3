/*
 * Fetches time slots from the stores repository for a store, shipping condition, transport zone,
 * delivery flag and slot count, all set together through setParameters.
 */
package fr.valtavik.casinodrive.domain.stores.interactors;

import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.common.interactors.UseCase;
import fr.valtavik.casinodrive.domain.stores.repositories.IStoresRepository;

import rx.Observable;

public class GetStoreTimeSlotsInteractor extends UseCase {

    private IStoresRepository storesRepository;

    private String storeId;

    private String shipCond;

    private String transportZoneId;

    /**
     * Defaults to false until setParameters runs.
     */
    private boolean withDelivery;

    /**
     * Boxed, so it may hold null; it is forwarded to the repository as given, with no default
     * applied here.
     */
    private Integer slotCount;

    public GetStoreTimeSlotsInteractor(IThreadExecutor threadExecutor, IPostExecutionThread postExecutionThread, IStoresRepository storesRepository) {
        super(threadExecutor, postExecutionThread);
        this.storesRepository = storesRepository;
    }

    @Override
    protected Observable createObservable() {

        return storesRepository.getTimeSlots(storeId, shipCond, transportZoneId, withDelivery, slotCount);
    }

    /**
     * Unlike the next-slot interactor, the transport zone id comes from the caller here rather
     * than from preferences.
     */
    public void setParameters(String storeId, String shipCond, String transportZoneId, boolean withDelivery, Integer slotCount) {

        this.storeId = storeId;
        this.shipCond = shipCond;
        this.transportZoneId = transportZoneId;
        this.withDelivery = withDelivery;
        this.slotCount = slotCount;
    }
}
