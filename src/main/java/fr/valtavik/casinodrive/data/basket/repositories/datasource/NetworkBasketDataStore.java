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

/**
 * Thin wrapper over RestAPI. Most calls return the API result unchanged, and the basket calls map
 * the response to a domain Basket.
 */
public class NetworkBasketDataStore {

    private final RestAPI mRestAPI;

    private BasketDataMapper mBasketDataMapper;

    public NetworkBasketDataStore(RestAPI restAPI, BasketDataMapper mapper) {
        mRestAPI = restAPI;
        mBasketDataMapper = mapper;
    }

    /**
     * The three converters below all delegate to the same mapper. Each is kept for one call site
     * so that conversion can differ later without touching the others.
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
     * Creates a cart on the server and returns the API's Completable as is.
     */
    public Completable createCart(String siteId, String authorization) {
        return mRestAPI.postCart(siteId, authorization);
    }

    /**
     * Takes the same six identifiers as getBasket, setProducts and validateBasket, which is how
     * all four address one basket.
     */
    public Completable deleteBasket(final String siteId,
                          final String userId,
                          final String basketId,
                          final String authorization,
                          final String deliveryMode,
                          final boolean isReservationOfPartner) {
        return mRestAPI.deleteBasket(siteId, userId, basketId, authorization, deliveryMode, isReservationOfPartner);
    }

    public Completable deleteCart(String siteId, String authorization, final String userId) {
        return mRestAPI.deleteCart(siteId, authorization, userId);
    }

    public Observable<CartEntity> getCart(String siteId, String authorization) {
        return mRestAPI.getCart(authorization, siteId);
    }

    public Observable<List<DeliveryModesEntity>> getDeliveryModes(final String authorization, final String userId, final String webshopStockSiteId) {
        return mRestAPI.getDeliveryMode(authorization, userId, webshopStockSiteId);
    }

    public Observable<List<PaymentModeEntity>> getPaymentMethods(final String siteId, final OrderMarketPlaceEntity orderParam) {
        return mRestAPI.getPaymentMethods(siteId, orderParam);
    }

    public Observable<List<PaymentModeEntity>> getPaymentModes(final String siteId, final OrderEntity orderParam) {
        return mRestAPI.getPaymentModes(siteId, orderParam);
    }

    public Completable putCartEntry(String siteId,
                          String authorization,
                          final String userId,
                          final String productId,
                          final int quantity,
                          final String stockId) {
        // Product, quantity and stock id travel in the request body. Site, authorization and user
        // are passed separately.
        return mRestAPI.putCartEntry(siteId, authorization, userId,
                new PutCartEntryBodyEntity(productId, quantity, stockId));
    }

    public Single<Basket> getBasket(final String siteId,
                               final String userId,
                               final String basketId,
                               final String authorization,
                               final String deliveryMode,
                               final boolean isReservationOfPartner) {
        return mRestAPI.getBasket(siteId, userId, basketId, authorization, deliveryMode, isReservationOfPartner)
                .map(basket -> toBasket(basket));
    }

    /**
     * Sends the full list of line items and returns the basket the server sends back, mapped to a
     * domain Basket.
     */
    public Single<Basket> setProducts(final String siteId,
                                 final String userId,
                                 final String basketId,
                                 final String authorization,
                                 final String deliveryMode,
                                 final boolean isReservationOfPartner,
                                 final List<LineItemEntity> lineItemEntities) {
        return mRestAPI.setProducts(siteId, userId, basketId, authorization, deliveryMode, isReservationOfPartner, lineItemEntities)
                .map(basket -> toSetProductsBasket(basket));
    }

    /**
     * The server's validated basket, not basketParams, is what reaches the caller.
     */
    public Observable<Basket> validateBasket(final String siteId,
                                    final String userId,
                                    final String basketId,
                                    final String authorization,
                                    final String deliveryMode,
                                    final boolean isReservationOfPartner,
                                    final BasketEntity basketParams) {
        return mRestAPI.validateBasket(siteId, userId, basketId, authorization, deliveryMode, isReservationOfPartner, basketParams)
                .map(basket -> toValidatedBasket(basket));
    }
}
