/*
 * Declares the basket and cart storage contract. Local copies can be set, read, patched and
 * cleared. Remote calls read, write, validate, sync or reset the basket and cart, keyed by user,
 * store, father store, webshop, shipping condition and loyalty flag.
 */
package fr.valtavik.casinodrive.domain.basket.repositories;

import fr.valtavik.casinodrive.data.orders.entities.OrderEntity;
import fr.valtavik.casinodrive.data.orders.entities.OrderMarketPlaceEntity;
import fr.valtavik.casinodrive.domain.basket.models.Basket;
import fr.valtavik.casinodrive.domain.basket.models.BasketAndCart;
import fr.valtavik.casinodrive.domain.basket.models.Cart;
import fr.valtavik.casinodrive.domain.basket.models.CartEntry;
import fr.valtavik.casinodrive.domain.basket.models.DeliveryMode;
import fr.valtavik.casinodrive.domain.basket.models.LineItem;

import java.util.List;

import rx.Completable;
import rx.Observable;
import rx.Single;

/**
 * Basket and cart access, with local copies and remote calls keyed by user, store and cart
 * identifiers.
 */
public interface IBasketRepository {

    /**
     * Local setters return nothing, so callers get no completion signal; the matching getters hand
     * back an Observable instead.
     */
    void setLocalBasket(Basket basket);

    Observable<Basket> getLocalBasket();

    void setLocalBasketAndCart(BasketAndCart basketAndCart);

    Observable<BasketAndCart> getLocalBasketAndCart();

    void updateLocalBasket(List<LineItem> lineItems);

    void updateLocalCart(List<CartEntry> cartEntries);

    /**
     * Remote basket calls return a Single, which delivers one basket or one error, while cart
     * reads use an Observable that may emit more than once.
     */
    Single<Basket> getRemoteBasket(String userId, String storeId, String fatherStoreId, String webshopId, String shipCond, boolean isLoyaltyUser);

    Single<Basket> setBasketItemsOnRemote(String userId, String storeId, String fatherStoreId, String webshopId, String shipCond, boolean isLoyaltyUser, List<LineItem> lineItems);

    /**
     * Returns a raw Observable, as getPaymentMethods and getPaymentModes do, so callers must cast
     * whatever it emits.
     */
    Observable validateBasket(String userId, String storeId, String fatherStoreId, String webshopId, String shipCond, boolean isLoyaltyUser, Basket basket);

    Observable<Cart> getCart(String userId, String storeId);

    /**
     * The Completable returned here and by the reset and sync methods carries no value, only
     * completion or an error.
     */
    Completable putCartEntry(List<CartEntry> cartEntries, String userId, String storeId, boolean syncRemote);

    Observable<List<DeliveryMode>> getDeliveryMode(String storeId, String userId, String cartId);

    Observable getPaymentMethods(String customerId, OrderMarketPlaceEntity orderMarketPlaceEntity);

    Observable getPaymentModes(String userId, OrderEntity orderEntity);

    Completable resetCartModifications();

    Completable resetLocalBasket();

    Completable resetLocalCart();

    Completable resetLocalBasketAndCart();

    Completable resetOnlineBasket(String userId, String storeId, String fatherStoreId, String webshopId, String shipCond, boolean isLoyaltyUser);

    Completable syncCart(String userId, String storeId);

    Completable resetOnlineCart(String userId, String storeId);
}
