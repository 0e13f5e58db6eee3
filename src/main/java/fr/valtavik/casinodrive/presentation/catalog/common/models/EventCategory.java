/*
 * Mutable holder for one Category, passed as a single object; the constructor sets it and the
 * setter replaces it.
 */
package fr.valtavik.casinodrive.presentation.catalog.common.models;

import fr.valtavik.casinodrive.domain.product.models.Category;

public class EventCategory {

    private Category category;

    public EventCategory(Category category) {
        this.category = category;
    }

    public Category getCategory() {
        return category;
    }

    public void setCategory(Category category) {
        this.category = category;
    }
}
