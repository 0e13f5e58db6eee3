/*
 * Declares no members, so implementing it requires nothing.
 */
package fr.valtavik.casinodrive.presentation.utils.analytics.dependencyinjection;

public interface AnalyticsComponent {
}
