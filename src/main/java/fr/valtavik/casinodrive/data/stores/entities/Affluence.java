/*
 * Enumerates store affluence levels; Jackson serializes each one as its two-character code string
 * rather than its constant name.
 */
package fr.valtavik.casinodrive.data.stores.entities;

import com.fasterxml.jackson.annotation.JsonValue;

public enum  Affluence {
    Strong("02"),

    Normal("01"),

    Unknow("00");

    private String rawValue;

    Affluence(String rawValue) {
        this.rawValue = rawValue;
    }

    @JsonValue
    public String getRawValue() {
        return rawValue;
    }
}
