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
 * Order operations as RxJava 1 Observables, addressed mostly by basket id, order id and a day
 * string.
 */
public interface IOrdersRepository {

    Observable<OrderEntity> simulateBasket(String basketId, String storeId, String warehouseId,
            String postCode, String city, boolean forceSwap, OrderEntity products);

    Observable<ArrayList<NewOrderEntity>> createOrder(String basketId, String guid, ArrayList<OrdersCreateEntity> product);

    Observable<List<NewOrderEntity>> getOrders(String guid, String userId, Integer page, Integer pageSize,
            String categoryType, String startDate);

    Observable<NewOrderEntity> getOrder(String basketId, String orderId, String day);

    Observable<List<ProductIdEntity>> getProductBoughtIds(String userId);

    /**
     * Response<Void> carries status and headers with no decoded body, so any outcome must be read
     * from the response itself.
     */
    Observable<Response<Void>> callbackAtos(String basketId, String orderId, String day);

    Observable<Response<Void>> callbackEureka(String basketId, String orderId, String day);

    /**
     * The invoice arrives as raw bytes, not text.
     */
    Observable<byte[]> getOrderInvoice(String basketId, String day);

    /**
     * The payment form arrives as a single String.
     */
    Observable<String> getPaymentForm(String userId, String basketId);

    Observable<Response<Void>> cancelPayment(String basketId, String orderId);

    Observable<Response<Void>> cancelOrder(String basketId, String orderId);
}
