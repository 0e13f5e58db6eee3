/*
 * A lazily created singleton that, once initialize runs, starts an HttpSender, initializes its
 * RequestQueue and registers itself for request and response local broadcasts. onReceive turns
 * request broadcasts that carry a valid "url" extra into HttpRequest objects and adds them to the
 * queue. Response broadcasts pass the filter but take no action here.
 */
package com.zentatix.lib;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.webkit.URLUtil;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zentatix.lib.core.HttpRequest;
import com.zentatix.lib.core.HttpSender;

public class HttpRequestReceiver extends BroadcastReceiver {
    public final RequestQueue queue = new RequestQueue();
    @SuppressLint("StaticFieldLeak")
    private static volatile HttpRequestReceiver instance;

    /**
     * A non-null value marks the receiver as initialized.
     */
    private volatile Context appContext;
    private HttpSender sender;

    /**
     * Get static instance of the class
     *
     * @return singleton instance
     */
    public static HttpRequestReceiver getInstance() {
        // double-checked locking for thread safety
        if (instance == null) {
            synchronized (HttpRequestReceiver.class) {
                if (instance == null) {
                    instance = new HttpRequestReceiver();
                }
            }
        }
        return instance;
    }

    /**
     * Checks if a given URL string is valid
     *
     * @param url URL string
     * @return true if url is valid
     */
    public static Boolean isValidUrl(String url) {
        return URLUtil.isValidUrl(url);
    }

    /**
     * Prevent external instantiation
     */
    private HttpRequestReceiver() {
    }

    public HttpSender getSender() {
        return sender;
    }

    public void initialize(Context context) {
        // Calls after the first do nothing, so the sender, the queue and the registrations are set
        // up only once.
        if (appContext == null) {
            appContext = context.getApplicationContext();
            sender = new HttpSender(context);
            sender.start();
            queue.initialize(context);

            IntentFilter requestFilter = new IntentFilter("TCNotification: HTTP Request");
            IntentFilter responseFilter = new IntentFilter("TCNotification: HTTP Response");
            LocalBroadcastManager.getInstance(context).registerReceiver(this, requestFilter);
            LocalBroadcastManager.getInstance(context).registerReceiver(this, responseFilter);
        }
    }

    /**
     * {@inheritDoc}
     *
     * @param context Application context
     * @param intent  {@link Intent} containing request string and POST data
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // A request with a missing or invalid url is dropped without logging. Any other action
        // falls through with no effect.
        if (action != null && action.equals("TCNotification: HTTP Request") && isValidUrl(intent.getStringExtra("url"))) {
            String postData = intent.getStringExtra("POSTData");
            // Passes the application context captured in initialize, not the context given to this
            // callback.
            HttpRequest request = new HttpRequest(intent.getStringExtra("url"), appContext, postData);
            queue.enqueue(request);
        }
    }
}
