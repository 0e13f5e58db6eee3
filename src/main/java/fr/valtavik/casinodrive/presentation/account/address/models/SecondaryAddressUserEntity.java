/*
 * Marks an address as secondary by copying ten fields of the given AddressUserEntity into a new
 * subclass instance. AccountAddressPresenter builds one for each loaded entry that is not primary.
 */
package fr.valtavik.casinodrive.presentation.account.address.models;

import fr.valtavik.casinodrive.data.users.entities.AddressUserEntity;

public class SecondaryAddressUserEntity extends AddressUserEntity {

    public SecondaryAddressUserEntity(AddressUserEntity address) {
        // Only the listed fields are carried over, so a new AddressUserEntity field needs a line
        // here too.
        this.setAddressId(address.getAddressId());
        this.setAddress(address.getAddress());
        this.setDefault(address.isDefault());
        this.setTransportZone(address.getTransportZone());
        this.setTitle(address.getTitle());
        this.setFirstname(address.getFirstname());
        this.setLastname(address.getLastname());
        this.setAddressType(address.getAddressType());
        this.setPhones(address.getPhones());
        this.setSelected(address.isSelected());
    }

}
