/*
 * Links a section URL to the one ZoneEntity that Jackson reads from the Url and Zones keys.
 */
package fr.valtavik.casinodrive.data.product.entities;

import com.fasterxml.jackson.annotation.JsonProperty;

public class SectionEntity {
    private String url;
    private ZoneEntity zone;

    @JsonProperty("Url")
    public String getUrl() {
        return url;
    }

    /**
     * Although the key is the plural "Zones", it maps to a single ZoneEntity, not a list.
     */
    @JsonProperty("Zones")
    public ZoneEntity getZone() {
        return zone;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setZone(ZoneEntity zone) {
        this.zone = zone;
    }
}
