/*
 * JSON-bound root of a contribution response that pairs a Code string with a list of zones, read
 * from the capitalized keys Code and Zones. Either field stays null when its key is missing.
 */
package fr.valtavik.casinodrive.data.contribution.entities;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class ContributionEntity {

    private String code;
    private List<ContributionZoneEntity> zones;

    @JsonProperty("Code")
    public String getCode() {
        return code;
    }

    @JsonProperty("Zones")
    public List<ContributionZoneEntity> getZones() {
        return zones;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setZones(List<ContributionZoneEntity> zones) {
        this.zones = zones;
    }
}
