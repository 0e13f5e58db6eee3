/*
 * Asks the orders repository to simulate a basket for the logged-in user and the selected store,
 * using the pre-order set through setPreOrderBasket. createObservable reads the user and the store
 * from PreferencesHelper when it runs. It passes their ids, webshop, shipping condition key and
 * loyalty flag, together with the pre-order, to simulateBasket.
 */
package fr.valtavik.casinodrive.domain.basket.interactors;

import fr.valtavik.casinodrive.data.orders.entities.OrderEntity;
import fr.valtavik.casinodrive.data.stores.entities.StoreEntity;
import fr.valtavik.casinodrive.data.users.entities.UserEntity;
import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.common.interactors.UseCase;
import fr.valtavik.casinodrive.domain.orders.repositories.IOrdersRepository;
import fr.valtavik.casinodrive.presentation.utils.preferences.PreferencesHelper;

import rx.Observable;

public class SimulateBasketInteractor extends UseCase {

    private final IOrdersRepository ordersRepository;

    /**
     * Null until setPreOrderBasket is called, and passed to the repository as is.
     */
    private OrderEntity preOrder;

    public SimulateBasketInteractor(IThreadExecutor executor, IPostExecutionThread postExecutionThread, IOrdersRepository ordersRepository) {
        super(executor, postExecutionThread);
        this.ordersRepository = ordersRepository;
    }

    @Override protected Observable<OrderEntity> createObservable() {
        UserEntity user = PreferencesHelper.getUser();
        StoreEntity store = PreferencesHelper.getStoreSelected();

        if (user != null && store != null) {
            // Returns the repository's Observable directly, so its items and errors reach the
            // caller without any mapping here.
            return ordersRepository.simulateBasket(
                    user.getUserid(),
                    store.getStoreId(),
                    store.getFatherStoreId(),
                    store.getWebshopId(),
                    store.getShipCond().getKey(),
                    user.isLoyalty(),
                    preOrder
            );
        } else {
            // With a missing user or store, an Exception with no message is handed to Observable.error, so
            // callers cannot tell which one was missing.
            return Observable.error(new Exception());
        }
    }

    public void setPreOrderBasket(OrderEntity preOrderBasket) {
        this.preOrder = preOrderBasket;
    }
}
