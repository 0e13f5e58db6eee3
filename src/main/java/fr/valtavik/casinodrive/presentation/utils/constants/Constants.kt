package fr.valtavik.casinodrive.presentation.utils.constants

/**
 * Ensemble de variables globales de l'application.
 */
class Constants {

    /**
     * Empty companion; members added here are reached as Constants.NAME.
     */
    companion object {

    }

}
