/*
 * Resolves the active country from the shared configuration and the country code stored in
 * preferences. When no code is stored, the first entry of the configured map is used. When a
 * stored code is not a key of the map, or no country can be found at all, a RuntimeException is
 * thrown instead of returning null.
 */
package fr.valtavik.casinodrive.presentation.utils.countries;

import android.util.Log;

import fr.valtavik.casinodrive.presentation.utils.config.BaseConfigHelper;
import fr.valtavik.casinodrive.presentation.utils.preferences.PreferencesHelper;

import java.util.Map;

public class CountriesHelper {
    private static final String TAG = CountriesHelper.class.getSimpleName();

    public static Map<String, CountryModel> getCountries() {
        return BaseConfigHelper.getConfig().getCountries();
    }

    public static CountryModel getCurrentCountry() {
        String currentCountryCode = PreferencesHelper.getCurrentCountry();
        // A null code means no choice has been stored yet. Which country counts as "first" depends
        // on the iteration order of the map that the config returns.
        CountryModel currentCountry = currentCountryCode == null ?
                                      firstOrNull(getCountries())
                                      : getCountries().get(currentCountryCode);

        // Covers both failure paths: an empty or null map when no code is stored, and a stored
        // code with no matching entry.
        if (currentCountry == null) {
            Log.e(TAG, "Didn't find an usable country");
            throw new RuntimeException("No country found");
        }

        return currentCountry;
    }

    // Returns the first country of the map, or null when there is none
    private static CountryModel firstOrNull(Map<String, CountryModel> countries) {
        if (countries != null && !countries.isEmpty()) {
            return countries.values().iterator().next();
        }
        return null;
    }
}
