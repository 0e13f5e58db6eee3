// Stand-in for the OneTrust consent SDK (not served here), written from this app's callers; not the vendor's code.
// No consent back end: the banner and preference centre are plain dialogs, the choices are kept in
// SharedPreferences and broadcast per category like the SDK's consent-change intents.
package com.onetrust.otpublishers.headless.Public;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.onetrust.otpublishers.headless.Public.DataModel.OTSdkParams;
import com.onetrust.otpublishers.headless.Public.Response.OTResponse;

import java.util.ArrayList;
import java.util.List;

public class OTPublishersHeadlessSDK {

    /** Extra of a consent-change broadcast: 1 consent given, 0 not given. */
    public static final String EXTRA_STATUS = "OTT_EVENT_STATUS";

    /** The consent categories offered: the performance cookies group ("C0002"). */
    static final String[] CATEGORY_IDS = {"C0002"};
    static final String[] CATEGORY_NAMES = {"Performance cookies"};

    private static final String PREFERENCES = "onetrust_standin_consent";
    private static final String KEY_CHOICE_MADE = "choice_made";

    private final Context context;
    private final SharedPreferences preferences;
    private final List<OTEventListener> listeners = new ArrayList<>();
    private OTSdkParams sdkParams;

    public OTPublishersHeadlessSDK(Context context) {
        this.context = context.getApplicationContext();
        preferences = this.context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /** Checks the set-up values; there is no domain data to download here. */
    public void initOTSDKData(String domainUrl, String domainIdentifier, String languageCode,
                              OTSdkParams params, OTCallback callback) {
        if (TextUtils.isEmpty(domainUrl) || TextUtils.isEmpty(domainIdentifier) || TextUtils.isEmpty(languageCode)) {
            callback.onFailure(new OTResponse(400, "domain url, domain identifier and language code are required"));
            return;
        }
        sdkParams = params;
        callback.onSuccess(new OTResponse(200, "consent set up for " + domainIdentifier + " (" + languageCode + ")"));
    }

    public void addEventListener(OTEventListener listener) {
        listeners.add(listener);
    }

    /** The banner is due until the user has made a first choice. */
    public boolean shouldShowBanner() {
        return !preferences.getBoolean(KEY_CHOICE_MADE, false);
    }

    /** 1 when consent was given for the category, 0 otherwise (the default). */
    public int getConsentStatusForGroupId(String categoryId) {
        return preferences.getInt(categoryId, 0);
    }

    public void showBannerUI(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("Cookies")
                .setMessage("Accept the performance cookies?")
                .setCancelable(false)
                .setPositiveButton("Accept all", (dialog, which) -> {
                    saveAll(1);
                    for (OTEventListener listener : new ArrayList<>(listeners)) {
                        listener.onBannerClickedAcceptAll();
                    }
                })
                .setNegativeButton("Reject all", (dialog, which) -> {
                    saveAll(0);
                    for (OTEventListener listener : new ArrayList<>(listeners)) {
                        listener.onBannerClickedRejectAll();
                    }
                })
                .show();
    }

    public void showPreferenceCenterUI(Activity activity) {
        boolean[] checked = new boolean[CATEGORY_IDS.length];
        for (int i = 0; i < checked.length; i++) {
            checked[i] = getConsentStatusForGroupId(CATEGORY_IDS[i]) == 1;
        }
        new AlertDialog.Builder(activity)
                .setTitle("Privacy preferences")
                .setMultiChoiceItems(CATEGORY_NAMES, checked, (dialog, which, isChecked) -> checked[which] = isChecked)
                .setPositiveButton("Accept all", (dialog, which) -> {
                    saveAll(1);
                    for (OTEventListener listener : new ArrayList<>(listeners)) {
                        listener.onPreferenceCenterAcceptAll();
                    }
                })
                .setNegativeButton("Reject all", (dialog, which) -> {
                    saveAll(0);
                    for (OTEventListener listener : new ArrayList<>(listeners)) {
                        listener.onPreferenceCenterRejectAll();
                    }
                })
                .setNeutralButton("Confirm my choices", (dialog, which) -> {
                    for (int i = 0; i < CATEGORY_IDS.length; i++) {
                        save(CATEGORY_IDS[i], checked[i] ? 1 : 0);
                    }
                    for (OTEventListener listener : new ArrayList<>(listeners)) {
                        listener.onPreferenceCenterConfirmChoices();
                    }
                })
                .show();
    }

    private void saveAll(int status) {
        for (String categoryId : CATEGORY_IDS) {
            save(categoryId, status);
        }
    }

    /** Stores the choice and broadcasts it under the category id, as receivers of consent changes expect. */
    private void save(String categoryId, int status) {
        preferences.edit().putInt(categoryId, status).putBoolean(KEY_CHOICE_MADE, true).apply();
        context.sendBroadcast(new Intent(categoryId).putExtra(EXTRA_STATUS, status));
    }
}
