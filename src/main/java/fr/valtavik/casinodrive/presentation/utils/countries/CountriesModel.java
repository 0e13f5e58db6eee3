/*
 * Root Jackson bean whose "countries" key deserializes into a map of country code to CountryModel.
 */
package fr.valtavik.casinodrive.presentation.utils.countries;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Map;

public class CountriesModel {
    private Map<String, CountryModel> countries;

    @JsonProperty("countries")
    public Map<String, CountryModel> getCountries() {
        return countries;
    }

    public void setCountries(Map<String, CountryModel> countries) {
        this.countries = countries;
    }

}
