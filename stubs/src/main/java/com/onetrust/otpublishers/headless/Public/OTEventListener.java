// Stand-in for the OneTrust consent SDK's event listener (not served here), written from this app's callers; not the vendor's code.
package com.onetrust.otpublishers.headless.Public;

/** Told which button the user chose in the consent banner or the preference centre. */
public abstract class OTEventListener {

    public void onBannerClickedAcceptAll() {
    }

    public void onBannerClickedRejectAll() {
    }

    public void onPreferenceCenterAcceptAll() {
    }

    public void onPreferenceCenterRejectAll() {
    }

    public void onPreferenceCenterConfirmChoices() {
    }
}
