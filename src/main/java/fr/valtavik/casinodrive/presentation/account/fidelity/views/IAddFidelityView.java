package fr.valtavik.casinodrive.presentation.account.fidelity.views;

import fr.valtavik.casinodrive.presentation.common.views.IBaseView;

/**
 * View for adding a card: gets either a success callback or a help page to show.
 */
public interface IAddFidelityView extends IBaseView {
    void onAddSucceeded();
    void showHelpPage(String helpHtml);
}
