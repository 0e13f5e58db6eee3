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

/**
 * Stateful: setShippingParameters must run before the use case executes, or every request
 * parameter is null.
 */
public class GetShippingInteractor extends UseCase<List<ShippingModes>> {

    private final IStoresRepository storesRepository;
    /**
     * Only fatherStoreId has an explicit initializer. userId and storeId are null by default
     * anyway.
     */
    private String userId, storeId, fatherStoreId = null;
    private BasketEntity basketEntity;


    public GetShippingInteractor(IThreadExecutor threadExecutor,
                                 IPostExecutionThread postExecutionThread,
                                 IStoresRepository storesRepository) {
        super(threadExecutor, postExecutionThread);
        this.storesRepository = storesRepository;
    }

    @Override
    protected Observable<List<ShippingModes>> createObservable() {
        return storesRepository.getShippingMethods(userId, storeId, fatherStoreId, basketEntity);
    }
    
    public void setShippingParameters(String userId, String storeId, String fatherStoreId, Basket basket) {
        this.userId = userId;
        this.storeId = storeId;
        this.fatherStoreId = fatherStoreId;
        // The Basket is converted to a BasketEntity here, when the parameters are set, not when
        // the request runs.
        this.basketEntity = new BasketEntity(basket);
    }
}
