/*
 * Loads the basket from the remote service for the signed-in user and selected store, merges it
 * with the local basket and syncs the cart through the remote path in the base class.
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

public class GetRemoteBasketInteractor extends BaseBasketUseCase<BasketAndCart> {

    public GetRemoteBasketInteractor(IThreadExecutor threadExecutor, IPostExecutionThread postExecutionThread, IBasketRepository basketRepository, IProductRepository productRepository) {
        super(threadExecutor, postExecutionThread, basketRepository, productRepository);
    }

    /**
     * User and store are read from preferences when the observable is created. The leading
     * Completable is already complete, so andThen starts the remote load as soon as the result is
     * subscribed. A missing user or store gives an observable that completes without emitting.
     */
    @Override
    protected Observable<BasketAndCart> createObservable() {
        final UserEntity user = PreferencesHelper.getUser();
        final StoreEntity store = PreferencesHelper.getStoreSelected();
        Completable basketDataObservable = Completable.complete();
        return basketDataObservable.andThen((user != null && store != null) ? loadRemoteBasketAndCart(user, store) : Observable.empty());
    }
}
