package fr.valtavik.casinodrive.data.common.entities;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One entry of the "Messages" list that the server adds to an answer in error.
 */
public class ErrorMessageEntity {

   private String code;
   public void setCode(String code) { this.code = code; }
   @JsonProperty("Code")
   public String getCode() { return this.code; }

   private String message;
   public void setMessage(String message) { this.message = message; }
   @JsonProperty("Message")
   public String getMessage() { return this.message; }
}
