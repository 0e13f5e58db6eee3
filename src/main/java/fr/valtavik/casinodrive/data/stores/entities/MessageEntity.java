/*
 * Carries a message from a user to a store, with a subject, as a plain value object whose getters
 * give Jackson the JSON names UserId, StoreId, Subject and Message.
 */
package fr.valtavik.casinodrive.data.stores.entities;

import com.fasterxml.jackson.annotation.JsonProperty;

public class MessageEntity {
    private String userId;
    private String storeId;
    private String subject;
    private String message;

    /**
     * All four arguments are Strings, so swapping two of them still compiles; the order is userId,
     * storeId, subject, message.
     */
    public MessageEntity(String userId, String storeId, String subject, String message) {
        this.userId = userId;
        this.storeId = storeId;
        this.subject = subject;
        this.message = message;
    }

    @JsonProperty("Message")
    public String getMessage() {
        return message;
    }

    @JsonProperty("StoreId")
    public String getStoreId() {
        return storeId;
    }

    @JsonProperty("Subject")
    public String getSubject() {
        return subject;
    }

    @JsonProperty("UserId")
    public String getUserId() {
        return userId;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
