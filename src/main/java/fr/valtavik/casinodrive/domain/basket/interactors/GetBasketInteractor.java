/*
 * Loads the current user's basket and cart from local data for the selected store, with an option
 * to clear the local basket data first.
 */
package fr.valtavik.casinodrive.domain.basket.interactors;

import fr.valtavik.casinodrive.data.stores.entities.StoreEntity;
import fr.valtavik.casinodrive.data.users.entities.UserEntity;
import fr.valtavik.casinodrive.domain.basket.models.BasketAndCart;
import fr.valtavik.casinodrive.domain.basket.repositories.IBasketRepository;
import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.product.repositories.IProductRepository;
import fr.valtavik.casinodrive.presentation.utils.preferences.PreferencesHelper;

import rx.Completable;
import rx.Observable;

public class GetBasketInteractor extends BaseBasketUseCase<BasketAndCart> {

    // When true, the local basket data is reset before loading
    private boolean resetOnStart = false;

    public GetBasketInteractor(IThreadExecutor threadExecutor, IPostExecutionThread postExecutionThread, IBasketRepository basketRepository, IProductRepository productRepository) {
        super(threadExecutor, postExecutionThread, basketRepository, productRepository);
    }

    /**
     * User and store are read from preferences when the observable is created. andThen subscribes
     * to the load only after the optional reset completes. With no user or no store, the result
     * completes without emitting.
     */
    @Override
    protected Observable<BasketAndCart> createObservable() {
        final UserEntity user = PreferencesHelper.getUser();
        final StoreEntity store = PreferencesHelper.getStoreSelected();
        // Starts from an already-completed step, so andThen goes straight to the load when no
        // reset is requested.
        Completable basketDataObservable = Completable.complete();
        if (resetOnStart) {
            basketDataObservable = resetLocalData();
        }
        return basketDataObservable.andThen((user != null && store != null) ? loadLocalBasketAndCart(user, store) : Observable.empty());
    }
}
