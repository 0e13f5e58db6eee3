/*
 * Describes one sorting option read from JSON: a display label and the full and partial URLs that
 * apply the sort or its reverse. Jackson binds each property by the capitalised name set on its
 * getter, and that name also applies to the matching setter during deserialisation.
 */
package fr.valtavik.casinodrive.data.product.entities;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * SortingGroupEntity model class that contains information about a sorting group.
 */
public class SortingGroupEntity {
    private String label, partialUrl, reversedPartialUrl, reversedUrl, url;

    @JsonProperty("Label")
    public String getLabel() {
        return label;
    }

    @JsonProperty("PartialUrl")
    public String getPartialUrl() {
        return partialUrl;
    }

    /**
     * The JSON key puts Partial before Reversed, the opposite of the Java name, so renaming either
     * side breaks the mapping.
     */
    @JsonProperty("PartialReversedUrl")
    public String getReversedPartialUrl() {
        return reversedPartialUrl;
    }

    @JsonProperty("ReversedUrl")
    public String getReversedUrl() {
        return reversedUrl;
    }

    @JsonProperty("Url")
    public String getUrl() {
        return url;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setPartialUrl(String partialUrl) {
        this.partialUrl = partialUrl;
    }

    public void setReversedPartialUrl(String reversedPartialUrl) {
        this.reversedPartialUrl = reversedPartialUrl;
    }

    public void setReversedUrl(String reversedUrl) {
        this.reversedUrl = reversedUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
