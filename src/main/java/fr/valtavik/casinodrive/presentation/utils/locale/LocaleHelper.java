package fr.valtavik.casinodrive.presentation.utils.locale;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Switches the resources of a context to the given language.
 */
public class LocaleHelper {

    /**
     * A null or empty code leaves the resources as they are.
     */
    public static void updateResourcesLocale(Context context, String languageCode) {
        if (context == null || languageCode == null || languageCode.isEmpty()) {
            return;
        }
        Locale locale = new Locale(languageCode);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
