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
   * @param userId
   * @param address
   * @return Response by RestApi
   */
  public Observable<Response<Void>> addAddress(String userId, AddressUserEntity address) {
    return this.mRestAPI.addAddress(userId, address);
  }

  /**
   * Unlike createLoyalty, this call also sends the loyalty number and a BirthDateEntity body.
   */
  public Observable<Response<Void>> addLoyalty(String userId, String loyaltyNumber,  BirthDateEntity birthDate) {
    return this.mRestAPI.addLoyalty(userId, loyaltyNumber, birthDate);
  }

  /**
   * create favorite
   * @param userId
   * @param favorite
   * @return
   */
  public Observable<Response<Void>> createFavorite(String userId, FavoriteEntity favorite) {
    return this.mRestAPI.createFavorite(userId, favorite);
  }

  /**
   * add product to favorite
   * @param userId
   * @param listId
   * @param products
   * @return
   */
  public Observable<Response<Void>> addProductToFavorite(String userId, String listId, List<ProductIdEntity> products) {
    return this.mRestAPI.addProductToFavorite(userId, listId, products);
  }

  /**
   * createLoyalty
   * @param userId
   * @param loyalty
   * @return Response by RestApi
   */
  public Observable<Response<Void>> createLoyalty(String userId, CreateLoyaltyEntity loyalty) {
    return this.mRestAPI.createLoyalty(userId, loyalty);
  }

  /**
   * create
   * @param request
   * @return Response by RestApi
   */
  public Observable<Response<Void>> createUser(CreateUserRequestEntity request) {
    // No JWT is passed; the request carries only the creation body.
    return this.mRestAPI.createUser(request);
  }

  /**
   * delete address
   * @param userId
   * @param addressId
   * @return Response by RestApi
   */
  public Observable<Response<Void>> deleteAddress(String userId, String addressId) {
    return this.mRestAPI.deleteAddress(userId, addressId);
  }

  /**
   * delete favorite
   * @param userId
   * @param listId
   * @return
   */
  public Observable<Response<Void>> deleteFavorite(String userId, String listId) {
    return this.mRestAPI.deleteFavorite(userId, listId);
  }

  /**
   * delete notepad
   * @param userId
   * @return Response by RestApi
   */
  public Observable<Response<Void>> deleteNotepad(String userId) {
    return this.mRestAPI.deleteNotepad(userId);
  }

  //deleteProductToFavorite

  public Observable<Response<Void>> deleteProductToFavorite(String userId, String listId, List<String> productIds) {
    return this.mRestAPI.deleteProductToFavorite(userId, listId, productIds);
  }


  public Observable<Response<Void>> deleteNotepadItem(String userId, String itemId) {
    return this.mRestAPI.deleteNotepadItem(userId, itemId);
  }

  public Observable<CheckFidelityResponseEntity> findByFid(String loyaltyNumber, String birthDate) {
    return this.mRestAPI.findByFid(loyaltyNumber, birthDate);
  }

  /**
   * forgetPassword
   * @param login
   * @return Response by RestApi
   */
  public Observable<Response<Void>> forgetPassword(String login) {
    // The request body is a plain String, not an entity, and is forwarded without any encoding
    // here.
    return this.mRestAPI.forgetPassword(login);
  }

  /**
   * get all addresses
   * @param userId
   * @param storeId
   * @return addresses by RestApi
   */
  public Observable<List<AddressUserEntity>> getAddresses(String userId, String storeId) {
    // This overload forwards a store id; the one-argument getAddresses below omits it.
    return this.mRestAPI.getAddresses(userId, storeId);
  }

  public Observable<List<AddressUserEntity>> getAddresses(String userId) {
    return this.mRestAPI.getAddresses(userId);
  }

  public Observable<List<CityEntity>> getCities(String zipCode) {
    return this.mRestAPI.getCities(zipCode);
  }

  public Observable<List<CouponEntity>> getCoupons(String userId, String storeId) {
    return this.mRestAPI.getCoupons(userId, storeId);
  }

  /**
   * get favorite
   * @param userId
   * @return
   */
  public Observable<List<FavoriteEntity>> getFavorites(String userId) {
    return this.mRestAPI.getFavorites(userId);
  }

  // getLoyalty
  public Observable<LoyaltyEntity> getLoyalty(String userId) {
    return this.mRestAPI.getLoyalty(userId);
  }

  public Observable<List<LoyaltyProgramsEntity>> getLoyaltyPrograms(String userId) {
    return this.mRestAPI.getLoyaltyPrograms(userId);
  }

  public Observable<List<NotepadLineItemEntity>> getNotepad(String userId) {
    return this.mRestAPI.getNotepad(userId);
  }

  public Observable<List<PreferenceEntity>> getOptins(String userId, List<String> names) {
    // The getOptins and getPreferences overloads differ only in whether a names list is
    // forwarded.
    return this.mRestAPI.getOptins(userId, names);
  }

  public Observable<List<PreferenceEntity>> getOptins(String userId) {
    return this.mRestAPI.getOptins(userId);
  }

  public Observable<List<PreferenceEntity>> getPreferences(String userId) {
    return this.mRestAPI.getPreferences(userId);
  }

  public Observable<List<ProductIdEntity>> getProductsBought(String userId, int limit) {
    // limit is forwarded as given, with no range check, so zero or negative values reach RestAPI.
    return this.mRestAPI.getProductsBought(userId, limit);
  }

  public Observable<List<PreferenceEntity>> getPreferences(String userId, List<String> names) {
    return this.mRestAPI.getPreferences(userId, names);
  }

  /**
   * get
   * @param userId
   * @param expand
   * @return
   */
  public Observable<UserEntity> getUser(String userId, List<String> expand) {
    return this.mRestAPI.getUser(userId, expand);
  }

  /**
   * postNotepad
   * @param userId
   * @param lineItems
   * @return Response by RestApi
   */
  public Observable<Response<Void>> postNotepad(String userId, List<NotepadLineItemEntity> lineItems) {
    return this.mRestAPI.postNotepad(userId, lineItems);
  }

  /**
   * sendMessage
   * @param message
   * @return
   */
  public Observable<Response<Void>> sendMessage(MessageEntity message) {
    return this.mRestAPI.sendMessage(message);
  }

  public Observable<List<PreferenceEntity>> setOptins(String userId, List<PreferenceEntity> optins) {
    return this.mRestAPI.setOptins(userId, optins);
  }

  public Observable<List<PreferenceEntity>> setPreference(String userId, PreferenceEntity preference) {
    return this.mRestAPI.setPreference(userId, preference);
  }

  /**
   * set user
   * @param userId
   * @param user
   * @return
   */
  public Observable<UserEntity> setUser(String userId, UserEntity user) {
    return this.mRestAPI.setUser(userId, user);
  }

  /**
   * Signs in after dropping any stored session state, then returns RestAPI's user result.
   */
  public Observable<UserEntity> signIn(UserLoginRequestEntity request) {
    // The user id and JWT are cleared eagerly, as soon as signIn is called and before the sign-in
    // request is built, so a failed sign-in still leaves no previous session stored.
    this.mRestAPI.clearCUserId();
    this.mRestAPI.clearJWToken();
    // The mapping function returns its input unchanged, so the emitted UserEntity is the one
    // RestAPI produced.
    return this.mRestAPI.signIn(request).map(new Func1<UserEntity, UserEntity>() {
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
  public Observable<Response<Void>> updateAddress(String userId, String addressId, AddressUserEntity address) {
    // addressId is a String forwarded alongside the address entity; neither is checked here.
    return this.mRestAPI.updateAddress(userId, addressId, address);
  }

  /**
   * update CGV
   * @return
   */
  public Observable<List<CgvsEntity>> updateCGV(List<CgvsEntity> cgvs, String userId) {
    // No JWT is passed; the user id is the only caller context sent with the list.
    return this.mRestAPI.updateCGV(cgvs, userId);
  }

  /**
   * updatePassword
   * @param request
   * @return Response by RestApi
   */
  public Observable<Response<Void>> updatePassword(String userId, UpdatePasswordRequestEntity request) {
    return this.mRestAPI.updatePassword(userId, request);
  }

  /**
   * get
   * @param email
   * @return
   */
  public Observable<BaseEntity> validateEmail(String email) {
    // email is the only argument; no user id is sent with this call.
    return this.mRestAPI.validateEmail(email);
  }
}
