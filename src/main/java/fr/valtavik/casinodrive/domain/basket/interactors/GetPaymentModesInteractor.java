/*
 * Requests the payment modes for the signed-in user and the pre-order basket stored in
 * preferences.
 */
package fr.valtavik.casinodrive.domain.basket.interactors;

import fr.valtavik.casinodrive.data.orders.entities.OrderEntity;
import fr.valtavik.casinodrive.data.stores.entities.StoreEntity;
import fr.valtavik.casinodrive.data.users.entities.UserEntity;
import fr.valtavik.casinodrive.domain.basket.repositories.IBasketRepository;
import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.common.interactors.UseCase;
import fr.valtavik.casinodrive.presentation.utils.preferences.PreferencesHelper;

import rx.Observable;

public class GetPaymentModesInteractor extends UseCase {

    private final IBasketRepository basketRepository;

    public GetPaymentModesInteractor(IThreadExecutor threadExecutor, IPostExecutionThread postExecutionThread,
                                     IBasketRepository basketRepository) {
        super(threadExecutor, postExecutionThread);
        this.basketRepository = basketRepository;
    }

    /**
     * User, store and pre-order basket are read when the observable is created. The selected store
     * only decides whether the call is made, and its id is not sent. The pre-order basket is
     * passed as it is, without a null check. With no user or no store, the result completes
     * without emitting.
     */
    @Override
    protected Observable createObservable() {
        final UserEntity user = PreferencesHelper.getUser();
        final StoreEntity storeSelected = PreferencesHelper.getStoreSelected();
        final OrderEntity basket = PreferencesHelper.getCurrentPreOrderBasket();

        if(user != null && storeSelected != null)
            return basketRepository.getPaymentModes(user.getUserid(), basket);
        else
            return Observable.empty();
    }
}
