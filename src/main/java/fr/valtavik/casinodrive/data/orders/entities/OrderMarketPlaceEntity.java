/*
 * Plain holder for a marketplace order summary: store ids, a shipping condition, the amount to pay
 * and a quantity. It has no JSON annotations, no Parcelable support and only the implicit
 * constructor.
 */
package fr.valtavik.casinodrive.data.orders.entities;

import java.util.ArrayList;

public class OrderMarketPlaceEntity {
    /**
     * Package-private fields can be set directly by other classes in this package; the getter
     * returns this same list, so changes made through it alter the holder.
     */
    ArrayList<String> storeIds;
    String shippingCondition;
    float totalAmountToPay;
    int totalQuantity;

    public String getShippingCondition() {
        return shippingCondition;
    }

    public ArrayList<String> getStoreIds() {
        return storeIds;
    }

    public float getTotalAmountToPay() {
        return totalAmountToPay;
    }

    public int getTotalQuantity() {
        return totalQuantity;
    }

    public void setShippingCondition(String shippingCondition) {
        this.shippingCondition = shippingCondition;
    }

    public void setStoreIds(ArrayList<String> storeIds) {
        this.storeIds = storeIds;
    }

    public void setTotalAmountToPay(float totalAmountToPay) {
        this.totalAmountToPay = totalAmountToPay;
    }

    public void setTotalQuantity(int totalQuantity) {
        this.totalQuantity = totalQuantity;
    }
}
