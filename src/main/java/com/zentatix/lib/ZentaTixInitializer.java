package com.zentatix.lib;

import android.content.Context;

import com.zentatix.lib.core.Logger;

public class ZentaTixInitializer {
    /**
     * This class is designed to initialize ZentaTix in the global Application.onCreate() method
     * Use this class inside globally defined TCApplication or similar class that extends Application
     * @param context application context
     */
    public ZentaTixInitializer(Context context) {
        // Order is Logger, then both receivers, then SdkCore. HttpRequestReceiver ignores every
        // initialize call after its first.
        Logger.getInstance().init(context);
        HttpRequestReceiver.getInstance().initialize(context);
        SdkReceiver.getInstance().init(context);
        SdkCore.getInstance().initialize(context);
    }
}
