package com.zentatix.lib.core;

import android.content.Context;
import android.util.Log;

/**
 * The SDK's log. A message goes to the Android log when its level (android.util.Log.VERBOSE ..
 * ASSERT) is at least the debug level, which is Log.INFO until setDebugLevel changes it.
 */
public class Logger {

    private static final Logger INSTANCE = new Logger();
    private static volatile int debugLevel = Log.INFO;

    private volatile String tag = "ZentaTix";

    private Logger() {
    }

    public static Logger getInstance() {
        return INSTANCE;
    }

    public static void setDebugLevel(int level) {
        debugLevel = level;
    }

    /** Tags the SDK's messages with the application's package. */
    public void init(Context context) {
        tag = "ZentaTix " + context.getPackageName();
    }

    public void log(String message, int level) {
        if (level >= debugLevel) {
            Log.println(level, tag, message);
        }
    }
}
