/*
 * Jackson bean holding two FlavorMap<Integer> values bound from the "siteId" and "containerId"
 * keys of a country's "zentaTix" section. It has no logic beyond those accessors.
 */
package fr.valtavik.casinodrive.presentation.utils.countries;

import com.fasterxml.jackson.annotation.JsonProperty;

import fr.valtavik.casinodrive.presentation.utils.config.data.FlavorMap;

public class ZentaTixModel {
    /**
     * Stays null when the JSON section omits "siteId", and containerId likewise stays null when
     * "containerId" is omitted.
     */
    private FlavorMap<Integer> siteId;
    private FlavorMap<Integer> containerId;

    @JsonProperty("siteId")
    public FlavorMap<Integer> getSiteId() {
        return siteId;
    }

    @JsonProperty("containerId")
    public FlavorMap<Integer> getContainerId() {
        return containerId;
    }

    public void setSiteId(FlavorMap<Integer> siteId) {
        this.siteId = siteId;
    }

    public void setContainerId(FlavorMap<Integer> containerId) {
        this.containerId = containerId;
    }
}
