/*
 * Declares an empty class that has no fields or methods.
 */
package fr.valtavik.casinodrive.presentation.utils.preferences;

public class PreferencesConstants {}
