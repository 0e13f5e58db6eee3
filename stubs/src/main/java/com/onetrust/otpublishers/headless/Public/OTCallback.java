// Stand-in for the OneTrust consent SDK's OTCallback (not served here), written from this app's callers; not the vendor's code.
package com.onetrust.otpublishers.headless.Public;

import com.onetrust.otpublishers.headless.Public.Response.OTResponse;

/** Told whether initOTSDKData could set the SDK up. */
public interface OTCallback {

    void onSuccess(OTResponse response);

    void onFailure(OTResponse response);
}
