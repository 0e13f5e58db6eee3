package fr.valtavik.casinodrive.presentation.account.address.presenters;

import fr.valtavik.casinodrive.data.users.entities.AddressUserEntity;
import fr.valtavik.casinodrive.presentation.account.address.views.IAccountAddressView;
import fr.valtavik.casinodrive.presentation.common.presenters.IBasePresenter;

/**
 * Actions the address screen asks of its presenter. setSelectedAddress only affects the next list
 * loaded through getAddresses.
 */
public interface IAccountAddressPresenter extends IBasePresenter<IAccountAddressView> {

    /**
     * Fetch the user's addresses
     */
    void getAddresses();

    /**
     * Set the selected user's address
     */
    void setSelectedAddress(AddressUserEntity addressUserEntity);

    /**
     * Delete an address
     */
    void deleteAddress(String addressId);

    /**
     * Update an address
     */
    void updateAddress(AddressUserEntity addressUserEntity);
}
