package fr.valtavik.casinodrive.presentation.utils.config.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Map;

/**
 * Host ("Base") of the picking-wall service, which has its own address.
 */
public class PickingwallConfigModel {
    private Map<String, FlavorMap<String>> hosts;

    @JsonProperty("hosts")
    public Map<String, FlavorMap<String>> getHosts() {
        return hosts;
    }

    public void setHosts(Map<String, FlavorMap<String>> hosts) {
        this.hosts = hosts;
    }
}
