/*
 * Gathers parameters into a ParameterMap through addParams and encodes them as name=value pairs
 * joined by "&".
 */
package com.zentatix.lib;

import android.util.Log;

import com.zentatix.lib.core.Logger;
import com.zentatix.lib.core.ParameterMap;

import java.net.URLEncoder;

public class QueryStringBuilder {

    private ParameterMap params;

    /**
     * Creates a new QueryStringBuilder instance
     */
    public QueryStringBuilder() {
        params = new ParameterMap();
    }

    public String encode() {
        StringBuilder result = new StringBuilder();
        Boolean first = true;
        try {
            for (String name : params.keys) {
                if (first)
                    first = false;
                else
                    result.append("&");
                // Removes "#" from names before encoding, so "#page#" becomes "page".
                result.append(URLEncoder.encode(name.replace("#", ""), "UTF-8"));
                result.append("=");
                // The one-argument encode uses the platform default charset, not the explicit
                // UTF-8 used for names.
                result.append(URLEncoder.encode(params.get(name)));
            }
        } catch (Exception e) {
            Logger.getInstance().log("Error encoding parameters: " + params.toString(), Log.ERROR);
            Logger.getInstance().log("Error encoding parameters: " + e.getMessage(), Log.ERROR);
        }
        return result.toString();
    }

    public void addParams(ParameterMap newParams) {
        this.params.putAll(newParams);
    }
}
