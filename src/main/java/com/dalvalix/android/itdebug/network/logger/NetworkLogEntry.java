/*
 * Holds one captured HTTP exchange, which the logger in the same package fills field by field and
 * the list row and details screen read through getters. It also formats the raw response for
 * display, as indented JSON text and as a size string. It is passed between screens as a
 * Parcelable.
 */
package com.dalvalix.android.itdebug.network.logger;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class NetworkLogEntry implements Parcelable {
    String title;
    String time;
    String request;
    String method;
    String requestBody;
    String requestHeaders;
    String responseStatus;
    byte[] responseBodyBytes;
    String duration;

    public NetworkLogEntry() {
    }

    public String getMethod() {
        return method;
    }

    public String getRequestBody() {
        return requestBody;
    }

    public String getRequestHeaders() {
        return requestHeaders;
    }

    public String getRequest() {
        return request;
    }

    public byte[] getResponseBodyBytes(){
        return responseBodyBytes;
    }

    /**
     * Decodes the bytes with the platform default charset. If the text parses as a JSON object, it
     * is rewritten with two-space indentation; otherwise, as for a JSON array or plain text, the
     * decoded string comes back unchanged.
     */
    public String getResponseBodyText() {
        String bodyString = new String(responseBodyBytes);
        try {
            JSONObject jsonObject = new JSONObject(bodyString);
            bodyString = jsonObject.toString(2);
        } catch (JSONException e) {
            //do nothing
        }
        return bodyString;
    }

    /**
     * Picks the unit by whole kilobytes and megabytes, and the part after the dot is the leftover
     * count rather than a decimal fraction. For 1536 bytes, kb is 1 and size % 1024 is 512, giving
     * "1.512 kb"; 500 bytes gives "500 bytes".
     */
    public String getResponseSizeText(){
        final long size = responseBodyBytes.length;
        final long kb = size/1024;
        final long mb = kb/1024;
        if(kb < 1){
            return String.valueOf(size)+" bytes";
        }else if(mb<1){
            return String.valueOf(kb)+"." +String.valueOf((size % 1024))+" kb";
        }else {
            return String.valueOf(mb)+"." +String.valueOf((kb % 1024))+" mb";
        }

    }

    public String getDurationText(){
        return duration;
    }


    public String getResponseStatus() {
        return responseStatus;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.time);
        dest.writeString(this.request);
        dest.writeString(this.method);
        dest.writeString(this.requestBody);
        dest.writeString(this.requestHeaders);
        dest.writeString(this.responseStatus);
        dest.writeByteArray(this.responseBodyBytes);
        dest.writeString(this.duration);
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Adding or moving a field in
     * one method without the other shifts every later value.
     */
    protected NetworkLogEntry(Parcel in) {
        this.title = in.readString();
        this.time = in.readString();
        this.request = in.readString();
        this.method = in.readString();
        this.requestBody = in.readString();
        this.requestHeaders = in.readString();
        this.responseStatus = in.readString();
        this.responseBodyBytes = in.createByteArray();
        this.duration = in.readString();
    }

    public static final Parcelable.Creator<NetworkLogEntry> CREATOR = new Parcelable.Creator<NetworkLogEntry>() {
        @Override
        public NetworkLogEntry createFromParcel(Parcel source) {
            return new NetworkLogEntry(source);
        }

        @Override
        public NetworkLogEntry[] newArray(int size) {
            return new NetworkLogEntry[size];
        }
    };
}
