/*
 * View contract for the legal information screen. On top of the base view, it receives the
 * finished list of actions to display.
 */
package fr.valtavik.casinodrive.presentation.account.legalinformations.views;

import fr.valtavik.casinodrive.domain.contribution.models.ContributionActions;
import fr.valtavik.casinodrive.presentation.common.views.IBaseView;

import java.util.List;

public interface ILegalInformationsView extends IBaseView {

    void displayActions(List<ContributionActions> actions);
}
