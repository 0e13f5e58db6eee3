/*
 * Serves the domain basket repository by combining a network data store, a database data store and
 * the current basket and cart held statically in Statics, which every local read and write goes
 * through. Remote cart reads create the cart when the first fetch fails and then fetch again.
 * syncCart pushes the local cart's entries to the remote, then pulls the remote cart back into
 * Statics, logging and swallowing errors at each stage. The local update methods merge incoming
 * items into the stored lists by product id, replacing a match in place and appending otherwise.
 * Remote basket reads and product updates are passed through basketQueueObservable.queueSingle.
 */
package fr.valtavik.casinodrive.data.basket.repositories;

import fr.valtavik.casinodrive.data.basket.database.datamappers.DeliveryModeDataMapper;
import fr.valtavik.casinodrive.data.basket.datamappers.CartDataMapper;
import fr.valtavik.casinodrive.data.basket.datamappers.CartEntryDataMapper;
import fr.valtavik.casinodrive.data.basket.entities.BasketEntity;
import fr.valtavik.casinodrive.data.basket.entities.LineItemEntity;
import fr.valtavik.casinodrive.data.basket.repositories.datasource.DatabaseBasketDataStore;
import fr.valtavik.casinodrive.data.basket.repositories.datasource.NetworkBasketDataStore;
import fr.valtavik.casinodrive.data.orders.entities.OrderEntity;
import fr.valtavik.casinodrive.data.orders.entities.OrderMarketPlaceEntity;
import fr.valtavik.casinodrive.data.product.datamappers.DeliveryMethodDataMapper;
import fr.valtavik.casinodrive.domain.basket.models.Basket;
import fr.valtavik.casinodrive.domain.basket.models.BasketAndCart;
import fr.valtavik.casinodrive.domain.basket.models.Cart;
import fr.valtavik.casinodrive.domain.basket.models.CartEntry;
import fr.valtavik.casinodrive.domain.basket.models.DeliveryMode;
import fr.valtavik.casinodrive.domain.basket.models.LineItem;
import fr.valtavik.casinodrive.domain.basket.repositories.IBasketRepository;
import fr.valtavik.casinodrive.domain.error.NotFoundException;
import fr.valtavik.casinodrive.presentation.common.ITApplication;
import fr.valtavik.casinodrive.presentation.common.models.Statics;
import fr.valtavik.casinodrive.presentation.utils.network.NetworkConnectivity;
import fr.valtavik.casinodrive.utils.QueueObservable;

import java.util.ArrayList;
import java.util.List;
import java.util.OptionalInt;
import java.util.stream.IntStream;

import rx.Completable;
import rx.Observable;
import rx.Single;
import rx.subjects.BehaviorSubject;

import timber.log.Timber;

public class BasketRepository implements IBasketRepository {

    private final DatabaseBasketDataStore mDatabaseBasketDataStore;
    private final NetworkBasketDataStore mNetworkBasketDataStore;
    Observable<String> basketCallQueue = BehaviorSubject.create();
    QueueObservable basketQueueObservable = new QueueObservable();

    public BasketRepository(DatabaseBasketDataStore mDatabaseBasketDataStore, NetworkBasketDataStore mNetworkBasketDataStore) {
        this.mDatabaseBasketDataStore = mDatabaseBasketDataStore;
        this.mNetworkBasketDataStore = mNetworkBasketDataStore;
    }

    // ---------------------------------------------------------------------------------------------
    // Private Methods
    // ---------------------------------------------------------------------------------------------

    private Completable createCart(String userId, String storeId) {
        // The data store takes storeId before userId, so the order is swapped here relative to
        // this method's own parameters.
        return mNetworkBasketDataStore.createCart(storeId, userId);
    }

    private void clearLocalBasket() {
        mDatabaseBasketDataStore.saveLocalBasket(null, true);
    }

    private Single<Cart> getCartFromNetwork(String userId, String storeId) {
        // toSingle fails if the fetch emits nothing or more than one cart, so an empty answer also
        // leads to creating the cart and fetching once more. An error from that second fetch is
        // passed on to the subscriber.
        return mNetworkBasketDataStore.getCart(storeId, userId)
                .toSingle()
                .onErrorResumeNext(createCart(userId, storeId)
                        .andThen(mNetworkBasketDataStore.getCart(storeId, userId).toSingle())
                )
                .map(cartEntity -> new CartDataMapper().createObject(cartEntity));
    }

    private BasketAndCart getCurrentBasketAndCart() {
        // The current basket and cart live in Statics, so every instance of this repository reads
        // and writes the same state.
        return Statics.getCurrentBasketAndCart();
    }

    private Completable putCartEntriesFromCart(String userId, String storeId, Cart cart) {
        return setCartEntriesOnRemote(cart.getVendorEntries(), userId, storeId);
    }

    /**
     * Only updates Statics, and does so at the moment this is called, which inside
     * flatMapCompletable is when the fetched cart arrives.
     */
    private Completable saveCart(Cart cart) {
        Statics.setCurrentCart(cart);
        return Completable.complete();
    }

    /**
     * The cart id comes from the cart in Statics while the list is being built, not when the puts
     * run, so a current cart must be set before this is called.
     */
    private Completable setCartEntriesOnRemote(List<CartEntry> cartEntries, String userId, String storeId) {
        List<Completable> putTasks = new ArrayList<>();
        for (CartEntry cartEntry : cartEntries) {
            Completable putTask = mNetworkBasketDataStore.putCartEntry(userId, storeId, getCurrentBasketAndCart().getCart().getId(), cartEntry.getProductId(), cartEntry.getQuantity(), "MAAS");
            putTasks.add(putTask);
        }
        putTasks.add(Completable.complete());

        // concat subscribes to the puts one after another, and the first failing put ends the
        // chain with its error, so later entries are not sent.
        return Completable.concat(putTasks);
    }

    /**
     * The remote cart, once mapped, replaces the cart in Statics.
     */
    private Completable syncLocalCartFromRemote(String userId, String storeId) {
        return getCartFromNetwork(userId, storeId)
                .flatMapCompletable(cart -> saveCart(cart));
    }

    /**
     * If Statics holds no cart, getLocalCart fetches (or creates) the remote cart, and its own
     * entries are then put back to the remote.
     */
    private Completable syncLocalCartOnRemote(String userId, String storeId) {
        return getLocalCart(userId, storeId)
                .toSingle()
                .flatMapCompletable(cart -> putCartEntriesFromCart(userId, storeId, cart));
    }

    // ---------------------------------------------------------------------------------------------
    // Public Methods
    // ---------------------------------------------------------------------------------------------

    @Override
    public Observable<Cart> getCart(String userId, String storeId) {
        return getCartFromNetwork(userId, storeId)
                .toObservable();
    }

    @Override
    public Observable<List<DeliveryMode>> getDeliveryMode(String storeId, String userId, String cartId) {
        // A fresh mapper with its own entry and delivery-method mappers is built for each emitted
        // list.
        return mNetworkBasketDataStore
                .getDeliveryModes(storeId, userId, cartId)
                .map(deliveryModeEntities -> new DeliveryModeDataMapper(new CartEntryDataMapper(), new DeliveryMethodDataMapper()).transform(deliveryModeEntities));
    }

    @Override
    public Observable<Basket> getLocalBasket() {
        // Observable.just reads Statics when this method is called, so a later subscriber still
        // gets the basket as it was at that call.
        return Observable.just(getCurrentBasketAndCart().getBasket());
    }

    @Override
    public Observable<BasketAndCart> getLocalBasketAndCart() {
        return Observable.just(getCurrentBasketAndCart());
    }

    /**
     * Returns the cart held in Statics if there is one; otherwise it falls back to the remote
     * cart, which is not saved locally here.
     */
    public Observable<Cart> getLocalCart(String userId, String storeId) {
        Cart cart = getCurrentBasketAndCart().getCart();
        if (cart != null) {
            return Observable.just(cart);
        } else {
            return getCart(userId, storeId);
        }
    }

    @Override
    public Observable getPaymentMethods(String userId, OrderMarketPlaceEntity paymentMethodsRequestBody) {
        return mNetworkBasketDataStore.getPaymentMethods(userId, paymentMethodsRequestBody);
    }

    @Override
    public Observable getPaymentModes(String userId, OrderEntity paymentModesRequestBody) {
        return mNetworkBasketDataStore.getPaymentModes(userId, paymentModesRequestBody);
    }

    @Override
    public Single<Basket> getRemoteBasket(String userId, String storeId, String fatherStoreId, String webshopId, String shipCond, boolean isLoyaltyUser) {
        // The network call is wrapped by the repository's queue rather than returned directly.
        return basketQueueObservable.queueSingle(mNetworkBasketDataStore.getBasket(userId, storeId, fatherStoreId, webshopId, shipCond, isLoyaltyUser));
    }

    @Override
    public Completable putCartEntry(List<CartEntry> cartEntries, String userId, String storeId, boolean syncRemote) {
        // Without syncRemote nothing is sent to the remote.
        if (syncRemote) {
            return setCartEntriesOnRemote(cartEntries, userId, storeId);
        }
        return Completable.complete();
    }

    @Override
    public Completable resetCartModifications() {
        // The clear runs right away on the calling thread, and any exception it throws is turned
        // into an error Completable instead of being thrown.
        try {
            mDatabaseBasketDataStore.clearCartModifications();
            return Completable.complete();
        } catch (Throwable throwable) {
            return Completable.error(throwable);
        }
    }

    @Override
    public Completable resetLocalBasket() {
        // fromAction defers the clear until subscription and reruns it on each subscription.
        return Completable.fromAction(() -> clearLocalBasket());
    }

    @Override
    public Completable resetLocalBasketAndCart() {
        return Completable.fromAction(() -> Statics.setCurrentBasketAndCart(null));
    }

    @Override
    public Completable resetLocalCart() {
        // The cart is set to null on each subscription, which lets resetOnlineCart run it only
        // after the remote delete completes.
        return Completable.create(subscriber -> {
            Statics.setCurrentCart(null);
            subscriber.onCompleted();
        });
    }

    @Override
    public Completable resetOnlineBasket(String userId, String storeId, String fatherStoreId, String webshopId, String shipCond, boolean isLoyaltyUser) {
        return mNetworkBasketDataStore.deleteBasket(userId, storeId, fatherStoreId, webshopId, shipCond, isLoyaltyUser);
    }

    @Override
    public Completable resetOnlineCart(String userId, String storeId) {
        // Needs a local cart, whose id is sent along with storeId. Without one this fails with
        // NotFoundException and nothing is deleted.
        Cart cart = getCurrentBasketAndCart().getCart();
        if (cart != null) {
            // The local cart is cleared only after the remote delete completes; a failed delete
            // leaves it in place.
            return mNetworkBasketDataStore.deleteCart(userId, storeId, cart.getId()).andThen(resetLocalCart());
        }
        return Completable.error(new NotFoundException());
    }

    @Override
    public Single<Basket> setBasketItemsOnRemote(String userId, String storeId, String fatherStoreId, String webshopId, String shipCond, boolean isLoyaltyUser, List<LineItem> lineItems) {
        // Each domain line item is wrapped in an entity built with the flag true before the whole
        // list is sent.
        List<LineItemEntity> lineItemEntities = new ArrayList<>();
        for (LineItem lineItem : lineItems) {
            lineItemEntities.add(new LineItemEntity(lineItem, true));
        }
        return basketQueueObservable.queueSingle(mNetworkBasketDataStore.setProducts(userId, storeId, fatherStoreId, webshopId, shipCond, isLoyaltyUser, lineItemEntities));
    }

    @Override
    public void setLocalBasket(Basket basket) {
        Statics.setCurrentBasket(basket);
    }

    @Override
    public void setLocalBasketAndCart(BasketAndCart basketAndCart) {
        Statics.setCurrentBasketAndCart(basketAndCart);
    }

    @Override
    public Completable syncCart(String userId, String storeId) {
        // The first onErrorComplete makes sure a failed push still lets the pull run, and the last
        // one makes syncCart always complete, whatever fails, with errors only logged through
        // Timber.
        return syncLocalCartOnRemote(userId, storeId)
                .doOnError(throwable -> Timber.e(throwable))
                .onErrorComplete()
                .andThen(syncLocalCartFromRemote(userId, storeId))
                .doOnError(throwable -> Timber.e(throwable))
                .onErrorComplete();
    }

    @Override
    public void updateLocalBasket(List<LineItem> lineItemsToAdded) {
        // Changes the basket's own line item list in place and does nothing when there is no
        // current basket. Example: a local list [A, B] merged with incoming [A', C] becomes [A',
        // B, C], where A' takes A's quantity limitation.
        BasketAndCart currentBasketAndCart = getCurrentBasketAndCart();
        Basket modifiedBasket = currentBasketAndCart.getBasket();

        if (modifiedBasket != null) {
            List<LineItem> lineItems = modifiedBasket.getLineItems();

            // Local items without a product id get the id of their product, or "-1", so that each
            // has a string id to compare against.
            for (LineItem localLineItem : lineItems) {
                if (localLineItem.getProductId() == null) {
                    if (localLineItem.getProduct() == null) {
                        localLineItem.setProductId("-1");
                    } else {
                        localLineItem.setProductId(localLineItem.getProduct().getProductId() != null ? localLineItem.getProduct().getProductId() : "-1");
                    }
                }
            }

            for (LineItem lineItem : lineItemsToAdded) {
                // Incoming items with a null product id never match and are always appended; a
                // duplicate id in the incoming list replaces the item added just before it.
                OptionalInt index = IntStream.range(0, lineItems.size())
                        .filter(i -> lineItem.getProductId() != null && lineItem.getProductId().equals(lineItems.get(i).getProductId()))
                        .findFirst();
                if (index.isPresent()) {
                    // The incoming item's own limitation is overwritten with that of the item it
                    // replaces.
                    lineItem.setProductQuantityLimitation(lineItems.get(index.getAsInt()).getProductQuantityLimitation());
                    lineItems.set(index.getAsInt(), lineItem);
                } else {
                    lineItems.add(lineItem);
                }
            }
            modifiedBasket.setLineItems(lineItems);
            // Totals are updated after the merge, and the basket is then stored back into Statics.
            modifiedBasket.updateTotals();
            setLocalBasket(modifiedBasket);
        }
    }

    @Override
    public void updateLocalCart(List<CartEntry> cartEntriesToAdded) {
        // Follows updateLocalBasket's merge but keeps nothing from the replaced entry, and it
        // recomputes the total price here.
        Cart cart = getCurrentBasketAndCart().getCart();
        if (cart != null) {
            List<CartEntry> cartEntries = cart.getVendorEntries();

            for (CartEntry cartEntry : cartEntries) {
                if (cartEntry.getProductId() == null) {
                    cartEntry.setProductId(cartEntry.getProduct() == null ? "-1" : cartEntry.getProduct().getProductId() != null ? cartEntry.getProduct().getProductId() : "-1");
                }
            }

            for (CartEntry cartEntry : cartEntriesToAdded) {
                OptionalInt indexOpt = IntStream.range(0, cartEntries.size())
                        .filter(i -> cartEntry.getProductId() != null && cartEntry.getProductId().equals(cartEntries.get(i).getProductId()))
                        .findFirst();
                if (indexOpt.isPresent()) {
                    cartEntries.set(indexOpt.getAsInt(), cartEntry);
                } else {
                    cartEntries.add(cartEntry);
                }

            }
            cart.setVendorEntries(cartEntries);
            cart.setTotalPrice((float) 0);
            // The total is the float sum of the entries' totals, for example 2.5 plus 4.0 giving
            // 6.5, computed over the merged list.
            for (CartEntry checkCartEntry : cart.getVendorEntries()) {
                cart.setTotalPrice(cart.getTotalPrice() + checkCartEntry.getTotalPrice());
            }
            Statics.setCurrentCart(cart);
        }

    }

    @Override
    public Observable validateBasket(String userId, String storeId, String fatherStoreId, String webshopId, String shipCond, boolean isLoyaltyUser, Basket basket) {
        // When offline, the basket is left untouched and the result is an error holding a plain
        // Exception, with nothing sent.
        if (NetworkConnectivity.isConnected(ITApplication.getApplication())) {
            // The caller's basket is changed in place, with its store and webshop ids set, before
            // the entity is built from it.
            basket.setStoreId(storeId);
            basket.setWebshopId(webshopId);

            BasketEntity basketEntity = new BasketEntity(basket);
            return mNetworkBasketDataStore.validateBasket(userId, storeId, fatherStoreId, webshopId, shipCond, isLoyaltyUser, basketEntity);
        } else {
            return Observable.error(new Exception());
        }

    }

}
