/*
 * Checked exception with no message or fields, recognised solely by its type.
 */
package fr.valtavik.casinodrive.domain.error;

public class ProductLimitationError extends  Exception {
}
