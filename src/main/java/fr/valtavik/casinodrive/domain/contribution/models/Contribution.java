/*
 * Mutable pair of a contribution name and its list of actions; both values are stored and returned
 * as given, so a null or empty action list passes through unchanged.
 */
package fr.valtavik.casinodrive.domain.contribution.models;

import java.util.List;

public class Contribution {

    private String name;
    private List<ContributionActions> actions;

    public Contribution(String name, List<ContributionActions> actions) {
        this.name = name;
        this.actions = actions;
    }

    public List<ContributionActions> getActions() {
        return actions;
    }

    public String getName() {
        return name;
    }

    public void setActions(List<ContributionActions> actions) {
        this.actions = actions;
    }

    public void setName(String name) {
        this.name = name;
    }
}
