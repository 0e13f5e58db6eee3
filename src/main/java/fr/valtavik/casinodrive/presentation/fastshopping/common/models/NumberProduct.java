/*
 * Pairs a product with a quantity, an optional maximum quantity and an optional line item id, and
 * prices that pairing. getComputedPrice multiplies the unit price by the quantity.
 * getComputedPromoPrice chooses a pricing rule from the discount offer code: one of three private
 * calculators, or offer price times quantity. It returns null when no rule applies or any step
 * throws. Every rule reads the current quantity, so setQuantity changes both prices. Instances
 * cross Android component boundaries as Parcelables, writing and reading four fields in one fixed
 * order.
 */
package fr.valtavik.casinodrive.presentation.fastshopping.common.models;

import android.os.Parcel;
import android.os.Parcelable;

import fr.valtavik.casinodrive.domain.product.models.Discount;
import fr.valtavik.casinodrive.domain.product.models.Product;

import timber.log.Timber;

/**
 * The number product has its quantity, the current product, its maxQuantity and its line item id.
 */
public class NumberProduct implements Cloneable, Parcelable {

    private Product product;
    private int     quantity;
    /**
     * Stays 0 when the two-argument constructor is used.
     */
    private int     maxQuantity;
    /**
     * Null unless set by the four-argument constructor, setLineItemId or a parcel.
     */
    private String  lineItemId;

    public NumberProduct(final Product product, final int quantity) {
        this.product = product;
        this.quantity = quantity;
    }

    public NumberProduct(final Product product, final int quantity, final int maxQuantity) {
        this.product = product;
        this.quantity = quantity;
        this.maxQuantity = maxQuantity;
    }

    public NumberProduct(final Product product, final int quantity, final int maxQuantity, final String lineItemId) {
        this.product = product;
        this.quantity = quantity;
        this.maxQuantity = maxQuantity;
        this.lineItemId = lineItemId;
    }

    /**
     * Applies the percentage held as digits in the discount image to each unit. Digits 20, unit
     * price 5 and quantity 3 give (5 - 0.20 × 5) × 3 = 12. Returns null unless that number is
     * positive and the product's own offer price is non-zero; the offer price is only tested,
     * never used in the sum.
     */
    private Float computePercentDiscountPrice() {
        // ECO-REMPRPRD (discount offer code for Percent)
        Float computedDiscountPrice = null;
        float unitPrice = product.getUnitPrice();
        // Every non-digit character is dropped and the remaining digits are joined into one
        // number. parseInt throws when nothing numeric remains or the number exceeds int, and
        // getComputedPromoPrice catches that.
        String discountImageValue = product.getDiscountImage().replaceAll("[^0-9]", "");
        int value = Integer.parseInt(discountImageValue);
        boolean hasDiscountImage = value > 0;
        boolean hasOfferPrice = product.getDiscountOfferPrice() != 0;
            /*
                Set a discount price only if
                 - the discount image exists
                 - the offer price exists
             */
        if (hasDiscountImage && hasOfferPrice) {
            computedDiscountPrice = (unitPrice - (value / 100f) * unitPrice) * quantity;
        }
        return computedDiscountPrice;
    }

    /**
     * Turns the saving on threshold units bought at offerPrice into a percent of one unit's price,
     * then applies it to one unit in each full group of threshold units. Example: threshold 2,
     * unit price 3 and offer price 5 give (6 - 5) / 3 × 100 ≈ 33.33, rounded to 33 when
     * isRoundedThreshold. With quantity 5 that unit costs 3 - 0.99 = 2.01, and the total is 15 - 6
     * + 4.02 = 13.02. A threshold of 1 or less returns null.
     */
    private Float computeThresholdPrice(final Discount discount, boolean isRoundedThreshold) {
        Float computedDiscountPrice = null;
        // REM-MECAPRO (discount offer code for price thresholds which apply discount percent)
        float unitPrice = product.getUnitPrice();
        int threshold = discount.getDiscountOfferThreshold();
        float offerPrice = discount.getDiscountOfferPrice();
        if (threshold > 1) {
            float discountPercent = (threshold * unitPrice - offerPrice)/unitPrice * 100;
            if (isRoundedThreshold) {
                    /*
                        Rounding is forced in the case of rounded thresholds
                     */
                discountPercent = Math.round(discountPercent);
            }
            // quantity / threshold is integer division, so Math.round receives a value that is
            // already truncated: 5 / 2 is 2, which counts full groups only.
            int discountedQuantity = Math.round(quantity / threshold);
            float discountPrice = unitPrice - (discountPercent * unitPrice)/100;
            computedDiscountPrice = (quantity * unitPrice) - (discountedQuantity * unitPrice) + (discountedQuantity * discountPrice);
        }
        return computedDiscountPrice;
    }

    /**
     * Applies two percentages, taken from the second and third underscore-separated parts of the
     * discount image, in successive passes. Each pass discounts one unit per full group of the
     * current threshold among the units not yet grouped. Example with parts 30 and 40, threshold
     * 2, unit price 10 and quantity 7: the sum starts at 70. The first pass finds 3 groups, leaves
     * 1 unit and gives 70 - 30 + 21 = 61. The second pass finds floor(1 / 3) = 0 groups, so 61 is
     * returned. Returns null with fewer than three parts or a threshold of 1 or less.
     */
    private Float computeSplitDiscountPrice(final Discount discount) {
        // REM-MECAPRO (discount offer code for price thresholds which apply discount percent)
        float unitPrice = product.getUnitPrice();
        int threshold = discount.getDiscountOfferThreshold();
        String[] discountPercentages = product.getDiscountImage().split("_");
        if (discountPercentages.length >= 3 && threshold > 1) {
            // parseFloat throws on a non-numeric part; getComputedPromoPrice logs that and returns
            // null.
            float discountPercent1 = Float.parseFloat(discountPercentages[1]);
            float discountPercent2 = Float.parseFloat(discountPercentages[2]);
            float[] discountPercents = {discountPercent1, discountPercent2};
            double discountedPrice = (double) unitPrice * quantity;
            double previousDiscountedQuantity = 0d;
            double restingSum = quantity;
            for (Float discountValue : discountPercents) {
                double discountedQuantity = Math.floor(restingSum / threshold);
                previousDiscountedQuantity += discountedQuantity;
                restingSum -= discountedQuantity * threshold;
                float discountPrice = unitPrice - (unitPrice * discountValue) / 100;
                discountedPrice -= unitPrice * discountedQuantity;
                discountedPrice += discountedQuantity * discountPrice;
                // The next pass groups by one more unit.
                threshold++;
            }
            return (float) discountedPrice;
        }
        return null;
    }

    /**
     * The copy holds a cloned product and the quantity only, so maxQuantity is 0 and lineItemId
     * null in it, as the two-argument constructor leaves them.
     */
    @Override
    public NumberProduct clone() throws CloneNotSupportedException {
        return new NumberProduct(this.product.clone(), this.quantity);
    }

    /**
     * @return The price without discount for the given quantity
     */
    public float getComputedPrice() {
        // Uses the current quantity: unit price 2.5 and quantity 4 give 10.
        return this.getProduct().getUnitPrice() * this.quantity;
    }

    /**
     * @return The price with discount for the given quantity
     */
    public Float getComputedPromoPrice() {
        // Null means no promotional price: no discount, an unrecognised offer code, or a rule
        // whose conditions fail.
        Float computedDiscountPrice = null;
        // Any exception from the calculators, such as a null discount image or an unparseable
        // number, is logged and leaves the result null.
        try {
            Discount discount = product.getDiscount();
            if (discount != null) {
                // Switching on a null offer code throws NullPointerException, which the catch
                // below also turns into null.
                switch (discount.getDiscountOffer()) {
                    case "ECO-REMPRPRD":
                        computedDiscountPrice = this.computePercentDiscountPrice();
                        break;
                    case "REM-MECAPRO":
                        // Only this exact image value takes the two-percentage path; every other
                        // image under this code uses the rounded threshold rule.
                        if (product.getDiscountImage().equals("Costco_30_40")) {
                            computedDiscountPrice = this.computeSplitDiscountPrice(discount);
                        } else {
                            computedDiscountPrice = this.computeThresholdPrice(discount, true);
                        }
                        break;
                    case "ECO-REMEURPRD":
                        // get discount price to compute total quantity price
                        float discountPrice = discount.getDiscountOfferPrice();
                        // The offer price here is used as a unit price: 2.5 with quantity 4 gives
                        // 10.
                        computedDiscountPrice = discountPrice * quantity;
                        break;
                    case "REM-LOTPROMO":
                        // Same threshold rule as REM-MECAPRO, but the percentage is left
                        // unrounded.
                        computedDiscountPrice = this.computeThresholdPrice(discount, false);
                        break;
                    default:
                        // No discount: no promo price
                        computedDiscountPrice = null;
                        break;
                }
            }
        } catch (Exception e) {
            Timber.e(e);
        }

        return computedDiscountPrice;
    }

    public int getQuantity() {
        return this.quantity;
    }

    public int getMaxQuantity() {
        return this.maxQuantity;
    }
    
    public void setLineItemId(String lineItemId) {
        this.lineItemId = lineItemId;
    }

    public String getLineItemId() {
        return lineItemId;
    }

    public void setQuantity(final int quantity) {
        this.quantity = quantity;
    }

    public void setMaxQuantity(int maxQuantity) {
        this.maxQuantity = maxQuantity;
    }

    public Product getProduct() {
        return this.product;
    }

    public void setProduct(final Product product) {
        this.product = product;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor: product, quantity,
        // maxQuantity, lineItemId.
        dest.writeParcelable(this.product, flags);
        dest.writeInt(this.quantity);
        dest.writeInt(this.maxQuantity);
        dest.writeString(this.lineItemId);
    }

    protected NumberProduct(Parcel in) {
        // Reads fields in the order writeToParcel wrote them; Product's class loader lets the
        // nested Parcelable be instantiated.
        this.product = in.readParcelable(Product.class.getClassLoader());
        this.quantity = in.readInt();
        this.maxQuantity = in.readInt();
        this.lineItemId = in.readString();
    }

    /**
     * Android uses this to rebuild single instances and typed arrays from a Parcel.
     */
    public static final Parcelable.Creator<NumberProduct> CREATOR = new Parcelable.Creator<NumberProduct>() {
        @Override
        public NumberProduct createFromParcel(Parcel source) {
            return new NumberProduct(source);
        }

        @Override
        public NumberProduct[] newArray(int size) {
            return new NumberProduct[size];
        }
    };
}
