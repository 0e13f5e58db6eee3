package fr.valtavik.casinodrive.data.common.entities;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import fr.valtavik.casinodrive.presentation.utils.string.StringUtils;

import java.util.Calendar;
import java.util.List;

/**
 * For any entities which are cacheable.<br/>Methods annotated
 * with {@link JsonIgnore} are to be used by Architecture level only.
 */
public class BaseEntity {

   /**
    * All durations are in milliseconds. MONTH is a fixed 30 days, not a calendar month.
    */
   public static final long SECOND = 1000;
   public static final long MINUTE = 60 * SECOND;
   public static final long HOUR = 60 * MINUTE;
   public static final long DAY = 24 * HOUR;
   public static final long WEEK = 7 * DAY;
   public static final long MONTH = 30 * DAY;
   public static final long PERMANENT = Long.MAX_VALUE;

   private String errorCode;
   public void setErrorCode(String errorCode) { this.errorCode = errorCode; }
   @JsonProperty("ErrorCode")
   public String getErrorCode() { return this.errorCode; }

   private List<ErrorMessageEntity> messages;
   public void setMessages (List<ErrorMessageEntity> messages) { this.messages = messages; }
   @JsonProperty("Messages")
   public List<ErrorMessageEntity> getMessages () { return this.messages; }

   private String messageUser;
   public void setMessageUser (String messageUser) { this.messageUser = messageUser; }
   @JsonProperty("MessageUser")
   public String getMessageUser () { return this.messageUser; }

   private String key;
   private String blob;
   /**
    * -1 marks an unset value, and isEmpty() treats it as missing.
    */
   private long cacheCreationDate = -1;
   private long timeToLive = -1;


   public void setKey(String key) {
      this.key = key;
   }

   public void setBlob(String blob) {
      this.blob = blob;
   }

   public void setCacheCreationDate(long cacheCreationDate) {
      this.cacheCreationDate = cacheCreationDate;
   }

   public void setTimeToLive(long timeToLive) {
      this.timeToLive = timeToLive;
   }


   /**
    * @return the unique identification key of the entity
    */
   @JsonIgnore
   public String getKey() {
      return key;
   }


   @JsonIgnore
   public String getBlob() {
      return blob;
   }


   /**
    * @return the creation date of the entity in milliseconds
    */
   @JsonIgnore
   public long getCacheCreationDate() {
      return cacheCreationDate;
   }


   /**
    * @return time to live in milliseconds
    */
   @JsonIgnore
   public long getTimeToLive() {
      return timeToLive;
   }


   /**
    * @return true if any of the cache fields is missing
    */
   @JsonIgnore
   public boolean isEmpty() {
      return TextUtils.isEmpty(key) || TextUtils.isEmpty(blob) || cacheCreationDate == -1 || timeToLive == -1;
   }

   /**
    * @return true if the time to live has elapsed since the cache creation date.
    */
   @JsonIgnore
   public boolean isOutdated() {
      // Example: created at 1,000,000 with a TTL of HOUR (3,600,000). The entry is outdated once
      // the clock passes 4,600,000.
      return Calendar.getInstance().getTimeInMillis() - cacheCreationDate > timeToLive;
   }

   @JsonIgnore
   public boolean isSuccess() {
      // Success requires no error code and a null message list. An empty, non-null list still
      // makes this false.
      return StringUtils.isEmpty(errorCode) && messages == null;
   }

   public BaseEntity() {
   }

   public BaseEntity(String key, String blob, long cacheCreationDate, long timeToLive) {
      this.key = key;
      this.blob = blob;
      this.cacheCreationDate = cacheCreationDate;
      this.timeToLive = timeToLive;
   }


}
