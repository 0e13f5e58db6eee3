/*
 * Retrofit endpoint declarations for contribution content, each returning an RxJava Observable
 * that emits the parsed response body.
 */
package fr.valtavik.casinodrive.data.contribution.network;

import fr.valtavik.casinodrive.data.contribution.dto.ContributionDto;
import fr.valtavik.casinodrive.data.contribution.entities.ContributionEntity;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface IContributionApi {

    String PATH = "ws-eco/v1/";
    /**
     * Both constants are relative paths, so Retrofit resolves them against the configured base
     * URL.
     */
    String PATHv3 = "ws-eco/v3/ws-content/v2/";

    /**
     * The code value fills the URL path, while the other three arguments become query parameters,
     * and Retrofit omits any query parameter whose value is null.
     */
    @GET(PATH + "contributions/{code}")
    Observable<ContributionEntity> getContribution(@Path("code") String code, @Query("storeId") String storeId, @Query("fatherStoreId") String fatherStoreId, @Query("shipCond") String shipCond);

    /**
     * All three arguments are path segments, and the profile segment is fixed to noprofile.
     */
    @GET(PATHv3 + "stores/{storeId}/users/{userId}/profiles/noprofile/pages/{code}")
    Observable<ContributionDto> getContributionSliders(@Path("storeId") String storeId, @Path("code") String code, @Path("userId") String userId);

}
