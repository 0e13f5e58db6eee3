/*
 * Contract for a screen that can display a user's list of addresses, on top of the shared base
 * view behaviour.
 */
package fr.valtavik.casinodrive.presentation.account.address.views;

import fr.valtavik.casinodrive.data.users.entities.AddressUserEntity;
import fr.valtavik.casinodrive.presentation.common.views.IBaseView;

import java.util.List;

public interface IAccountAddressView extends IBaseView {

    void showAddresses(List<AddressUserEntity> addressUserEntities);

}
