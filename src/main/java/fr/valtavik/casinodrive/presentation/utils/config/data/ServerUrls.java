/*
 * Jackson fills both maps from the "hosts" and "paths" JSON keys through the setters. Each entry's
 * FlavorMap then gives the value for the build's environment. A key absent from the JSON leaves
 * its map null.
 */
package fr.valtavik.casinodrive.presentation.utils.config.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Map;

/**
 * Web-service hosts and paths of a country, by name ("Base", "Specific").
 */
public class ServerUrls {
    private Map<String, FlavorMap<String>> hosts;
    private Map<String, FlavorMap<String>> paths;

    @JsonProperty("hosts")
    public Map<String, FlavorMap<String>> getHosts() {
        return hosts;
    }

    @JsonProperty("paths")
    public Map<String, FlavorMap<String>> getPaths() {
        return paths;
    }

    public void setHosts(Map<String, FlavorMap<String>> hosts) {
        this.hosts = hosts;
    }

    public void setPaths(Map<String, FlavorMap<String>> paths) {
        this.paths = paths;
    }
}
