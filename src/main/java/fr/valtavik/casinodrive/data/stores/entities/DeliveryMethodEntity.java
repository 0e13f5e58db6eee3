/*
 * Lists delivery method values; @JsonValue makes each one serialize as its key string, which here
 * matches the constant name.
 */
package fr.valtavik.casinodrive.data.stores.entities;

import com.fasterxml.jackson.annotation.JsonValue;

public enum DeliveryMethodEntity {
    Drive("Drive"),

    Pedestrian("Pedestrian"),

    Locker("Locker"),

    HomeDelivery("HomeDelivery"),

    OnBoardDelivery("OnBoardDelivery"),

    PickupDelivery("PickupDelivery"),

    ChronoHomeDelivery("ChronoHomeDelivery");

    private String key;

    DeliveryMethodEntity(String key) {
        this.key = key;
    }

    @JsonValue
    public String getKey() {
        return key;
    }
}
