/*
 * Holds one seller name, which stays null until setSellerName is called because no constructor
 * takes it.
 */
package fr.valtavik.casinodrive.presentation.checkout.basket.models;

public class BasketSellerHeader {
    private String sellerName;

    public String getSellerName() {
        return sellerName;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }
}
