/*
 * Builds three Retrofit setups and forwards each public method to one interface call, mostly
 * through withRetry, which attaches a new RetryWithJWTAuth holding this instance. One OkHttpClient
 * carrying RequestInterceptor serves the six main interfaces and the picking-wall one, while the
 * store-search interface gets a plain client. signIn, the store-search calls and the picking wall
 * skip withRetry. Some methods reshape their arguments on the way by reordering them, joining
 * lists with commas, encoding a flag as 1 or 0, or adding the stored user id.
 */
package fr.valtavik.casinodrive.data.common.network;

import android.text.TextUtils;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import fr.valtavik.casinodrive.data.basket.entities.BasketEntity;
import fr.valtavik.casinodrive.data.basket.entities.CartEntity;
import fr.valtavik.casinodrive.data.basket.entities.DeliveryModesEntity;
import fr.valtavik.casinodrive.data.basket.entities.LineItemEntity;
import fr.valtavik.casinodrive.data.basket.entities.PutCartEntryBodyEntity;
import fr.valtavik.casinodrive.data.basket.entities.ShippingMethodEntity;
import fr.valtavik.casinodrive.data.basket.network.IBasketAPI;
import fr.valtavik.casinodrive.data.common.entities.BaseEntity;
import fr.valtavik.casinodrive.data.common.entities.EmptyBody;
import fr.valtavik.casinodrive.data.common.network.interceptors.RequestInterceptor;
import fr.valtavik.casinodrive.data.common.network.rx.RetryWithJWTAuth;
import fr.valtavik.casinodrive.data.contribution.dto.ContributionDto;
import fr.valtavik.casinodrive.data.contribution.entities.ContributionEntity;
import fr.valtavik.casinodrive.data.contribution.network.IContributionApi;
import fr.valtavik.casinodrive.data.orders.entities.NewOrderEntity;
import fr.valtavik.casinodrive.data.orders.entities.OrderEntity;
import fr.valtavik.casinodrive.data.orders.entities.OrderMarketPlaceEntity;
import fr.valtavik.casinodrive.data.orders.entities.OrdersCreateEntity;
import fr.valtavik.casinodrive.data.orders.entities.PaymentModeEntity;
import fr.valtavik.casinodrive.data.orders.network.CallbackAtosRequestBody;
import fr.valtavik.casinodrive.data.orders.network.IOrdersAPI;
import fr.valtavik.casinodrive.data.pickingwall.entities.PickingWallEntity;
import fr.valtavik.casinodrive.data.pickingwall.network.IPickingWallAPI;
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
import fr.valtavik.casinodrive.data.product.network.IProductAPI;
import fr.valtavik.casinodrive.data.stores.entities.GetLadStoresResponseEntity;
import fr.valtavik.casinodrive.data.stores.entities.MessageEntity;
import fr.valtavik.casinodrive.data.stores.entities.StoreDetailEntity;
import fr.valtavik.casinodrive.data.stores.entities.StoreEntity;
import fr.valtavik.casinodrive.data.stores.entities.StoreTimeSlotEntity;
import fr.valtavik.casinodrive.data.stores.entities.SubjectEntity;
import fr.valtavik.casinodrive.data.stores.entities.WoosmapStoreResponseEntity;
import fr.valtavik.casinodrive.data.stores.network.IStoresApi;
import fr.valtavik.casinodrive.data.stores.network.IWoosmapApi;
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
import fr.valtavik.casinodrive.data.users.network.IUsersAPI;
import fr.valtavik.casinodrive.domain.stores.enums.WoosmapStoreType;
import fr.valtavik.casinodrive.presentation.utils.config.ConfigHelper;
import fr.valtavik.casinodrive.presentation.utils.countries.CountriesHelper;
import fr.valtavik.casinodrive.presentation.utils.preferences.PreferencesHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;
import rx.Completable;
import rx.Observable;
import rx.Single;
import rx.exceptions.Exceptions;

/**
 * Single entry point to the web services: holds the session token and forwards each call to the
 * Retrofit interface that serves it. Arguments come in the order the data stores pass them.
 * Base addresses come from ConfigHelper (a system property points them at a local server).
 */
public class RestAPI {

    /**
     * Bought-product ids asked for at most, and over how many months.
     */
    private static final int BOUGHT_PRODUCTS_LIMIT = 300;
    private static final int BOUGHT_PRODUCTS_MONTHS_LIMIT = 12;

    /**
     * Null until setJWToken runs, since the constructor never loads the stored copy. setJWToken
     * writes each new value both here and to PreferencesHelper, and RequestInterceptor and each
     * RetryWithJWTAuth receive this instance, so they can read it through getJWToken.
     */
    private String jwToken;

    /**
     * The first six share one Retrofit and base URL; pickingWallAPI and woosmapApi each get their
     * own.
     */
    private final IUsersAPI usersAPI;
    private final IBasketAPI basketAPI;
    private final IOrdersAPI ordersAPI;
    private final IProductAPI productAPI;
    private final IStoresApi storesApi;
    private final IContributionApi contributionApi;
    private final IPickingWallAPI pickingWallAPI;
    private final IWoosmapApi woosmapApi;

    public RestAPI() {
        // Built once and shared, so every call on the main and picking-wall interfaces goes
        // through RequestInterceptor.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new RequestInterceptor(this))
                .build();
        // Retrofit rejects a base URL whose path does not end in a slash, so each ConfigHelper URL
        // must end that way or this constructor throws.
        Retrofit retrofit = buildRetrofit(ConfigHelper.getServerUrl(), client);
        usersAPI = retrofit.create(IUsersAPI.class);
        basketAPI = retrofit.create(IBasketAPI.class);
        ordersAPI = retrofit.create(IOrdersAPI.class);
        productAPI = retrofit.create(IProductAPI.class);
        storesApi = retrofit.create(IStoresApi.class);
        contributionApi = retrofit.create(IContributionApi.class);
        // This uses a different base URL but the same client, so picking-wall calls still pass
        // through RequestInterceptor even though getPickingWall adds no retry.
        pickingWallAPI = buildRetrofit(ConfigHelper.getPickingWallUrl(), client).create(IPickingWallAPI.class);
        // The store-search service is a third party: it gets none of the session headers.
        woosmapApi = buildRetrofit(ConfigHelper.getWoosmapUrl(), new OkHttpClient()).create(IWoosmapApi.class);
    }

    /**
     * Each call makes its own ObjectMapper. With FAIL_ON_UNKNOWN_PROPERTIES off, a JSON field that
     * an entity does not declare is skipped instead of failing the parse, so extra fields in a
     * reply do not break decoding.
     */
    private static Retrofit buildRetrofit(String baseUrl, OkHttpClient client) {
        ObjectMapper mapper = new ObjectMapper()
                .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        // RxJavaCallAdapterFactory lets the interfaces return rx Observable and Single types; the
        // Jackson converter both reads replies and writes request bodies.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(JacksonConverterFactory.create(mapper))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    /**
     * A fresh RetryWithJWTAuth per call, so no two requests share one handler. retryWhen
     * resubscribes the source each time the handler's stream emits, and resubscribing a Retrofit
     * call sends the request again; if that stream errors instead, the error reaches the
     * subscriber.
     */
    private <T> Observable<T> withRetry(Observable<T> observable) {
        return observable.retryWhen(new RetryWithJWTAuth(this));
    }

    /**
     * Java picks this overload from the static type, so a Single stays a Single, as getBasket and
     * setProducts return.
     */
    private <T> Single<T> withRetry(Single<T> single) {
        return single.retryWhen(new RetryWithJWTAuth(this));
    }

    // ---------------------------------------------------------------------------------------------
    // Session
    // ---------------------------------------------------------------------------------------------

    public String getJWToken() {
        // Returns the in-memory copy only; before the first setJWToken on this instance it is null
        // even if PreferencesHelper holds a value.
        return jwToken;
    }

    /**
     * Writes memory first, then PreferencesHelper; null clears both, which is all clearJWToken
     * does.
     */
    public void setJWToken(String jwToken) {
        this.jwToken = jwToken;
        PreferencesHelper.setJWToken(jwToken);
    }

    public void clearJWToken() {
        setJWToken(null);
    }

    /**
     * Touches only the stored preference; RestAPI keeps no in-memory copy of this id.
     */
    public void clearCUserId() {
        PreferencesHelper.setCUserId(null);
    }

    // ---------------------------------------------------------------------------------------------
    // Users
    // ---------------------------------------------------------------------------------------------

    public Observable<UserEntity> signIn(UserLoginRequestEntity request) {
        // The one user call without withRetry, so its first failure reaches the subscriber
        // directly.
        return usersAPI.signIn(request);
    }

    public Observable<Response<Void>> createUser(CreateUserRequestEntity request) {
        // Like most methods here, a pure pass-through: the argument order matches the interface
        // and the reply carries only status and headers, since its body type is Void.
        return withRetry(usersAPI.createUser(request));
    }

    public Observable<Response<Void>> addAddress(String userId, AddressUserEntity address) {
        return withRetry(usersAPI.addAddress(userId, address));
    }

    public Observable<Response<Void>> addLoyalty(String userId, String loyaltyNumber, BirthDateEntity birthDate) {
        // The loyalty number and birth date entity go through unchanged; findByFid takes the birth
        // date as plain text instead.
        return withRetry(usersAPI.addLoyalty(userId, loyaltyNumber, birthDate));
    }

    public Observable<Response<Void>> createFavorite(String userId, FavoriteEntity favorite) {
        // createFavorite sends a FavoriteEntity; addProductToFavorite and deleteProductToFavorite
        // then address a list by listId, the first with ProductIdEntity objects, the second with
        // plain id strings.
        return withRetry(usersAPI.createFavorite(userId, favorite));
    }

    public Observable<Response<Void>> addProductToFavorite(String userId, String listId, List<ProductIdEntity> products) {
        return withRetry(usersAPI.addProductToFavorite(userId, listId, products));
    }

    public Observable<Response<Void>> createLoyalty(String userId, CreateLoyaltyEntity loyalty) {
        return withRetry(usersAPI.createLoyalty(userId, loyalty));
    }

    public Observable<Response<Void>> deleteAddress(String userId, String addressId) {
        return withRetry(usersAPI.deleteAddress(userId, addressId));
    }

    public Observable<Response<Void>> deleteFavorite(String userId, String listId) {
        return withRetry(usersAPI.deleteFavorite(userId, listId));
    }

    public Observable<Response<Void>> deleteNotepad(String userId) {
        // deleteNotepad takes only the user id; deleteNotepadItem below also names the item.
        return withRetry(usersAPI.deleteNotepad(userId));
    }

    public Observable<Response<Void>> deleteProductToFavorite(String userId, String listId, List<String> productIds) {
        return withRetry(usersAPI.deleteProductToFavorite(userId, listId, productIds));
    }

    public Observable<Response<Void>> deleteNotepadItem(String userId, String itemId) {
        return withRetry(usersAPI.deleteNotepadItem(userId, itemId));
    }

    public Observable<CheckFidelityResponseEntity> findByFid(String loyaltyNumber, String birthDate) {
        return withRetry(usersAPI.findByFid(loyaltyNumber, birthDate));
    }

    public Observable<Response<Void>> forgetPassword(String login) {
        return withRetry(usersAPI.forgetPassword(login));
    }

    public Observable<List<AddressUserEntity>> getAddresses(String userId, String storeId) {
        // This overload adds storeId to the request; the next one sends only the user id.
        return withRetry(usersAPI.getAddresses(userId, storeId));
    }

    public Observable<List<AddressUserEntity>> getAddresses(String userId) {
        return withRetry(usersAPI.getAddresses(userId));
    }

    public Observable<List<CityEntity>> getCities(String zipCode) {
        return withRetry(usersAPI.getCities(zipCode));
    }

    public Observable<List<CouponEntity>> getCoupons(String userId, String storeId) {
        return withRetry(usersAPI.getCoupons(userId, storeId));
    }

    public Observable<List<FavoriteEntity>> getFavorites(String userId) {
        return withRetry(usersAPI.getFavorites(userId));
    }

    public Observable<LoyaltyEntity> getLoyalty(String userId) {
        return withRetry(usersAPI.getLoyalty(userId));
    }

    public Observable<List<LoyaltyProgramsEntity>> getLoyaltyPrograms(String userId) {
        return withRetry(usersAPI.getLoyaltyPrograms(userId));
    }

    public Observable<List<NotepadLineItemEntity>> getNotepad(String userId) {
        return withRetry(usersAPI.getNotepad(userId));
    }

    public Observable<List<PreferenceEntity>> getOptins(String userId, List<String> names) {
        // getOptins and getPreferences each come with and without a names list, forwarded
        // unchanged.
        return withRetry(usersAPI.getOptins(userId, names));
    }

    public Observable<List<PreferenceEntity>> getOptins(String userId) {
        return withRetry(usersAPI.getOptins(userId));
    }

    public Observable<List<PreferenceEntity>> getPreferences(String userId, List<String> names) {
        return withRetry(usersAPI.getPreferences(userId, names));
    }

    public Observable<List<PreferenceEntity>> getPreferences(String userId) {
        return withRetry(usersAPI.getPreferences(userId));
    }

    public Observable<List<ProductIdEntity>> getProductsBought(String userId, int limit) {
        // The caller chooses the limit here, whereas getProductBoughtIds fixes it with
        // BOUGHT_PRODUCTS_LIMIT on the orders interface.
        return withRetry(usersAPI.getProductsBought(userId, limit));
    }

    public Observable<UserEntity> getUser(String userId, List<String> expand) {
        return withRetry(usersAPI.getUser(userId, expand));
    }

    public Observable<Response<Void>> postNotepad(String userId, List<NotepadLineItemEntity> lineItems) {
        // Sends the line items as given, the same NotepadLineItemEntity type that getNotepad
        // emits.
        return withRetry(usersAPI.postNotepad(userId, lineItems));
    }

    public Observable<Response<Void>> sendMessage(MessageEntity message) {
        return withRetry(usersAPI.sendMessage(message));
    }

    public Observable<List<PreferenceEntity>> setOptins(String userId, List<PreferenceEntity> optins) {
        return withRetry(usersAPI.setOptins(userId, optins));
    }

    public Observable<List<PreferenceEntity>> setPreference(String userId, PreferenceEntity preference) {
        // Sends a single preference but emits a list, like setOptins.
        return withRetry(usersAPI.setPreference(userId, preference));
    }

    public Observable<UserEntity> setUser(String userId, UserEntity user) {
        return withRetry(usersAPI.setUser(userId, user));
    }

    public Observable<Response<Void>> updateAddress(String userId, String addressId, AddressUserEntity address) {
        return withRetry(usersAPI.updateAddress(userId, addressId, address));
    }

    public Observable<List<CgvsEntity>> updateCGV(List<CgvsEntity> cgvs, String userId) {
        // Here the list comes before userId, in both this method and the interface call.
        return withRetry(usersAPI.updateCGV(cgvs, userId));
    }

    public Observable<Response<Void>> updatePassword(String userId, UpdatePasswordRequestEntity request) {
        // The only users call whose arguments are reordered: callers pass userId first, the
        // interface takes the request first.
        return withRetry(usersAPI.updatePassword(request, userId));
    }

    public Observable<BaseEntity> validateEmail(String email) {
        return withRetry(usersAPI.validateEmail(email));
    }

    // ---------------------------------------------------------------------------------------------
    // Contribution
    // ---------------------------------------------------------------------------------------------

    public Observable<ContributionEntity> getContribution(String storeId, String fatherStoreId, String shipCond, String code) {
        // Reorders so that code moves to the front: getContribution(s, f, c, k) calls the
        // interface with (k, s, f, c).
        return withRetry(contributionApi.getContribution(code, storeId, fatherStoreId, shipCond));
    }

    public Observable<ContributionDto> getContributionSliders(String storeId, String code) {
        // The user id is read from PreferencesHelper at call time instead of being a parameter; a
        // retry driven by retryWhen reuses the value read here.
        return withRetry(contributionApi.getContributionSliders(storeId, code, PreferencesHelper.getUserId()));
    }

    // ---------------------------------------------------------------------------------------------
    // Orders
    // ---------------------------------------------------------------------------------------------

    public Observable<Response<Void>> callbackAtos(String userId, String orderId, String data) {
        // data goes through as a raw string argument; callbackEureka wraps the same data in a
        // CallbackAtosRequestBody instead.
        return withRetry(ordersAPI.callbackAtos(userId, orderId, data));
    }

    public Observable<Response<Void>> callbackEureka(String userId, String orderId, String data) {
        return withRetry(ordersAPI.callbackEureka(userId, orderId, new CallbackAtosRequestBody(data)));
    }

    public Observable<ArrayList<NewOrderEntity>> createOrder(String storeId, String userId, ArrayList<OrdersCreateEntity> orders) {
        // Takes and emits ArrayList rather than List; storeId comes before userId, as in the
        // interface.
        return withRetry(ordersAPI.createOrder(storeId, userId, orders));
    }

    public Observable<Response<Void>> cancelPayment(String userId, String orderId) {
        // A new EmptyBody is sent as the request body here and in cancelOrder.
        return withRetry(ordersAPI.cancelPayment(userId, orderId, new EmptyBody()));
    }

    public Observable<Response<Void>> cancelOrder(String userId, String orderId) {
        return withRetry(ordersAPI.cancelOrder(userId, orderId, new EmptyBody()));
    }

    public Observable<List<ProductIdEntity>> getProductBoughtIds(String userId) {
        // Always asks with the two constants, at most 300 ids over 12 months, whatever the caller
        // needs.
        return withRetry(ordersAPI.getProductBoughtIds(userId, BOUGHT_PRODUCTS_LIMIT, BOUGHT_PRODUCTS_MONTHS_LIMIT));
    }

    public Observable<byte[]> getOrderInvoice(String userId, String orderId) {
        // Reads the whole reply body into a byte array. map sits after withRetry, so a failure
        // while reading is not retried; Exceptions.propagate rethrows the IOException unchecked so
        // it reaches the subscriber's onError.
        return withRetry(ordersAPI.getOrderInvoice(userId, orderId)).map(body -> {
            try {
                return body.bytes();
            } catch (IOException e) {
                throw Exceptions.propagate(e);
            }
        });
    }

    public Observable<String> getPaymentForm(String userId, String orderId) {
        // Same pattern as getOrderInvoice, but decodes the body into one String.
        return withRetry(ordersAPI.getPaymentForm(userId, orderId)).map(body -> {
            try {
                return body.string();
            } catch (IOException e) {
                throw Exceptions.propagate(e);
            }
        });
    }

    /**
     * Only the user, the loyalty flag and the order travel: the order carries the store.
     */
    public Observable<OrderEntity> simulateBasket(String userId, String storeId, String fatherStoreId, String webshopId,
                                                  String shipCond, boolean isLoyaltyUser, OrderEntity order) {
        // The flag travels as an int: true sends 1, false sends 0.
        return withRetry(ordersAPI.simulateBasket(userId, isLoyaltyUser ? 1 : 0, order));
    }

    public Observable<List<NewOrderEntity>> getOrders(String userId, String status, Integer start, Integer count, String expand, String id) {
        // start, count, expand and id go through as given, nulls included.
        return withRetry(ordersAPI.getOrders(userId, status, start, count, expand, id));
    }

    public Observable<NewOrderEntity> getOrder(String userId, String orderId, String expand) {
        // expand passes through as one string here, while getUser takes a list.
        return withRetry(ordersAPI.getOrder(userId, orderId, expand));
    }

    public Observable<List<PaymentModeEntity>> getPaymentMethods(String userId, OrderMarketPlaceEntity order) {
        // getPaymentMethods takes an OrderMarketPlaceEntity and getPaymentModes an OrderEntity;
        // both emit PaymentModeEntity lists.
        return withRetry(ordersAPI.getPaymentMethods(userId, order));
    }

    public Observable<List<PaymentModeEntity>> getPaymentModes(String userId, OrderEntity order) {
        return withRetry(ordersAPI.getPaymentModes(userId, order));
    }

    // ---------------------------------------------------------------------------------------------
    // Basket and cart
    // ---------------------------------------------------------------------------------------------

    public Single<BasketEntity> getBasket(String userId, String storeId, String fatherStoreId, String webshopId,
                                          String shipCond, boolean isLoyaltyUser) {
        // isLoyaltyUser stays a boolean for the basket calls, unlike simulateBasket's 1 or 0.
        return withRetry(basketAPI.getBasket(userId, storeId, fatherStoreId, webshopId, shipCond, isLoyaltyUser));
    }

    public Completable deleteBasket(String userId, String storeId, String fatherStoreId, String webshopId,
                                    String shipCond, boolean isLoyaltyUser) {
        // toCompletable drops the decoded value, so subscribers learn only completion or error.
        return withRetry(basketAPI.deleteBasket(userId, storeId, fatherStoreId, webshopId, shipCond, isLoyaltyUser)).toCompletable();
    }

    public Single<BasketEntity> setProducts(String userId, String storeId, String fatherStoreId, String webshopId,
                                            String shipCond, boolean isLoyaltyUser, List<LineItemEntity> lineItems) {
        return withRetry(basketAPI.setProducts(userId, storeId, fatherStoreId, webshopId, shipCond, isLoyaltyUser, lineItems));
    }

    public Observable<BasketEntity> validateBasket(String userId, String storeId, String fatherStoreId, String webshopId,
                                                   String shipCond, boolean isLoyaltyUser, BasketEntity basket) {
        // Emits an Observable, unlike getBasket and setProducts, which emit a Single.
        return withRetry(basketAPI.validateBasket(userId, storeId, fatherStoreId, webshopId, shipCond, isLoyaltyUser, basket));
    }

    public Observable<CartEntity> getCart(String userId, String storeId) {
        // The cart calls need only user and store ids, not the father store, webshop, shipping and
        // loyalty arguments of the basket calls.
        return withRetry(basketAPI.getCart(userId, storeId));
    }

    public Completable postCart(String storeId, String userId) {
        // Argument order flips: callers pass storeId first, the interface receives userId first.
        return withRetry(basketAPI.postCart(userId, storeId)).toCompletable();
    }

    public Completable putCartEntry(String userId, String storeId, String cartId, PutCartEntryBodyEntity entry) {
        // The reply value is dropped as in deleteBasket; entry is forwarded after the three ids.
        return withRetry(basketAPI.putCartEntry(userId, storeId, cartId, entry)).toCompletable();
    }

    public Observable<List<DeliveryModesEntity>> getDeliveryMode(String storeId, String userId, String cartId) {
        // storeId, userId, cartId keep the interface's order, unlike postCart.
        return withRetry(basketAPI.getDeliveryMode(storeId, userId, cartId));
    }

    public Completable deleteCart(String userId, String storeId, String cartId) {
        return withRetry(basketAPI.deleteCart(userId, storeId, cartId)).toCompletable();
    }

    // ---------------------------------------------------------------------------------------------
    // Products
    // ---------------------------------------------------------------------------------------------

    public Observable<SectionEntity> searchWithFilter(String url) {
        // Takes a complete URL instead of building one from store and query arguments.
        return withRetry(productAPI.searchWithFilter(url));
    }

    public Observable<SectionEntity> search(String fatherStoreId, String shipCond, String query) {
        return withRetry(productAPI.search(fatherStoreId, shipCond, query));
    }

    public Observable<SectionEntity> getProducts(String fatherStoreId, String shipCond, List<String> sections) {
        // Sections are joined with commas: the list 12 and 34 goes out as 12,34.
        return withRetry(productAPI.getProducts(fatherStoreId, shipCond, TextUtils.join(",", sections)));
    }

    public Observable<ProductSearchAutoCompleteEntity> autoComplete(String fatherStoreId, String shipCond, String query) {
        return withRetry(productAPI.autoComplete(fatherStoreId, shipCond, query));
    }

    public Observable<CatalogEntity> getCatalog(String fatherStoreId, String fatherStoreIdQuery, String storeId) {
        // fatherStoreId and fatherStoreIdQuery are separate arguments passed in the same order, so
        // callers may send different values for each.
        return withRetry(productAPI.getCatalog(fatherStoreId, fatherStoreIdQuery, storeId));
    }

    public Observable<CatalogLastUpdateEntity> getCatalogLastUpdate(String storeId, String fatherStoreId) {
        // Takes storeId before fatherStoreId, the reverse of getCatalog's order.
        return withRetry(productAPI.getCatalogLastUpdate(storeId, fatherStoreId));
    }

    public Observable<List<EcoCasinoEntity>> getEcoCasino(String fatherStoreId, String storeId, String shipCond, List<EcoCasinoParamsEntity> params) {
        // Reorders by swapping storeId and shipCond, so the interface receives fatherStoreId,
        // shipCond, storeId, params.
        return withRetry(productAPI.getEcoCasino(fatherStoreId, shipCond, storeId, params));
    }

    public Observable<List<ProductEntity>> getPanachage(String storeId, String fatherStoreId, String shipCond, String sigmaId) {
        return withRetry(productAPI.getPanachage(storeId, fatherStoreId, shipCond, sigmaId));
    }

    public Observable<ProductEntity> getProduct(String fatherStoreId, String shipCond, String url) {
        // This overload looks a product up by url; the next joins several ids with commas, as
        // getProducts does with sections.
        return withRetry(productAPI.getProduct(fatherStoreId, shipCond, url));
    }

    public Observable<List<ProductEntity>> getProduct(String fatherStoreId, List<String> productIds) {
        return withRetry(productAPI.getProduct(fatherStoreId, TextUtils.join(",", productIds)));
    }

    public Observable<List<ProductEntity>> getProductsByEans(String storeId, String eans) {
        // eans arrives as one string and is passed on unsplit, unlike the joined id lists above.
        return withRetry(productAPI.getProductsByEans(storeId, eans));
    }

    public Observable<ProductDeepLinkResultEntity> getProductFromDeepLink(String storeId, String userId, String cUserId, String deepLinkUrl) {
        return withRetry(productAPI.getProductFromDeepLink(storeId, userId, cUserId, deepLinkUrl));
    }

    public Observable<List<ProductRecommendationEntity>> getProductRecommendation(ArrayList<String> sigmaIds, String fatherStoreId, String userId) {
        // Wraps each sigma id in its own RecommendationRequestEntity, keeping input order; a null
        // list throws NullPointerException before any request is made.
        ArrayList<RecommendationRequestEntity> requests = new ArrayList<>();
        for (String sigmaId : sigmaIds) {
            requests.add(new RecommendationRequestEntity(sigmaId));
        }
        // The third interface argument is always null from here.
        return withRetry(productAPI.getProductRecommendation(fatherStoreId, userId, null, requests));
    }

    public Observable<SellerEntity> getSeller(String sellerId) {
        return withRetry(productAPI.getSeller(sellerId));
    }

    // ---------------------------------------------------------------------------------------------
    // Stores
    // ---------------------------------------------------------------------------------------------

    public Observable<StoreEntity> getDriveStore(String storeId) {
        // getDrive is overloaded: with an id it yields one store, without one the list that
        // getDriveStores emits.
        return withRetry(storesApi.getDrive(storeId));
    }

    public Observable<List<StoreEntity>> getDriveStores() {
        return withRetry(storesApi.getDrive());
    }

    public Observable<GetLadStoresResponseEntity> getLadStores() {
        return withRetry(storesApi.getLad());
    }

    public Observable<List<SubjectEntity>> getMailSubject(String storeId) {
        return withRetry(storesApi.getMailSubject(storeId));
    }

    /**
     * The first available slot only.
     */
    public Observable<List<StoreTimeSlotEntity>> getNextTimeSlot(String storeId, String shipCond, String transportZone) {
        // Equivalent to getTimeSlots(storeId, shipCond, transportZone, true, 1).
        return withRetry(storesApi.getTimeSlots(storeId, shipCond, transportZone, true, 1));
    }

    public Observable<List<ShippingMethodEntity>> getShippingMethods(String storeId, String userId, String transportZoneId, BasketEntity basket) {
        return withRetry(storesApi.getShippingMethods(storeId, userId, transportZoneId, basket));
    }

    public Observable<StoreDetailEntity> getStore(String storeId, String expand) {
        // expand goes through as one string, as in getOrder.
        return withRetry(storesApi.getStore(storeId, expand));
    }

    public Observable<List<StoreTimeSlotEntity>> getTimeSlots(String storeId, String shipCond, String transportZone, boolean available, Integer limit) {
        // Unlike getNextTimeSlot, the caller sets availability and limit; a null limit passes
        // through.
        return withRetry(storesApi.getTimeSlots(storeId, shipCond, transportZone, available, limit));
    }

    public Observable<WoosmapStoreResponseEntity> getWoosmapCities() {
        // No withRetry; the key is looked up from the current country on each call, so a country
        // change applies to the next request.
        return woosmapApi.getStores(CountriesHelper.getCurrentCountry().getWoosmapCitiesPrivateKey());
    }

    public Observable<WoosmapStoreResponseEntity> getWoosmapCitiesWithQuery(String query) {
        // Same key as getWoosmapCities, with the query added.
        return woosmapApi.getStoresWithQuery(CountriesHelper.getCurrentCountry().getWoosmapCitiesPrivateKey(), query);
    }

    public Observable<WoosmapStoreResponseEntity> getWoosmapStores() {
        // Uses the stores key instead of the cities key.
        return woosmapApi.getStores(CountriesHelper.getCurrentCountry().getWoosmapStoresPrivateKey());
    }

    public Observable<WoosmapStoreResponseEntity> getWoosmapStoresWithQuery(String query) {
        return woosmapApi.getStoresWithQuery(CountriesHelper.getCurrentCountry().getWoosmapStoresPrivateKey(), query);
    }

    public Observable<WoosmapStoreResponseEntity> getWoosmapWithQuereAndCoordinate(double lat, double lng, int radius, String query, WoosmapStoreType storeType) {
        // CITIES picks the cities key; every other store type, null included, picks the stores
        // key.
        String privateKey = storeType == WoosmapStoreType.CITIES
                ? CountriesHelper.getCurrentCountry().getWoosmapCitiesPrivateKey()
                : CountriesHelper.getCurrentCountry().getWoosmapStoresPrivateKey();
        // lat, lng, radius and query go through unchanged.
        return woosmapApi.getStoresWithQueryAndCoordonate(privateKey, lat, lng, radius, query);
    }

    // ---------------------------------------------------------------------------------------------
    // Picking wall
    // ---------------------------------------------------------------------------------------------

    public Observable<PickingWallEntity> getPickingWall(String wallId) {
        // No withRetry here, though the call still carries RequestInterceptor through the shared
        // client.
        return pickingWallAPI.getPickingProducts(wallId);
    }
}
