/*
 * Builds the observable that asks the basket repository to validate one basket for the stored user
 * and selected store. The basket has to be stored through setParams before the UseCase base builds
 * the observable. User and store are read from PreferencesHelper only when the observable is
 * built.
 */
package fr.valtavik.casinodrive.domain.basket.interactors;

import fr.valtavik.casinodrive.data.stores.entities.StoreEntity;
import fr.valtavik.casinodrive.data.users.entities.UserEntity;
import fr.valtavik.casinodrive.domain.basket.models.Basket;
import fr.valtavik.casinodrive.domain.basket.repositories.IBasketRepository;
import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.common.interactors.UseCase;
import fr.valtavik.casinodrive.presentation.utils.preferences.PreferencesHelper;

import rx.Observable;

public class ValidateBasketInteractor extends UseCase {

    private final IBasketRepository repository;

    /**
     * Holds whatever setParams stored last, so a reused instance validates the previous basket
     * until a new one is set.
     */
    private Basket basket;

    public ValidateBasketInteractor(final IThreadExecutor threadExecutor,
                                    final IPostExecutionThread postExecutionThread,
                                    final IBasketRepository repository) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable createObservable() {
        // User and store are read here, each time an observable is built, not when setParams is
        // called.
        final UserEntity user = PreferencesHelper.getUser();
        final StoreEntity store = PreferencesHelper.getStoreSelected();

        // If the user, the selected store or the basket is missing, the repository is never called
        // and Observable.empty() is returned instead. The store's ship condition is dereferenced unchecked, so
        // it must be non-null here.
        if (user != null && store != null && this.basket != null) {
            // Nothing is cached: each createObservable call invokes validateBasket again with the
            // current preferences and basket.
            return this.repository.validateBasket(user.getUserid(), store.getStoreId(), store.getFatherStoreId(), store.getWebshopId(),
                    store.getShipCond().getKey(), user.isLoyalty(), this.basket);
        } else {
            return Observable.empty();
        }
    }

    public void setParams(final Basket basket) {
        this.basket = basket;
    }
}
