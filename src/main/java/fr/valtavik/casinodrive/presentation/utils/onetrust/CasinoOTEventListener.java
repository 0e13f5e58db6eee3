package fr.valtavik.casinodrive.presentation.utils.onetrust;

import com.onetrust.otpublishers.headless.Public.OTEventListener;

import timber.log.Timber;

/**
 * The app's consent listener: logs the user's choice in the banner or the preference centre.
 * Turning the analytics on or off follows from the consent broadcast that
 * PerformanceCookieBroadcastReceiver receives.
 */
public class CasinoOTEventListener extends OTEventListener {

    @Override
    public void onBannerClickedAcceptAll() {
        Timber.d("Consent banner: accept all");
    }

    @Override
    public void onBannerClickedRejectAll() {
        Timber.d("Consent banner: reject all");
    }

    @Override
    public void onPreferenceCenterAcceptAll() {
        Timber.d("Consent preference centre: accept all");
    }

    @Override
    public void onPreferenceCenterRejectAll() {
        Timber.d("Consent preference centre: reject all");
    }

    @Override
    public void onPreferenceCenterConfirmChoices() {
        Timber.d("Consent preference centre: choices confirmed");
    }
}
