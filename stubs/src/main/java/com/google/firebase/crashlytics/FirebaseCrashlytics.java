// Stand-in for Firebase Crashlytics' FirebaseCrashlytics (no Firebase app or back end here), written from this app's callers; not the vendor's code.
package com.google.firebase.crashlytics;

import android.util.Log;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Keeps the last log lines and writes a recorded exception, with them, to the Android log while
 * collection is on (off until the app turns it on).
 */
public final class FirebaseCrashlytics {

    private static final String TAG = "Crashlytics";
    private static final int MAX_LINES = 64;
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private final Deque<String> lines = new ArrayDeque<>();
    private boolean collectionEnabled;

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public synchronized void setCrashlyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }

    public synchronized void log(String message) {
        if (lines.size() == MAX_LINES) {
            lines.removeFirst();
        }
        lines.addLast(message);
    }

    public synchronized void recordException(Throwable throwable) {
        if (collectionEnabled) {
            Log.e(TAG, "non-fatal after " + lines, throwable);
        }
    }
}
