/*
 * Carries a basket between the domain Basket model and its JSON form, which Jackson reads and
 * writes through annotated getters and plain setters. The no-argument constructor and the setters
 * serve deserialization. The two Basket constructors copy the domain fields across and wrap each
 * LineItem in a LineItemEntity. In summary mode, the second constructor leaves seven amount and
 * count fields null. Those seven are exactly the getters marked NON_NULL, so their keys drop out
 * of the output.
 */
package fr.valtavik.casinodrive.data.basket.entities;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import fr.valtavik.casinodrive.data.stores.entities.ControlsBaketEntity;
import fr.valtavik.casinodrive.data.stores.entities.ShipCondEntity;
import fr.valtavik.casinodrive.domain.basket.models.Basket;
import fr.valtavik.casinodrive.domain.basket.models.LineItem;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON keys are PascalCase and appear only on the getters. Jackson joins each setter to the same
 * logical property, so incoming JSON with those keys fills the matching field.
 */
public class BasketEntity {

    private String application;
    private String basketId;
    /**
     * Amounts are boxed Float so that an absent value stays null instead of becoming 0. The
     * NON_NULL getters rely on that to skip keys.
     */
    private Float burnAccountAmount;
    /**
     * Exposed under the key BasketControls, not a name derived from the field, and only the
     * single-argument Basket constructor fills it.
     */
    private ControlsBaketEntity controlsBasket;
    private String deliveryAddressId;
    private String deliveryBeginTime;
    private Float deliveryChargesAmount;
    private Float deliveryChargesDiscount;
    private String deliveryDate;
    private String deliveryEndTime;
    private Float discountAmount;
    private Float earnAccountAmount;
    /**
     * Both Basket constructors build this as a fresh ArrayList, with one LineItemEntity per domain
     * line item in the same order. After plain deserialization it holds whatever list Jackson
     * created.
     */
    private List<LineItemEntity> lineItems;
    private String merchantId;
    private String messageUser;
    private String paymentMethodAtosId;
    private String paymentMethodId;
    /**
     * Boxed Integer so a summary basket can leave it null and have the ProductNumber key omitted.
     */
    private Integer productNumber;
    private ShipCondEntity shipCond;
    private String storeId;
    private Float totalAfterDiscount;
    private Float totalAmount;
    private Float totalBeforeDiscount;
    private String userId;
    private String validationChannel;
    private Float voucherAmount;
    private String voucherId;
    private String webshopId;

    /**
     * Jackson needs this constructor: it builds the object empty and then calls the setters, so
     * fields absent from the JSON stay null.
     */
    public BasketEntity() {
    }

    @JsonProperty("Application")
    public String getApplication() {
        return application;
    }

    @JsonProperty("BasketId")
    public String getBasketId() {
        return basketId;
    }

    @JsonProperty("BurnAccountAmount")
    public Float getBurnAccountAmount() {
        return burnAccountAmount;
    }

    @JsonProperty("BasketControls")
    public ControlsBaketEntity getControlsBasket() {
        return controlsBasket;
    }

    @JsonProperty("DeliveryAddressId")
    public String getDeliveryAddressId() {
        return deliveryAddressId;
    }

    @JsonProperty("DeliveryBeginTime")
    public String getDeliveryBeginTime() {
        return deliveryBeginTime;
    }

    /**
     * NON_NULL drops this key from the output when the value is null, which is the case for every
     * basket built in summary mode.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("DeliveryChargesAmount")
    public Float getDeliveryChargesAmount() {
        return deliveryChargesAmount;
    }

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("DeliveryChargesDiscount")
    public Float getDeliveryChargesDiscount() {
        return deliveryChargesDiscount;
    }

    @JsonProperty("DeliveryDate")
    public String getDeliveryDate() {
        return deliveryDate;
    }

    @JsonProperty("DeliveryEndTime")
    public String getDeliveryEndTime() {
        return deliveryEndTime;
    }

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("DiscountAmount")
    public Float getDiscountAmount() {
        return discountAmount;
    }

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("EarnAccountAmount")
    public Float getEarnAccountAmount() {
        return earnAccountAmount;
    }

    /**
     * The list is returned as held, so callers that add to it change this entity. Both Basket
     * constructors rely on that to fill it through the getter.
     */
    @JsonProperty("LineItems")
    public List<LineItemEntity> getLineItems() {
        return lineItems;
    }

    @JsonProperty("MerchantId")
    public String getMerchantId() {
        return merchantId;
    }

    @JsonProperty("MessageUser")
    public String getMessageUser() {
        return messageUser;
    }

    @JsonProperty("PaymentMethodAtosId")
    public String getPaymentMethodAtosId() {
        return paymentMethodAtosId;
    }

    @JsonProperty("PaymentMethodId")
    public String getPaymentMethodId() {
        return paymentMethodId;
    }

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("ProductNumber")
    public Integer getProductNumber() {
        return productNumber;
    }

    @JsonProperty("ShipCond")
    public ShipCondEntity getShipCond() {
        return shipCond;
    }

    @JsonProperty("StoreId")
    public String getStoreId() {
        return storeId;
    }

    @JsonProperty("TotalAfterDiscount")
    public Float getTotalAfterDiscount() {
        return totalAfterDiscount;
    }

    @JsonProperty("TotalAmount")
    public Float getTotalAmount() {
        return totalAmount;
    }

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("TotalBeforeDiscount")
    public Float getTotalBeforeDiscount() {
        return totalBeforeDiscount;
    }

    @JsonProperty("UserId")
    public String getUserId() {
        return userId;
    }

    @JsonProperty("ValidationChannel")
    public String getValidationChannel() {
        return validationChannel;
    }

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("VoucherAmount")
    public Float getVoucherAmount() {
        return voucherAmount;
    }

    @JsonProperty("VoucherId")
    public String getVoucherId() {
        return voucherId;
    }

    @JsonProperty("WebshopId")
    public String getWebshopId() {
        return webshopId;
    }

    public void setApplication(String application) {
        this.application = application;
    }

    public void setBasketId(String basketId) {
        this.basketId = basketId;
    }

    public void setBurnAccountAmount(Float burnAccountAmount) {
        this.burnAccountAmount = burnAccountAmount;
    }

    public void setControlsBasket(ControlsBaketEntity controlsBasket) {
        this.controlsBasket = controlsBasket;
    }

    public void setDeliveryAddressId(String deliveryAddressId) {
        this.deliveryAddressId = deliveryAddressId;
    }

    public void setDeliveryBeginTime(String deliveryBeginTime) {
        this.deliveryBeginTime = deliveryBeginTime;
    }

    public void setDeliveryChargesAmount(Float deliveryChargesAmount) {
        this.deliveryChargesAmount = deliveryChargesAmount;
    }

    public void setDeliveryChargesDiscount(Float deliveryChargesDiscount) {
        this.deliveryChargesDiscount = deliveryChargesDiscount;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public void setDeliveryEndTime(String deliveryEndTime) {
        this.deliveryEndTime = deliveryEndTime;
    }

    public void setDiscountAmount(Float discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setEarnAccountAmount(Float earnAccountAmount) {
        this.earnAccountAmount = earnAccountAmount;
    }

    public void setLineItems(List<LineItemEntity> lineItems) {
        this.lineItems = lineItems;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setMessageUser(String messageUser) {
        this.messageUser = messageUser;
    }

    public void setPaymentMethodAtosId(String paymentMethodAtosId) {
        this.paymentMethodAtosId = paymentMethodAtosId;
    }

    public void setPaymentMethodId(String paymentMethodId) {
        this.paymentMethodId = paymentMethodId;
    }

    public void setProductNumber(Integer productNumber) {
        this.productNumber = productNumber;
    }

    public void setShipCond(ShipCondEntity shipCond) {
        this.shipCond = shipCond;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setTotalAfterDiscount(Float totalAfterDiscount) {
        this.totalAfterDiscount = totalAfterDiscount;
    }

    public void setTotalAmount(Float totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTotalBeforeDiscount(Float totalBeforeDiscount) {
        this.totalBeforeDiscount = totalBeforeDiscount;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setValidationChannel(String validationChannel) {
        this.validationChannel = validationChannel;
    }

    public void setVoucherAmount(Float voucherAmount) {
        this.voucherAmount = voucherAmount;
    }

    public void setVoucherId(String voucherId) {
        this.voucherId = voucherId;
    }

    public void setWebshopId(String webshopId) {
        this.webshopId = webshopId;
    }

    /**
     * Copies every domain field one to one and converts each LineItem with the single-argument
     * LineItemEntity constructor. The Basket and its line item list must both be non-null, or the
     * loop below throws NullPointerException. An empty list yields an empty LineItems array.
     */
    public BasketEntity(Basket basket) {
        this.setBasketId(basket.getBasketId());
        this.setValidationChannel(basket.getValidationChannel());
        this.setApplication(basket.getApplication());
        this.setUserId(basket.getUserId());
        this.setStoreId(basket.getStoreId());
        this.setWebshopId(basket.getWebshopId());
        this.setShipCond(basket.getShipCond());
        this.setMerchantId(basket.getMerchantId());
        this.setPaymentMethodId(basket.getPaymentMethodId());
        this.setProductNumber(basket.getProductNumber());
        this.setTotalBeforeDiscount(basket.getTotalBeforeDiscount());
        this.setDiscountAmount(basket.getDiscountAmount());
        this.setTotalAfterDiscount(basket.getTotalAfterDiscount());
        this.setTotalAmount(basket.getTotalAmount());
        this.setEarnAccountAmount(basket.getEarnAccountAmount());
        this.setBurnAccountAmount(basket.getBurnAccountAmount());
        this.setVoucherId(basket.getVoucherId());
        this.setVoucherAmount(basket.getVoucherAmount());
        this.setDeliveryAddressId(basket.getDeliveryAddressId());
        this.setDeliveryDate(basket.getDeliveryDate());
        this.setDeliveryBeginTime(basket.getDeliveryBeginTime());
        this.setDeliveryEndTime(basket.getDeliveryEndTime());
        this.setDeliveryChargesAmount(basket.getDeliveryChargesAmount());
        this.setDeliveryChargesDiscount(basket.getDeliveryChargesDiscount());
        this.setDeliveryChargesDiscount(basket.getDeliveryChargesDiscount());
        this.setMessageUser(basket.getMessageUser());
        // The list must be created before the loop, because the loop appends through
        // getLineItems(). Without this step the first add would hit a null list.
        this.setLineItems(new ArrayList<>());
        for (LineItem lineItem : basket.getLineItems()) {
            this.getLineItems().add(new LineItemEntity(lineItem));
        }
        this.setPaymentMethodAtosId(basket.getPaymentMethodAtosId());
        // controlsBasket and messageUser are set only in this constructor. The summary constructor
        // copies neither, so they stay null there.
        this.setControlsBasket(basket.getControlBasket());
    }

    /**
     * Performs the same copy with a summary flag, which is passed to every LineItemEntity and,
     * when true, leaves the detail amounts unset. Example: a basket with DiscountAmount 5.0 and
     * TotalAfterDiscount 45.0, built with summary true, keeps TotalAfterDiscount 45.0 but has
     * discountAmount null, so the DiscountAmount key is omitted.
     */
    public BasketEntity(Basket basket, boolean summary) {
        this.setBasketId(basket.getBasketId());
        this.setValidationChannel(basket.getValidationChannel());
        this.setApplication(basket.getApplication());
        this.setUserId(basket.getUserId());
        this.setStoreId(basket.getStoreId());
        this.setWebshopId(basket.getWebshopId());
        this.setShipCond(basket.getShipCond());
        this.setMerchantId(basket.getMerchantId());
        this.setPaymentMethodId(basket.getPaymentMethodId());
        // TotalAfterDiscount, TotalAmount, BurnAccountAmount and VoucherId are copied whatever the
        // flag, and their getters are not marked NON_NULL.
        this.setTotalAfterDiscount(basket.getTotalAfterDiscount());
        this.setTotalAmount(basket.getTotalAmount());
        this.setBurnAccountAmount(basket.getBurnAccountAmount());
        this.setVoucherId(basket.getVoucherId());
        this.setDeliveryAddressId(basket.getDeliveryAddressId());
        this.setDeliveryDate(basket.getDeliveryDate());
        this.setDeliveryBeginTime(basket.getDeliveryBeginTime());
        this.setDeliveryEndTime(basket.getDeliveryEndTime());
        this.setLineItems(new ArrayList<>());
        for (LineItem lineItem : basket.getLineItems()) {
            // The flag is forwarded to LineItemEntity, which decides for itself what a summary
            // line holds.
            this.getLineItems().add(new LineItemEntity(lineItem,summary));
        }
        // These seven setters match the seven getters marked NON_NULL. Skipping them in summary
        // mode leaves the fields null, which removes their keys from the JSON instead of sending
        // nulls.
        if (!summary) {
            this.setProductNumber(basket.getProductNumber());
            this.setTotalBeforeDiscount(basket.getTotalBeforeDiscount());
            this.setDiscountAmount(basket.getDiscountAmount());
            this.setEarnAccountAmount(basket.getEarnAccountAmount());
            this.setVoucherAmount(basket.getVoucherAmount());
            this.setDeliveryChargesAmount(basket.getDeliveryChargesAmount());
            this.setDeliveryChargesDiscount(basket.getDeliveryChargesDiscount());
        }
        // Set after the line items in both modes. The order has no effect, since each setter
        // writes only its own field.
        this.setPaymentMethodAtosId(basket.getPaymentMethodAtosId());
    }
}
