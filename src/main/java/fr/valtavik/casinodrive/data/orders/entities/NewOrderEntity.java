package fr.valtavik.casinodrive.data.orders.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import fr.valtavik.casinodrive.data.stores.entities.ShipCondEntity;

import java.util.Date;
import java.util.List;

/**
 * Regroupe les informations d'une commande en cours.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class NewOrderEntity implements Parcelable {
    /**
     * Android finds this field by name when it rebuilds instances from a Parcel, so it must stay
     * public, static and named CREATOR.
     */
    public static final Creator<NewOrderEntity> CREATOR = new Creator<NewOrderEntity>() {
        @Override
        public NewOrderEntity createFromParcel(final Parcel in) {
            return new NewOrderEntity(in);
        }

        @Override
        public NewOrderEntity[] newArray(final int size) {
            return new NewOrderEntity[size];
        }
    };

    /**
     * Id de la commande en cours.
     */
    private String orderId;

    /**
     * Id du panier de la commande.
     */
    private String basketId;

    /**
     * Date de création de la commande.
     */
    private Date createdAt;

    /**
     * Mode de livraison.
     */
    private ShipCondEntity shippingCondition;

    /**
     * Mode de livraison.
     */
    private String shippingConditionLabel;

    /**
     * Adresse de livraison.
     */
    private NewOrderAddressEntity shippingAddress;

    /**
     * Adresse de facturation.
     */
    private NewOrderAddressEntity billingAddress;

    /**
     * Livraisons en cours.
     */
    private NewOrderDeliveryEntity deliveryEntity;

    /**
     * Nombre d'articles commandés.
     */
    private int productCount;

    /**
     * Informations sur le magasin d'où est passée la commande.
     */
    private NewOrderStoreEntity store;

    /**
     * Informations sur le magasin mère d'où est passée la commande.
     */
    private NewOrderStoreEntity fatherStore;

    /**
     * Type de commande.
     */
    private String orderType;

    /**
     * Etat de la commande.
     */
    private OrderSecondStatusEntity orderStatus;

    /**
     * Statut du paiement.
     */
    private OrderStatusEntity paymentStatus;

    /**
     * Id de la devise utilisée pour le montant.
     */
    private String currency;

    /**
     * Prix total pour la commande.
     */
    private float totalPrice;

    /**
     * Cout de la livraison.
     */
    private float shippingCost;

    /**
     * Paiement pour la commande.
     */
    private NewOrderPaymentModeEntity paymentMode;

    /**
     * Informations relatives au vendeur.
     */
    private NewSellerModeEntity seller;

    /**
     * Id de la marketplace partenaire impliquée dans la commande.
     */
    private String marketplacePartnerId;

    /**
     * Date à laquelle le vendeur a accepté la commande.
     */
    private Date sellerAcceptanceDate;

    /**
     * Etat de la commande.
     */
    private OrderStatusEntity status;

    /**
     * Id du bon de réduction lié à la commande.
     */
    private String voucherId;

    /**
     * Informations relatives au prix de la commande.
     */
    private NewOrderPricingEntity pricing;

    /**
     * Informations relatives au bonus commande.
     */
    private NewLoyaltyEntity loyalty;

    /**
     * Articles dans la commande.
     */
    private List<NewOrderItemEntity> items;

    /**
     * Constructeur.
     */
    public NewOrderEntity() {
        // Jackson needs this no-argument constructor to create the entity before it calls the
        // setters.
        super();
    }

    /**
     * @return Id du panier de la commande.
     */
    @JsonProperty("basketId")
    public String getBasketId() {
        return basketId;
    }

    /**
     * @return Adresse de facturation.
     */
    @JsonProperty("billingAddress")
    public NewOrderAddressEntity getBillingAddress() {
        return billingAddress;
    }

    /**
     * @return Date de création de la commande.
     */
    @JsonProperty("createdAt")
    public Date getCreatedAt() {
        return createdAt;
    }

    /**
     * @return Id de la devise utilisée pour le montant.
     */
    @JsonProperty("currency")
    public String getCurrency() {
        return currency;
    }

    /**
     * @return Livraisons en cours.
     */
    @JsonProperty("delivery")
    public NewOrderDeliveryEntity getDeliveryEntity() {
        // The JSON key is "delivery", not the field name "deliveryEntity".
        return deliveryEntity;
    }

    /**
     * @return Informations sur le magasin mère d'où est passée la commande.
     */
    @JsonProperty("fatherStore")
    public NewOrderStoreEntity getFatherStore() {
        return fatherStore;
    }

    /**
     * @return Articles dans la commande.
     */
    @JsonProperty("items")
    public List<NewOrderItemEntity> getItems() {
        return items;
    }

    /**
     * @return Informations relatives au bonus commande.
     */
    @JsonProperty("loyalty")
    public NewLoyaltyEntity getLoyalty() {
        return loyalty;
    }

    /**
     * @return Id de la marketplace partenaire impliquée dans la commande.
     */
    @JsonProperty("marketplacePartnerId")
    public String getMarketplacePartnerId() {
        return marketplacePartnerId;
    }

    /**
     * @return Id de la commande en cours.
     */
    @JsonProperty("orderId")
    public String getOrderId() {
        return orderId;
    }

    /**
     * @return État de la commande.
     */
    @JsonProperty("orderStatus")
    public OrderSecondStatusEntity getOrderStatus() {
        return orderStatus;
    }

    /**
     * @return OrderType Type de cette commande.
     */
    @JsonProperty("orderType")
    public String getOrderType() {
        return orderType;
    }

    /**
     * @return Paiement pour la commande.
     */
    @JsonProperty("paymentMode")
    public NewOrderPaymentModeEntity getPaymentMode() {
        return paymentMode;
    }

    /**
     * @return Statut du paiement.
     */
    @JsonProperty("paymentStatus")
    public OrderStatusEntity getPaymentStatus() {
        return paymentStatus;
    }

    /**
     * @return Informations relatives au prix de la commande.
     */
    @JsonProperty("pricing")
    public NewOrderPricingEntity getPricing() {
        return pricing;
    }

    /**
     * @return Nombre d'articles commandés.
     */
    @JsonProperty("productCount")
    public int getProductCount() {
        return productCount;
    }

    /**
     * @return Informations relatives au vendeur.
     */
    @JsonProperty("seller")
    public NewSellerModeEntity getSeller() {
        return seller;
    }

    /**
     * @return Date à laquelle le vendeur a accepté la commande.
     */
    @JsonProperty("sellerAcceptanceDate")
    public Date getSellerAcceptanceDate() {
        return sellerAcceptanceDate;
    }

    /**
     * @return Adresse de livraison.
     */
    @JsonProperty("shippingAddress")
    public NewOrderAddressEntity getShippingAddress() {
        return shippingAddress;
    }

    /**
     * @return Mode de livraison.
     */
    @JsonProperty("shippingCondition")
    public ShipCondEntity getShippingCondition() {
        return shippingCondition;
    }

    /**
     * The label is carried as a plain string next to the shippingCondition enum and is parcelled
     * separately.
     */
    @JsonProperty("shippingConditionLabel")
    public String getShippingConditionLabel() {
        return shippingConditionLabel;
    }

    /**
     * @return Cout de la livraison.
     */
    @JsonProperty("shippingCost")
    public float getShippingCost() {
        return shippingCost;
    }

    /**
     * @return Statut selon le code aplat aussi appelé le statut retourné par l'api.
     */
    public OrderStatusEntity getStatus() {
        // The result is computed on every call from orderStatus and the orderId prefix. The status
        // field is not read here.
        OrderStatusEntity returnValue;

        if (getOrderStatus() != null) {
            // Ids starting with "20" use their own mapping. PrepAtt is the only status whose
            // result differs between the two switches. This check requires orderId to be non-null
            // whenever orderStatus is set.
            if (getOrderId().startsWith("20")) {
                // For example, orderId "20…" with PrepAtt gives Unsupported, while orderId "01…"
                // with PrepAtt falls in the other branch and gives InProgress.
                switch (getOrderStatus()) {
                    case AttValid:
                    case Prep:
                    case PrepPart:
                    case PrepEncrs:
                        returnValue = OrderStatusEntity.InProgress;
                        break;

                    // Statut annulé.
                    case AnnulCli:
                    // Every cancellation reason collapses to Undefined, the same value a missing
                    // status gives.
                    case AnnulMag:
                    case AnnulPaim:
                        returnValue = OrderStatusEntity.Undefined;
                        break;

                    // Statut pas pris en compte.
                    case PrepAtt:
                    case ValidAtt:
                        returnValue = OrderStatusEntity.Unsupported;
                        break;

                    // Any constant not listed above is reported as Delivered, including any
                    // constant later added to OrderSecondStatusEntity.
                    default:
                        returnValue = OrderStatusEntity.Delivered;
                        break;
                }
            } else {
                switch (getOrderStatus()) {
                    case AttValid:
                    case Prep:
                    case PrepPart:
                    case PrepEncrs:
                    // Unlike in the "20" branch, PrepAtt counts as in progress here.
                    case PrepAtt:
                        returnValue = OrderStatusEntity.InProgress;
                        break;

                    // Statut annulé.
                    case AnnulCli:
                    case AnnulPaim:
                    case AnnulMag:
                        returnValue = OrderStatusEntity.Undefined;
                        break;
                    // Statut pas pris en compte.
                    case ValidAtt:
                        returnValue = OrderStatusEntity.Unsupported;
                        break;

                    // As in the "20" branch, any unlisted constant counts as Delivered.
                    default:
                        returnValue = OrderStatusEntity.Delivered;
                        break;
                }
            }
        } else {
            // With no second status, the order is reported as Undefined, the same as a cancelled
            // one.
            returnValue = OrderStatusEntity.Undefined;
        }

        return returnValue;
    }

    /**
     * @return Informations sur le magasin d'où est passée la commande.
     */
    @JsonProperty("store")
    public NewOrderStoreEntity getStore() {
        return store;
    }

    /**
     * @return Prix total pour la commande.
     */
    @JsonProperty("totalPrice")
    public float getTotalPrice() {
        return totalPrice;
    }

    /**
     * @return Id du bon de réduction lié à la commande.
     */
    @JsonProperty("voucherId")
    public String getVoucherId() {
        return voucherId;
    }

    /**
     * This returns true for any orderId that does not start with "0", for example "20…" or "1…".
     * It throws if orderId is null.
     */
    public boolean isMarketPlace() {
        return !orderId.startsWith("0");
    }

    /**
     * @param basketId Id du panier de la commande.
     */
    public void setBasketId(final String basketId) {
        this.basketId = basketId;
    }

    /**
     * @param billingAddress Adresse de facturation.
     */
    public void setBillingAddress(final NewOrderAddressEntity billingAddress) {
        this.billingAddress = billingAddress;
    }

    /**
     * @param createdAt Date de création de la commande.
     */
    public void setCreatedAt(final Date createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * @param currency Id de la devise utilisée pour le montant.
     */
    public void setCurrency(final String currency) {
        this.currency = currency;
    }

    /**
     * @param deliveryEntity Livraisons en cours.
     */
    public void setDeliveryEntity(final NewOrderDeliveryEntity deliveryEntity) {
        this.deliveryEntity = deliveryEntity;
    }

    /**
     * @param fatherStore Informations sur le magasin mère d'où est passée la commande.
     */
    public void setFatherStore(final NewOrderStoreEntity fatherStore) {
        this.fatherStore = fatherStore;
    }

    /**
     * @param items Articles dans la commande.
     */
    public void setItems(final List<NewOrderItemEntity> items) {
        this.items = items;
    }

    /**
     * @param loyalty Informations relatives au bonus commande.
     */
    public void setLoyalty(final NewLoyaltyEntity loyalty) {
        this.loyalty = loyalty;
    }

    /**
     * @param marketplacePartnerId Id de la marketplace partenaire impliquée dans la commande.
     */
    public void setMarketplacePartnerId(final String marketplacePartnerId) {
        this.marketplacePartnerId = marketplacePartnerId;
    }

    /**
     * @param orderId Id de la commande en cours.
     */
    public void setOrderId(final String orderId) {
        this.orderId = orderId;
    }

    /**
     * @param orderStatus État de la commande.
     */
    public void setOrderStatus(final OrderSecondStatusEntity orderStatus) {
        this.orderStatus = orderStatus;
    }

    /**
     * @param orderType Id du type de commande.
     */
    public void setOrderType(final String orderType) {
        this.orderType = orderType;
    }

    /**
     * @param paymentMode Paiement pour la commande.
     */
    public void setPaymentMode(final NewOrderPaymentModeEntity paymentMode) {
        this.paymentMode = paymentMode;
    }

    /**
     * @param paymentStatus Statut du paiement.
     */
    public void setPaymentStatus(final OrderStatusEntity paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    /**
     * @param pricing Informations relatives au prix de la commande.
     */
    public void setPricing(final NewOrderPricingEntity pricing) {
        this.pricing = pricing;
    }

    /**
     * @param productCount Nombre d'articles commandés.
     */
    public void setProductCount(final int productCount) {
        this.productCount = productCount;
    }

    /**
     * @param seller Informations relatives au vendeur.
     */
    public void setSeller(final NewSellerModeEntity seller) {
        this.seller = seller;
    }

    /**
     * @param sellerAcceptanceDate Date à laquelle le vendeur a accepté la commande.
     */
    public void setSellerAcceptanceDate(final Date sellerAcceptanceDate) {
        this.sellerAcceptanceDate = sellerAcceptanceDate;
    }

    /**
     * @param shippingAddress Adresse de livraison.
     */
    public void setShippingAddress(final NewOrderAddressEntity shippingAddress) {
        this.shippingAddress = shippingAddress;
    }

    /**
     * @param shippingCondition Mode de livraison.
     */
    public void setShippingCondition(final ShipCondEntity shippingCondition) {
        this.shippingCondition = shippingCondition;
    }

    public void setShippingConditionLabel(String shippingConditionLabel) {
        this.shippingConditionLabel = shippingConditionLabel;
    }

    /**
     * @param shippingCost Cout de la livraison.
     */
    public void setShippingCost(final float shippingCost) {
        this.shippingCost = shippingCost;
    }

    /**
     * @param store Informations sur le magasin d'où est passée la commande.
     */
    public void setStore(final NewOrderStoreEntity store) {
        this.store = store;
    }

    /**
     * @param totalPrice Prix total pour la commande.
     */
    public void setTotalPrice(final float totalPrice) {
        this.totalPrice = totalPrice;
    }

    /**
     * @param voucherId Id du bon de réduction lié à la commande.
     */
    public void setVoucherId(final String voucherId) {
        this.voucherId = voucherId;
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // The write order here is the wire format. The Parcel constructor must read the same types
        // in exactly this order, or every later field is misread.
        dest.writeString(orderId);
        dest.writeString(basketId);
        // -1L marks a null date, and the constructor maps it back to null.
        dest.writeLong(createdAt != null ? createdAt.getTime() : -1L);
        // Enums travel as ordinals, with -1 for null. The enum constant order must therefore be
        // the same on the writing and the reading side.
        dest.writeInt(shippingCondition == null ? -1 : shippingCondition.ordinal());
        dest.writeString(shippingConditionLabel);
        dest.writeParcelable(shippingAddress, flags);
        dest.writeParcelable(billingAddress, flags);
        dest.writeParcelable(deliveryEntity, flags);
        dest.writeInt(productCount);
        dest.writeParcelable(store, flags);
        dest.writeParcelable(fatherStore, flags);
        dest.writeString(orderType);
        dest.writeInt(orderStatus == null ? -1 : orderStatus.ordinal());
        dest.writeInt(paymentStatus == null ? -1 : paymentStatus.ordinal());
        dest.writeString(currency);
        dest.writeFloat(totalPrice);
        dest.writeFloat(shippingCost);
        dest.writeParcelable(paymentMode, flags);
        dest.writeParcelable(seller, flags);
        dest.writeString(marketplacePartnerId);
        dest.writeLong(sellerAcceptanceDate != null ? sellerAcceptanceDate.getTime() : -1L);
        // This is the stored status field, which is separate from the value getStatus() derives.
        dest.writeInt(status != null ? status.ordinal() : -1);
        dest.writeString(voucherId);
        dest.writeParcelable(pricing, flags);
        dest.writeParcelable(loyalty, flags);
        // A null list is written with length -1 and comes back as null from createTypedArrayList.
        dest.writeTypedList(items);
    }

    /**
     * Constructeur utiliser pour recréer NewOrderEntity depuis les informations venant du {@link Parcel}.
     *
     * @param in Les informations sous forme de {@link Parcel}.
     */
    protected NewOrderEntity(final Parcel in) {
        // Each read must mirror writeToParcel one for one, in both type and order.
        orderId = in.readString();
        basketId = in.readString();
        // timeMillis is reused for sellerAcceptanceDate further down.
        long timeMillis = in.readLong();
        createdAt = timeMillis == -1L ? null : new Date(timeMillis);
        int shippingConditionInt = in.readInt();
        // -1 restores null. Any other value indexes values(), so an ordinal outside the enum's
        // range throws.
        shippingCondition = shippingConditionInt == -1 ? null : ShipCondEntity.values()[shippingConditionInt];
        shippingConditionLabel = in.readString();
        shippingAddress = in.readParcelable(NewOrderAddressEntity.class.getClassLoader());
        billingAddress = in.readParcelable(NewOrderAddressEntity.class.getClassLoader());
        deliveryEntity = in.readParcelable(NewOrderAddressEntity.class.getClassLoader());
        productCount = in.readInt();
        store = in.readParcelable(NewOrderStoreEntity.class.getClassLoader());
        fatherStore = in.readParcelable(NewOrderStoreEntity.class.getClassLoader());
        orderType = in.readString();
        int secondStatusOrdinal = in.readInt();
        orderStatus = secondStatusOrdinal == -1 ? null : OrderSecondStatusEntity.values()[secondStatusOrdinal];
        // statusOrdinal is reused for status further down; both fields map to OrderStatusEntity.
        int statusOrdinal = in.readInt();
        paymentStatus = statusOrdinal == -1 ? null : OrderStatusEntity.values()[statusOrdinal];
        currency = in.readString();
        totalPrice = in.readFloat();
        shippingCost = in.readFloat();
        paymentMode = in.readParcelable(NewOrderPaymentModeEntity.class.getClassLoader());
        seller = in.readParcelable(NewSellerModeEntity.class.getClassLoader());
        marketplacePartnerId = in.readString();
        timeMillis = in.readLong();
        sellerAcceptanceDate = timeMillis == -1L ? null : new Date(timeMillis);
        statusOrdinal = in.readInt();
        status = statusOrdinal != -1 ? OrderStatusEntity.values()[statusOrdinal] : null;
        voucherId = in.readString();
        pricing = in.readParcelable(NewOrderPricingEntity.class.getClassLoader());
        loyalty = in.readParcelable(NewOrderLoyaltyEntity.class.getClassLoader());
        // Each element is rebuilt by NewOrderItemEntity.CREATOR.
        items = in.createTypedArrayList(NewOrderItemEntity.CREATOR);
    }
}
