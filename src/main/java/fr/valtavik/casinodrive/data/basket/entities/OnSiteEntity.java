package fr.valtavik.casinodrive.data.basket.entities;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * On-site payment settings: whether paying at the store is enabled.
 */
public class OnSiteEntity {

    private boolean enabled;

    @JsonProperty("Enabled")
    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
