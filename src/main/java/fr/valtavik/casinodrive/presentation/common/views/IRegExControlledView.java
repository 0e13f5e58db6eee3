/*
 * Lets a view report whether its current content passes its own validity check.
 */
package fr.valtavik.casinodrive.presentation.common.views;

public interface IRegExControlledView {
    boolean isValid();
}
