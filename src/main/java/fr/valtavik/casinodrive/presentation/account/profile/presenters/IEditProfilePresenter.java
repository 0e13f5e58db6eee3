/*
 * Declares the edit-profile actions a view can trigger beyond IBasePresenter: adding and updating
 * addresses, loading the checkout CGV, city search, saving the user and switching off the SMS
 * opt-in.
 */
package fr.valtavik.casinodrive.presentation.account.profile.presenters;

import fr.valtavik.casinodrive.data.users.entities.AddressUserEntity;
import fr.valtavik.casinodrive.data.users.entities.UserEntity;
import fr.valtavik.casinodrive.presentation.account.profile.views.IEditProfileView;
import fr.valtavik.casinodrive.presentation.common.presenters.IBasePresenter;

public interface IEditProfilePresenter extends IBasePresenter<IEditProfileView> {

    void addAddress(AddressUserEntity addressUserEntity);

    void loadCheckoutCgv();

    void getCities(String searchedCity);

    /**
     * When validateCgvAfterUpdate is true, success is reported only after CGV validation.
     */
    void updateUser(UserEntity userEntity, boolean validateCgvAfterUpdate);

    void updateAddress(AddressUserEntity addressUserEntity);

    void disableSmsOptin(UserEntity userEntity);
}
