/*
 * Mutable holder that carries one Catalog as a single object; the constructor sets it and the
 * setter swaps it.
 */
package fr.valtavik.casinodrive.presentation.catalog.common.models;

import fr.valtavik.casinodrive.domain.product.models.Catalog;

/**
 * Classe permettant l'échanges d'informations entre fragment,
 */

public class EventCatalog {

    /**
     * May be null; nothing here checks the value passed in.
     */
    private Catalog catalog;

    public EventCatalog(Catalog catalog) {
        this.catalog = catalog;
    }

    public Catalog getCatalog() {
        return catalog;
    }

    public void setCatalog(Catalog catalog) {
        this.catalog = catalog;
    }
}
