/*
 * Builds the JSON body sent to create an order. The caller fills it through the setters, and
 * Jackson writes it through the annotated getters under lower-camel-case keys. Nested objects
 * carry the payment, loyalty, seller and analytics data, and items holds the product lines.
 * webshopId, voucherId, loyalty, appData and seller are left out when null; under Jackson's
 * default inclusion the other properties are written even when unset.
 */
package fr.valtavik.casinodrive.data.orders.entities;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

public class OrdersCreateEntity {

    String deliveryPromiseDateMin;
    /**
     * The JSON key keeps this spelling with a lower-case p; the JsonProperty on the getter sets
     * it, so renaming the field alone does not change what is sent.
     */
    String deliverypromiseDateMax;
    String webshopId;
    String orderType;
    String shippingCondition;
    String shippingAddressId;
    String storeId;
    String voucherId;//optionnal
    /**
     * Primitive, so it is always written and is false when never set.
     */
    boolean personWithReducedMobility;
    LoyaltyOrderEntity loyalty;//optionnal
    AnalyticsEntity appData;//****optionnal****
    PaymentOrdersEntity payment;
    SellerOrdersEntity seller;
    /**
     * Declared as ArrayList rather than List; because its getter has no NON_NULL rule, a null list
     * is written as a JSON null.
     */
    ArrayList<ProductItemsOrdersEntity> items;

    @JsonProperty("items")
    public ArrayList<ProductItemsOrdersEntity> getItems() {
        return items;
    }

    @JsonProperty("orderType")
    public String getOrderType() {
        return orderType;
    }

    @JsonProperty("payment")
    public PaymentOrdersEntity getPayment() {
        return payment;
    }

    @JsonProperty("deliveryPromiseDateMin")
    public String getDeliveryPromiseDateMin() {
        return deliveryPromiseDateMin;
    }

    @JsonProperty("deliverypromiseDateMax")
    public String getDeliverypromiseDateMax() {
        return deliverypromiseDateMax;
    }

    @JsonProperty(value = "shippingCondition")
    public String getShippingCondition() {
        return shippingCondition;
    }

    @JsonProperty(value = "shippingAddressId")
    public String getShippingAddressId() {
        return shippingAddressId;
    }

    @JsonProperty(value = "storeId")
    public String getStoreId() {
        return storeId;
    }

    @JsonProperty("webshopId")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public String getWebshopId() {
        return webshopId;
    }

    @JsonProperty(value = "voucherId")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public String getVoucherId() {
        return voucherId;
    }

    @JsonProperty("personWithReducedMobility")
    public boolean isPersonWithReducedMobility() {
        return personWithReducedMobility;
    }

    @JsonProperty("loyalty")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public LoyaltyOrderEntity getLoyalty() {
        return loyalty;
    }

    @JsonProperty(value = "appData")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public AnalyticsEntity getAppData() {
        return appData;
    }

    @JsonProperty("seller")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public SellerOrdersEntity getSeller() { return seller; }

    public void setAppData(AnalyticsEntity appData) {
        this.appData = appData;
    }

    public void setDeliveryPromiseDateMin(String deliveryPromiseDateMin) {
        this.deliveryPromiseDateMin = deliveryPromiseDateMin;
    }

    public void setDeliverypromiseDateMax(String deliverypromiseDateMax) {
        this.deliverypromiseDateMax = deliverypromiseDateMax;
    }

    public void setItems(ArrayList<ProductItemsOrdersEntity> items) {
        this.items = items;
    }

    public void setLoyalty(LoyaltyOrderEntity loyalty) {
        this.loyalty = loyalty;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setPayment(PaymentOrdersEntity payment) {
        this.payment = payment;
    }

    public void setPersonWithReducedMobility(boolean personWithReducedMobility) {
        this.personWithReducedMobility = personWithReducedMobility;
    }

    public void setShippingAddressId(String shippingAddressId) {
        this.shippingAddressId = shippingAddressId;
    }

    public void setShippingCondition(String shippingCondition) {
        this.shippingCondition = shippingCondition;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setVoucherId(String voucherId) {
        this.voucherId = voucherId;
    }

    public void setWebshopId(String webshopId) {
        this.webshopId = webshopId;
    }

    public void setSeller(SellerOrdersEntity seller) {
        this.seller = seller;
    }
}
