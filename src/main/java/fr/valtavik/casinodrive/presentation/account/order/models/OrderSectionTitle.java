/*
 * Mutable holder for one section title string; the constructor sets it and setText replaces it.
 */
package fr.valtavik.casinodrive.presentation.account.order.models;

public class OrderSectionTitle {

    private String text;

    public OrderSectionTitle(String text) {
        this.text = text;
    }

    public String getText() { return text;  }

    public void setText(String text) { this.text = text;  }
}
