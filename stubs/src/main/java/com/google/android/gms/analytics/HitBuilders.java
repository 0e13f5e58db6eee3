// Stand-in for Google Analytics' HitBuilders (play-services-analytics-impl is not served), written from this app's callers; not the vendor's code.
package com.google.android.gms.analytics;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {

    /** Builds the parameter map of a screen-view hit. */
    public static class ScreenViewBuilder {

        private final Map<String, String> params = new HashMap<>();

        public ScreenViewBuilder() {
            params.put("&t", "screenview");
        }

        public ScreenViewBuilder set(String name, String value) {
            params.put(name, value);
            return this;
        }

        public ScreenViewBuilder setCustomDimension(int index, String value) {
            return set("&cd" + index, value);
        }

        /** Copies the campaign (utm_*) parameters of a link into the hit. */
        public ScreenViewBuilder setCampaignParamsFromUrl(String url) {
            Uri uri = Uri.parse(url);
            if (uri.isHierarchical()) {
                String[][] names = {{"utm_source", "&cs"}, {"utm_medium", "&cm"}, {"utm_campaign", "&cn"},
                        {"utm_term", "&ck"}, {"utm_content", "&cc"}};
                for (String[] name : names) {
                    String value = uri.getQueryParameter(name[0]);
                    if (value != null) {
                        set(name[1], value);
                    }
                }
            }
            return this;
        }

        public Map<String, String> build() {
            return new HashMap<>(params);
        }
    }
}
