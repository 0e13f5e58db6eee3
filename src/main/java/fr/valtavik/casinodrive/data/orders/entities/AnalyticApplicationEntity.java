/*
 * Enumerates application analytics codes that serialize to their key strings. AnalyticsEntity
 * stores them in parcels by ordinal, so reordering the constants changes parcelled values.
 */
package fr.valtavik.casinodrive.data.orders.entities;

import com.fasterxml.jackson.annotation.JsonValue;

/**
 * JsonValue enum to map application analytics
 */
public enum AnalyticApplicationEntity {
    MCA("MCA"),
    MOB("MOB"),
    WEB("WEB");

    private String key;

    AnalyticApplicationEntity(String key) {
        this.key = key;
    }

    /**
     * Jackson emits this string, for example "MOB", as the JSON value.
     */
    @JsonValue
    public String getKey(){
        return key;
    }
}
