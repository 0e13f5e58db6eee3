// Stand-in for Firebase Analytics' FirebaseAnalytics (no Firebase app or back end here), written from this app's callers; not the vendor's code.
package com.google.firebase.analytics;

import android.content.Context;

/** Holds the collection switch; off until the app turns it on. */
public final class FirebaseAnalytics {

    private static FirebaseAnalytics instance;

    private boolean collectionEnabled;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void setAnalyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }
}
