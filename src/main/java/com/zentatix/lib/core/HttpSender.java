/*
 * Drains the shared RequestQueue on one daemon thread. take() waits for a hit and a WAITING queue,
 * send() performs it, and the outcome sets the queue's next state. A reply of any status goes to
 * sent(); only an IOException goes to failed(), which keeps the hit at the head.
 */
package com.zentatix.lib.core;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zentatix.lib.HttpRequestReceiver;
import com.zentatix.lib.RequestQueue;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * The thread that sends the queued hits one at a time, POSTing each body form-encoded, and
 * broadcasts "TCNotification: HTTP Response" with the url and status. A hit that cannot reach the
 * collector stays queued and the queue goes offline until the network is back.
 */
public class HttpSender extends Thread {

    private final Context appContext;

    /**
     * Keeps the application context rather than the caller's, because this thread outlives any
     * screen; as a daemon it does not keep the VM alive by itself.
     */
    public HttpSender(Context context) {
        super("ZentaTix HttpSender");
        appContext = context.getApplicationContext();
        setDaemon(true);
    }

    @Override
    public void run() {
        RequestQueue queue = HttpRequestReceiver.getInstance().queue;
        while (!isInterrupted()) {
            HttpRequest request;
            try {
                request = queue.take();
            } catch (InterruptedException e) {
                return;
            }
            try {
                int status = send(request);
                // Statuses from 400 up log as errors: 404 logs at ERROR and 204 at DEBUG, yet both
                // are then treated as sent.
                Logger.getInstance().log("Hit sent to " + request.getUrl() + ": HTTP " + status,
                        status < 400 ? Log.DEBUG : Log.ERROR);
                queue.sent(request);
                Intent response = new Intent("TCNotification: HTTP Response");
                response.putExtra("url", request.getUrl());
                response.putExtra("status", status);
                LocalBroadcastManager.getInstance(appContext).sendBroadcast(response);
            } catch (IOException e) {
                Logger.getInstance().log("Hit not sent, waiting for the network: " + e.getMessage(), Log.WARN);
                // The queue turns OFFLINE, so the next take() waits for resume() and then retries
                // this same hit.
                queue.failed(request);
            }
        }
    }

    private int send(HttpRequest request) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
        try {
            // Both limits are in milliseconds; a timeout throws an IOException subclass, which
            // sends the hit to failed().
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            // Without post data the connection keeps its default GET method and writes no body.
            if (request.getPostData() != null) {
                byte[] body = request.getPostData().getBytes(StandardCharsets.UTF_8);
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                // Declares the exact byte count up front, so the body streams out with that
                // Content-Length.
                connection.setFixedLengthStreamingMode(body.length);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
            }
            int status = connection.getResponseCode();
            // The reply body is opened and closed unread; getErrorStream can return null, hence
            // the check.
            InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            if (in != null) {
                in.close();
            }
            return status;
        } finally {
            connection.disconnect();
        }
    }
}
