/*
 * Currency placement whose JSON form is the lower-case key: @JsonValue makes Jackson write "left"
 * or "right" and match those strings when reading.
 */
package fr.valtavik.casinodrive.presentation.utils.countries;

import com.fasterxml.jackson.annotation.JsonValue;

public enum CurrencyPosition {
    Left("left"),
    Right("right");

    private String key;

    CurrencyPosition(String key) {
        this.key = key;
    }

    @JsonValue
    public String getKey() {
        return key;
    }
}
