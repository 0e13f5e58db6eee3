/*
 * Describes how an order is delivered: a mode plus a promised date window. All three values are
 * kept as plain strings, and NON_NULL drops any that are unset from the JSON.
 */
package fr.valtavik.casinodrive.data.orders.entities;

import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * Delivery order class
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class DeliveryOrdersEntity {

    String mode;
    /**
     * The promise dates are stored as raw strings, so no date parsing or format check happens
     * here.
     */
    String promiseDateMin;
    String promiseDateMax;

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getPromiseDateMax() {
        return promiseDateMax;
    }

    public void setPromiseDateMax(String promiseDateMax) {
        this.promiseDateMax = promiseDateMax;
    }

    public String getPromiseDateMin() {
        return promiseDateMin;
    }

    public void setPromiseDateMin(String promiseDateMin) {
        this.promiseDateMin = promiseDateMin;
    }

}
