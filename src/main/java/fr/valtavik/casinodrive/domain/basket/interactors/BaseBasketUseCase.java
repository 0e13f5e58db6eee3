/*
 * Shared basket and cart loading for the use cases. It reads the basket from local storage or the
 * remote service, merges a remote basket with the local one, adds product data through the product
 * repository, then syncs and fetches the cart and returns the combined BasketAndCart. Subclasses
 * call the protected loaders from createObservable. The private helpers run inside RxJava flatMap
 * steps, so repository side effects such as setLocalBasket happen when a step is reached, not when
 * the chain is built. The current basket and cart are shared through the static Statics holder and
 * through the local copies kept by the basket repository.
 */
package fr.valtavik.casinodrive.domain.basket.interactors;

import fr.valtavik.casinodrive.data.stores.entities.StoreEntity;
import fr.valtavik.casinodrive.data.users.entities.UserEntity;
import fr.valtavik.casinodrive.domain.basket.models.Basket;
import fr.valtavik.casinodrive.domain.basket.models.BasketAndCart;
import fr.valtavik.casinodrive.domain.basket.models.Cart;
import fr.valtavik.casinodrive.domain.basket.models.CartEntry;
import fr.valtavik.casinodrive.domain.basket.models.LineItem;
import fr.valtavik.casinodrive.domain.basket.repositories.IBasketRepository;
import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.common.interactors.UseCase;
import fr.valtavik.casinodrive.domain.product.repositories.IProductRepository;
import fr.valtavik.casinodrive.presentation.common.models.Statics;

import java.util.ArrayList;
import java.util.List;

import rx.Completable;
import rx.Observable;

public abstract class BaseBasketUseCase<T> extends UseCase<T> {

    protected IBasketRepository basketRepository;
    /**
     * Adds product details to baskets and carts; in this class it is only reached through
     * loadProductsForBasket and loadProductsForCart.
     */
    protected IProductRepository productRepository;

    protected BaseBasketUseCase(IThreadExecutor threadExecutor,
                                IPostExecutionThread postExecutionThread,
                                IBasketRepository basketRepository,
                                IProductRepository productRepository) {
        super(threadExecutor, postExecutionThread);
        this.basketRepository = basketRepository;
        this.productRepository = productRepository;
    }

    /**
     * Fetches the locally stored basket and merges it with the given remote basket; the local
     * basket becomes the last argument of mergeBaskets.
     */
    private Observable<Basket> resolveBasket(final Basket basket, final UserEntity userEntity, final StoreEntity store) {
        return basketRepository.getLocalBasket()
                .flatMap(basketCached -> mergeBaskets(basket, userEntity, store, basketCached));
    }

    /**
     * andThen subscribes to getCart only after syncCart completes, so the fetched cart reflects
     * the sync; products are then attached and the cart is paired with the basket passed in, which
     * is not changed.
     */
    private Observable<BasketAndCart> syncCartAndBasket(final UserEntity userEntity, StoreEntity store, final Basket basket) {
        return basketRepository.syncCart(userEntity.getUserid(), store.getStoreId())
                .andThen(basketRepository.getCart(userEntity.getUserid(), store.getStoreId()))
                .flatMap(this::loadProductsForCart)
                .map(cart -> new BasketAndCart(basket, cart));
    }

    /**
     * Delegates to resolveBasket, with the argument order used by loadRemoteBasketAndCart.
     */
    private Observable<Basket> mergeWithLocalBasket(UserEntity userEntity, StoreEntity store, final Basket basket) {
        return resolveBasket(basket, userEntity, store);
    }

    /**
     * Does the same cart sync as syncCartAndBasket, but first stores the basket locally; that
     * store happens as soon as this method is invoked, before the returned chain is subscribed.
     */
    private Observable<BasketAndCart> saveBasketAndSyncCart(final UserEntity userEntity, final StoreEntity store, final Basket basket) {
        basketRepository.setLocalBasket(basket);
        return basketRepository.syncCart(userEntity.getUserid(), store.getStoreId())
                .andThen(basketRepository.getCart(userEntity.getUserid(), store.getStoreId()))
                .flatMap(this::loadProductsForCart)
                .map(cart -> new BasketAndCart(basket, cart));
    }

    /**
     * Reloads products for the basket and the cart together and rebuilds the pair; zip emits only
     * when both sources emit, so if either completes empty the result emits nothing.
     */
    private Observable loadProductsForBasketAndCart(final BasketAndCart basketAndCart) {
        return Observable.zip(loadProductsForBasket(basketAndCart.getBasket()),
                loadProductsForCart(basketAndCart.getCart()),
                BasketAndCart::new);
    }

    /**
     * Clears the loading flag on each vendor entry's product, then writes the entries to the local
     * cart. The empty line item list makes updateLocalBasketAndCart skip the basket, and the
     * observable it returns is not subscribed here.
     */
    private void clearLoadingAndUpdateCart(Cart cart) {
        cart.getVendorEntries().forEach(cartEntry -> cartEntry.getProduct().setLoading(false));
        updateLocalBasketAndCart(new ArrayList<>(), cart.getVendorEntries());
    }

    /**
     * Starts a cart refresh without waiting for it. It runs only when throwException is true and
     * at least one entry has quantity 1: quantities [3, 1] trigger it, [2, 2] do not. The empty
     * handler swallows errors, and this subscription is not tied to the caller's Completable.
     */
    private void refreshCartIfSingleQuantity(List<CartEntry> cartEntries, boolean throwException, String userId, String storeId) {
        if (cartEntries.stream().anyMatch(cartEntry -> cartEntry.getQuantity() == 1) && throwException) {
            basketRepository.getCart(userId, storeId)
                    .flatMap(this::loadProductsForCart)
                    .subscribe(cart -> clearLoadingAndUpdateCart(cart), throwable -> { });
        }
    }

    // Pushes the local basket items to the remote basket when they differ from it
    private Observable mergeBaskets(Basket remoteBasket, final UserEntity userEntity, final StoreEntity store, Basket localBasket) {
        // A missing or out-of-date local basket skips the merge. When the store ids differ, the
        // remote basket becomes both the current basket in Statics and the basket that is
        // compared, so local items from the other store are not pushed.
        if (localBasket != null && !localBasket.isOutOfDate()) {
            if (!remoteBasket.getStoreId().equals(localBasket.getStoreId())) {
                Statics.setCurrentBasket(remoteBasket);
                localBasket = remoteBasket;
            }
            // Sends the whole line item list of the compared basket, not only the unsynced items,
            // along with the store's father store, webshop and shipping condition key and the
            // user's loyalty flag.
            if (!localBasket.getUnsyncedLineItems(remoteBasket).isEmpty()) {
                return basketRepository.setBasketItemsOnRemote(userEntity.getUserid(), store.getStoreId(), store.getFatherStoreId(), store.getWebshopId(), store.getShipCond().getKey(), userEntity.isLoyalty(), localBasket.getLineItems()).toObservable();
            } else {
                return Observable.just(remoteBasket);
            }
        }
        // Fallback path: records the remote basket as current, then emits the basket read back
        // from Statics.getCurrentBasketAndCart().
        Statics.setCurrentBasket(remoteBasket);
        return Observable.just(Statics.getCurrentBasketAndCart().getBasket());
    }

    /**
     * Writes the entries remotely; only after that completes does the background refresh check
     * run, and fromAction delays the check until subscription.
     */
    protected Completable putCartEntries(final List<CartEntry> cartEntries, final String userId, final String storeId, boolean updateGraph, boolean throwException) {
        return basketRepository.putCartEntry(cartEntries, userId, storeId, updateGraph)
                .andThen(Completable.fromAction(() -> refreshCartIfSingleQuantity(cartEntries, throwException, userId, storeId)));
    }

    /**
     * Resets the local basket, the local cart and the combined local data in that order; concat
     * subscribes to each reset only after the previous one completes, and an error stops the
     * remaining resets.
     */
    protected Completable resetLocalData() {
        return Completable.concat(
                basketRepository.resetLocalBasket(),
                basketRepository.resetLocalCart(),
                basketRepository.resetLocalBasketAndCart());
    }

    /**
     * Resets the remote basket with the store and loyalty parameters, then the remote cart; the
     * cart reset starts only after the basket reset completes.
     */
    protected Completable resetOnlineData(UserEntity user, StoreEntity store) {
        return Completable.concat(
                basketRepository.resetOnlineBasket(user.getUserid(), store.getStoreId(), store.getFatherStoreId(), store.getWebshopId(), store.getShipCond().getKey(), user.isLoyalty()),
                basketRepository.resetOnlineCart(user.getUserid(), store.getStoreId()));
    }

    /**
     * An empty list leaves its local data untouched, so ([], entries) updates only the cart; both
     * lists must be non-null. The current local pair is returned in every case.
     */
    protected Observable<BasketAndCart> updateLocalBasketAndCart(final List<LineItem> lineItems, final List<CartEntry> cartEntries) {
        if (!lineItems.isEmpty()) {
            basketRepository.updateLocalBasket(lineItems);
        }
        if (!cartEntries.isEmpty()) {
            basketRepository.updateLocalCart(cartEntries);
        }
        return basketRepository.getLocalBasketAndCart();
    }

    /**
     * Local path: read the local basket, attach products, sync and fetch the cart, then store the
     * pair in Statics as current. A null local basket passes through as a null item, so the cart
     * is still synced.
     */
    protected Observable<BasketAndCart> loadLocalBasketAndCart(final UserEntity user, StoreEntity store) {
        return basketRepository.getLocalBasket()
                .flatMap(this::loadProductsForBasket)
                .flatMap(basket -> syncCartAndBasket(user, store, basket))
                .doOnNext(Statics::setCurrentBasketAndCart);
    }

    /**
     * Remote path: fetch the remote basket, merge it with the local one, attach products, save it
     * locally while syncing the cart, then store the pair as the local basket and cart.
     */
    protected Observable<BasketAndCart> loadRemoteBasketAndCart(final UserEntity userEntity, final StoreEntity store) {
        return basketRepository.getRemoteBasket(userEntity.getUserid(), store.getStoreId(), store.getFatherStoreId(), store.getWebshopId(), store.getShipCond().getKey(), userEntity.isLoyalty())
                .flatMapObservable(basket -> mergeWithLocalBasket(userEntity, store, basket))
                .flatMap(this::loadProductsForBasket)
                .flatMap(basket -> saveBasketAndSyncCart(userEntity, store, basket))
                .doOnNext(basketRepository::setLocalBasketAndCart);
    }

    /**
     * Uses the in-memory pair from Statics when one is set and reloads products for both halves;
     * otherwise falls back to loadLocalBasketAndCart.
     */
    protected Observable<BasketAndCart> getBasketAndCart(UserEntity user, StoreEntity store) {
        if (Statics.getCurrentBasketAndCart() != null) {
            return Observable.just(Statics.getCurrentBasketAndCart())
                    .flatMap(this::loadProductsForBasketAndCart);
        }
        return loadLocalBasketAndCart(user, store);
    }

    /**
     * A null basket is emitted as a null item rather than as an error or an empty stream, so later
     * flatMaps still run and must handle null.
     */
    protected Observable<Basket> loadProductsForBasket(Basket basket) {
        return (basket != null) ? productRepository.loadProductsForBasket(basket) : Observable.just(null);
    }

    /**
     * Passes a null cart through as a null item, in the same way loadProductsForBasket does for
     * baskets.
     */
    protected Observable<Cart> loadProductsForCart(Cart cart) {
        return (cart != null) ? productRepository.loadProductsForCart(cart) : Observable.just(null);
    }
}
