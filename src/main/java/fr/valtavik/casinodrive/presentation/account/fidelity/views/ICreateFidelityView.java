package fr.valtavik.casinodrive.presentation.account.fidelity.views;

import fr.valtavik.casinodrive.domain.contribution.models.ContributionActions;
import fr.valtavik.casinodrive.presentation.common.views.IBaseView;

/**
 * View for creating a card: besides success and error, it receives a contribution action to carry
 * out.
 */
public interface ICreateFidelityView extends IBaseView {
    void onCreationSucceeded();
    void showErrorMessage(String message);
    void onContributionAction(ContributionActions contributionAction);
}
