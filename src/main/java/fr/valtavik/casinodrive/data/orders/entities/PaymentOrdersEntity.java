/*
 * Holds the payment part of an order-creation request: the mode plus birth name, birth date and
 * birth postcode, all sent as plain strings under lower-camel-case keys.
 */
package fr.valtavik.casinodrive.data.orders.entities;

import com.fasterxml.jackson.annotation.JsonProperty;

public class PaymentOrdersEntity {

    String mode;
    String birthName;
    /**
     * Kept as a string, so no date format is checked or converted here, and whatever the caller
     * sets is sent unchanged.
     */
    String birthDate;
    String birthZipCode;

    @JsonProperty("mode")
    public String getMode() {
        return mode;
    }

    @JsonProperty("birthName")
    public String getBirthName() {
        return birthName;
    }

    @JsonProperty("birthDate")
    public String getBirthDate() {
        return birthDate;
    }

    @JsonProperty("birthZipCode")
    public String getBirthZipCode() {
        return birthZipCode;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public void setBirthName(String birthName) {
        this.birthName = birthName;
    }

    public void setBirthZipCode(String birthZipCode) {
        this.birthZipCode = birthZipCode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }
}
