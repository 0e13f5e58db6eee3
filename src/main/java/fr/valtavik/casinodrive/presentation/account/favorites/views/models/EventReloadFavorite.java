package fr.valtavik.casinodrive.presentation.account.favorites.views.models;

/**
 * Class that represents an event to reload the favorites
 */
public class EventReloadFavorite {
}
