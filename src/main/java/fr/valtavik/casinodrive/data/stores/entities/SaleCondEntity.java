/*
 * Lists the sale conditions a store can have, each tied to the text key Jackson writes for it, and
 * maps each one to the string and drawable resources shown for it.
 */
package fr.valtavik.casinodrive.data.stores.entities;

import com.fasterxml.jackson.annotation.JsonValue;

import fr.valtavik.casinodrive.R;

public enum SaleCondEntity {
    Walker("PIETON"),
    Lad("LAD"),
    DriveStore("DRIVE_ACCOLE"),
    DriveOnly("DRIVE_SOLO"),
    DeliveryPoint("POINT_RETRAIT_GENERIQUE"),
    GenericPoint("POINT_RETRAIT_LIVRAISON");

    private String key;

    SaleCondEntity(String key) {
        this.key = key;
    }

    @JsonValue
    public String getKey() {
        return key;
    }

    /**
     * Only Walker and Lad get their own text; every other constant, including DeliveryPoint and
     * GenericPoint, falls to the default drive string.
     */
    public int getTextResId() {
        switch (this) {
            case Walker:
                return R.string.store_detail_shipcond_walker;
            case Lad:
                return R.string.store_detail_shipcond_lad;
            case DriveOnly:
            case DriveStore:
            default:
                return R.string.store_detail_shipcond_drive;
        }
    }

    /**
     * Icons follow the same split as getTextResId: walker, lad, and the drive icon for everything
     * else.
     */
    public int getIconResId() {
        switch (this) {
            case Walker:
                return R.drawable.walker_small;
            case Lad:
                return R.drawable.lad_small;
            case DriveOnly:
            case DriveStore:
            default:
                return R.drawable.drive_small;
        }
    }


}
