/*
 * Lists every shipping condition, each serialized by Jackson as its text key, with fromKey turning
 * a key back into its constant.
 */
package fr.valtavik.casinodrive.data.stores.entities;

import com.fasterxml.jackson.annotation.JsonValue;

public enum ShipCondEntity {
    Walker("PIETON"),
    Lad("LAD"),
    RetraitExpress("RETRAIT_EXPRESS"),
    DriveStore("DRIVE_ACCOLE"),
    DriveOnly("DRIVE_SOLO"),
    DeliveryPoint("POINT_RETRAIT_GENERIQUE"),
    GenericPoint("POINT_RETRAIT_LIVRAISON"),
    Casiers("CASIERS"),
    ShopPoint("POINT_RETRAIT_MAGASIN"),
    MarketPlace("LAD_CDISCOUNT");


    private String key;

    ShipCondEntity(String key) {
        this.key = key;
    }

    @JsonValue
    public String getKey() {
        return key;
    }

    /**
     * Scans the constants in order and matches the key exactly, case included: "LAD" gives Lad,
     * while "lad" or null finds nothing and throws IllegalArgumentException.
     */
    public static ShipCondEntity fromKey(String value) {
        for (ShipCondEntity v : values())
            if (v.key.equals(value)) return v;
        throw new IllegalArgumentException("No enum constant " + ShipCondEntity.class.getName() + "." + value);
    }
}
