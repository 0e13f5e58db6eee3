/*
 * Lists loyalty card states, each paired with the string key that Jackson writes to JSON in place
 * of the constant name.
 */
package fr.valtavik.casinodrive.data.users.entities;

import com.fasterxml.jackson.annotation.JsonValue;

public enum LoyaltyCardStatus
{
    FID_INVALIDE("FID_INVALIDE"),
    FID_VALIDATE("FID-VALIDATE"),
    FID_INPROGRESS("FID_INPROGRESS");

    private java.lang.String key;

    LoyaltyCardStatus(java.lang.String key) {
        this.key = key;
    }

    @JsonValue
    public String getKey() {
        return key;
    }
}
