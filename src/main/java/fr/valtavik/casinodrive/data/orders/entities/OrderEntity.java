/*
 * Represents a placed order read from JSON with Jackson and moved between Android components as a
 * Parcelable, with display helpers on top. Jackson maps capitalised keys such as OrderId onto the
 * fields through the annotated getters, uses a custom deserializer for the creation date and
 * leaves null properties out of written JSON. The readable helpers parse the slot's begin and end
 * times with DateTimeHelper and format them, returning an empty string when data is missing or
 * formatting fails. The parcel layout is a fixed sequence in which enums travel as ordinals and
 * nulls as -1 or a null marker.
 */
package fr.valtavik.casinodrive.data.orders.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import fr.valtavik.casinodrive.data.common.entities.ShipCondContainerEntity;
import fr.valtavik.casinodrive.data.common.utils.DateDeserializer;
import fr.valtavik.casinodrive.data.stores.entities.DeliveryMethodEntity;
import fr.valtavik.casinodrive.data.stores.entities.ShipCondEntity;
import fr.valtavik.casinodrive.data.stores.entities.StoreEntity;
import fr.valtavik.casinodrive.data.users.entities.AddressUserEntity;
import fr.valtavik.casinodrive.presentation.common.ITApplication;
import fr.valtavik.casinodrive.presentation.utils.calendar.DateTimeHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * NON_NULL drops null properties from serialized JSON; getShipCond never returns null, so ShipCond
 * is written even when its field is unset.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class OrderEntity extends ShipCondContainerEntity implements Parcelable {
    private String orderId;
    private OrderStatusEntity mainStatus;
    private OrderSecondStatusEntity secondaryStatus;
    /**
     * The capitalised field name only matches the assignments in this class; the JSON key comes
     * from the getter annotation, not from this name.
     */
    private Date CreationDateTime;
    /**
     * Read from the IsFirstTime key through the annotated setter; the getter is ignored, so the
     * flag is not written back out to JSON.
     */
    private boolean isFirstTime;
    private String webShopId;
    private ShipCondEntity shipCond;
    /**
     * Boxed so an absent count stays null instead of becoming 0; the parcel code keeps that null
     * by using writeValue.
     */
    private Integer productNumber;
    private String voucherId;
    private CustomerEntity customer;
    private StoreEntity store;
    private StoreEntity fatherStore;
    private AddressUserEntity delivery;
    private SlotEntity slot;
    private PricingEntity pricing;
    private OrderLoyaltyEntity loyalty;
    private PaymentModeEntity paymentMode;
    private List<OrderProductEntity> orderLineItems;
    private AnalyticsEntity analytics;

    // This attribute is not deserialized
    private boolean isSelected;

    public OrderEntity() {
    }

    @JsonProperty("Analytic")
    public AnalyticsEntity getAnalytics() {
        return analytics;
    }

    /**
     * The deserializer annotation on the getter applies to the whole property, so incoming
     * CreationDateTime values are turned into a Date by DateDeserializer.
     */
    @JsonProperty("CreationDateTime")
    @JsonDeserialize(using = DateDeserializer.class)
    public Date getCreationDateTime() {
        return CreationDateTime;
    }

    @JsonProperty("Customer")
    public CustomerEntity getCustomer() {
        return customer;
    }

    @JsonProperty("Delivery")
    public AddressUserEntity getDelivery() {
        return delivery;
    }

    @JsonProperty("FatherStore")
    public StoreEntity getFatherStore() {
        return fatherStore;
    }

    @JsonProperty("Loyalty")
    public OrderLoyaltyEntity getLoyalty() {
        return loyalty;
    }

    @JsonProperty("MainStatus")
    public OrderStatusEntity getMainStatus() {
        return mainStatus;
    }

    @JsonProperty("OrderId")
    public String getOrderId() {
        return orderId;
    }

    @JsonProperty("OrderLineItems")
    public List<OrderProductEntity> getOrderLineItems() {
        return orderLineItems;
    }

    @JsonProperty("PaymentMode")
    public PaymentModeEntity getPaymentMode() {
        return paymentMode;
    }

    @JsonProperty("Pricing")
    public PricingEntity getPricing() {
        return pricing;
    }

    @JsonProperty("ProductNumber")
    public Integer getProductNumber() {
        return productNumber;
    }

    /**
     * Formats a time as hours, a literal h and minutes, e.g. 14:05 becomes 14h05, in the device's
     * default time zone; a null input gives an empty string, and any formatting exception is
     * logged and also gives an empty string.
     */
    @JsonIgnore
    private String getReadableTime(Date date) {
        if (date == null) {
            return "";
        }
        try {
            // A new formatter on each call avoids sharing a SimpleDateFormat, which is not
            // thread-safe.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH'h'mm");
            return simpleDateFormat.format(date);
        } catch (Exception e) {
            ITApplication.logException(e);
            return "";
        }
    }

    @JsonIgnore
    public String getReadableDeliveryBeginTime() {
        // A missing slot gives a null date and so an empty string; the end-time helper below
        // follows the same path.
        Date date = this.slot != null ? DateTimeHelper.parseDate(this.slot.getBeginTime()) : null;
        return getReadableTime(date);
    }

    @JsonIgnore
    public String getReadableDeliveryDate() {
        // The begin time is checked for null before parsing; if parsing then yields null,
        // requireNonNull throws and the catch turns that into a logged empty result.
        if (this.slot == null || this.slot.getBeginTime() == null) {
            return "";
        }
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
            return simpleDateFormat.format(Objects.requireNonNull(DateTimeHelper.parseDate(this.slot.getBeginTime())));
        } catch (Exception e) {
            ITApplication.logException(e);
            return "";
        }
    }

    @JsonIgnore
    public String getReadableDeliveryEndTime() {
        Date date = this.slot != null ? DateTimeHelper.parseDate(this.slot.getEndTime()) : null;
        return getReadableTime(date);
    }

    @JsonProperty("SecondaryStatus")
    public OrderSecondStatusEntity getSecondaryStatus() {
        return secondaryStatus;
    }

    @JsonProperty("ShipCond")
    @Override
    public ShipCondEntity getShipCond() {
        // Falls back to ShipCondEntity.Lad when no value was set; the field itself stays null, so
        // the parcel still records -1 and a rebuilt object again answers Lad.
        return this.shipCond == null ? ShipCondEntity.Lad : this.shipCond;
    }

    @JsonProperty("Slot")
    public SlotEntity getSlot() {
        return slot;
    }

    /**
     * Always returns null and is left out of JSON; callers of the parent type get a null delivery
     * method for orders.
     */
    @JsonIgnore
    @Override
    public DeliveryMethodEntity getDeliveryMethodEntity() {
        return null;
    }

    @JsonProperty("Store")
    public StoreEntity getStore() {
        return store;
    }

    @JsonProperty("VoucherId")
    public String getVoucherId() {
        return voucherId;
    }

    @JsonProperty("WebshopId")
    public String getWebShopId() {
        return webShopId;
    }

    @JsonIgnore
    public boolean isFirstTime() {
        return isFirstTime;
    }

    @JsonIgnore
    public boolean isSelected() {
        return isSelected;
    }

    public void setAnalytics(AnalyticsEntity analytics) {
        this.analytics = analytics;
    }

    public void setCreationDateTime(Date creationDateTime) {
        CreationDateTime = creationDateTime;
    }

    public void setCustomer(CustomerEntity customer) {
        this.customer = customer;
    }

    public void setDelivery(AddressUserEntity delivery) {
        this.delivery = delivery;
    }

    public void setFatherStore(StoreEntity fatherStore) {
        this.fatherStore = fatherStore;
    }

    @JsonProperty("IsFirstTime")
    public void setFirstTime(boolean firstTime) {
        isFirstTime = firstTime;
    }

    public void setLoyalty(OrderLoyaltyEntity loyalty) {
        this.loyalty = loyalty;
    }

    public void setMainStatus(OrderStatusEntity mainStatus) {
        this.mainStatus = mainStatus;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderLineItems(List<OrderProductEntity> orderLineItems) {
        this.orderLineItems = orderLineItems;
    }

    public void setPaymentMode(PaymentModeEntity paymentMode) {
        this.paymentMode = paymentMode;
    }

    public void setPricing(PricingEntity pricing) {
        this.pricing = pricing;
    }

    public void setProductNumber(Integer productNumber) {
        this.productNumber = productNumber;
    }

    public void setSecondaryStatus(OrderSecondStatusEntity secondaryStatus) {
        this.secondaryStatus = secondaryStatus;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setShipCond(ShipCondEntity shipCond) {
        this.shipCond = shipCond;
    }

    public void setSlot(SlotEntity slot) {
        this.slot = slot;
    }

    public void setStore(StoreEntity store) {
        this.store = store;
    }

    public void setVoucherId(String voucherId) {
        this.voucherId = voucherId;
    }

    public void setWebShopId(String webShopId) {
        this.webShopId = webShopId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.orderId);
        // Stores the enum's position, e.g. the third constant is written as 2, so the writer and
        // the reader rely on the same declaration order of OrderStatusEntity.
        dest.writeInt(this.mainStatus == null ? -1 : this.mainStatus.ordinal());
        dest.writeInt(this.secondaryStatus == null ? -1 : this.secondaryStatus.ordinal());
        // Milliseconds since the epoch; -1 marks a missing date.
        dest.writeLong(this.CreationDateTime != null ? this.CreationDateTime.getTime() : -1);
        dest.writeByte(this.isFirstTime ? (byte) 1 : (byte) 0);
        dest.writeString(this.webShopId);
        dest.writeInt(this.shipCond != null ? this.shipCond.ordinal() : -1);
        // writeValue records a type tag with the value, so a null Integer survives and readValue
        // returns it as null.
        dest.writeValue(this.productNumber);
        dest.writeString(this.voucherId);
        dest.writeParcelable(this.customer, flags);
        dest.writeParcelable(this.store, flags);
        dest.writeParcelable(this.fatherStore, flags);
        dest.writeParcelable(this.delivery, flags);
        dest.writeParcelable(this.slot, flags);
        dest.writeParcelable(this.pricing, flags);
        dest.writeParcelable(this.loyalty, flags);
        dest.writeParcelable(this.paymentMode, flags);
        // Each element is written with its own writeToParcel and no class name, so the reader must
        // use OrderProductEntity.CREATOR; a null list is written as a length of -1.
        dest.writeTypedList(this.orderLineItems);
        dest.writeParcelable(this.analytics, flags);
        // isSelected is not in the JSON but is parceled, so a selection survives passing the order
        // to another component.
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected OrderEntity(Parcel in) {
        this.orderId = in.readString();
        // Each -1 sentinel becomes null; any other value indexes values(), so an ordinal beyond
        // the enum's length would throw ArrayIndexOutOfBoundsException.
        int tmpMainStatus = in.readInt();
        this.mainStatus = tmpMainStatus == -1 ? null : OrderStatusEntity.values()[tmpMainStatus];
        int tmpSecondaryStatus = in.readInt();
        this.secondaryStatus = tmpSecondaryStatus == -1 ? null : OrderSecondStatusEntity.values()[tmpSecondaryStatus];
        long tmpCreationDateTime = in.readLong();
        this.CreationDateTime = tmpCreationDateTime == -1 ? null : new Date(tmpCreationDateTime);
        this.isFirstTime = in.readByte() != 0;
        this.webShopId = in.readString();
        int tmpShipCond = in.readInt();
        this.shipCond = tmpShipCond == -1 ? null : ShipCondEntity.values()[tmpShipCond];
        this.productNumber = (Integer) in.readValue(Integer.class.getClassLoader());
        this.voucherId = in.readString();
        this.customer = in.readParcelable(CustomerEntity.class.getClassLoader());
        this.store = in.readParcelable(StoreEntity.class.getClassLoader());
        this.fatherStore = in.readParcelable(StoreEntity.class.getClassLoader());
        this.delivery = in.readParcelable(AddressUserEntity.class.getClassLoader());
        this.slot = in.readParcelable(SlotEntity.class.getClassLoader());
        this.pricing = in.readParcelable(PricingEntity.class.getClassLoader());
        this.loyalty = in.readParcelable(OrderLoyaltyEntity.class.getClassLoader());
        this.paymentMode = in.readParcelable(PaymentModeEntity.class.getClassLoader());
        // Rebuilds the list with the element type's CREATOR, returning null when a null list was
        // written.
        this.orderLineItems = in.createTypedArrayList(OrderProductEntity.CREATOR);
        this.analytics = in.readParcelable(AnalyticsEntity.class.getClassLoader());
        this.isSelected = in.readByte() != 0;
    }

    /**
     * The static factory Android requires to recreate OrderEntity instances and arrays from a
     * parcel.
     */
    public static final Creator<OrderEntity> CREATOR = new Creator<OrderEntity>() {
        @Override
        public OrderEntity createFromParcel(Parcel source) {
            return new OrderEntity(source);
        }

        @Override
        public OrderEntity[] newArray(int size) {
            return new OrderEntity[size];
        }
    };
}
