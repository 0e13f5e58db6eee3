/*
 * Clears the user's basket data and reloads basket and cart, and can wipe the remote cart first.
 * createObservable reads the logged-in user and the selected store from PreferencesHelper. When
 * both exist, it chains reset steps from BaseBasketUseCase so that each step starts only after the
 * previous one completes. The resetRemote flag, set through setParameters, chooses between the
 * remote-then-local reset and the local-only one.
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

public class ResetBasketInteractor extends BaseBasketUseCase<BasketAndCart> {

    /**
     * Defaults to false, so without a setParameters call only local data is reset before
     * reloading.
     */
    private boolean resetRemote;

    public ResetBasketInteractor(IThreadExecutor executor, IPostExecutionThread postExecutionThread, IBasketRepository basketRepository, IProductRepository productRepository) {
        super(executor, postExecutionThread, basketRepository, productRepository);
    }

    @Override protected Observable<BasketAndCart> createObservable() {
        UserEntity user = PreferencesHelper.getUser();
        StoreEntity store = PreferencesHelper.getStoreSelected();

        if (user != null && store != null) {
            if (resetRemote) {

                Completable deleteRemoteCart = resetOnlineData(user, store);
                Completable deleteLocalData = resetLocalData();
                Observable<BasketAndCart> cartAndBasket = loadRemoteBasketAndCart(user, store);

                // The order is remote delete, then local delete, then reload; an error in either
                // delete ends the chain before the reload is subscribed.
                return deleteRemoteCart.andThen(deleteLocalData).andThen(cartAndBasket);
            }
                else {
                Completable deleteLocalData = resetLocalData();
                Observable<BasketAndCart> cartAndBasket = loadRemoteBasketAndCart(user, store);

                return deleteLocalData.andThen(cartAndBasket);
            }
        }
        else {
            // Without a user or a store the stream completes with no item and no error.
            return Observable.empty();
        }
    }

    public void setParameters(boolean resetRemote) {
        this.resetRemote = resetRemote;
    }
}
