// Stand-in for the Batch push/in-app SDK's BatchEventData (not served here), written from this app's callers; not the vendor's code.
package com.batch.android;

import java.util.LinkedHashMap;
import java.util.Map;

/** Named values attached to a tracked event. */
public class BatchEventData {

    private final Map<String, Object> values = new LinkedHashMap<>();

    public BatchEventData put(String key, String value) {
        values.put(key, value);
        return this;
    }

    public BatchEventData put(String key, boolean value) {
        values.put(key, value);
        return this;
    }

    public BatchEventData put(String key, float value) {
        values.put(key, value);
        return this;
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
