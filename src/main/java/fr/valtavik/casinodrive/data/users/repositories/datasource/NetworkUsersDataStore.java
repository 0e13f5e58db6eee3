package fr.valtavik.casinodrive.data.users.repositories.datasource;

import fr.valtavik.casinodrive.data.common.entities.BaseEntity;
import fr.valtavik.casinodrive.data.common.network.RestAPI;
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

import rx.Observable;
import rx.functions.Func1;

/**
 * Network-only source for user data. Each method hands its arguments to RestAPI unchanged and
 * returns RestAPI's result as is, with no caching, retry or error mapping added here.
 */
public class NetworkUsersDataStore {

  private final RestAPI mRestAPI;

  /**
   * Every call shares this one RestAPI instance, including the token clearing done by signIn and
   * signOut.
   */
  public NetworkUsersDataStore(RestAPI restAPI) {
    this.mRestAPI = restAPI;
  }

  /**
   * add address
   * @param tokenJwt
   * @param jsonRequest
   * @return Response by RestApi
   */
  public Observable<Response<Void>> addAddress(String tokenJwt, AddressUserEntity jsonRequest) {
    return this.mRestAPI.addAddress(tokenJwt, jsonRequest);
  }

  /**
   * Unlike createLoyalty, this call also sends the user identifier and a BirthDateEntity body.
   */
  public Observable<Response<Void>> addLoyalty(String tokenJwt, String userIdentifier,  BirthDateEntity jsonRequest) {
    return this.mRestAPI.addLoyalty(tokenJwt, userIdentifier, jsonRequest);
  }

  /**
   * create favorite
   * @param tokenJwt
   * @param jsonRequest
   * @return
   */
  public Observable<Response<Void>> createFavorite(String tokenJwt, FavoriteEntity jsonRequest) {
    return this.mRestAPI.createFavorite(tokenJwt, jsonRequest);
  }

  /**
   * add product to favorite
   * @param tokenJwt
   * @param favoriteId
   * @param jsonRequest
   * @return
   */
  public Observable<Response<Void>> addProductToFavorite(String tokenJwt, String favoriteId, List<ProductIdEntity> jsonRequest) {
    return this.mRestAPI.addProductToFavorite(tokenJwt, favoriteId, jsonRequest);
  }

  /**
   * createLoyalty
   * @param tokenJwt
   * @param jsonRequest
   * @return Response by RestApi
   */
  public Observable<Response<Void>> createLoyalty(String tokenJwt, CreateLoyaltyEntity jsonRequest) {
    return this.mRestAPI.createLoyalty(tokenJwt, jsonRequest);
  }

  /**
   * create
   * @param jsonRequest
   * @return Response by RestApi
   */
  public Observable<Response<Void>> createUser(CreateUserRequestEntity jsonRequest) {
    // No JWT is passed; the request carries only the creation body.
    return this.mRestAPI.createUser(jsonRequest);
  }

  /**
   * delete address
   * @param tokenJwt
   * @param params
   * @return Response by RestApi
   */
  public Observable<Response<Void>> deleteAddress(String tokenJwt, String params) {
    return this.mRestAPI.deleteAddress(tokenJwt, params);
  }

  /**
   * delete favorite
   * @param tokenJwt
   * @param favoriteId
   * @return
   */
  public Observable<Response<Void>> deleteFavorite(String tokenJwt, String favoriteId) {
    return this.mRestAPI.deleteFavorite(tokenJwt, favoriteId);
  }

  /**
   * delete notepad
   * @param tokenJwt
   * @return Response by RestApi
   */
  public Observable<Response<Void>> deleteNotepad(String tokenJwt) {
    return this.mRestAPI.deleteNotepad(tokenJwt);
  }

  //deleteProductToFavorite

  public Observable<Response<Void>> deleteProductToFavorite(String tokenJwt, String favoriteId, List<String> idProducts) {
    return this.mRestAPI.deleteProductToFavorite(tokenJwt, favoriteId, idProducts);
  }


  public Observable<Response<Void>> deleteNotepadItem(String tokenJwt, String itemId) {
    return this.mRestAPI.deleteNotepadItem(tokenJwt, itemId);
  }

  public Observable<CheckFidelityResponseEntity> findByFid(String tokenJwt, String fid) {
    return this.mRestAPI.findByFid(tokenJwt, fid);
  }

  /**
   * forgetPassword
   * @param jsonRequest
   * @return Response by RestApi
   */
  public Observable<Response<Void>> forgetPassword(String jsonRequest) {
    // The request body is a plain String, not an entity, and is forwarded without any encoding
    // here.
    return this.mRestAPI.forgetPassword(jsonRequest);
  }

  /**
   * get all addresses
   * @param tokenJwt
   * @param fields
   * @return addresses by RestApi
   */
  public Observable<List<AddressUserEntity>> getAddresses(String tokenJwt, String fields) {
    // This overload forwards a fields selector; the one-argument getAddresses below omits it.
    return this.mRestAPI.getAddresses(tokenJwt, fields);
  }

  public Observable<List<AddressUserEntity>> getAddresses(String tokenJwt) {
    return this.mRestAPI.getAddresses(tokenJwt);
  }

  public Observable<List<CityEntity>> getCities(String tokenJwt) {
    return this.mRestAPI.getCities(tokenJwt);
  }

  public Observable<List<CouponEntity>> getCoupons(String tokenJwt, String userIdentifier) {
    return this.mRestAPI.getCoupons(tokenJwt, userIdentifier);
  }

  /**
   * get favorite
   * @param tokenJwt
   * @return
   */
  public Observable<List<FavoriteEntity>> getFavorites(String tokenJwt) {
    return this.mRestAPI.getFavorites(tokenJwt);
  }

  // getLoyalty
  public Observable<LoyaltyEntity> getLoyalty(String tokenJwt) {
    return this.mRestAPI.getLoyalty(tokenJwt);
  }

  public Observable<List<LoyaltyProgramsEntity>> getLoyaltyPrograms(String tokenJwt) {
    return this.mRestAPI.getLoyaltyPrograms(tokenJwt);
  }

  public Observable<List<NotepadLineItemEntity>> getNotepad(String tokenJwt) {
    return this.mRestAPI.getNotepad(tokenJwt);
  }

  public Observable<List<PreferenceEntity>> getOptins(String tokenJwt, List<String> fields) {
    // The getOptins and getPreferences overloads differ only in whether a fields list is
    // forwarded.
    return this.mRestAPI.getOptins(tokenJwt, fields);
  }

  public Observable<List<PreferenceEntity>> getOptins(String tokenJwt) {
    return this.mRestAPI.getOptins(tokenJwt);
  }

  public Observable<List<PreferenceEntity>> getPreferences(String tokenJwt) {
    return this.mRestAPI.getPreferences(tokenJwt);
  }

  public Observable<List<ProductIdEntity>> getProductsBought(String tokenJwt, int count) {
    // count is forwarded as given, with no range check, so zero or negative values reach RestAPI.
    return this.mRestAPI.getProductsBought(tokenJwt, count);
  }

  public Observable<List<PreferenceEntity>> getPreferences(String tokenJwt, List<String> fields) {
    return this.mRestAPI.getPreferences(tokenJwt, fields);
  }

  /**
   * get
   * @param tokenJwt
   * @param fields
   * @return
   */
  public Observable<UserEntity> getUser(String tokenJwt, List<String> fields) {
    return this.mRestAPI.getUser(tokenJwt, fields);
  }

  /**
   * postNotepad
   * @param tokenJwt
   * @param jsonRequest
   * @return Response by RestApi
   */
  public Observable<Response<Void>> postNotepad(String tokenJwt, List<NotepadLineItemEntity> jsonRequest) {
    return this.mRestAPI.postNotepad(tokenJwt, jsonRequest);
  }

  /**
   * sendMessage
   * @param jsonRequest
   * @return
   */
  public Observable<Response<Void>> sendMessage(MessageEntity jsonRequest) {
    return this.mRestAPI.sendMessage(jsonRequest);
  }

  public Observable<List<PreferenceEntity>> setOptins(String tokenJwt, List<PreferenceEntity> preferenceEntities) {
    return this.mRestAPI.setOptins(tokenJwt, preferenceEntities);
  }

  public Observable<List<PreferenceEntity>> setPreference(String tokenJwt, PreferenceEntity preferenceEntity) {
    return this.mRestAPI.setPreference(tokenJwt, preferenceEntity);
  }

  /**
   * set user
   * @param tokenJwt
   * @param userEntity
   * @return
   */
  public Observable<UserEntity> setUser(String tokenJwt, UserEntity userEntity) {
    return this.mRestAPI.setUser(tokenJwt, userEntity);
  }

  /**
   * Signs in after dropping any stored session state, then returns RestAPI's user result.
   */
  public Observable<UserEntity> signIn(UserLoginRequestEntity userEntity) {
    // The user id and JWT are cleared eagerly, as soon as signIn is called and before the sign-in
    // request is built, so a failed sign-in still leaves no previous session stored.
    this.mRestAPI.clearCUserId();
    this.mRestAPI.clearJWToken();
    // The mapping function returns its input unchanged, so the emitted UserEntity is the one
    // RestAPI produced.
    return this.mRestAPI.signIn(userEntity).map(new Func1<UserEntity, UserEntity>() {
          @Override
          public UserEntity call(UserEntity userEntity) {
            return userEntity;
          }
        });
  }

  /**
   * The return type is raw, so callers get no element type; the emitted value is whatever the
   * function below passes through.
   */
  public Observable signOut() {
    return Observable.just(null)
        .map(new Func1<Object, Object>() {

          // Clearing happens inside this function, so calling signOut alone does not clear
          // anything. The JWT is cleared before the user id, the reverse of the order in signIn.
          @Override public Object call(Object o) {
            mRestAPI.clearJWToken();
            mRestAPI.clearCUserId();
            return o;
          }
        });
  }

  /**
   * update address
   * @return
   */
  public Observable<Response<Void>> updateAddress(String tokenJwt, String jsonRequest, AddressUserEntity userAddressEntity) {
    // jsonRequest is a String forwarded alongside the address entity; neither is checked here.
    return this.mRestAPI.updateAddress(tokenJwt, jsonRequest, userAddressEntity);
  }

  /**
   * update CGV
   * @return
   */
  public Observable<List<CgvsEntity>> updateCGV(List<CgvsEntity> CgvsList, String customerIdentifier) {
    // No JWT is passed; the customer identifier is the only caller context sent with the list.
    return this.mRestAPI.updateCGV(CgvsList, customerIdentifier);
  }

  /**
   * updatePassword
   * @param jsonRequest
   * @return Response by RestApi
   */
  public Observable<Response<Void>> updatePassword(String tokenJwt, UpdatePasswordRequestEntity jsonRequest) {
    return this.mRestAPI.updatePassword(tokenJwt, jsonRequest);
  }

  /**
   * get
   * @param validateJwt
   * @return
   */
  public Observable<BaseEntity> validateEmail(String validateJwt) {
    // validateJwt is the only argument; no session tokenJwt is sent with this call.
    return this.mRestAPI.validateEmail(validateJwt);
  }
}
