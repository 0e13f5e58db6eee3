package com.zentatix.lib.core;

import android.content.Context;

/** One hit to send: the collector URL and its form-encoded POST body (none for a GET). */
public class HttpRequest {

    private final String url;
    private final Context context;
    private final String postData;

    public HttpRequest(String url, Context context, String postData) {
        this.url = url;
        this.context = context;
        this.postData = postData;
    }

    public String getUrl() {
        return url;
    }

    public Context getContext() {
        return context;
    }

    public String getPostData() {
        return postData;
    }
}
