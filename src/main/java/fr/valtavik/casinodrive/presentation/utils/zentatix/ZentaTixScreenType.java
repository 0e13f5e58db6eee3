/*
 * Lists the eight screen categories used by ZentaTixScreen, each with a readable label from
 * getKey.
 */
package fr.valtavik.casinodrive.presentation.utils.zentatix;

public enum ZentaTixScreenType {
    ACCOUNT_SCREEN("Account screens"),
    SHOP_SCREEN("Shop screens"),
    HOME_SCREEN("Homescreen"),
    LOYALTY_ACCOUNT_SCREEN("Loyalty Account screens"),
    PRODUCT_SCREEN("Product screens"),
    CART_SCREEN("Cart screens"),
    CHECKOUT_SCREEN("Checkout screens"),
    FAST_SHOPPING_SCREEN("Fast shopping screens"),
    ;

    /**
     * Set only in the constructor and never changed afterwards.
     */
    private String key;

    ZentaTixScreenType(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
