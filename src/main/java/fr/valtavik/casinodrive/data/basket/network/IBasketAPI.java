/*
 * Declares the Retrofit endpoints for two server APIs. One is a set of user-keyed basket calls
 * under the v1 path that all share store, father store, webshop, shipping-condition and loyalty
 * query parameters. The other is a set of cart calls under the cart path that address store, user
 * and cart as path segments. Retrofit builds the implementation, and the rx return types need an
 * RxJava 1 call adapter registered on it. Calls returning Response<Void> complete with the raw
 * response even on HTTP error codes, so callers must check its status.
 */
package fr.valtavik.casinodrive.data.basket.network;

import fr.valtavik.casinodrive.data.basket.entities.BasketEntity;
import fr.valtavik.casinodrive.data.basket.entities.CartEntity;
import fr.valtavik.casinodrive.data.basket.entities.DeliveryModesEntity;
import fr.valtavik.casinodrive.data.basket.entities.LineItemEntity;
import fr.valtavik.casinodrive.data.basket.entities.PutCartEntryBodyEntity;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;
import rx.Single;

public interface IBasketAPI {

    /**
     * Relative paths with no leading slash, so Retrofit appends them to the base URL's path.
     */
    String PATH = "ws-eco/v1/";
    String PATH_V2 = "ws-eco/v2/";
    String PATH_CART = "ws-eco/v3/ws-cart/v1.0/";

    /**
     * Retrofit leaves a null String query value out of the URL, while loyalty is always sent as
     * true or false.
     */
    @GET(PATH + "users/{userid}/basket")
    Single<BasketEntity> getBasket(
            @Path("userid") String userId
            , @Query("storeId") String storeId
            , @Query("fatherStoreId") String fatherStoreId
            , @Query("webshopId") String webshopId
            , @Query("shipCond") String deliveryMode
            , @Query("loyalty") boolean isLoyaltyUser
    );

    @DELETE(PATH + "users/{userid}/basket")
    Single<Response<Void>> deleteBasket(
            @Path("userid") String userId
            , @Query("storeId") String storeId
            , @Query("fatherStoreId") String fatherStoreId
            , @Query("webshopId") String webshopId
            , @Query("shipCond") String deliveryMode
            , @Query("loyalty") boolean isLoyaltyUser
    );

    /**
     * Sends the line list as the JSON body; each LineItemEntity writes only its non-null fields,
     * apart from UnitPrice.
     */
    @PUT(PATH + "users/{userid}/basket/lineitems")
    Single<BasketEntity> setProducts(
            @Path("userid") String userId
            , @Query("storeId") String storeId
            , @Query("fatherStoreId") String fatherStoreId
            , @Query("webshopId") String webshopId
            , @Query("shipCond") String deliveryMode
            , @Query("loyalty") boolean isLoyaltyUser
            , @Body List<LineItemEntity> lineItemList
    );

    /**
     * Sends the whole basket as the body with the same query parameters and emits the server's
     * basket. It is the only basket call that returns Observable instead of Single.
     */
    @POST(PATH + "users/{userid}/basket/validate")
    Observable<BasketEntity> validateBasket(
            @Path("userid") String userId
            , @Query("storeId") String storeId
            , @Query("fatherStoreId") String fatherStoreId
            , @Query("webshopId") String webshopId
            , @Query("shipCond") String deliveryMode
            , @Query("loyalty") boolean isLoyaltyUser
            , @Body BasketEntity basketEntity);

    @GET(PATH_CART + "stores/{storeId}/users/{userId}/cart")
    Observable<CartEntity> getCart(
            @Path("userId") String userId
            , @Path("storeId") String storeId);

    @POST(PATH_CART + "stores/{storeId}/users/{userId}/cart")
    Single<Response<Void>> postCart(
            @Path("userId") String userId
            , @Path("storeId") String storeId
    );

    @PUT(PATH_CART + "stores/{storeId}/users/{userId}/cart/{cartId}/entry")
    Single<Response<Void>> putCartEntry(
            @Path("userId") String userId
            , @Path("storeId") String storeId
            , @Path("cartId") String cartId
            , @Body PutCartEntryBodyEntity putCartEntryBody
    );

    @GET(PATH_CART + "stores/{storeId}/users/{userId}/cart/{cartId}/delivery-modes")
    Observable<List<DeliveryModesEntity>> getDeliveryMode(
            @Path("storeId") String storeId,
            @Path("userId") String userId,
            @Path("cartId") String cartId
    );

    @DELETE(PATH_CART + "stores/{storeId}/users/{userId}/cart/{cartId}")
    Single<Response<Void>> deleteCart(
            @Path("userId") String userId
            , @Path("storeId") String storeId
            , @Path("cartId") String cartId
    );
}
