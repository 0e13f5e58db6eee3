/*
 * Enumerates validation-channel analytics codes, each serialized by Jackson as its key string.
 * Because AnalyticsEntity writes ordinals into parcels, inserting or reordering constants shifts
 * the meaning of stored values.
 */
package fr.valtavik.casinodrive.data.orders.entities;

import com.fasterxml.jackson.annotation.JsonValue;

/**
 * JsonValue enum to map validation channel analytics
 */
public enum AnalyticValidationChannelEntity {
    APH("APH"),
    ATB("ATB"),
    BOR("BOR"),
    ECO("ECO"),
    HDC("HDC"),
    ICP("ICP"),
    IPH("IPH"),
    ITB("ITB"),
    LPF("LPF"),
    NCA("NCA"),
    OCP("OCP"),
    OPH("OPH"),
    OTB("OTB"),
    PBK("PBK"),
    WCP("WCP"),
    WPH("WPH"),
    WTB("WTB");

    private String key;

    AnalyticValidationChannelEntity(String key) {
        this.key = key;
    }

    @JsonValue
    public String getKey(){
        return key;
    }
}
