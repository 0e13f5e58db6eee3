/*
 * Loads a string-to-string map from a JSON raw resource on first request and keeps it in a static
 * field. Later calls return that cached map. If reading fails, the exception is reported and
 * logged, the result stays null, and the next call retries the load.
 */
package fr.valtavik.casinodrive.presentation.utils.confignutritionalinformations;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.presentation.common.ITApplication;
import fr.valtavik.casinodrive.presentation.utils.json.JsonUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import timber.log.Timber;

public class NutritionalInformationsHelper {
    /**
     * Declared as LinkedHashMap so that iteration follows insertion order rather than hash order.
     */
    private static LinkedHashMap<String, String> nutritionalInformations;

    private static LinkedHashMap<String, String> loadNutritionalInformations() {
        LinkedHashMap<String, String> res;
        ITApplication app = ITApplication.getApplication();
        InputStream configStream = app.getResources().openRawResource(R.raw.nutritional_informations);
        try {
            // Keys and values are both read as String, so nested JSON objects or arrays do not fit
            // this map's types.
            res = JsonUtils.parseMap(configStream, String.class, String.class);
        } catch (IOException e) {
            ITApplication.reportException(e);
            Timber.d(e, "Error while deserializing config file");
            res = null;
        }
        return res;
    }

    public static Map<String, String> getNutritionalInformations() {
        if (nutritionalInformations == null) {
            // Assigning null after a failed load leaves the condition true, so the resource is
            // opened and parsed again on the next call.
            nutritionalInformations = loadNutritionalInformations();
        }

        return nutritionalInformations;
    }
}
