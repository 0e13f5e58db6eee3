/*
 * Declares the Retrofit endpoints for store data: drive and other store lists, a single store,
 * mail subjects, shipping methods and time slots. Each method returns an RxJava Observable that
 * carries out the request when it is subscribed. PATH or PATHV2 picks the v1 or v2 prefix, which
 * is joined to the relative route inside the annotation.
 */
package fr.valtavik.casinodrive.data.stores.network;

import fr.valtavik.casinodrive.data.basket.entities.BasketEntity;
import fr.valtavik.casinodrive.data.basket.entities.ShippingMethodEntity;
import fr.valtavik.casinodrive.data.stores.entities.GetLadStoresResponseEntity;
import fr.valtavik.casinodrive.data.stores.entities.StoreDetailEntity;
import fr.valtavik.casinodrive.data.stores.entities.StoreEntity;
import fr.valtavik.casinodrive.data.stores.entities.StoreTimeSlotEntity;
import fr.valtavik.casinodrive.data.stores.entities.SubjectEntity;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface IStoresApi {
    /**
     * These prefixes are relative, so Retrofit resolves them against the base URL of the client
     * that creates this interface.
     */
    public final static String PATH = "ws-eco/v1/";
    public final static String PATHV2 = "ws-eco/v2/";

    @GET(PATH + "stores/drive")
    Observable<List<StoreEntity>> getDrive();

    @GET(PATH + "stores/drive/{storeId}")
    Observable<StoreEntity> getDrive(@Path("storeId") String storeId);

    @GET(PATH + "stores/lad")
    Observable<GetLadStoresResponseEntity> getLad();

    @GET(PATH + "stores/{storeId}/mail-subjects")
    Observable<List<SubjectEntity>> getMailSubject(@Path("storeId") String storeId);

    @POST(PATHV2 + "stores/{StoreId}/users/{UserId}/basket/shipping-methods")
    Observable<List<ShippingMethodEntity>> getShippingMethods(@Path("StoreId") String storeId, @Path("UserId") String userId, @Query("TransportZone") String transportZoneId, @Body BasketEntity basketEntity);

    @GET(PATHV2 + "stores/{storeId}")
    Observable<StoreDetailEntity> getStore(@Path("storeId") String storeId, @Query("expand") String expand);

    /**
     * available is a primitive, so it is always sent. limit is an Integer, and Retrofit leaves a
     * null query value out of the URL.
     */
    @GET(PATH + "stores/{storeId}/timeslots")
    Observable<List<StoreTimeSlotEntity>> getTimeSlots(@Path("storeId") String storeId, @Query("shipCond") String shipCond, @Query("transportZone") String transportZone, @Query("available") boolean available, @Query("limit") Integer limit);
}
