/*
 * Declares the product HTTP endpoints as a Retrofit interface. Each method maps to one request
 * whose path and parameters come from its annotations, and each returns an RxJava Observable of
 * the deserialised body. Relative paths are resolved against the base URL of the Retrofit instance
 * that builds the implementation. Store-scoped calls take the store id either as a path segment or
 * as a query parameter, and several also take a shipping-condition code.
 */
package fr.valtavik.casinodrive.data.product.network;

import fr.valtavik.casinodrive.data.product.entities.CatalogEntity;
import fr.valtavik.casinodrive.data.product.entities.CatalogLastUpdateEntity;
import fr.valtavik.casinodrive.data.product.entities.EcoCasinoEntity;
import fr.valtavik.casinodrive.data.product.entities.EcoCasinoParamsEntity;
import fr.valtavik.casinodrive.data.product.entities.ProductDeepLinkResultEntity;
import fr.valtavik.casinodrive.data.product.entities.ProductEntity;
import fr.valtavik.casinodrive.data.product.entities.ProductRecommendationEntity;
import fr.valtavik.casinodrive.data.product.entities.ProductSearchAutoCompleteEntity;
import fr.valtavik.casinodrive.data.product.entities.RecommendationRequestEntity;
import fr.valtavik.casinodrive.data.product.entities.SectionEntity;
import fr.valtavik.casinodrive.data.product.entities.SellerEntity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

public interface IProductAPI {
    /**
     * The prefixes are compile-time constants so that they can be concatenated inside annotation
     * values. The v1, v2, seller and older ws-eco/v1 routes coexist, and each method picks one.
     */
    String PATH = "ws-eco/v3/ws-content/v1/";
    String PATHv2 = "ws-eco/v3/ws-content/v2/";
    String PATH_SELLER = "ws-eco/v3/ws-marketplace/seller-api/v1/";
    String OLD_PATH = "ws-eco/v1/";

    @GET(PATH + "stores/{fatherStoreId}/products")
    Observable<SectionEntity> getProducts(@Path("fatherStoreId") String fatherStoreId, @Query("shipCond") String shipCond, @Query("section") String section);

    @GET
    Observable<SectionEntity> searchWithFilter(@Url String url);

    @GET(PATH + "stores/{fatherStoreId}/product")
    Observable<ProductEntity> getProduct(@Path("fatherStoreId") String fatherStoreId, @Query("shipCond") String shipCond, @Query("url") String url);

    /**
     * This overload of the method above uses the v2 route. It takes the product ids as one query
     * string and returns a list, instead of one product looked up by URL.
     */
    @GET(PATHv2 + "stores/{fatherStoreId}/products")
    Observable<List<ProductEntity>> getProduct(@Path("fatherStoreId") String fatherStoreId, @Query("productIds") String productIds);


    @GET(PATHv2 + "stores/{storeId}/products-by-eans")
    Observable<List<ProductEntity>> getProductsByEans(@Path("storeId") String storeId, @Query("productEans") String eans);

    @GET(PATH + "stores/{fatherStoreId}/products/search")
    Observable<SectionEntity> search(@Path("fatherStoreId") String fatherStoreId, @Query("shipCond") String shipCond, @Query("q") String query);

    @GET(PATH + "stores/{fatherStoreId}/products/autocomplete")
    Observable<ProductSearchAutoCompleteEntity> autoComplete(@Path("fatherStoreId") String fatherStoreId, @Query("shipCond") String shipCond, @Query("q") String query);

    /**
     * The father store id is sent twice, once in the path and once as a query parameter, through
     * two separate arguments that callers must both fill.
     */
    @GET(PATH + "stores/{fatherStoreId}/catalog")
    Observable<CatalogEntity> getCatalog(@Path("fatherStoreId") String fatherStoreId, @Query("fatherStoreId") String fatherStoreIdQuery, @Query("storeID") String storeId);

    @GET(OLD_PATH + "catalog/last-update")
    Observable<CatalogLastUpdateEntity> getCatalogLastUpdate(@Query("storeId") String storeId, @Query("fatherStoreId") String fatherStoreId);

    @GET(OLD_PATH + "products/panachage")
    Observable<List<ProductEntity>> getPanachage(@Query("storeId") String storeId, @Query("fatherStoreId") String fatherStoreId, @Query("shipCond") String shipCond, @Query("sigmaId") String sigmaId);

    /**
     * This POST sends its parameters in the query string and serialises the list as the request
     * body. Its query key is spelled FatherStoreId with a capital F, unlike the other methods.
     */
    @POST(OLD_PATH + "products/eco-casino")
    Observable<List<EcoCasinoEntity>> getEcoCasino(@Query("FatherStoreId") String fatherStoreId, @Query("shipCond") String shipCond, @Query("storeId") String storeId, @Body List<EcoCasinoParamsEntity> ecoCasinoParamsEntityList);

    /**
     * The annotation already carries a fixed query parameter, and Retrofit appends
     * MainAttributeValues after it, so the deep link travels as a query value rather than in the
     * path.
     */
    @GET(PATHv2 + "stores/{storeId}/users/{userId}/profiles/{cUserId}/content/json/Custom/ProductsLookup2.cxml" + "?MainAttributeName=Code Produit SIGMA")
    Observable<ProductDeepLinkResultEntity> getProductFromDeepLink(@Path("storeId") String storeId, @Path("userId") String userId, @Path("cUserId") String cUserId, @Query("MainAttributeValues") String deepLinkUrl);

    @POST(PATHv2 + "stores/{fatherStoreId}/users/{userId}/recommendations")
    Observable<List<ProductRecommendationEntity>> getProductRecommendation(@Path("fatherStoreId") String fatherStoreId, @Path("userId") String userId, @Query("type") String type, @Body ArrayList<RecommendationRequestEntity> recommendationRequestArrayList);

    @GET(PATH_SELLER + "frontend/sellers/{sellerId}/legal-mentions")
    Observable<SellerEntity> getSeller(@Path("sellerId") String sellerId);
}
