/*
 * Top-level JSON response holding a list of stores and a list of transport zones under the keys
 * Stores and TransportZones. Jackson fills both lists through the setters, and either list stays
 * null if its key is absent.
 */
package fr.valtavik.casinodrive.data.stores.entities;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class GetLadStoresResponseEntity {

    List<StoreEntity> stores;
    List<TransportZoneEntity> transportZones;

    @JsonProperty("Stores")
    public List<StoreEntity> getStores() {
        return stores;
    }

    @JsonProperty("TransportZones")
    public List<TransportZoneEntity> getTransportZones() {
        return transportZones;
    }

    public void setStores(List<StoreEntity> stores) {
        this.stores = stores;
    }

    public void setTransportZones(List<TransportZoneEntity> transportZones) {
        this.transportZones = transportZones;
    }
}
