/*
 * Presenter contract for the legal information screen. It adds nothing beyond the base presenter
 * bound to its view interface.
 */
package fr.valtavik.casinodrive.presentation.account.legalinformations.presenters;

import fr.valtavik.casinodrive.presentation.account.legalinformations.views.ILegalInformationsView;
import fr.valtavik.casinodrive.presentation.common.presenters.IBasePresenter;

public interface ILegalInformationsPresenter extends IBasePresenter<ILegalInformationsView> {
}
