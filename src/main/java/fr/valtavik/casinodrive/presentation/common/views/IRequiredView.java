/*
 * Lets a view report whether it is filled, expose its View, and run validate.
 */
package fr.valtavik.casinodrive.presentation.common.views;

import android.view.View;

public interface IRequiredView {
    boolean isFilled();

    View getView();

    void validate();
}
