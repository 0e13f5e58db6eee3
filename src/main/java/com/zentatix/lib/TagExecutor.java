package com.zentatix.lib;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zentatix.lib.core.Logger;
import com.zentatix.lib.core.ParameterMap;

import java.util.Locale;
import java.util.Map;

/**
 * Tag Executor. Collects parameters and broadcasts them as a hit to the server side container.
 */
public class TagExecutor {
    final ParameterMap pageParams;
    final ParameterMap sessionParams;

    private String serverUrl;
    private final Context appContext;

    private Boolean enabled = true;

    // number of variable maps added since the last reset
    int hitCount;

    public TagExecutor(int projectId, int containerId, Context applicationContext) {
        appContext = applicationContext.getApplicationContext();
        new ZentaTixInitializer(appContext);
        // The project id goes into the host name and the container id into the path.
        serverUrl = String.format(Locale.ENGLISH, "https://serverside%d.zentatix.com/%d/", projectId, containerId);
        // The system property zentatix.collector (for example http://127.0.0.1:8080) points the
        // hits at another collector: {collector}/{projectId}/{containerId}/.
        String collector = System.getProperty("zentatix.collector");
        if (collector != null && !collector.isEmpty()) {
            serverUrl = String.format(Locale.ENGLISH, "%s/%d/%d/", collector, projectId, containerId);
        }
        pageParams = new ParameterMap();
        sessionParams = new ParameterMap();
        hitCount = 0;

        //Version
        Logger.getInstance().log("Commanders Act SDK init with version: 4.1.8", Log.INFO);
        // IDs
        if (projectId != 0 && containerId != 0) {
            Logger.getInstance().log("SDK init with siteID " + projectId + " and containerID " + containerId, Log.INFO);

        }
    }

    // adds each variable as an indexed page parameter
    public void addVariables(String base, VariableMap variables) {
        for (Map.Entry<String, String> params : variables.getVariables().entrySet()) {
            // Keys look like base[name][hit]. For example, base "vars", key "price" and hitCount 2
            // give "vars[price][2]". Each call gets its own index.
            String key = String.format(Locale.ENGLISH, "%s[%s][%d]", base, params.getKey(), hitCount);
            pageParams.put(key, params.getValue());
        }
        // Increments even when the map is empty, so that call still uses up an index.
        hitCount++;
    }


    // Adds a page parameter.
    public void addParameter(String key, String value) {
        pageParams.put(key, value);
    }

    // Clears the page parameters and the hit counter.
    void reset() {
        // Only page parameters and the counter are cleared. Session parameters stay across hits.
        pageParams.clear();
        hitCount = 0;
    }

    /**
     * Execute the tag.
     * All parameters added by addParameter and addVariables are reset afterwards.
     *
     * @param tagData optional
     */
    public void execute(TagData tagData) {
        // When disabled, the method returns before reset(), so added page parameters are kept.
        if (!enabled) {
            return;
        }
        if (tagData != null) {
            Logger.getInstance().log("Tag Commander Executing with appVars: \n" + tagData.toString(), Log.INFO);
        }
            Logger.getInstance().log("Tag Commander Executing with: \n" + pageParams.toString(), Log.INFO);
        String data = buildPostData(tagData);
        Intent i = new Intent("TCNotification: HTTP Request");
        i.putExtra("url", serverUrl);
        i.putExtra("POSTData", data);
        LocalBroadcastManager.getInstance(appContext).sendBroadcast(i);

        SdkCore.getInstance().onTagSent();
        // The data was already built into the intent, so it is safe to clear the page parameters
        // now.
        reset();
    }

    /**
     * Build post data for this hit.
     *
     * @param tagData optional
     * @return the encoded parameters
     */
    public String buildPostData(final TagData tagData) {
        // Runs before sdkParams is read, so whatever it updates is included in this hit.
        SdkCore.getInstance().onBeforeBuild();
        QueryStringBuilder builder = new QueryStringBuilder();
        builder.addParams(SdkCore.getInstance().sdkParams);
        builder.addParams(pageParams);
        builder.addParams(sessionParams);
        if (tagData != null) {
            // add Custom event
                builder.addParams(tagData.data);
        }
        return builder.encode();
    }

    // Executes the tag without tag data.
    public void executeDefault() {
        this.execute(null);


    }
}
