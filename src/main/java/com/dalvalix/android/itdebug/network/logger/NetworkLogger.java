package com.dalvalix.android.itdebug.network.logger;

import android.app.Application;
import android.net.TrafficStats;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide static state for captured entries and traffic counters. Every caller shares the
 * same values.
 */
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

    /**
     * Returns the backing list itself, so any change a caller makes is seen by every other reader.
     */
    public static List<NetworkLogEntry> getRequests() {
        return requests;
    }

    /**
     * Bytes received by this app's uid since rxBaseline. application must be set first, because it
     * is dereferenced without a check.
     */
    public static long getRxBytes() {
        return TrafficStats.getUidRxBytes(getApplication().getApplicationInfo().uid) - rxBaseline;
    }

    /**
     * Same as getRxBytes but for sent bytes, measured against txBaseline.
     */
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
