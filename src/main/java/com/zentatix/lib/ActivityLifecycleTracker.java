/*
 * Infers app foreground and background changes from the order of Activity lifecycle callbacks and
 * announces them as local broadcasts. Each callback appends its event name to a short history
 * through recordEvent, which starts the history over after a gap. onActivityResumed checks the
 * tail of the history for a foreground pattern, and onActivityStopped and
 * onActivitySaveInstanceState check it for a background pattern. The static appState is shared by
 * every instance and records the last state that was announced.
 */
package com.zentatix.lib;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.List;

@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    private static String createdEvent = "onActivityCreated";
    private static String startedEvent = "onActivityStarted";
    private static String resumedEvent = "onActivityResumed";
    private static String pausedEvent = "onActivityPaused";
    private static String stoppedEvent = "onActivityStopped";
    private static String saveStateEvent = "onActivitySaveInstanceState";
    private static String destroyedEvent = "onActivityDestroyed";
    /**
     * Starts as BACKGROUND, so the first qualifying resume sends a foreground broadcast. Being
     * static, it is shared across all tracker instances.
     */
    static AppVisibility appState = AppVisibility.BACKGROUND;

    List<String> events;
    long lastEventTime;
    private final Context context;

    public ActivityLifecycleTracker(Context context) {
        this.context = context;
        events = new ArrayList<>();
        lastEventTime = SdkCore.getInstance().currentTimeMillis();
    }

    private void recordEvent(String event) {
        long now = SdkCore.getInstance().currentTimeMillis();
        // Only callbacks that come within 3 of each other on SdkCore's clock form one sequence.
        // For example, with events at 100, 102 and 107, the event at 107 clears the list and
        // starts a new history.
        if (now - lastEventTime > 3) {
            events.clear();
        }
        events.add(event);
        lastEventTime = now;
    }

    /**
     * True only when the last three events are paused, then saveState and stopped in either order.
     * The history is cleared on a match, so one sequence cannot report twice.
     */
    private Boolean wasBackgrounded() {
        int count = events.size();
        if (count > 2) {
            if (events.get(count - 3).equals(pausedEvent)) {
                String second = events.get(count - 2);
                String last = events.get(count - 1);
                if ((second.equals(saveStateEvent) && last.equals(stoppedEvent))
                        || (second.equals(stoppedEvent) && last.equals(saveStateEvent))) {
                    events.clear();
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * True when the last two events are started then resumed, unless the event four back is
     * paused. For example, paused, created, started, resumed gives false, because another activity
     * in the same app took over. Unlike wasBackgrounded, this does not clear the history.
     */
    private Boolean wasForegrounded() {
        int count = events.size();
        if (count > 1) {
            if (events.get(count - 2).equals(startedEvent)) {
                if (events.get(count - 1).equals(resumedEvent)) {
                    if (count > 3) {
                        if (events.get(count - 4).equals(pausedEvent)) {
                            return false;
                        }
                        return true;
                    }
                    return true;
                }
            }
        }
        return false;
    }

    // Activity lifecycle callbacks

    @Override
    public void onActivityCreated(Activity activity, Bundle savedState) {
        recordEvent(createdEvent);
    }
    @Override
    public void onActivityStarted(Activity activity) {
        recordEvent(startedEvent);
    }
    @Override
    public void onActivityResumed(Activity activity) {
        recordEvent(resumedEvent);
        // Skips the check while already FOREGROUND, so a run of resumes sends only one foreground
        // broadcast.
        if (appState != AppVisibility.FOREGROUND) {
            if (wasForegrounded()) {
                Intent broadcast = new Intent("TCNotification: On Foreground");
                LocalBroadcastManager.getInstance(context).sendBroadcast(broadcast);
                appState = AppVisibility.FOREGROUND;
            }
        }
    }
    @Override
    public void onActivityPaused(Activity activity) {
        recordEvent(pausedEvent);
    }
    @Override
    public void onActivityStopped(Activity activity) {
        recordEvent(stoppedEvent);
        // The background check runs here and in onActivitySaveInstanceState because either of
        // those callbacks can be the last one after paused.
        if (wasBackgrounded()) {
            Intent broadcast = new Intent("TCNotification: On Background");
            LocalBroadcastManager.getInstance(context).sendBroadcast(broadcast);
            appState = AppVisibility.BACKGROUND;
        }
    }
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        recordEvent(saveStateEvent);
        if (wasBackgrounded()) {
            Intent broadcast = new Intent("TCNotification: On Background");
            LocalBroadcastManager.getInstance(context).sendBroadcast(broadcast);
            appState = AppVisibility.BACKGROUND;
        }
    }
    @Override
    public void onActivityDestroyed(Activity activity) {
        recordEvent(destroyedEvent);
    }
}
