/*
 * Declares the HTTP endpoints for user accounts as Retrofit annotations, with each method mapping
 * to one request under ws-eco/v1/. Path placeholders are filled from @Path arguments, query
 * parameters from @Query, and the request body from @Body. Every call returns an RxJava
 * Observable, so Retrofit sends nothing until it is subscribed. Calls typed Response<Void> expose
 * only status and headers, while the others decode the response body into the named entity.
 */
package fr.valtavik.casinodrive.data.users.network;

import fr.valtavik.casinodrive.data.common.entities.BaseEntity;
import fr.valtavik.casinodrive.data.stores.entities.MessageEntity;
import fr.valtavik.casinodrive.data.users.entities.AddressUserEntity;
import fr.valtavik.casinodrive.data.users.entities.BirthDateEntity;
import fr.valtavik.casinodrive.data.users.entities.CgvsEntity;
import fr.valtavik.casinodrive.data.users.entities.CheckFidelityResponseEntity;
import fr.valtavik.casinodrive.data.users.entities.CityEntity;
import fr.valtavik.casinodrive.data.users.entities.CouponEntity;
import fr.valtavik.casinodrive.data.users.entities.CreateLoyaltyEntity;
import fr.valtavik.casinodrive.data.users.entities.CreateUserRequestEntity;
import fr.valtavik.casinodrive.data.users.entities.FavoriteEntity;
import fr.valtavik.casinodrive.data.users.entities.LoyaltyEntity;
import fr.valtavik.casinodrive.data.users.entities.LoyaltyProgramsEntity;
import fr.valtavik.casinodrive.data.users.entities.NotepadLineItemEntity;
import fr.valtavik.casinodrive.data.users.entities.PreferenceEntity;
import fr.valtavik.casinodrive.data.users.entities.ProductIdEntity;
import fr.valtavik.casinodrive.data.users.entities.UpdatePasswordRequestEntity;
import fr.valtavik.casinodrive.data.users.entities.UserEntity;
import fr.valtavik.casinodrive.data.users.entities.UserLoginRequestEntity;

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

/**
 * Several names are overloaded (getAddresses, getOptins, getPreferences, postAddresses), and Java
 * picks among them by argument count and types, not by HTTP verb.
 */
public interface IUsersAPI {

    /**
     * Interface fields are implicitly public static final, and this is a compile-time constant,
     * which is what lets every annotation below concatenate it. With no leading slash, Retrofit
     * resolves it relative to the base URL's path rather than the host root.
     */
    String PATH = "ws-eco/v1/";

    // ################
    // ## Basics API ##
    // ###############

    String LOGIN_PATH = PATH + "users/login";

    /**
     * Login posts the credentials in the body and decodes the reply as UserEntity. It uses
     * LOGIN_PATH rather than an inline string, so other code can read the same URL as
     * IUsersAPI.LOGIN_PATH.
     */
    @POST(LOGIN_PATH)
    Observable<UserEntity> signIn(@Body UserLoginRequestEntity request);

    /**
     * Account creation decodes no body, so success has to be read from the Response status.
     */
    @POST(PATH + "users")
    Observable<Response<Void>> createUser(@Body CreateUserRequestEntity request);

    // ##############
    // ## Fidelity ##
    // #############

    @PUT(PATH + "users/{userid}/loyalty/{loyaltyNumber}")
    Observable<Response<Void>> addLoyalty(@Path("userid") String userId, @Path("loyaltyNumber") String loyaltyNumber, @Body BirthDateEntity birthDate);

    /**
     * Both values travel as query parameters, e.g. loyaltyNumber=123&birthDate=..., so the birth
     * date format is whatever string the caller passes; Retrofit encodes it but does not reformat
     * it.
     */
    @GET(PATH + "users/findByFid")
    Observable<CheckFidelityResponseEntity> findByFid(@Query("loyaltyNumber") String loyaltyNumber, @Query("birthDate") String birthDate);

    /**
     * This is a POST on the loyalty collection, unlike the PUT above, which names a loyalty number
     * in the path.
     */
    @POST(PATH + "users/{userid}/loyalty")
    Observable<Response<Void>> createLoyalty(@Path("userid") String userId, @Body CreateLoyaltyEntity loyalty);

    // ###############
    // ## Addresses ##
    // ##############

    @GET(PATH + "users/{userid}/addresses")
    Observable<List<AddressUserEntity>> getAddresses(@Path("userid") String userId, @Query("storeId") String storeId);

    /**
     * This sends the same GET as the overload above, minus the storeId query. Passing a null
     * storeId to that overload has the same effect, since Retrofit drops null query values.
     */
    @GET(PATH + "users/{userid}/addresses")
    Observable<List<AddressUserEntity>> getAddresses(@Path("userid") String userId);

    /**
     * Decodes a BaseEntity, whereas addAddress posts to the same URL but returns only
     * Response<Void>.
     */
    @POST(PATH + "users/{userid}/addresses")
    Observable<BaseEntity> postAddresses(@Path("userid") String userId, @Body AddressUserEntity address);

    @DELETE(PATH + "users/{userid}/addresses/{addressid}")
    Observable<Response<Void>> deleteAddress(@Path("userid") String userId, @Path("addressid") String addressId);

    @PUT(PATH + "users/{userid}/addresses/{addressId}")
    Observable<BaseEntity> updateAddresses(@Path("userid") String userId,
                                   @Path("addressId") String addressId,
                                   @Body AddressUserEntity address);

    /**
     * Shares the name postAddresses with the POST above but sends DELETE to a single address. Java
     * selects this overload when it is called with two Strings.
     */
    @DELETE(PATH + "users/{userid}/addresses/{addressId}")
    Observable<BaseEntity> postAddresses(@Path("userid") String userId, @Path("addressId") String addressId);

    @POST(PATH + "users/{userid}/addresses")
    Observable<Response<Void>> addAddress(@Path("userid") String userId, @Body AddressUserEntity address);

    /**
     * Sends the same PUT as updateAddresses; only the result type differs.
     */
    @PUT(PATH + "users/{userid}/addresses/{addressid}")
    Observable<Response<Void>> updateAddress(@Path("userid") String userId,
                                    @Path("addressid") String addressId,
                                    @Body AddressUserEntity address);

    // ####################
    // ## Notepad items ##
    // ##################

    @GET(PATH + "users/{userid}/notepad/lineitems")
    Observable<List<NotepadLineItemEntity>> getNotepad(@Path("userid") String userId);

    /**
     * The whole list is posted as one body, and an empty list still sends a request.
     */
    @POST(PATH + "users/{userid}/notepad/lineitems")
    Observable<Response<Void>> postNotepad(@Path("userid") String userId, @Body List<NotepadLineItemEntity> lineItems);

    /**
     * With no item id, the DELETE targets the entire line-item collection.
     */
    @DELETE(PATH + "users/{userid}/notepad/lineitems")
    Observable<Response<Void>> deleteNotepad(@Path("userid") String userId);

    /**
     * Removes one line item, named by itemId, leaving the rest of the notepad.
     */
    @DELETE(PATH + "users/{userid}/notepad/lineitems/{itemId}")
    Observable<Response<Void>> deleteNotepadItem(@Path("userid") String userId, @Path("itemId") String itemId);

    // ###############
    // ## Favorites ##
    // ##############

    @GET(PATH + "users/{userid}/favorites")
    Observable<List<FavoriteEntity>> getFavorites(@Path("userid") String userId);

    @POST(PATH + "users/{userid}/favorites")
    Observable<Response<Void>> createFavorite(@Path("userid") String userId,
                                     @Body FavoriteEntity favorite);

    /**
     * listid names the favorite list itself, so this removes the whole list.
     */
    @DELETE(PATH + "users/{userid}/favorites/{listid}")
    Observable<Response<Void>> deleteFavorite(@Path("userid") String userId,
                                     @Path("listid") String listId);

    /**
     * Products are added by sending their ids as a body list.
     */
    @PUT(PATH + "users/{userid}/favorites/{listid}/products")
    Observable<Response<Void>> addProductToFavorite(@Path("userid") String userId,
                                           @Path("listid") String listId,
                                           @Body List<ProductIdEntity> products);

    /**
     * This DELETE carries no body: each id becomes a repeated query parameter, e.g. [a, b] gives
     * ?productId=a&productId=b, and an empty list adds none.
     */
    @DELETE(PATH + "users/{userid}/favorites/{listid}/products")
    Observable<Response<Void>> deleteProductToFavorite(@Path("userid") String userId,
                                              @Path("listid") String listId,
                                              @Query("productId") List<String> productIds);

    // #############
    // ## Cities ##
    // ###########

    @GET(PATH + "cities")
    Observable<List<CityEntity>> getCities(@Query("zipCode") String zipCode);

    // ###########
    // ## Coupons ##
    // ###########

    @GET(PATH + "users/{userid}/coupons")
    Observable<List<CouponEntity>> getCoupons(
            @Path("userid") String userId,
            @Query("storeId") String storeId);

    // #################
    // ## Preferences ##
    // ################

    @GET(PATH + "users/{userid}/preferences")
    Observable<List<PreferenceEntity>> getPreferences(@Path("userid") String userId);

    /**
     * Hits the same URL as the two-argument getOptins below, without any name filter.
     */
    @GET(PATH + "users/{userid}/optins")
    Observable<List<PreferenceEntity>> getOptins(@Path("userid") String userId);

    /**
     * Sends the full list in one PUT and decodes the list the server returns.
     */
    @PUT(PATH + "users/{userid}/optins")
    Observable<List<PreferenceEntity>> setOptins(@Path("userid") String userId, @Body List<PreferenceEntity> optins);

    /**
     * Sends a single PreferenceEntity but decodes a list in reply.
     */
    @PUT(PATH + "users/{userid}/preferences")
    Observable<List<PreferenceEntity>> setPreference(@Path("userid") String userId, @Body PreferenceEntity preference);

    /**
     * Each entry in names adds a name= query parameter. A null list sends none, which makes the
     * request identical to the one-argument overload.
     */
    @GET(PATH + "users/{userid}/optins")
    Observable<List<PreferenceEntity>> getOptins(@Path("userid") String userId, @Query("name") List<String> names);

    /**
     * Uses the same repeated name parameter as getOptins above, but against preferences.
     */
    @GET(PATH + "users/{userid}/preferences")
    Observable<List<PreferenceEntity>> getPreferences(@Path("userid") String userId, @Query("name") List<String> names);

    // #########################
    // ## Messanging Messages ##
    // ########################

    @POST(PATH + "messages")
    Observable<Response<Void>> sendMessage(@Body MessageEntity message);


    /**
     * The address goes in the query string, so it is part of the request URL.
     */
    @GET(PATH + "users/validateEmail")
    Observable<BaseEntity> validateEmail(@Query("email") String email);

    /**
     * The body is declared before the path argument. Retrofit binds by annotation rather than
     * position, so the order only matters to Java callers.
     */
    @POST(PATH + "users/{userid}/changePassword")
    Observable<Response<Void>> updatePassword(
            @Body UpdatePasswordRequestEntity request,
            @Path("userid")String userId);

    /**
     * A GET keyed by login, answered with status and headers only.
     */
    @GET(PATH + "users/forget-password")
    Observable<Response<Void>> forgetPassword(@Query("login") String login);

    /**
     * expand is a repeated query parameter, one per list element; a null or empty list sends none.
     */
    @GET(PATH + "users/{userid}/details")
    Observable<UserEntity> getUser(@Path("userid") String userId, @Query("expand") List<String>strings);

    @GET(PATH + "users/{userid}/loyalty")
    Observable<LoyaltyEntity> getLoyalty(@Path("userid")String userId);

    @GET(PATH + "users/{userid}/loyalty-programs")
    Observable<List<LoyaltyProgramsEntity>> getLoyaltyPrograms(@Path("userid") String userId);

    /**
     * A PUT to the same details URL that getUser reads, with the reply decoded as UserEntity.
     */
    @PUT(PATH + "users/{userid}/details")
    Observable<UserEntity> setUser(@Path("userid") String userId, @Body UserEntity user);

    /**
     * limit is a primitive int, so it is always sent and cannot be omitted; e.g. a caller passing
     * zero sends limit=0.
     */
    @GET(PATH + "users/{userid}/products")
    Observable<List<ProductIdEntity>>getProductsBought(@Path("userid") String userId, @Query("limit") int limit);

    /**
     * The cgvs body precedes the userid path argument, following the same binding rule as
     * updatePassword.
     */
    @PUT(PATH + "users/{userid}/cgvs")
    Observable<List<CgvsEntity>> updateCGV(@Body List<CgvsEntity> cgvs, @Path("userid") String userId);

}
