/*
 * Holds a title and a price for the basket header. The price is kept as a String, so any
 * formatting has to be done before it is set.
 */
package fr.valtavik.casinodrive.presentation.checkout.basket.models;

public class BasketHeader {
    String title;
    String price;
    public BasketHeader(String title, String price) {
        this.title=title;
        this.price=price;
    }

    public String getPrice() {
        return price;
    }

    public String getTitle() {
        return title;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
