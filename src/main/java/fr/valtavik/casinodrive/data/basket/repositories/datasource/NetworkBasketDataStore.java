/*
 * Wraps RestAPI calls for carts, baskets, delivery modes and payment modes as RxJava types,
 * passing every argument through unchanged except in putCartEntry. Cart, delivery-mode and payment
 * calls return the API's Completable or Observable of data-layer entities as it is. The three
 * basket calls map each BasketEntity the API emits into a domain Basket through
 * BasketDataMapper.transform. So callers of getBasket, setProducts and validateBasket receive
 * domain models, while the other methods hand out network entities.
 */
package fr.valtavik.casinodrive.data.basket.repositories.datasource;

import fr.valtavik.casinodrive.data.basket.datamappers.BasketDataMapper;
import fr.valtavik.casinodrive.data.basket.entities.BasketEntity;
import fr.valtavik.casinodrive.data.basket.entities.CartEntity;
import fr.valtavik.casinodrive.data.basket.entities.DeliveryModesEntity;
import fr.valtavik.casinodrive.data.basket.entities.LineItemEntity;
import fr.valtavik.casinodrive.data.basket.entities.PutCartEntryBodyEntity;
import fr.valtavik.casinodrive.data.common.network.RestAPI;
import fr.valtavik.casinodrive.data.orders.entities.OrderEntity;
import fr.valtavik.casinodrive.data.orders.entities.OrderMarketPlaceEntity;
import fr.valtavik.casinodrive.data.orders.entities.PaymentModeEntity;
import fr.valtavik.casinodrive.domain.basket.models.Basket;

import java.util.List;

import rx.Completable;
import rx.Observable;
import rx.Single;

public class NetworkBasketDataStore {

    private final RestAPI mRestAPI;

    private BasketDataMapper mBasketDataMapper;

    public NetworkBasketDataStore(RestAPI restAPI, BasketDataMapper mapper) {
        mRestAPI = restAPI;
        mBasketDataMapper = mapper;
    }

    /**
     * All three helpers call the same transform with no extra handling, so the same entity gives
     * the same Basket whichever call produced it.
     */
    private Basket toBasket(final BasketEntity basket) {
        return mBasketDataMapper.transform(basket);
    }

    private Basket toSetProductsBasket(final BasketEntity basket) {
        return mBasketDataMapper.transform(basket);
    }

    private Basket toValidatedBasket(final BasketEntity basket) {
        return mBasketDataMapper.transform(basket);
    }

    /**
     * A Completable signals only completion or an error, so the caller learns whether creation
     * succeeded but gets no cart back; getCart reads it.
     */
    public Completable createCart(String storeId, String userId) {
        return mRestAPI.postCart(storeId, userId);
    }

    public Completable deleteBasket(final String userId,
                          final String storeId,
                          final String fatherStoreId,
                          final String webshopId,
                          final String shipCond,
                          final boolean isLoyaltyUser) {
        return mRestAPI.deleteBasket(userId, storeId, fatherStoreId, webshopId, shipCond, isLoyaltyUser);
    }

    public Completable deleteCart(String userId, String storeId, final String cartId) {
        return mRestAPI.deleteCart(userId, storeId, cartId);
    }

    /**
     * Emits the data-layer CartEntity without mapping, unlike the basket methods.
     */
    public Observable<CartEntity> getCart(String storeId, String userId) {
        return mRestAPI.getCart(userId, storeId);
    }

    public Observable<List<DeliveryModesEntity>> getDeliveryModes(final String storeId, final String userId, final String cartId) {
        return mRestAPI.getDeliveryMode(storeId, userId, cartId);
    }

    public Observable<List<PaymentModeEntity>> getPaymentMethods(final String userId, final OrderMarketPlaceEntity orderParam) {
        return mRestAPI.getPaymentMethods(userId, orderParam);
    }

    public Observable<List<PaymentModeEntity>> getPaymentModes(final String userId, final OrderEntity orderParam) {
        return mRestAPI.getPaymentModes(userId, orderParam);
    }

    /**
     * The quantity goes into the body as given; no range check is made here.
     */
    public Completable putCartEntry(String userId,
                          String storeId,
                          final String cartId,
                          final String productId,
                          final int quantity,
                          final String stockId) {
        // Product, quantity and stock id travel in the request body. User, store and cart are
        // passed separately.
        return mRestAPI.putCartEntry(userId, storeId, cartId,
                new PutCartEntryBodyEntity(productId, quantity, stockId));
    }

    /**
     * The Single yields one mapped Basket or an error, and an exception thrown by transform inside
     * map reaches the subscriber as that error.
     */
    public Single<Basket> getBasket(final String userId,
                               final String storeId,
                               final String fatherStoreId,
                               final String webshopId,
                               final String shipCond,
                               final boolean isLoyaltyUser) {
        return mRestAPI.getBasket(userId, storeId, fatherStoreId, webshopId, shipCond, isLoyaltyUser)
                .map(basket -> toBasket(basket));
    }

    /**
     * Sends lineItemEntities with the same context parameters as getBasket and maps the
     * BasketEntity the API returns into the resulting Basket.
     */
    public Single<Basket> setProducts(final String userId,
                                 final String storeId,
                                 final String fatherStoreId,
                                 final String webshopId,
                                 final String shipCond,
                                 final boolean isLoyaltyUser,
                                 final List<LineItemEntity> lineItemEntities) {
        return mRestAPI.setProducts(userId, storeId, fatherStoreId, webshopId, shipCond, isLoyaltyUser, lineItemEntities)
                .map(basket -> toSetProductsBasket(basket));
    }

    /**
     * Returns an Observable rather than a Single, so every BasketEntity the API emits is mapped in
     * turn; basketParams is a data-layer entity, not a domain Basket.
     */
    public Observable<Basket> validateBasket(final String userId,
                                    final String storeId,
                                    final String fatherStoreId,
                                    final String webshopId,
                                    final String shipCond,
                                    final boolean isLoyaltyUser,
                                    final BasketEntity basketParams) {
        return mRestAPI.validateBasket(userId, storeId, fatherStoreId, webshopId, shipCond, isLoyaltyUser, basketParams)
                .map(basket -> toValidatedBasket(basket));
    }
}
