/*
 * Gives the top-level order states, each tied through JsonValue to the upper-case code written in
 * JSON, for example IN_PROGRESS for InProgress.
 */
package fr.valtavik.casinodrive.data.orders.entities;

import com.fasterxml.jackson.annotation.JsonValue;

public enum OrderStatusEntity {

    InProgress("IN_PROGRESS"), Undefined("UNDEFINED"), Delivered("DELIVERED"), Unsupported("UNSUPPORTED");

    private String key;

    OrderStatusEntity(String json) {
        this.key = json;
    }

    @JsonValue
    public String getKey() {
        return key;
    }
}
