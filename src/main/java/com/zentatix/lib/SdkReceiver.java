/*
 * Singleton broadcast receiver that, once registered on the application context, turns system
 * battery changes and local SDK notices into SdkCore calls and local broadcasts. Battery readings
 * become a percentage parameter on SdkCore and drive a low/available state that broadcasts a
 * notice and adjusts the location provider. Location updates are forwarded to SdkCore, and each
 * change in availability is broadcast once. init should run before register so that the activity
 * lifecycle tracker exists, and the "Stopping SDK" notice undoes every registration made by
 * register.
 */
package com.zentatix.lib;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zentatix.lib.core.Logger;

import java.util.Random;

/**
 * Receives broadcast intent and react to it
 */
public class SdkReceiver extends BroadcastReceiver {
    /**
     * Holds the one shared receiver; it keeps only the application context, not the caller's
     * context.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile SdkReceiver instance = null;
    /**
     * Set once, in register, and never cleared; while non-null, both init and register do nothing.
     */
    private volatile Context appContext;
    private final Random random = new Random(System.currentTimeMillis());
    private ActivityLifecycleTracker lifecycleTracker;
    /**
     * Last availability that was broadcast, so each transition is announced only once.
     */
    private Boolean locationAvailable;
    /**
     * Action string of the last battery notice; starting as "available" lets the first low reading
     * broadcast.
     */
    private String batteryState;
    /**
     * May stay null; every use checks for null first.
     */
    LocationProvider locationProvider;

    private SdkReceiver() {
        this.setSeed(System.currentTimeMillis());
        locationAvailable = false;
        batteryState = "TCNotification: Battery Available";
    }

    private void updateBatteryLevel(Context context) {
        // Registering a null receiver returns the last sticky battery intent without subscribing,
        // which gives a reading before the first broadcast arrives.
        Intent batteryIntent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (batteryIntent != null) {
            int rawlevel = batteryIntent.getIntExtra("level", -1);
            int scale = batteryIntent.getIntExtra("scale", -1);
            // For example, level 45 and scale 200 give 45 / 200 * 100 = 22.5, and the int cast
            // truncates this to 22.
            int batteryPct = (int) ((float) rawlevel / scale * 100.0f);
            SdkCore.getInstance().setParameter("#TC_BATTERY_LEVEL#", "" + batteryPct);
        }
    }

    /**
     * Double-checked locking; the volatile field lets other threads see the fully built instance.
     */
    public static SdkReceiver getInstance() {
        if (instance == null) {
            synchronized (SdkReceiver.class) {
                if (instance == null) {
                    instance = new SdkReceiver();
                }
            }
        }
        return instance;
    }

    public int randomPositive() {
        return Math.abs(random.nextInt());
    }

    public void sendLocationUnavailable() {
        // Broadcasts only on the change from available to unavailable.
        if (locationAvailable) {
            locationAvailable = false;
            Intent intent = new Intent("TCNotification: LocationUnavailable");
            LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
        }
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public void register(Context context) {
        // avoid double registration
        if (appContext == null) {
            appContext = context.getApplicationContext();
            updateBatteryLevel(context);
            // Subscribes to battery changes; those intents reach the default branch of onReceive.
            appContext.registerReceiver(this, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

            if (context.getApplicationContext() instanceof Application) {
                // The tracker exists only if init ran first on API 14 or later; a direct call to
                // register skips lifecycle tracking.
                if (lifecycleTracker != null) {
                    ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(lifecycleTracker);
                }
            } else
            {
                Logger.getInstance().log("NOT instanceof Application", Log.DEBUG);

            }
            // These local registrations route the SDK notices to onReceive until the stopping
            // notice removes them.
            LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(context);
            /* Noticeable Intents */
            broadcastManager.registerReceiver(this, new IntentFilter("TCNotification: Internet Up"));
            broadcastManager.registerReceiver(this, new IntentFilter("TCNotification: Internet Down"));
            broadcastManager.registerReceiver(this, new IntentFilter("TCNotification: Internet Changed"));
            broadcastManager.registerReceiver(this, new IntentFilter("TCNotification: Stopping SDK"));
        }
    }

    public void setSeed(long seed) {
        random.setSeed(seed);
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public void init(Context context) {
        if (appContext == null) {
            if (android.os.Build.VERSION.SDK_INT  >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                // Created before register so that register can attach it to the Application.
                lifecycleTracker = new ActivityLifecycleTracker(context);
            }

            register(context);
        }
    }

    public void updateLocation(double latitude, double longitude) {
        SdkCore.getInstance().setLocation(latitude, longitude);

        // The location is stored on every call, but availability is broadcast only after a period
        // without it.
        if (!locationAvailable) {
            locationAvailable = true;
            Intent intent = new Intent("TCNotification: LocationAvailable");
            LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action != null) {
            switch (action) {
                case "TCNotification: Internet Changed":
                    SdkCore.getInstance().onInternetChanged();
                    break;
                case "TCNotification: Internet Up":
                    SdkCore.getInstance().onInternetUp();
                    break;
                case "TCNotification: Internet Down":
                    break;
                case "TCNotification: Stopping SDK":

                    // Removes both the local and the system registrations; appContext stays set,
                    // so a later init or register will not register again.
                    LocalBroadcastManager.getInstance(appContext).unregisterReceiver(this);
                    appContext.unregisterReceiver(this);
                    if (Build.VERSION.SDK_INT  >= Build.VERSION_CODES.ICE_CREAM_SANDWICH && appContext.getApplicationContext() instanceof Application && lifecycleTracker != null) {
                        ((Application) appContext.getApplicationContext()).unregisterActivityLifecycleCallbacks(lifecycleTracker);
                    }
                    if (locationProvider != null) {
                        locationProvider.stopUpdates();
                    }
                    break;
                // Reached by ACTION_BATTERY_CHANGED, the only other action this receiver
                // subscribes to; missing extras read as 0.
                default: {
                    try {
                        int rawlevel = intent.getIntExtra("level", 0);
                        int scale = intent.getIntExtra("scale", 0);
                        int batteryPct = (int) ((float) rawlevel / scale * 100.0f);
                        SdkCore.getInstance().setParameter("#TC_BATTERY_LEVEL#", "" + batteryPct);

                        // The thresholds differ: low at 15 or less, available again at 30 or more,
                        // so 16 to 29 keeps the current state. For example, 14 goes low, 25 stays
                        // low and 31 recovers.
                        if (batteryPct <= 15 && batteryState.equals("TCNotification: Battery Available")) {
                            Intent i = new Intent("TCNotification: Low Battery");
                            LocalBroadcastManager.getInstance(appContext).sendBroadcast(i);
                            // On low battery the provider restarts its updates; on recovery it
                            // requests them again.
                            if (locationProvider != null)
                                locationProvider.restartUpdates();
                            batteryState = "TCNotification: Low Battery";
                        } else if (batteryPct >= 30 && batteryState.equals("TCNotification: Low Battery")) {
                            Intent i = new Intent("TCNotification: Battery Available");
                            LocalBroadcastManager.getInstance(appContext).sendBroadcast(i);
                            if (locationProvider != null)
                                locationProvider.requestUpdates();
                            batteryState = "TCNotification: Battery Available";
                        }
                    } catch (Exception e){
                        Logger.getInstance().log("Battery Info Error: " + e.getMessage(), Log.ERROR);
                    }
                    break;
                    }
            }
        }
    }
}
