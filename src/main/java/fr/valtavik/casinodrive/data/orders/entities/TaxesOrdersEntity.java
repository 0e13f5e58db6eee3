package fr.valtavik.casinodrive.data.orders.entities;

import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * One tax of an order line in the order creation request. Null fields are omitted.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class TaxesOrdersEntity {

    String code;
    Float rate;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Float getRate() {
        return rate;
    }

    public void setRate(Float rate) {
        this.rate = rate;
    }
}
