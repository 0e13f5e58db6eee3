/*
 * Holds a single BasketAndCart reference, set by the constructor and replaceable through the
 * setter, with no other state or behaviour.
 */
package fr.valtavik.casinodrive.presentation.checkout.common.models;

import fr.valtavik.casinodrive.domain.basket.models.BasketAndCart;

public class EventBasketAndCart {
    //
    // Private members
    //
    private BasketAndCart basketAndCart;
    //
    // Constructor
    //
    public EventBasketAndCart(BasketAndCart basketAndCart) {
        this.basketAndCart = basketAndCart;
    }

    //
    // Public methods
    //


    public BasketAndCart getBasketAndCart() {
        return basketAndCart;
    }

    /**
     * Replaces the held reference; any code that already read the old one keeps it.
     */
    public void setBasketAndCart(BasketAndCart basketAndCart) {
        this.basketAndCart = basketAndCart;
    }
}
