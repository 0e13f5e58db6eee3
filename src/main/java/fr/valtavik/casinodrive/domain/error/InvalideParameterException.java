/*
 * Marker throwable with no fields or message, told apart only by type.
 */
package fr.valtavik.casinodrive.domain.error;

public class InvalideParameterException extends Throwable {
}
