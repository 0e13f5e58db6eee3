/*
 * Declares the contract that order interactors such as GetPaymentFormInteractor and
 * GetProductBoughtIdInteractor call into. It holds no state and imposes no call order.
 */
package fr.valtavik.casinodrive.domain.orders.repositories;

import fr.valtavik.casinodrive.data.orders.entities.NewOrderEntity;
import fr.valtavik.casinodrive.data.orders.entities.OrderEntity;
import fr.valtavik.casinodrive.data.orders.entities.OrdersCreateEntity;
import fr.valtavik.casinodrive.data.users.entities.ProductIdEntity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

import rx.Observable;

/**
 * Order operations as RxJava 1 Observables, addressed mostly by user id and order id.
 */
public interface IOrdersRepository {

    /**
     * Takes preOrder plus the store, webshop, shipping-condition and loyalty context, and emits a
     * single OrderEntity.
     */
    Observable<OrderEntity> simulateBasket(String userId, String storeId, String fatherStoreId,
            String webshopId, String shipCond, boolean isLoyaltyUser, OrderEntity preOrder);

    /**
     * One call submits a whole list of OrdersCreateEntity for one store and emits a list of
     * NewOrderEntity.
     */
    Observable<ArrayList<NewOrderEntity>> createOrder(String storeId, String userId, ArrayList<OrdersCreateEntity> orders);

    Observable<List<NewOrderEntity>> getOrders(String userId, String status, Integer start, Integer count,
            String basketId, String expand);

    Observable<NewOrderEntity> getOrder(String userId, String orderId, String expand);

    Observable<List<ProductIdEntity>> getProductBoughtIds(String userId);

    /**
     * Methods typed Response<Void> expose only the Retrofit response, so callers check its status
     * rather than a body.
     */
    Observable<Response<Void>> callbackAtos(String userId, String orderId, String transactionId);

    Observable<Response<Void>> callbackEureka(String userId, String orderId, String transactionId);

    /**
     * The invoice arrives as raw bytes, not as a parsed entity.
     */
    Observable<byte[]> getOrderInvoice(String userId, String orderId);

    Observable<String> getPaymentForm(String userId, String basketId);

    Observable<Response<Void>> cancelPayment(String userId, String orderId);

    Observable<Response<Void>> cancelOrder(String userId, String orderId);
}
