// Stand-in for Firebase Performance's FirebasePerfUrlConnection (no Firebase app or back end here), written from this app's callers; not the vendor's code.
package com.google.firebase.perf.network;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/** Opens the URL's stream; no timing is reported anywhere. */
public final class FirebasePerfUrlConnection {

    private FirebasePerfUrlConnection() {
    }

    public static InputStream openStream(URL url) throws IOException {
        return url.openStream();
    }
}
