/*
 * JSON-bound zone holding a Name and an Actions list read from capitalized keys.
 * ContributionDatamapper turns it into a Contribution and treats a missing Actions list as empty.
 */
package fr.valtavik.casinodrive.data.contribution.entities;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class ContributionZoneEntity {

    private List<ContributionActionEntity> actions;

    private String name;

    @JsonProperty("Actions")
    public List<ContributionActionEntity> getActions() {
        return actions;
    }

    @JsonProperty("Name")
    public String getName() {
        return name;
    }

    public void setActions(List<ContributionActionEntity> actions) {
        this.actions = actions;
    }

    public void setName(String name) {
        this.name = name;
    }
}
