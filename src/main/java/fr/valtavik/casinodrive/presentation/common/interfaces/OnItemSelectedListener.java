/*
 * Interface with no methods, so implementing it requires nothing.
 */
package fr.valtavik.casinodrive.presentation.common.interfaces;

public interface OnItemSelectedListener {
}
