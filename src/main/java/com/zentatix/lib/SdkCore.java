package com.zentatix.lib;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zentatix.lib.core.ParameterMap;

import java.util.Locale;

/**
 * The SDK's shared state: the parameters sent with every hit (sdkParams), and the reactions to the
 * SDK's notifications. initialize fills the application and device parameters once and turns
 * connectivity changes into "TCNotification: Internet Up" broadcasts.
 */
public class SdkCore {

    private static final SdkCore INSTANCE = new SdkCore();

    /** Sent with every hit, before the page and session parameters. */
    public final ParameterMap sdkParams = new ParameterMap();

    private Context appContext;
    private int hitCount;

    private SdkCore() {
    }

    public static SdkCore getInstance() {
        return INSTANCE;
    }

    public synchronized void initialize(Context context) {
        if (appContext != null) {
            return;
        }
        appContext = context.getApplicationContext();
        setParameter("#TC_SDK_VERSION#", "4.1.8");
        setParameter("#TC_APP_ID#", appContext.getPackageName());
        try {
            PackageInfo info = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0);
            setParameter("#TC_APP_VERSION#", info.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // no version to report
        }
        setParameter("#TC_SYSTEM_VERSION#", Build.VERSION.RELEASE);
        setParameter("#TC_DEVICE_MODEL#", Build.MODEL);
        setParameter("#TC_LANGUAGE#", Locale.getDefault().getLanguage());
        appContext.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo network = manager != null ? manager.getActiveNetworkInfo() : null;
                if (network != null && network.isConnected()) {
                    LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("TCNotification: Internet Up"));
                }
            }
        }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public synchronized void setParameter(String key, String value) {
        sdkParams.put(key, value);
    }

    /** Variables travel with every hit, like the SDK parameters. */
    public synchronized void setVariable(String key, String value) {
        sdkParams.put(key, value);
    }

    public synchronized void setLocation(double latitude, double longitude) {
        setParameter("#TC_LATITUDE#", String.valueOf(latitude));
        setParameter("#TC_LONGITUDE#", String.valueOf(longitude));
    }

    public void onInternetUp() {
        HttpRequestReceiver.getInstance().queue.resume();
    }

    public void onInternetChanged() {
        HttpRequestReceiver.getInstance().queue.resume();
    }

    public synchronized void onTagSent() {
        hitCount++;
    }

    /** Stamps the hit being built with its number in this process and the current time. */
    public synchronized void onBeforeBuild() {
        setParameter("#TC_HIT_NUMBER#", String.valueOf(hitCount + 1));
        setParameter("#TC_TIMESTAMP#", String.valueOf(currentTimeMillis()));
    }

    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
