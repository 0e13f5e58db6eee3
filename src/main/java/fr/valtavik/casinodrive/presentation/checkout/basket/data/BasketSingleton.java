/*
 * Holds one process-wide BasketAndCart that any caller can read or replace; the value is null
 * until setBasketAndCart is first called.
 */
package fr.valtavik.casinodrive.presentation.checkout.basket.data;

import fr.valtavik.casinodrive.domain.basket.models.BasketAndCart;

/**
 * Singleton holding the current BasketAndCart.
 */
public class BasketSingleton {
    private static BasketSingleton instance;
    private BasketAndCart basketAndCart;

    private BasketSingleton() {
        // Private constructor to prevent instantiation
    }

    /**
     * Synchronized so two simultaneous first calls cannot create two instances; each later call
     * returns the same one.
     */
    public static synchronized BasketSingleton getInstance() {
        if (instance == null) {
            instance = new BasketSingleton();
        }
        return instance;
    }

    public BasketAndCart getBasketAndCart() {
        return basketAndCart;
    }

    public void setBasketAndCart(BasketAndCart basketAndCart) {
        this.basketAndCart = basketAndCart;
    }
}
