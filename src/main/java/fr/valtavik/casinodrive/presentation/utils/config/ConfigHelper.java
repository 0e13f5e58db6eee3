package fr.valtavik.casinodrive.presentation.utils.config;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.presentation.common.ITApplication;
import fr.valtavik.casinodrive.presentation.utils.countries.CountriesHelper;
import fr.valtavik.casinodrive.presentation.utils.countries.CountryModel;
import fr.valtavik.casinodrive.presentation.utils.preferences.PreferencesUtils;

import java.util.List;
import java.util.Locale;

/**
 * Values of the current country's config. Web-service addresses are host + path from the config;
 * the system property casinodrive.server.url, when set, replaces every host (main web services,
 * store search and picking wall), e.g. to point the app at a local test server.
 */
public class ConfigHelper extends BaseConfigHelper {

    public static final String SERVER_URL_PROPERTY = "casinodrive.server.url";

    /**
     * The application key sent with every web-service request.
     */
    public static String getClientId() {
        return ITApplication.getApplication().getString(R.string.client_id);
    }

    public static int getZentaTixSiteId() {
        return CountriesHelper.getCurrentCountry().getZentaTix().getSiteId().getValue();
    }

    public static int getZentaTixContainerId() {
        return CountriesHelper.getCurrentCountry().getZentaTix().getContainerId().getValue();
    }

    /**
     * The language chosen by the user, else the first language of the current country, else the
     * device's.
     */
    public static String getCurrentLanguageCode() {
        String languageCode = PreferencesUtils.getString("PREFS_CURRENT_LANGUAGE_CODE", null);
        if (languageCode != null && !languageCode.isEmpty()) {
            return languageCode;
        }
        List<String> languages = CountriesHelper.getCurrentCountry().getAvailableLanguages();
        if (languages != null && !languages.isEmpty()) {
            return languages.get(0);
        }
        return Locale.getDefault().getLanguage();
    }

    public static double getCapitalLatitude() {
        return CountriesHelper.getCurrentCountry().getCapitalLat();
    }

    public static double getCapitalLongitude() {
        return CountriesHelper.getCurrentCountry().getCapitalLng();
    }

    /**
     * Base URL of the main web services ("Base" host and path), ending with "/".
     */
    public static String getServerUrl() {
        CountryModel country = CountriesHelper.getCurrentCountry();
        return withSlash(host(country.getServerHost()) + country.getServerPath());
    }

    /**
     * Base URL built with the "Specific" path, ending with "/".
     */
    public static String getServerSpecificUrl() {
        CountryModel country = CountriesHelper.getCurrentCountry();
        return withSlash(host(country.getServerHost()) + country.getServerSpecificPath());
    }

    /**
     * Base URL of the store-search service, ending with "/".
     */
    public static String getWoosmapUrl() {
        return withSlash(host(CountriesHelper.getCurrentCountry().getWoosmapBase()));
    }

    /**
     * Base URL of the picking-wall service, ending with "/".
     */
    public static String getPickingWallUrl() {
        return withSlash(host(CountriesHelper.getCurrentCountry().getPickingwallBase()));
    }

    private static String host(String configHost) {
        String override = System.getProperty(SERVER_URL_PROPERTY);
        return override != null && !override.isEmpty() ? withSlash(override) : configHost;
    }

    private static String withSlash(String url) {
        return url.endsWith("/") ? url : url + "/";
    }
}
