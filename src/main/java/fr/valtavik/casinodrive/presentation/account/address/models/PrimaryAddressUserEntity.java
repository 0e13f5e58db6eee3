/*
 * Marks an address as primary by copying ten fields of the given AddressUserEntity into a new
 * instance of this subclass. AccountAddressPresenter builds one for each loaded entry whose
 * isPrimaryAddress is true.
 */
package fr.valtavik.casinodrive.presentation.account.address.models;

import fr.valtavik.casinodrive.data.users.entities.AddressUserEntity;

public class PrimaryAddressUserEntity extends AddressUserEntity {

    public PrimaryAddressUserEntity(AddressUserEntity addressUserEntity) {
        
        // Only the fields listed here are carried over, so a field added to AddressUserEntity
        // needs its own line.
        this.setAddressId(addressUserEntity.getAddressId());
        this.setAddress(addressUserEntity.getAddress());
        this.setDefault(addressUserEntity.isDefault());
        this.setTransportZone(addressUserEntity.getTransportZone());
        this.setTitle(addressUserEntity.getTitle());
        this.setFirstname(addressUserEntity.getFirstname());
        this.setLastname(addressUserEntity.getLastname());
        this.setAddressType(addressUserEntity.getAddressType());
        this.setPhones(addressUserEntity.getPhones());
        this.setSelected(addressUserEntity.isSelected());
    }

}
