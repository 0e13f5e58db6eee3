/*
 * Describes the online payment option of a payment mode as read from JSON: a merchant id, the
 * accepted payment methods under the "PaymentMethods" key, and an enabled flag.
 */
package fr.valtavik.casinodrive.data.basket.entities;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class OnlineEntity {

    private String merchantId;
    /**
     * Null when "PaymentMethods" is missing from the response.
     */
    private List<PaymentMethodEntity> paymentMethodList;
    /**
     * Primitive, so a response without "Enabled" leaves it false.
     */
    private boolean enabled;

    @JsonProperty("MerchantId")
    public String getMerchantId() {
        return merchantId;
    }

    @JsonProperty("PaymentMethods")
    public List<PaymentMethodEntity> getPaymentMethodList() {
        return paymentMethodList;
    }

    @JsonProperty("Enabled")
    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setPaymentMethodList(List<PaymentMethodEntity> paymentMethodList) {
        this.paymentMethodList = paymentMethodList;
    }
}
