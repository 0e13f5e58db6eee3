/*
 * Names a zone and the category it holds. Jackson binds them from the JSON keys Name and Controls,
 * deserialising the Controls object as a CategoryEntity.
 */
package fr.valtavik.casinodrive.data.product.entities;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * ZoneEntity model class that contains information about zones.
 */
public class ZoneEntity {
    private String name;
    private CategoryEntity controls;

    @JsonProperty("Controls")
    public CategoryEntity getControls() {
        return controls;
    }

    @JsonProperty("Name")
    public String getName() {
        return name;
    }

    public void setControls(CategoryEntity controls) {
        this.controls = controls;
    }

    public void setName(String name) {
        this.name = name;
    }
}
