package fr.valtavik.casinodrive.data.orders.entities;

import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * Marketplace seller of an order in the order creation request. Null fields are omitted.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class SellerOrdersEntity {

    String sellerId;
    String name;
    String email;

    public String getSellerId() {
        return sellerId;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
