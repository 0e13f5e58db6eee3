/*
 * Carries one line of an order to and from JSON: the product, its quantity and unit price, with an
 * optional currency, delivery, shipping cost, taxes, substitution choice and analytics data. Each
 * getter sets the JSON key and, for most fields, an inclusion rule that decides whether an unset
 * value is left out of the output.
 */
package fr.valtavik.casinodrive.data.orders.entities;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

public class ProductItemsOrdersEntity {

    AnalyticsEntity appData;
    String currency;
    DeliveryOrdersEntity delivery;
    ProductOrderEntity product;
    int quantity;
    float shippingCost;
    /**
     * A Boolean wrapper rather than boolean, so "not chosen" (null) stays distinct from false and,
     * under NON_NULL, is not written at all.
     */
    Boolean substitutionAccepted;
    ArrayList<TaxesOrdersEntity> taxes;
    float unitPrice;

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("appData")
    public AnalyticsEntity getAppData() {
        return appData;
    }

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("currency")
    public String getCurrency() {
        return currency;
    }

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("delivery")
    public DeliveryOrdersEntity getDelivery() {
        return delivery;
    }

    @JsonProperty("product")
    public ProductOrderEntity getProduct() {
        return product;
    }

    /**
     * This getter has no inclusion rule, so a quantity of 0 is still written, unlike unitPrice and
     * shippingCost.
     */
    @JsonProperty("quantity")
    public int getQuantity() {
        return quantity;
    }

    /**
     * NON_DEFAULT on a float drops the key when the value is 0.0, so a free shipping cost and an
     * unset one look the same in the output.
     */
    @JsonInclude(JsonInclude.Include.NON_DEFAULT)
    @JsonProperty("shippingCost")
    public float getShippingCost() {
        return shippingCost;
    }

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("substitutionAccepted")
    public Boolean getSubstitutionAccepted() {
        return substitutionAccepted;
    }

    /**
     * Under NON_DEFAULT a null taxes list is left out of the output instead of being written as
     * null.
     */
    @JsonInclude(JsonInclude.Include.NON_DEFAULT)
    @JsonProperty("taxes")
    public ArrayList<TaxesOrdersEntity> getTaxes() {
        return taxes;
    }

    @JsonInclude(JsonInclude.Include.NON_DEFAULT)
    @JsonProperty("unitPrice")
    public float getUnitPrice() {
        return unitPrice;
    }

    public void setAppData(AnalyticsEntity appData) {
        this.appData = appData;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDelivery(DeliveryOrdersEntity delivery) {
        this.delivery = delivery;
    }

    public void setProduct(ProductOrderEntity product) {
        this.product = product;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setShippingCost(float shippingCost) {
        this.shippingCost = shippingCost;
    }

    public void setSubstitutionAccepted(Boolean substitutionAccepted) {
        this.substitutionAccepted = substitutionAccepted;
    }

    public void setTaxes(ArrayList<TaxesOrdersEntity> taxes) {
        this.taxes = taxes;
    }

    public void setUnitPrice(float unitPrice) {
        this.unitPrice = unitPrice;
    }
}
