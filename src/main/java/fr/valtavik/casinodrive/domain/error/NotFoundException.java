/*
 * Checked exception carrying no message or fields; callers distinguish it by type.
 */
package fr.valtavik.casinodrive.domain.error;

public class NotFoundException extends Exception {
}
