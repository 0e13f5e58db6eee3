/*
 * Enumerates add-origin analytics codes, each serialized by Jackson as its key string, such as
 * "BLN". AnalyticsEntity parcels these by ordinal, so the constant order is part of the parcel
 * format.
 */
package fr.valtavik.casinodrive.data.orders.entities;

import com.fasterxml.jackson.annotation.JsonValue;

/**
 * JsonValue enum to map add origin analytics
 */
public enum AnalyticAddOriginEntity {
    BLN("BLN"),
    ECO("ECO"),
    HCD("HCD"),
    HPG("HPG"),
    LPF("LPF"),
    NCA("NCA"),
    PAC("PAC"),
    PBK("PBK"),
    PSH("PSH"),
    RAJ("RAJ"),
    SCH("SCH");

    private String key;

    AnalyticAddOriginEntity(String key) {
        this.key = key;
    }

    @JsonValue
    public String getKey(){
        return key;
    }
}
