// Stand-in for the Batch push/in-app SDK (not served here), written from this app's callers; not the vendor's code.
// It keeps the user profile and tracked events in memory and logs them; there is no push or messaging back end.
package com.batch.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.util.Log;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Each call only stores its argument in a static field or logs a line, and onStop or onDestroy
 * clears the current activity only when given the same activity that onStart or onNewIntent last
 * set.
 */
public final class Batch {

    private static final String TAG = "Batch";

    static Config config;
    static Activity currentActivity;

    private Batch() {
    }

    static void log(String message) {
        Log.i(TAG, message);
    }

    public static void setConfig(Config config) {
        Batch.config = config;
    }

    public static void onStart(Activity activity) {
        currentActivity = activity;
    }

    public static void onStop(Activity activity) {
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    public static void onDestroy(Activity activity) {
        onStop(activity);
    }

    public static void onNewIntent(Activity activity, Intent intent) {
        currentActivity = activity;
    }

    /** In-app messages: while do-not-disturb is on, messages wait in the pending queue. */
    public static final class Messaging {

        static boolean doNotDisturb;
        static final Deque<BatchMessage> pending = new ArrayDeque<>();

        private Messaging() {
        }

        public static void setDoNotDisturbEnabled(boolean enabled) {
            doNotDisturb = enabled;
        }

        public static BatchMessage popPendingMessage() {
            synchronized (pending) {
                return pending.poll();
            }
        }

        /**
         * Unlike the real SDK, which displays the in-app message over the given context, this stub
         * only writes the message's string form to the log.
         */
        public static void show(Context context, BatchMessage message) {
            log("in-app message shown: " + message);
        }
    }

    /** Push display settings. */
    public static final class Push {

        static int smallIconResourceId;
        static int notificationsColor;

        private Push() {
        }

        public static void setSmallIconResourceId(int resourceId) {
            smallIconResourceId = resourceId;
        }

        public static void setNotificationsColor(int color) {
            notificationsColor = color;
        }
    }

    /** The installation's user profile and its tracked events and locations. */
    public static final class User {

        static String identifier;
        static final Map<String, Object> attributes = new LinkedHashMap<>();
        static final Map<String, Set<String>> tags = new LinkedHashMap<>();
        static final List<String> events = new ArrayList<>();
        static Location lastLocation;

        private User() {
        }

        static Set<String> tagCollection(String collection) {
            Set<String> set = tags.get(collection);
            if (set == null) {
                set = new LinkedHashSet<>();
                tags.put(collection, set);
            }
            return set;
        }

        public static BatchUserDataEditor editor() {
            return new BatchUserDataEditor();
        }

        /**
         * The real SDK reports the location to its servers; this stub only keeps the latest one in
         * memory and logs it.
         */
        public static void trackLocation(Location location) {
            lastLocation = location;
            log("location: " + location);
        }

        public static void trackEvent(String event) {
            trackEvent(event, null, null);
        }

        public static void trackEvent(String event, String label) {
            trackEvent(event, label, null);
        }

        public static synchronized void trackEvent(String event, String label, BatchEventData data) {
            String entry = event + (label != null ? " [" + label + "]" : "") + (data != null ? " " + data : "");
            events.add(entry);
            log("event: " + entry);
        }
    }
}
