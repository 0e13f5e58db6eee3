/*
 * Declares three Retrofit forms of the same stores/search/ GET. They differ only in the query
 * parameters added after the private key, which every form sends.
 */
package fr.valtavik.casinodrive.data.stores.network;

import fr.valtavik.casinodrive.data.stores.entities.WoosmapStoreResponseEntity;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface IWoosmapApi {
    @GET("stores/search/")
    Observable<WoosmapStoreResponseEntity> getStores(@Query("private_key") String privateKey);

    @GET("stores/search/")
    Observable<WoosmapStoreResponseEntity> getStoresWithQuery(@Query("private_key") String privateKey, @Query("query") String query);

    /**
     * radius is an int and is always sent. query may be null, in which case Retrofit drops it. The
     * lon argument is sent under the name "lng".
     */
    @GET("stores/search/")
    Observable<WoosmapStoreResponseEntity> getStoresWithQueryAndCoordonate(@Query("private_key") String privateKey, @Query("lat") double lat, @Query("lng") double lon, @Query("radius") int radius, @Query("query") String query);
}
