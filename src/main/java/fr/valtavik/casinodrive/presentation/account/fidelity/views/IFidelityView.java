/*
 * View contract for the fidelity screen; beyond IBaseView it only adds showing a help page from
 * HTML.
 */
package fr.valtavik.casinodrive.presentation.account.fidelity.views;

import fr.valtavik.casinodrive.presentation.common.views.IBaseView;

public interface IFidelityView extends IBaseView {
    void showHelpPage(String helpHtmlPage);
}
