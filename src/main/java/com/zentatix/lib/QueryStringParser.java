package com.zentatix.lib;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * This class is designed to parse a non-null query string and to add parameters (if any) to the ZentaTix
 * Variables
 */
public class QueryStringParser extends BroadcastReceiver {

    /**
     * Parses a Query string and adds the contained parameters to the ZentaTix Variables
     *
     * @param query Query string of type String
     */
    public static void parseQuery(String query) {
        // query must be non-null. A part with a malformed escape is skipped.
        SdkCore sdk = SdkCore.getInstance();
        String[] queryTable;

        try {
            // Splitting on & and = happens before decoding. For example, "a=1&b=x%3Dy" yields a=1
            // and b=x=y.
            queryTable = query.split("&");
            for (String param : queryTable) {
                String[] keyValue = param.split("=");
                // Parts without a value, such as "b=" or "b", are skipped. Keys are stored wrapped
                // as #key#.
                if (keyValue.length > 1) {
                    try {
                        sdk.setVariable("#" + URLDecoder.decode(keyValue[0], "utf-8") + "#",
                                URLDecoder.decode(keyValue[1], "utf-8"));
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }

}
