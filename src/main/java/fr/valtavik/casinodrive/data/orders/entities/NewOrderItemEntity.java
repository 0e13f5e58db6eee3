package fr.valtavik.casinodrive.data.orders.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * Regroupe les informations d'un article d'une commande en cours.
 */
public class NewOrderItemEntity implements Parcelable {
    /**
     * NewOrderEntity also uses this creator to rebuild its items list from a Parcel.
     */
    public static final Creator<NewOrderItemEntity> CREATOR = new Creator<NewOrderItemEntity>() {
        @Override
        public NewOrderItemEntity createFromParcel(final Parcel in) {
            return new NewOrderItemEntity(in);
        }

        @Override
        public NewOrderItemEntity[] newArray(final int size) {
            return new NewOrderItemEntity[size];
        }
    };

    /**
     * Identifiant du produit.
     */
    private NewItemProductEntity product;

    /**
     * Quantité de l'article dans la commande.
     */
    private float quantity;

    /**
     * Quantité de l'article préparé.
     */
    private float preparedQuantity;

    /**
     * Indique si une substitution par un produit similaire est autorisé ou non.
     */
    private boolean substitutionAccepted;

    /**
     * Indique si la substitution a été effectivement réalisée.
     */
    private boolean substitutionDone;

    /**
     * Details fiscales liées à l'article.
     */
    private List<NewItemTaxeEntity> taxes;

    /**
     * Id de la devise utilisée pour le montant.
     */
    private String currency;

    /**
     * Prix unitaire de l'article au moment de la commande.
     */
    private float unitPrice;

    /**
     * Prix total pour cet article dans la commande.
     */
    private float totalPrice;

    /**
     * Discount appliqué sur l'article.
     */
    private float discount;

    /**
     * Cout de la livraison.
     */
    private float shippingCost;

    /**
     * Détails des articles substitués.
     */
    private List<SubstitutedProductEntity> substitutedProducts;

    /**
     * Status de la commande.
     */
    private String status;

    /**
     * Livraisons en cours.
     */
    private NewOrderDeliveryEntity delivery;

    /**
     * Constructeur.
     */
    public NewOrderItemEntity() {
        // Jackson needs this no-argument constructor before it calls the setters.
        super();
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
    public NewOrderDeliveryEntity getDelivery() {
        return delivery;
    }

    /**
     * @return Discount appliqué sur l'article.
     */
    @JsonProperty("discount")
    public float getDiscount() {
        return discount;
    }

    /**
     * @return Quantité de l'article préparé.
     */
    @JsonProperty("preparedQuantity")
    public float getPreparedQuantity() {
        return preparedQuantity;
    }

    /**
     * @return Identifiant du produit.
     */
    @JsonProperty("product")
    public NewItemProductEntity getProduct() {
        return product;
    }

    /**
     * @return Quantité de l'article dans la commande.
     */
    @JsonProperty("quantity")
    public float getQuantity() {
        return quantity;
    }

    /**
     * @return Cout de la livraison.
     */
    @JsonProperty("shippingCost")
    public float getShippingCost() {
        return shippingCost;
    }

    /**
     * @return Status de la commande.
     */
    @JsonProperty("status")
    public String getStatus() {
        return status;
    }

    /**
     * @return Détails des articles substitués
     */
    @JsonProperty("substitutedProducts")
    public List<SubstitutedProductEntity> getSubstituedProduct() {
        // The getter name differs from the field and setter names. The JSON key is fixed to
        // "substitutedProducts" by the annotation.
        return substitutedProducts;
    }

    /**
     * @return Details fiscales liées à l'article.
     */
    @JsonProperty("taxes")
    public List<NewItemTaxeEntity> getTaxes() {
        return taxes;
    }

    /**
     * @return Prix total pour cet article dans la commande.
     */
    @JsonProperty("totalPrice")
    public float getTotalPrice() {
        return totalPrice;
    }

    /**
     * @return Prix unitaire de l'article au moment de la commande.
     */
    @JsonProperty("unitPrice")
    public float getUnitPrice() {
        return unitPrice;
    }

    /**
     * @return StubstitutionAccepted Indique si une substitution par un produit similaire est autorisé ou non.
     */
    @JsonProperty("substitutionAccepted")
    public boolean isSubstitutionAccepted() {
        return substitutionAccepted;
    }

    /**
     * @return SubstitutionDone Indique si la substitution a été effectivement réalisée.
     */
    @JsonProperty("substitutionDone")
    public boolean isSubstitutionDone() {
        return substitutionDone;
    }

    /**
     * @param currency Id de la devise utilisée pour le montant.
     */
    public void setCurrency(final String currency) {
        this.currency = currency;
    }

    /**
     * @param delivery Livraisons en cours.
     */
    public void setDelivery(final NewOrderDeliveryEntity delivery) {
        this.delivery = delivery;
    }

    /**
     * @param discount Discount appliqué sur l'article.
     */
    public void setDiscount(final float discount) {
        this.discount = discount;
    }

    /**
     * @param preparedQuantity Quantité de l'article préparé.
     */
    public void setPreparedQuantity(final float preparedQuantity) {
        this.preparedQuantity = preparedQuantity;
    }

    /**
     * @param product Identifiant du produit.
     */
    public void setProduct(final NewItemProductEntity product) {
        this.product = product;
    }

    /**
     * @param quantity Quantité de l'article dans la commande.
     */
    public void setQuantity(final float quantity) {
        this.quantity = quantity;
    }

    /**
     * @param shippingCost Cout de la livraison.
     */
    public void setShippingCost(final float shippingCost) {
        this.shippingCost = shippingCost;
    }

    /**
     * @param status Status de la commande.
     */
    public void setStatus(final String status) {
        this.status = status;
    }

    /**
     * @param substitutedProducts Détails des articles substitués.
     */
    public void setSubstitutedProducts(final List<SubstitutedProductEntity> substitutedProducts) {
        this.substitutedProducts = substitutedProducts;
    }

    /**
     * @param substitutionAccepted Indique si une substitution par un produit similaire est autorisé ou non.
     */
    public void setSubstitutionAccepted(final boolean substitutionAccepted) {
        this.substitutionAccepted = substitutionAccepted;
    }

    /**
     * @param substitutionDone Indique si la substitution a été effectivement réalisée.
     */
    public void setSubstitutionDone(final boolean substitutionDone) {
        this.substitutionDone = substitutionDone;
    }

    /**
     * @param taxes Details fiscales liées à l'article.
     */
    public void setTaxes(final List<NewItemTaxeEntity> taxes) {
        this.taxes = taxes;
    }

    /**
     * @param totalPrice Prix total pour cet article dans la commande.
     */
    public void setTotalPrice(final float totalPrice) {
        this.totalPrice = totalPrice;
    }

    /**
     * @param unitPrice Prix unitaire de l'article au moment de la commande.
     */
    public void setUnitPrice(final float unitPrice) {
        this.unitPrice = unitPrice;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // The write order is the wire format, and the Parcel constructor reads fields back in this
        // exact order and type. taxes is written after shippingCost rather than in field order;
        // only the match with the constructor matters.
        dest.writeParcelable(product, flags);
        dest.writeFloat(quantity);
        dest.writeFloat(preparedQuantity);
        // writeValue boxes the boolean and writes a type tag before it. This takes more room than
        // writeInt, but readValue then returns a Boolean.
        dest.writeValue(substitutionAccepted);
        dest.writeValue(substitutionDone);
        dest.writeString(currency);
        dest.writeFloat(unitPrice);
        dest.writeFloat(totalPrice);
        dest.writeFloat(discount);
        dest.writeFloat(shippingCost);
        // A null taxes list is written as -1 and read back as null.
        dest.writeTypedList(taxes);
        // A null substituted products list is written as -1 and read back as null. The entries are
        // not Parcelable, so each is written field by field, its type as an ordinal.
        if (substitutedProducts == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(substitutedProducts.size());
            for (SubstitutedProductEntity substitutedProduct : substitutedProducts) {
                dest.writeInt(substitutedProduct.getSubstitutionType().ordinal());
                dest.writeInt(substitutedProduct.getInitialQuantity());
                dest.writeInt(substitutedProduct.getSubstitutedQuantity());
                dest.writeParcelable(substitutedProduct.getProduct(), flags);
            }
        }
        dest.writeString(status);
        dest.writeParcelable(delivery, flags);
    }

    /**
     * Constructeur utiliser pour recréer NewOrderItemEntity depuis les informations venant du {@link Parcel}.
     *
     * @param in Les informations sous forme de {@link Parcel}.
     */
    protected NewOrderItemEntity(final Parcel in) {
        // This mirrors writeToParcel, so a change on one side needs the same change here.
        product = in.readParcelable(NewItemProductEntity.class.getClassLoader());
        quantity = in.readFloat();
        preparedQuantity = in.readFloat();
        // The Boolean from readValue is unboxed into the primitive field. It is never null here
        // because writeToParcel boxes a primitive.
        substitutionAccepted = (Boolean) in.readValue(Boolean.class.getClassLoader());
        substitutionDone = (Boolean) in.readValue(Boolean.class.getClassLoader());
        currency = in.readString();
        unitPrice = in.readFloat();
        totalPrice = in.readFloat();
        discount = in.readFloat();
        shippingCost = in.readFloat();
        // Each tax entry is rebuilt by NewItemTaxeEntity.CREATOR.
        taxes = in.createTypedArrayList(NewItemTaxeEntity.CREATOR);
        int substitutedProductsSize = in.readInt();
        if (substitutedProductsSize == -1) {
            substitutedProducts = null;
        } else {
            substitutedProducts = new ArrayList<>(substitutedProductsSize);
            for (int i = 0; i < substitutedProductsSize; i++) {
                SubstitutionTypeEnum substitutionType = SubstitutionTypeEnum.values()[in.readInt()];
                int initialQuantity = in.readInt();
                int substitutedQuantity = in.readInt();
                NewItemProductEntity substitutedProduct = in.readParcelable(NewItemProductEntity.class.getClassLoader());
                substitutedProducts.add(new SubstitutedProductEntity(substitutionType, initialQuantity, substitutedQuantity, substitutedProduct));
            }
        }
        status = in.readString();
        delivery = in.readParcelable(NewOrderDeliveryEntity.class.getClassLoader());
    }
}
