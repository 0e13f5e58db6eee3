/*
 * Holds one store feature from a JSON response, made of a type, a WoosmapPropertiesEntity and a
 * WoosmapGeometryEntity, and converts it into the app's own models. convertToStoreEntity gathers
 * id, name, brand, address, coordinates and user properties into one base StoreEntity. It then
 * clones that base once per tag and sets each clone's ShipCondEntity from the tag.
 * convertToTransportZoneEntity builds a TransportZoneEntity from the user properties alone.
 * Missing nested objects and short lists leave the matching fields unset.
 */
package fr.valtavik.casinodrive.data.stores.entities;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.fasterxml.jackson.annotation.JsonProperty;

import fr.valtavik.casinodrive.presentation.common.ITApplication;
import fr.valtavik.casinodrive.presentation.utils.string.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Connecteur de données
 * Il s'agit de la model mappé par la librairie Jackson à partir des requêtes de Woosmap
 * Pour nous faciliter la conversion de cette entité en StoreEntity, nous avons
 * créer une méthode "convertToStoreEntity()"
 */

public class WoosmapStoreEntity implements Parcelable {

    /**
     * type is only stored and parcelled; neither conversion reads it.
     */
    private String type;
    private WoosmapPropertiesEntity properties;
    private WoosmapGeometryEntity geometry;

    public WoosmapStoreEntity() {
    }

    /**
     * Méthode qui permet de renvoyer une copie du StoreEntity avec le ShipCond en fonction
     * du marqueur ajouter dans le TAGS de la requête vers Woosmap
     * @param storeEntity Entité fondatrice qui servira de base à la copie
     * @param tag         Le tag ajouter dans la requête vers Woosmap
     * @return Entité renvoyée avec le ShipCond, ou null si la copie échoue
     */
    private StoreEntity getStoreEntityCopyWithTag(StoreEntity storeEntity, String tag) {
        try {
            // Each call starts from storeEntity.clone() and sets the ship condition on that result
            // only; the catch covers both the clone and the matching loop.
            StoreEntity result = (StoreEntity) storeEntity.clone();
            // Every ShipCondEntity is compared with the tag, ignoring case, and the loop does not
            // stop at a match. If none matches, the copy keeps whatever ship condition the clone
            // carried.
            for (ShipCondEntity shipCond : ShipCondEntity.values()) {
                if (shipCond.getKey().equalsIgnoreCase(tag)) {
                    result.setShipCond(shipCond);
                }
            }
            return result;
        } catch (Exception e) {
            // Before null is returned, the failure is reported through ITApplication.logException
            // and also logged to Logcat under this class's simple name.
            ITApplication.logException(e);
            Log.e(getClass().getSimpleName(), "getStoreEntityCopyWithTag: ", e);
            return null;
        }
    }

    /**
     * Méthode qui permet de convertir le WoosmapStoreEntity en StoreEntity
     * @return Liste de StoreEntity, une copie par tag
     */
    public List<StoreEntity> convertToStoreEntity() {
        // The base entity is filled once, then serves as the template that every tag-specific copy
        // is cloned from.
        StoreEntity baseEntity = new StoreEntity();
        StoreAddressEntity baseAddress = new StoreAddressEntity();

        if (properties != null) {
            baseEntity.setStoreId(properties.getStoreId());
            baseEntity.setName(properties.getName());
            if (properties.getTypes() != null && !properties.getTypes().isEmpty()) {
                baseEntity.setBrand(properties.getTypes().get(0));
            }
            if (properties.getAddress() != null) {
                baseAddress.setCity(properties.getAddress().getCity());
                baseAddress.setZipCode(properties.getAddress().getZipCode());
                // At least two address lines are needed. For example, ["12", "Main St"] gives
                // street number "12" and street "Main St", while a single line sets neither; city
                // and zip are set either way.
                if (properties.getAddress().getLines() != null && properties.getAddress().getLines().size() >= 2) {
                    baseAddress.setStreetNumber(properties.getAddress().getLines().get(0));
                    baseAddress.setStreet(properties.getAddress().getLines().get(1));
                }
            }
            // Solution, url list, private flag and store code come only from the user properties;
            // without them, those StoreEntity fields keep their defaults.
            if (properties.getUserProperties() != null) {
                baseEntity.setSolution(properties.getUserProperties().getSolution());
                baseEntity.setUrlsList(properties.getUserProperties().getUrls());
                baseEntity.setPrivate(properties.getUserProperties().getIsPrivateBoolean());
                baseEntity.setStoreCode(properties.getUserProperties().getStoreCode());
            }
        }
        // Geometry is read even when properties is null, so coordinates can still reach the
        // address.
        if (getGeometry() != null && getGeometry().getCoordinates() != null && getGeometry().getCoordinates().size() >= 2) {
            baseAddress.setLongitude(getGeometry().getCoordinates().get(0));
            baseAddress.setLatitude(getGeometry().getCoordinates().get(1));
        }

        // The address is attached before any cloning, so every copy is cloned from an entity that
        // already carries it.
        baseEntity.setAddress(baseAddress);

        List<StoreEntity> results = new ArrayList<>();
        // There is one result per tag, in tag order: tags ["a", "b"] yield two copies. No tags or
        // no properties yield an empty list, so the base entity alone is never returned.
        if (properties != null && properties.getTags() != null && !properties.getTags().isEmpty()) {
            for (String tag : properties.getTags()) {
               results.add(getStoreEntityCopyWithTag(baseEntity, tag));
            }
        }
        return results;
    }

    /**
     * Méthode qui permet de convertir le WoosmapStoreEntity en TransportZoneEntity
     * @return TransportZoneEntity correspondant à la requête
     */
    public TransportZoneEntity convertToTransportZoneEntity() {
        // Without properties or user properties, this returns a TransportZoneEntity whose five own
        // fields are all null.
        TransportZoneEntity baseEntity = new TransportZoneEntity();
        if (properties != null && properties.getUserProperties() != null) {
            baseEntity.id = properties.getUserProperties().getZoneTransp();
            baseEntity.zipCode = properties.getUserProperties().getCodePostal();
            baseEntity.city = properties.getUserProperties().getDesignation();
            baseEntity.inseeCode = properties.getUserProperties().getInsee();
            // stores stays null when delivery stores are absent. It becomes a possibly empty list
            // when they are present, with order preserved and flagged ids skipped.
            if (properties.getUserProperties().getDeliveryStores() != null) {
                List<WoosmapDeliveryStoresEntity> deliveryStores = properties.getUserProperties().getDeliveryStores();
                List<String> storesId = new ArrayList<>();
                for (WoosmapDeliveryStoresEntity store : deliveryStores) {
                    if (!StringUtils.isNullOrEmpty(store.getStoreId())) {
                        storesId.add(store.getStoreId());
                    }
                }
                baseEntity.stores = storesId;
            }
        }
        return baseEntity;
    }

    @JsonProperty("geometry")
    public WoosmapGeometryEntity getGeometry() {
        return geometry;
    }

    @JsonProperty("properties")
    public WoosmapPropertiesEntity getProperties() {
        return properties;
    }

    @JsonProperty("type")
    public String getType() {
        return type;
    }

    public void setGeometry(WoosmapGeometryEntity geometry) {
        this.geometry = geometry;
    }

    public void setProperties(WoosmapPropertiesEntity properties) {
        this.properties = properties;
    }

    public void setType(String type) {
        this.type = type;
    }

    //==========================================================================================
    //                                  PARCELABLE IMPLEMENTATION
    //==========================================================================================

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel order is type, properties, geometry; both nested entities go through
        // writeParcelable, so a null one is restored as null.
        dest.writeString(this.type);
        dest.writeParcelable(this.properties, flags);
        dest.writeParcelable(this.geometry, flags);
    }

    protected WoosmapStoreEntity(Parcel in) {
        this.type = in.readString();
        this.properties = in.readParcelable(WoosmapPropertiesEntity.class.getClassLoader());
        this.geometry = in.readParcelable(WoosmapGeometryEntity.class.getClassLoader());
    }

    public static final Creator<WoosmapStoreEntity> CREATOR = new Creator<WoosmapStoreEntity>() {
        @Override
        public WoosmapStoreEntity createFromParcel(Parcel source) {
            return new WoosmapStoreEntity(source);
        }

        @Override
        public WoosmapStoreEntity[] newArray(int size) {
            return new WoosmapStoreEntity[size];
        }
    };
}
