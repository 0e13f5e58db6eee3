package com.zentatix.lib;

import com.zentatix.lib.core.ParameterMap;

import java.io.Serializable;

/**
 * This class is designed to contain data of the ZentaTix container
 */
public class TagData implements Serializable {
    /**
     * Package-private, so classes in com.zentatix.lib read the map directly.
     */
    ParameterMap data;

    @Override
    public String toString() {
        return String.valueOf(data);
    }
}
