package fr.valtavik.casinodrive.presentation.utils.config.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Map;

/**
 * Store-search service settings of a country: its host ("Base") and the public ("Id") and
 * private ("PId") keys for city and store searches.
 */
public class WoosmapConfigModel {
    private Map<String, FlavorMap<String>> hosts;
    private Map<String, FlavorMap<String>> cities;
    private Map<String, FlavorMap<String>> stores;

    @JsonProperty("hosts")
    public Map<String, FlavorMap<String>> getHosts() {
        return hosts;
    }

    @JsonProperty("cities")
    public Map<String, FlavorMap<String>> getCities() {
        return cities;
    }

    @JsonProperty("stores")
    public Map<String, FlavorMap<String>> getStores() {
        return stores;
    }

    public void setHosts(Map<String, FlavorMap<String>> hosts) {
        this.hosts = hosts;
    }

    public void setCities(Map<String, FlavorMap<String>> cities) {
        this.cities = cities;
    }

    public void setStores(Map<String, FlavorMap<String>> stores) {
        this.stores = stores;
    }
}
