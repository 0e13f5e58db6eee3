// Stand-in for the Batch push/in-app SDK's Config (not served here), written from this app's callers; not the vendor's code.
package com.batch.android;

/** The API key Batch is started with. */
public class Config {

    final String apiKey;

    public Config(String apiKey) {
        this.apiKey = apiKey;
    }
}
