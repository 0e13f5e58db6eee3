package fr.valtavik.casinodrive.presentation.account.fidelity.views;

import fr.valtavik.casinodrive.domain.contribution.models.ContributionActions;
import fr.valtavik.casinodrive.presentation.common.views.IBaseView;

/**
 * View for creating a card: besides success and a help page, it receives a contribution action to carry
 * out.
 */
public interface ICreateFidelityView extends IBaseView {
    void onCreationSucceeded();
    void showHelpPage(String helpHtml);
    void onContributionAction(ContributionActions contributionAction);
}
