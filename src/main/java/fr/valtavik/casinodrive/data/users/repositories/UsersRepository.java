/*
 * Implements IUserRepository by forwarding every call unchanged to the NetworkUsersDataStore given
 * at construction and returning that store's Observable as is. It holds no other state and adds no
 * caching, mapping, threading or error handling. Scheduling, retries and status checks therefore
 * fall to the caller or the data store.
 */
package fr.valtavik.casinodrive.data.users.repositories;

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
import fr.valtavik.casinodrive.data.users.repositories.datasource.NetworkUsersDataStore;
import fr.valtavik.casinodrive.domain.user.repositories.IUserRepository;

import java.util.List;

import retrofit2.Response;

import rx.Observable;

public class UsersRepository implements IUserRepository {

    /**
     * This is the only state. It is final and assigned once, so all methods on an instance share
     * the same data store.
     */
    private final NetworkUsersDataStore mNetworkUsersDataStore;

    /**
     * The argument is stored without a null check, so a null store shows up as a
     * NullPointerException on the first method call rather than here.
     */
    public UsersRepository(NetworkUsersDataStore networkUsersDataStore) {
        this.mNetworkUsersDataStore = networkUsersDataStore;
    }

    @Override
    public Observable<UserEntity> signIn(UserLoginRequestEntity request) {
        // The login request passes straight through, and any error the data store emits reaches
        // the subscriber unchanged.
        return mNetworkUsersDataStore.signIn(request);
    }

    @Override
    public Observable signOut() {
        // The return type is a raw Observable, so subscribers receive untyped items. IUsersAPI
        // declares no sign-out endpoint, so what this emits is decided entirely by the data store.
        return mNetworkUsersDataStore.signOut();
    }

    @Override
    public Observable<Response<Void>> createUser(CreateUserRequestEntity request) {
        // Response<Void> carries only status and headers, so callers decide success from the
        // status code.
        return mNetworkUsersDataStore.createUser(request);
    }

    @Override
    public Observable<Response<Void>> addLoyalty(String userId, String loyaltyNumber, BirthDateEntity birthDate) {
        return mNetworkUsersDataStore.addLoyalty(userId, loyaltyNumber, birthDate);
    }

    @Override
    public Observable<CheckFidelityResponseEntity> findByFid(String loyaltyNumber, String birthDate) {
        // Arguments keep the API's order, loyaltyNumber then birthDate. Both are Strings, so a
        // swapped pair would still compile.
        return mNetworkUsersDataStore.findByFid(loyaltyNumber, birthDate);
    }

    @Override
    public Observable<Response<Void>> createLoyalty(String userId, CreateLoyaltyEntity loyaltyEntity) {
        return mNetworkUsersDataStore.createLoyalty(userId, loyaltyEntity);
    }

    public Observable<List<AddressUserEntity>> getAddresses(String userId) {
        return mNetworkUsersDataStore.getAddresses(userId);
    }

    @Override
    public Observable<List<AddressUserEntity>> getAddresses(String userId, String storeId) {
        return mNetworkUsersDataStore.getAddresses(userId, storeId);
    }

    @Override
    public Observable<Response<Void>> deleteAddress(String userId, String addressId) {
        return mNetworkUsersDataStore.deleteAddress(userId, addressId);
    }

    @Override
    public Observable<Response<Void>> updateAddress(String userId, String addressId,
                                           AddressUserEntity address) {
        // userId and addressId are both Strings and go through in the same order, so swapping them
        // here would compile and target the wrong resource.
        return mNetworkUsersDataStore.updateAddress(userId, addressId, address);
    }

    @Override
    public Observable<Response<Void>> addAddress(String userId,
                                        AddressUserEntity address) {
        return mNetworkUsersDataStore.addAddress(userId, address);
    }

    @Override
    public Observable<List<FavoriteEntity>> getFavorites(String userId) {
        return mNetworkUsersDataStore.getFavorites(userId);
    }

    @Override
    public Observable<Response<Void>> createFavorite(String userId, FavoriteEntity favorite) {
        return mNetworkUsersDataStore.createFavorite(userId, favorite);
    }

    @Override
    public Observable<Response<Void>> deleteFavorite(String userId, String listId) {
        return mNetworkUsersDataStore.deleteFavorite(userId, listId);
    }

    @Override
    public Observable<Response<Void>> addProductToFavorite(String userId, String listId,
                                                  List<ProductIdEntity> products) {
        return mNetworkUsersDataStore.addProductToFavorite(userId, listId, products);
    }

    @Override
    public Observable<Response<Void>> deleteProductToFavorite(String userId, String listId,
                                                     List<String> productIds) {
        // productIds is forwarded as given; at the API each element becomes a repeated productId
        // query parameter.
        return mNetworkUsersDataStore.deleteProductToFavorite(userId, listId, productIds);
    }

    @Override
    public Observable<List<CityEntity>> getCities(String zipCode) {
        return mNetworkUsersDataStore.getCities(zipCode);
    }

    @Override
    public Observable<List<NotepadLineItemEntity>> getNotepad(String userId) {
        return mNetworkUsersDataStore.getNotepad(userId);
    }

    @Override
    public Observable<Response<Void>> postNotepad(String userId, List<NotepadLineItemEntity> lineItems) {
        // The whole list is handed over in a single call, with no per-item forwarding.
        return mNetworkUsersDataStore.postNotepad(userId, lineItems);
    }

    @Override
    public Observable<Response<Void>> deleteNotepad(String userId) {
        return mNetworkUsersDataStore.deleteNotepad(userId);
    }

    @Override
    public Observable<Response<Void>> deleteNotepadItem(String userId, String itemId) {
        return mNetworkUsersDataStore.deleteNotepadItem(userId, itemId);
    }

    /**
     * As with getAddresses, storeId is forwarded by position, so the data store's second
     * parameter decides what it means.
     */
    @Override
    public Observable<List<CouponEntity>> getCoupons(String userId, String storeId) {
        return  mNetworkUsersDataStore.getCoupons(userId,storeId);
    }

    @Override
    public Observable<List<PreferenceEntity>> getPreferences(String userId) {
        return  mNetworkUsersDataStore.getPreferences(userId);
    }

    @Override
    public Observable<List<PreferenceEntity>> getPreferences(String userId, List<String> names) {
        // names filters through repeated name query parameters at the API, while the one-argument
        // overload above asks without that filter.
        return  mNetworkUsersDataStore.getPreferences(userId, names);
    }

    @Override
    public Observable<List<PreferenceEntity>> getOptins(String userId) {
        return  mNetworkUsersDataStore.getOptins(userId);
    }

    @Override
    public Observable<List<PreferenceEntity>> getOptins(String userId, List<String> names) {
        return  mNetworkUsersDataStore.getOptins(userId, names);
    }

    @Override
    public Observable<List<PreferenceEntity>> setOptins(String userId, List<PreferenceEntity> optins) {
        return  mNetworkUsersDataStore.setOptins(userId, optins);
    }

    @Override
    public Observable<List<PreferenceEntity>> setPreference(String userId, PreferenceEntity preference) {
        // A single preference goes out, but the result is a list, as the API declares.
        return  mNetworkUsersDataStore.setPreference(userId, preference);
    }

    @Override
    public Observable<Response<Void>> sendMessage(MessageEntity message) {
        // This is the only method here that takes no userId.
        return mNetworkUsersDataStore.sendMessage(message);
    }

    @Override
    public Observable<BaseEntity> validateEmail(String email) {
        return mNetworkUsersDataStore.validateEmail(email);
    }

    @Override
    public Observable<Response<Void>> updatePassword(String userId, UpdatePasswordRequestEntity request) {
        // Takes (userId, request), while IUsersAPI.updatePassword declares (request, userId).
        // Because the types differ, a mixed-up order fails to compile rather than silently
        // swapping values.
        return mNetworkUsersDataStore.updatePassword(userId, request);
    }

    @Override
    public Observable<Response<Void>> forgetPassword(String login) {
        return mNetworkUsersDataStore.forgetPassword(login);
    }

    @Override
    public Observable<UserEntity> getUser(String userId, List<String> expand) {
        // expand is forwarded untouched; at the API, a null or empty list sends no expand
        // parameter.
        return  mNetworkUsersDataStore.getUser(userId, expand);
    }

    @Override
    public Observable<LoyaltyEntity> getLoyalty(String userId) {
        return  mNetworkUsersDataStore.getLoyalty(userId);
    }

    @Override
    public Observable<List<LoyaltyProgramsEntity>> getLoyaltyPrograms(String userId) {
        return  mNetworkUsersDataStore.getLoyaltyPrograms(userId);
    }

    @Override
    public Observable<UserEntity> setUser(String userId, UserEntity user) {
        return  mNetworkUsersDataStore.setUser(userId, user);
    }

    @Override
    public Observable<List<ProductIdEntity>> getProductsBought(String userId, int limit) {
        // limit is forwarded without any bounds check, so zero or negative values pass through as
        // given.
        return mNetworkUsersDataStore.getProductsBought(userId, limit);
    }

    @Override
    public Observable<List<CgvsEntity>> updateCGV(List<CgvsEntity> cgvs, String userId) {
        // Unlike most methods here, the list comes before userId, matching the order of the data
        // store call and the API.
        return mNetworkUsersDataStore.updateCGV(cgvs, userId);

    }
}
