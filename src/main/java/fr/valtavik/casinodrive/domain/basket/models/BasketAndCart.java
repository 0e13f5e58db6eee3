/*
 * Combines a basket of line items and a marketplace cart of vendor entries into one view, and
 * either of them may be null. Lookups, totals and quantities read the basket first and then the
 * cart, skipping any part that is null. isEmpty treats a null part as empty. The three classifying
 * flags all need both parts present, and they set an invalid basket aside.
 */
package fr.valtavik.casinodrive.domain.basket.models;

import android.content.Context;

import com.fasterxml.jackson.annotation.JsonProperty;

import fr.valtavik.casinodrive.domain.product.models.Product;

public class BasketAndCart {
    Basket basket;
    Cart cart;

    public BasketAndCart(Basket basket, Cart cart) {
        this.basket = basket;
        this.cart = cart;
    }

    /**
     * Returns the first product whose id matches, checking basket items before cart entries, so a
     * product held in both comes from the basket; returns null when neither holds it.
     */
    public Product findProductById(String productId) {
        if (this.basket != null) {
            for (LineItem lineItem : this.basket.getLineItems()) {
                if (lineItem.getProductId().equals(productId))
                    return lineItem.getProduct();
            }
        }

        if (this.cart != null) {
            for (CartEntry entry : this.cart.getVendorEntries()) {
                if (entry.getProductId().equals(productId))
                    return entry.getProduct();
            }
        }

        return null;
    }

    /**
     * True whenever the cart has a non-empty modification list. In that case a present basket is
     * also validated with the given context and both flags false, and any returned error gives the
     * same result.
     */
    public boolean hasCartModifications(Context context) {
        boolean resultCoupon = false;

        Basket basket = getBasket();
        Cart cart = getCart();

        if (cart != null &&
                cart.getCartModifications() != null &&
                !cart.getCartModifications().isEmpty() &&
                basket != null) {
            BasketError basketError = basket.validate(context, false, false);
            if (basketError != null) {
                resultCoupon = true;
            }
        }

        boolean resultMarketplace = cart != null &&
                cart.getCartModifications() != null &&
                !cart.getCartModifications().isEmpty();

        return resultCoupon || resultMarketplace;
    }

    public Basket getBasket() {
        return basket;
    }

    public Cart getCart() {
        return cart;
    }

    /**
     * A basket total after discount of exactly 0 counts as no discount, so the total before
     * discount is used instead: 0 after, 12.5 before and a cart of 7.5 give 20.0.
     */
    public float getPrice() {
        Basket basket = getBasket();
        Cart cart = getCart();

        float basketPrice = 0;
        if (basket != null) {
            basketPrice = basket.getTotalAfterDiscount() == 0
                    ? basket.getTotalBeforeDiscount()
                    : basket.getTotalAfterDiscount();
        }
        float cartPrice = cart != null ? cart.getTotalPrice() : 0;

        return basketPrice + cartPrice;
    }

    /**
     * A null part or a null list adds 0; items of 2 and 1 plus one entry of 3 give 6.
     */
    public int getTotalQuantity() {
        Basket basket = getBasket();

        int quantityCasino = 0;
        if (basket != null && getBasket().getLineItems() != null) {

            for (LineItem lineItem : getBasket().getLineItems()) {
                quantityCasino += lineItem.getQuantity();
            }
        }

        int quantityMarketPlace = 0;
        if (getCart() != null && getCart().getVendorEntries() != null) {
            for (CartEntry entry : getCart().getVendorEntries()) {
                quantityMarketPlace += entry.getQuantity();
            }
        }

        return quantityCasino + quantityMarketPlace;
    }

    public boolean isCasinoOnly() {
        return getBasket() != null &&
                getCart() != null &&
                !getBasket().isEmpty()
                && getCart().isEmpty()
                && !getBasket().isNotValid();
    }

    public boolean isEmpty() {
        return (basket == null || basket.isEmpty()) && (cart == null || cart.isEmpty());
    }

    public boolean isMarketPlaceAndCasino() {
        return getBasket() != null &&
                getCart() != null &&
                !getBasket().isEmpty()
                && !getCart().isEmpty()
                && !getBasket().isNotValid();
    }

    /**
     * An empty or invalid basket counts as absent here, but the basket must still be non-null.
     */
    public boolean isMarketPlaceOnly() {
        return getBasket() != null &&
                getCart() != null &&
                (getBasket().isEmpty() || getBasket().isNotValid())
                && !getCart().isEmpty();
    }

    /**
     * Serialized under the name isNotSynced; without a basket this reports false.
     */
    @JsonProperty("isNotSynced")
    public boolean isNotSynced() {
        return basket != null ? basket.isNotSynced() : false;
    }

    public void setBasket(Basket basket) {
        this.basket = basket;
    }

    public void setCart(Cart cart) {
        this.cart = cart;
    }
}
