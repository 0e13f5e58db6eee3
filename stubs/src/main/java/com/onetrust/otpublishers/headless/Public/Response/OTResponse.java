// Stand-in for the OneTrust consent SDK's OTResponse (not served here), written from this app's callers; not the vendor's code.
package com.onetrust.otpublishers.headless.Public.Response;

/** The outcome handed to an OTCallback. */
public class OTResponse {

    private final int responseCode;
    private final String responseMessage;

    public OTResponse(int responseCode, String responseMessage) {
        this.responseCode = responseCode;
        this.responseMessage = responseMessage;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    @Override
    public String toString() {
        return "OTResponse{" + responseCode + ", " + responseMessage + "}";
    }
}
