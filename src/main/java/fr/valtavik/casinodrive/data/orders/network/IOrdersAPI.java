/*
 * Declares the Retrofit HTTP endpoints for orders, each returned as an RxJava 1 Observable that
 * carries the converted response body or the raw Response. The constant prefixes pick the API
 * version per call, so the same resource, such as user orders, is reached under v2 for payment and
 * cancellation and under v3 for listing and creation. The two payment callbacks send the same kind
 * of DATA string in different ways: callbackAtos as a form field, callbackEureka as a JSON object
 * built from CallbackAtosRequestBody.
 */
package fr.valtavik.casinodrive.data.orders.network;

import fr.valtavik.casinodrive.data.common.entities.EmptyBody;
import fr.valtavik.casinodrive.data.orders.entities.NewOrderEntity;
import fr.valtavik.casinodrive.data.orders.entities.OrderEntity;
import fr.valtavik.casinodrive.data.orders.entities.OrderMarketPlaceEntity;
import fr.valtavik.casinodrive.data.orders.entities.OrdersCreateEntity;
import fr.valtavik.casinodrive.data.orders.entities.PaymentModeEntity;
import fr.valtavik.casinodrive.data.users.entities.ProductIdEntity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface IOrdersAPI {
    /**
     * The prefixes have no leading slash, so Retrofit resolves them under the base URL's path.
     * PATH_V3 already ends in the ws-orders segment, so getOrders resolves to
     * ws-eco/v3/ws-orders/users/{userid}/orders.
     */
    String PATH = "ws-eco/v1/";
    String PATH_V2 = "ws-eco/v2/";
    String PATH_V3 = "ws-eco/v3/ws-orders/";
    String INVOICE_PATH = "invoice";

    @POST(PATH_V3 + "stores/{storeId}/users/{userid}/create-orders")
    Observable<ArrayList<NewOrderEntity>> createOrder(@Path("storeId") String storeId, @Path("userid") String userId, @Body ArrayList<OrdersCreateEntity> orders);

    @POST(PATH_V2 + "users/{userid}/orders/payment-modes")
    Observable<List<PaymentModeEntity>> getPaymentModes(@Path("userid") String userId, @Body OrderEntity order);

    @POST(PATH_V2 + "users/{userid}/orders/payment-methods")
    Observable<List<PaymentModeEntity>> getPaymentMethods(@Path("userid") String userId, @Body OrderMarketPlaceEntity order);

    @FormUrlEncoded
    @POST(PATH_V2 + "users/{UserId}/orders/{OrderId}/callback-atos")
    Observable<Response<Void>> callbackAtos(@Path("UserId") String userId, @Path("OrderId") String orderId, @Field("DATA") String data);

    @POST(PATH_V2 + "users/{UserId}/orders/{OrderId}/callback-eureka")
    Observable<Response<Void>> callbackEureka(@Path("UserId") String userId, @Path("OrderId") String orderId, @Body CallbackAtosRequestBody data);

    @PUT(PATH_V2 + "users/{UserId}/orders/{OrderId}/payment-cancellation")
    Observable<Response<Void>> cancelPayment(@Path("UserId") String userId, @Path("OrderId") String orderId, @Body EmptyBody emptyBody);

    @PUT(PATH_V2 + "users/{userid}/orders/{orderid}/order-cancellation")
    Observable<Response<Void>> cancelOrder(@Path("userid") String userId, @Path("orderid") String orderId, @Body EmptyBody emptyBody);

    /**
     * Retrofit leaves a query parameter out of the URL when its argument is null, so callers can
     * skip statuses, basketIds, or the offset and limit paging.
     */
    @GET(PATH_V3+ "users/{userid}/orders")
    Observable<List<NewOrderEntity>> getOrders(@Path("userid") String userId, @Query("statuses") String status, @Query("offset") Integer start, @Query("limit") Integer count, @Query("expand") String expand, @Query("basketIds") String id);

    @GET(PATH_V3+ "users/{userid}/orders/{orderId}")
    Observable<NewOrderEntity> getOrder(@Path("userid") String userId, @Path("orderId") String orderId, @Query("expand") String expand);

    @GET(PATH + "users/{userId}/products")
    Observable<List<ProductIdEntity>> getProductBoughtIds(@Path("userId") String userId, @Query("limit") int limit, @Query("monthsLimit") int monthsLimit);


    /**
     * ResponseBody is returned unconverted, so the caller reads the raw payment form and invoice
     * content itself.
     */
    @GET(PATH_V2 + "users/{userid}/orders/{OrderId}/payment-init")
    Observable<ResponseBody> getPaymentForm(@Path("userid") String userId, @Path("OrderId") String orderId);

    @GET(PATH_V2 + "users/{UserId}/orders/{OrderId}/" + INVOICE_PATH)
    Observable<ResponseBody> getOrderInvoice(@Path("UserId") String userId, @Path("OrderId") String orderId);

    @POST(PATH_V2 +"users/{userid}/orders/simulate")
    Observable<OrderEntity> simulateBasket(@Path("userid") String userId, @Query("loyalty") int loyalty, @Body OrderEntity orderEntity);
}
