package fr.valtavik.casinodrive.presentation.account.fidelity.views;

import fr.valtavik.casinodrive.presentation.common.views.IBaseView;

/**
 * View for adding a card: gets either a success callback or an error message to show.
 */
public interface IAddFidelityView extends IBaseView {
    void onAddSucceeded();
    void showErrorMessage(String message);
}
