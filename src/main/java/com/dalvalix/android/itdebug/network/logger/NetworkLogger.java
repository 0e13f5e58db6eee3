/*
 * Keeps process-wide static state for network debugging: project details, a version label and
 * count, traffic baselines, and two in-memory lists of captured exchanges. Nothing is stored until
 * enable runs. After that, each record call builds a NetworkLogEntry and appends it to the
 * requests or images list, and the getters hand those lists out directly. The traffic getters
 * report bytes the app's uid has sent and received since enable.
 */
package com.dalvalix.android.itdebug.network.logger;

import android.app.Application;
import android.net.TrafficStats;
import android.net.Uri;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class NetworkLogger {

    public enum EntryType {
        REQUEST,
        IMAGES;
    }

    private static int count;
    private static long rxBaseline;
    private static long txBaseline;

    private static boolean enabled = false;
    private static String label;
    private static Application application;
    private static String projectName;
    private static String projectId;

    private static List<NetworkLogEntry> requests = new ArrayList<>();
    private static List<NetworkLogEntry> images = new ArrayList<>();

    /**
     * Turns recording on for the application, with the project name, id, version label and version
     * count the log screen shows. Traffic is counted from this call on.
     */
    public static void enable(Application application, String projectName, String projectId, String label, int count) {
        NetworkLogger.application = application;
        NetworkLogger.projectName = projectName;
        NetworkLogger.projectId = projectId;
        NetworkLogger.label = label;
        NetworkLogger.count = count;
        // The uid's current totals become the zero point that getRxBytes and getTxBytes subtract,
        // so calling enable again resets them.
        rxBaseline = TrafficStats.getUidRxBytes(application.getApplicationInfo().uid);
        txBaseline = TrafficStats.getUidTxBytes(application.getApplicationInfo().uid);
        enabled = true;
    }

    /**
     * Adds one exchange to the requests list, or to the images list when the response is an image.
     * Returns the entry, or null while the logger is not enabled.
     */
    public static NetworkLogEntry record(String method, String url, String requestHeaders, String requestBody,
                                         String responseStatus, byte[] responseBody, long durationMs, boolean isImage) {
        if (!enabled) {
            return null;
        }
        NetworkLogEntry entry = new NetworkLogEntry();
        entry.method = method;
        entry.request = url;
        // The row title is only the URL path, so a URL whose path is /api/items and that carries a
        // query string shows as /api/items, without host or query.
        entry.title = Uri.parse(url).getPath();
        entry.time = new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(new Date());
        entry.requestHeaders = requestHeaders;
        entry.requestBody = requestBody;
        entry.responseStatus = responseStatus;
        // A null body becomes an empty array, so the entry's size and text helpers can read its
        // length and decode it without a null check.
        entry.responseBodyBytes = responseBody != null ? responseBody : new byte[0];
        entry.duration = String.valueOf(durationMs);
        (isImage ? images : requests).add(entry);
        return entry;
    }

    public static String getProjectId() {
        return projectId;
    }

    public static Application getApplication() {
        return application;
    }

    public static String getProjectName() {
        return projectName;
    }

    public static List<NetworkLogEntry> getImages() {
        return images;
    }

    public static List<NetworkLogEntry> getRequests() {
        return requests;
    }

    /**
     * enable must have run first, because it is the only place the application, and so the uid, is
     * set.
     */
    public static long getRxBytes() {
        return TrafficStats.getUidRxBytes(getApplication().getApplicationInfo().uid) - rxBaseline;
    }

    public static long getTxBytes() {
        return TrafficStats.getUidTxBytes(getApplication().getApplicationInfo().uid) - txBaseline;
    }

    public static int getCount() {
        return count;
    }

    public static String getLabel() {
        return label;
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
