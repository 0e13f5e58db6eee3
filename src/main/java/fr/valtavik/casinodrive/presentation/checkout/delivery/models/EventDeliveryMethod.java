/*
 * Holds a delivery method together with a product id. It is a plain mutable holder with one getter
 * and one setter per field, and neither accepts nor rejects any value.
 */
package fr.valtavik.casinodrive.presentation.checkout.delivery.models;

import fr.valtavik.casinodrive.domain.product.models.DeliveryMethod;

public class EventDeliveryMethod {
    private DeliveryMethod deliveryMethod;

    private String mProductId;

    public DeliveryMethod getDeliveryMethod() {
        return deliveryMethod;
    }

    public String getmProductId() {
        return mProductId;
    }

    public void setDeliveryMethod(DeliveryMethod method) {
        this.deliveryMethod = method;
    }

    public void setmProductId(String mProductId) {
        this.mProductId = mProductId;
    }


}
