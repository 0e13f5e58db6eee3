/*
 * Holds a transport zone as a zone id, city, zip code, INSEE code and a list of store ids. It is
 * filled either by Jackson from JSON keys such as "ZtId" or directly by
 * WoosmapStoreEntity.convertToTransportZoneEntity.
 */
package fr.valtavik.casinodrive.data.stores.entities;

import com.fasterxml.jackson.annotation.JsonProperty;

import fr.valtavik.casinodrive.data.common.entities.BaseEntity;

import java.util.List;

/**
 * Entité dédiée aux zones de transport
 */

public class TransportZoneEntity extends BaseEntity {
    /**
     * The fields are package-private, which lets WoosmapStoreEntity in the same package assign
     * them directly without the setters.
     */
    String city;
    String id;
    String inseeCode;
    List<String> stores;
    String zipCode;

    public TransportZoneEntity() {
    }

    @JsonProperty("City")
    public String getCity() {
        return city;
    }

    @JsonProperty("ZtId")
    public String getId() {
        return id;
    }

    @JsonProperty("InseeCode")
    public String getInseeCode() {
        return inseeCode;
    }

    @JsonProperty("Stores")
    public List<String> getStores() {
        return stores;
    }

    @JsonProperty("ZipCode")
    public String getZipCode() {
        return zipCode;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInseeCode(String inseeCode) {
        this.inseeCode = inseeCode;
    }

    public void setStores(List<String> stores) {
        this.stores = stores;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }
}
