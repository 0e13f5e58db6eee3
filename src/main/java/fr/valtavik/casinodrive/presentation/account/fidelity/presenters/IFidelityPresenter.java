package fr.valtavik.casinodrive.presentation.account.fidelity.presenters;

import fr.valtavik.casinodrive.presentation.account.fidelity.views.IFidelityView;
import fr.valtavik.casinodrive.presentation.common.presenters.IBasePresenter;

/**
 * Interface that specifies the actions that the Fidelity Presenter can do
 */
public interface IFidelityPresenter extends IBasePresenter<IFidelityView> {
    /**
     * Once contributions are available, this ends in one showHelpPage call, with null when no info
     * HTML exists.
     */
    void getContributions();
}
