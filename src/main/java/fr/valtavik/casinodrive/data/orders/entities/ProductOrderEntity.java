/*
 * Describes the product of one order line in the order creation request, written to JSON from its
 * getters. The fields are package-private, so code in the same package can set them directly; any
 * field left null is left out of the JSON.
 */
package fr.valtavik.casinodrive.data.orders.entities;

import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * Product of an order line in the order creation request. Null fields are omitted.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class ProductOrderEntity {

    String id;
    String brand;
    String name;
    String offerId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOfferId() {
        return offerId;
    }

    public void setOfferId(String offerId) {
        this.offerId = offerId;
    }
}
