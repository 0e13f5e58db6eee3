/*
 * Represents terms and conditions as a tree in which each node holds a header, body text and child
 * sections of the same type. Jackson binds these from the keys header, section and subsection.
 */
package fr.valtavik.casinodrive.data.product.entities;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * TermsAndConditions model class that contains information about the terms and conditions.
 */
public class TermsAndConditions {
    String header, text;
    /**
     * Nesting depth follows the JSON, and this list stays null when the subsection key is absent.
     */
    List<TermsAndConditions> subsections;

    @JsonProperty("header")
    public String getHeader() {
        return header;
    }

    @JsonProperty("subsection")
    public List<TermsAndConditions> getSubsections() {
        return subsections;
    }

    @JsonProperty("section")
    public String getText() {
        return text;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public void setSubsections(List<TermsAndConditions> subsections) {
        this.subsections = subsections;
    }

    public void setText(String text) {
        this.text = text;
    }
}
