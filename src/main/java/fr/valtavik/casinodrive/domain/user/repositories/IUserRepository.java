package fr.valtavik.casinodrive.domain.user.repositories;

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

import rx.Observable;

/**
 * All user account calls: sign-in, profile, opt-ins, preferences, notepad, addresses, loyalty,
 * coupons, favorites and email checks. Methods that return Response<Void> carry the HTTP status in
 * the response. With Retrofit, a non-2xx reply then comes through the normal result path rather
 * than as an error, so callers must check isSuccessful themselves, as AccountAddressPresenter
 * does. getOptins and getPreferences each have two forms: one for all entries of the user, and one
 * limited to the given ids. updateAddress takes the address id separately from the entity.
 * UpdateAddressesInteractor passes the entity's own id, so both always match on that path.
 * getAddresses takes a store id, and AccountAddressPresenter passes null for it.
 * getProductsBought caps the result at limit entries. findByFid looks up a loyalty id together
 * with a birth date. Nothing here states what happens on a null user id, so callers check for a
 * signed-in user first.
 */
public interface IUserRepository {

    /**
     * @return un observable de la liste des villes
     */
    Observable<List<CityEntity>> getCities(String zipCode);

    /**
     * @param cgvs      liste de Cgv a enregistrer
     */
    Observable<List<CgvsEntity>> updateCGV(List<CgvsEntity> cgvs, String userId);

    /**
     * @param createUserRequestEntity requete permettant de créer un Utilisateur
     */
    Observable<Response<Void>> createUser(CreateUserRequestEntity createUserRequestEntity);

    /**
     * @param userLoginRequestEntity requete permettant de se connecter en tant qu'utilisateur
     */
    Observable<UserEntity> signIn(UserLoginRequestEntity userLoginRequestEntity);

    /**
     * Declared without an element type, so callers get no typed value from sign-out.
     */
    Observable signOut();

    /**
     * @param email identifiant de l'utilisateur
     */
    Observable<Response<Void>> forgetPassword(String email);

    /**
     * @param userId identifiant de l'utilisateur
     * @param request ancien et nouveau mot de passe
     */
    Observable<Response<Void>> updatePassword(String userId, UpdatePasswordRequestEntity request);

    /**
     * @param userId identifiant de l'utilisateur
     * @param fields champs souhaités
     */
    Observable<UserEntity> getUser(String userId, List<String> fields);

    /**
     * @param userId identifiant de l'utilisateur
     * @param optins claim body
     */
    Observable<List<PreferenceEntity>> setOptins(String userId, List<PreferenceEntity> optins);

    /**
     * @param userId identifiant de l'utilisateur
     * @param newUser claim body
     */
    Observable<UserEntity> setUser(String userId, UserEntity newUser);

    /**
     * @param userId identifiant de l'utilisateur
     * @param limit nombre de résultat maximum
     */
    Observable<List<ProductIdEntity>> getProductsBought(String userId, int limit);

    /**
     * @param userId identifiant de l'utilisateur
     * @param notepadLineItems  note
     */
    Observable<Response<Void>> postNotepad(String userId, List<NotepadLineItemEntity> notepadLineItems);

    /**
     * @param userId identifiant de l'utilisateur
     * @param notepadItemId identifiant du carnet de note
     */
    Observable<Response<Void>> deleteNotepadItem(String userId, String notepadItemId);

    /**
     * @param userId identifiant de l'utilisateur
     */
    Observable<Response<Void>> deleteNotepad(String userId);

    /**
     * @param userId identifiant de l'utilisateur
     */
    Observable<List<NotepadLineItemEntity>> getNotepad(String userId);

    /**
     * @param userId identifiant de l'utilisateur
     */
    Observable<List<PreferenceEntity>> getOptins(String userId);

    /**
     * @param userId identifiant de l'utilisateur
     * @param ids identifiants des préférences
     */
    Observable<List<PreferenceEntity>> getOptins(String userId, List<String> ids);

    /**
     * @param userId identifiant de l'utilisateur
     */
    Observable<List<PreferenceEntity>> getPreferences(String userId);

    /**
     * @param userId identifiant de l'utilisateur
     * @param ids identifiants des préférences
     */
    Observable<List<PreferenceEntity>> getPreferences(String userId, List<String> ids);

    /**
     * @param userId identifiant de l'utilisateur
     * @param preferenceEntity requete a envoyer
     */
    Observable<List<PreferenceEntity>> setPreference(String userId, PreferenceEntity preferenceEntity);

    /**
     * @param userId identifiant de l'utilisateur
     * @param addressEntity adresse a enregistrer
     */
    Observable<Response<Void>> addAddress(String userId, AddressUserEntity addressEntity);

    /**
     * @param messageEntity message du formulaire de contact
     */
    Observable<Response<Void>> sendMessage(MessageEntity messageEntity);

    /**
     * @param userId identifiant de l'utilisateur
     */
    Observable<List<LoyaltyProgramsEntity>> getLoyaltyPrograms(String userId);

    /**
     * @param userId identifiant de l'utilisateur
     * @param createLoyaltyEntity programme de fidélité
     */
    Observable<Response<Void>> createLoyalty(String userId, CreateLoyaltyEntity createLoyaltyEntity);

    /**
     * @param userId identifiant de l'utilisateur
     * @param loyaltyid identifiant de la carte de fidélité
     * @param birthDateEntity requete de date de naissance
     */
    Observable<Response<Void>> addLoyalty(String userId, String loyaltyid, BirthDateEntity birthDateEntity);

    /**
     * @param userId identifiant de l'utilisateur
     * @param addressId identifiant de l'adresse à supprimer
     */
    Observable<Response<Void>> deleteAddress(String userId, String addressId);

    /**
     * @param userId identifiant de l'utilisateur
     */
    Observable<List<AddressUserEntity>> getAddresses(String userId, String storeId);

    /**
     * @param userId identifiant de l'utilisateur
     * @param addressId identifiant de l'adresse à mettre à jour
     * @param addressUserEntity nouvelle adresse à enregistrer
     */
    Observable<Response<Void>> updateAddress(String userId, String addressId, AddressUserEntity addressUserEntity);

    /**
     * @param userId identifiant de l'utilisateur
     * @param storeId identifiant de l'entrepot
     */
    Observable<List<CouponEntity>> getCoupons(String userId, String storeId);

    /**
     * @param userId identifiant de l'utilisateur
     */
    Observable<List<FavoriteEntity>> getFavorites(String userId);

    /**
     * @param userId identifiant de l'utilisateur
     * @param favoriteEntity favori à enregistrer
     */
    Observable<Response<Void>> createFavorite(String userId, FavoriteEntity favoriteEntity);

    /**
     * @param userId identifiant de l'utilisateur
     * @param favoriteId identifiant du favori
     */
    Observable<Response<Void>> deleteFavorite(String userId, String favoriteId);

    /**
     * @param userId identifiant de l'utilisateur
     * @param favoriteId identifiant du favori
     * @param productsIds listes des numeros d'articles
     */
    Observable<Response<Void>> addProductToFavorite(String userId, String favoriteId, List<ProductIdEntity> productsIds);

    /**
     * @param userId identifiant de l'utilisateur
     * @param favoriteId identifiant du favori
     * @param ids numero d'articles
     */
    Observable<Response<Void>> deleteProductToFavorite(String userId, String favoriteId, List<String> ids);

    /**
     * @param fid identifiant de fidélité
     * @param birthDate date de naissance
     */
    Observable<CheckFidelityResponseEntity> findByFid(String fid, String birthDate);

    /**
     * @param userId identifiant de l'utilisateur
     */
    Observable<LoyaltyEntity> getLoyalty(String userId);

    /**
     * @param email email
     */
    Observable<BaseEntity> validateEmail(String email);
}
