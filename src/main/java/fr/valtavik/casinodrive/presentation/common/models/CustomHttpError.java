/*
 * Holds one user-facing message, which Jackson reads from and writes to the JSON property
 * MessageUser through the annotated getter and the plain setter.
 */
package fr.valtavik.casinodrive.presentation.common.models;

import com.fasterxml.jackson.annotation.JsonProperty;

public class CustomHttpError {

    String messageUser;

    @JsonProperty("MessageUser")
    public String getMessageUser() {
        return messageUser;
    }

    public void setMessageUser(String messageUser) {
        this.messageUser = messageUser;
    }
}
