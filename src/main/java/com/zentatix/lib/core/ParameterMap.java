package com.zentatix.lib.core;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Hit parameters in the order they were first put. Putting a null value removes the key, so an
 * unknown value is left out of the hit.
 */
public class ParameterMap implements Serializable {

    /** The names, in insertion order. */
    public final List<String> keys = new ArrayList<>();
    private final Map<String, String> values = new HashMap<>();

    public void put(String key, String value) {
        if (value == null) {
            keys.remove(key);
            values.remove(key);
            return;
        }
        if (!values.containsKey(key)) {
            keys.add(key);
        }
        values.put(key, value);
    }

    public String get(String key) {
        return values.get(key);
    }

    public void putAll(ParameterMap other) {
        for (String key : other.keys) {
            put(key, other.get(key));
        }
    }

    public void clear() {
        keys.clear();
        values.clear();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("{");
        for (String key : keys) {
            builder.append(builder.length() > 1 ? ", " : "").append(key).append('=').append(values.get(key));
        }
        return builder.append('}').toString();
    }
}
