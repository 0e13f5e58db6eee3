/*
 * Records a loyalty amount to burn on an order and its currency, serialized by Jackson under the
 * annotated names.
 */
package fr.valtavik.casinodrive.data.orders.entities;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Loyalty order class
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class LoyaltyOrderEntity {


    /**
     * A primitive float is never null, so NON_NULL does not omit it. An unset amount is sent as
     * 0.0.
     */
    float burnAmount;
    String currency;



    @JsonProperty("burnAmount")
    public float getBurnAmount() {
        return burnAmount;
    }

    public void setBurnAmount(float burnAmount) {
        this.burnAmount = burnAmount;
    }

    @JsonProperty("currency")
    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

}
