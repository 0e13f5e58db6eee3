/*
 * Adapts the orders calls onto RestAPI, its only state, set once in the constructor. Every method
 * forwards its arguments in the same order and returns RestAPI's Observable unchanged, adding no
 * caching, retries or mapping. Any conversion of payloads, such as the invoice into bytes or the
 * payment form into a String, and any defaults such as limits for bought products, are therefore
 * decided by RestAPI.
 */
package fr.valtavik.casinodrive.data.orders.repositories.datasource;

import fr.valtavik.casinodrive.data.common.network.RestAPI;
import fr.valtavik.casinodrive.data.orders.entities.NewOrderEntity;
import fr.valtavik.casinodrive.data.orders.entities.OrderEntity;
import fr.valtavik.casinodrive.data.orders.entities.OrdersCreateEntity;
import fr.valtavik.casinodrive.data.users.entities.ProductIdEntity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

import rx.Observable;

public class NetworkOrdersDataStore {

    private final RestAPI mRestAPI;

    public NetworkOrdersDataStore(RestAPI restAPI) {
        this.mRestAPI = restAPI;
    }

    /**
     * The DATA string is forwarded unchanged; RestAPI decides how it is encoded.
     */
    public Observable<Response<Void>> callbackAtos(String userId, String orderId, String data) {
        return mRestAPI.callbackAtos(userId, orderId, data);
    }

    public Observable<Response<Void>> callbackEureka(String userId, String orderId, String data) {
        return mRestAPI.callbackEureka(userId, orderId, data);
    }

    public Observable<ArrayList<NewOrderEntity>> createOrder(String storeId, String userId, ArrayList<OrdersCreateEntity> ordersCreateEntity) {
        return mRestAPI.createOrder(storeId, userId, ordersCreateEntity);
    }

    public Observable<Response<Void>> cancelPayment(String userId, String orderId) {
        return mRestAPI.cancelPayment(userId, orderId);
    }

    /**
     * Only the user id is forwarded, so any limit or time window for the bought-product query
     * comes from RestAPI.
     */
    public Observable<List<ProductIdEntity>> getProductBoughtIds(String userId) {
        return mRestAPI.getProductBoughtIds(userId);
    }

    /**
     * Like getPaymentForm, takes userId before orderId; callers must keep that order.
     */
    public Observable<byte[]> getOrderInvoice(String userId, String orderId) {
        return mRestAPI.getOrderInvoice(userId, orderId);
    }

    public Observable<String> getPaymentForm(String userId, String orderId) {
        return mRestAPI.getPaymentForm(userId, orderId);
    }

    /**
     * All seven arguments pass through positionally, so swapping the four String ids at a call
     * site would compile but send wrong values.
     */
    public Observable<OrderEntity> simulateBasket(String userId, String storeId, String fatherStoreId, String webshopId, String shipCond, boolean isLoyaltyUser, OrderEntity order) {
        return mRestAPI.simulateBasket(userId, storeId, fatherStoreId, webshopId, shipCond, isLoyaltyUser, order);
    }

    public Observable<Response<Void>> cancelOrder(String userId, String orderId) {
        return mRestAPI.cancelOrder(userId, orderId);
    }

    /**
     * The last parameter receives the basket id from OrdersRepository, after expand; both are
     * plain Strings, so the order is not checked by the compiler.
     */
    public Observable<List<NewOrderEntity>> getOrders(String userId, String status, Integer start, Integer count, String expand, String id) {
        return mRestAPI.getOrders(userId, status, start, count, expand, id);
    }

    public Observable<NewOrderEntity> getOrder(String userId, String orderId, String expand) {
        return mRestAPI.getOrder(userId, orderId, expand);
    }
}
