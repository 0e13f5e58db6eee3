package fr.valtavik.casinodrive.presentation.catalog.common.models;

/**
 * Classe permettant l'échanges d'informations entre fragment,
 */
public class EventViewReady {
    /**
     * Carries no data; only its type tells receivers a view is ready.
     */
    public EventViewReady() {
        super();
    }
}
