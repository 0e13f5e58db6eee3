/*
 * Fetches the delivery modes available for the current cart, using the signed-in user and selected
 * store from preferences and the cart id from the shared Statics basket and cart.
 */
package fr.valtavik.casinodrive.domain.basket.interactors;

import fr.valtavik.casinodrive.domain.basket.models.DeliveryMode;
import fr.valtavik.casinodrive.domain.basket.repositories.IBasketRepository;
import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.common.interactors.UseCase;
import fr.valtavik.casinodrive.presentation.common.models.Statics;
import fr.valtavik.casinodrive.presentation.utils.preferences.PreferencesHelper;

import java.util.List;

import rx.Observable;

public class GetDeliveryModeInteractor extends UseCase<List<DeliveryMode>> {

    private final IBasketRepository basketRepository;

    public GetDeliveryModeInteractor(IThreadExecutor threadExecutor, IPostExecutionThread postExecutionThread,
                                     IBasketRepository basketRepository) {
        super(threadExecutor, postExecutionThread);
        this.basketRepository = basketRepository;
    }

    /**
     * Statics.getCurrentBasketAndCart() is dereferenced without a null check, so a current pair
     * must already be set; only the cart inside it may be null. If the user id, store id or cart
     * id is missing, the result completes without emitting. The repository receives the store id
     * first, then the user id, then the cart id.
     */
    @Override
    protected Observable<List<DeliveryMode>> createObservable() {
        final String userId = PreferencesHelper.getUser() != null ? PreferencesHelper.getUser().getUserid() : null;
        final String storeId = PreferencesHelper.getStoreSelected() != null ? PreferencesHelper.getStoreSelected().getStoreId() : null;
        final String cartId = Statics.getCurrentBasketAndCart().getCart() != null ? Statics.getCurrentBasketAndCart().getCart().getId() : null;
        if (userId != null && cartId != null & storeId != null) {
            return basketRepository.getDeliveryMode(storeId, userId, cartId);
        } else {
            return Observable.empty();
        }
    }
}
