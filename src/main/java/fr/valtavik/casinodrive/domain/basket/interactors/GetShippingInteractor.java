/*
 * Fetches the shipping modes for a store, user, transport zone and basket. The caller sets these
 * through setShippingParameters before the observable is created, and they stay on the instance
 * for later executions.
 */
package fr.valtavik.casinodrive.domain.basket.interactors;

import fr.valtavik.casinodrive.data.basket.entities.BasketEntity;
import fr.valtavik.casinodrive.data.product.entities.ShippingModes;
import fr.valtavik.casinodrive.domain.basket.models.Basket;
import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.common.interactors.UseCase;
import fr.valtavik.casinodrive.domain.stores.repositories.IStoresRepository;

import java.util.List;

import rx.Observable;

public class GetShippingInteractor extends UseCase<List<ShippingModes>> {

    private final IStoresRepository storesRepository;
    /**
     * Only transportZoneId has an explicit initializer. storeId and userId are null by default
     * anyway.
     */
    private String storeId, userId, transportZoneId = null;
    /**
     * Built from the domain basket in setShippingParameters; it stays null until that method runs.
     */
    private BasketEntity basketEntity;


    public GetShippingInteractor(IThreadExecutor threadExecutor,
                                 IPostExecutionThread postExecutionThread,
                                 IStoresRepository storesRepository) {
        super(threadExecutor, postExecutionThread);
        this.storesRepository = storesRepository;
    }

    /**
     * Passes the stored parameters unchanged; before setShippingParameters is called, all four are
     * null.
     */
    @Override
    protected Observable<List<ShippingModes>> createObservable() {
        return storesRepository.getShippingMethods(storeId, userId, transportZoneId, basketEntity);
    }
    
    /**
     * Replaces all four parameters at once and converts the domain basket to a BasketEntity; call
     * it before any execution whose parameters differ.
     */
    public void setShippingParameters(String storeId, String userId, String transportZoneId, Basket basket) {
        this.storeId = storeId;
        this.userId = userId;
        this.transportZoneId = transportZoneId;
        this.basketEntity = new BasketEntity(basket);
    }
}
