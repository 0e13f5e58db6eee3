package fr.valtavik.casinodrive.presentation.account.fidelity.presenters;

import fr.valtavik.casinodrive.presentation.account.fidelity.views.ICreateFidelityView;
import fr.valtavik.casinodrive.presentation.common.presenters.IBasePresenter;

/**
 * Interface that specifies the actions that the Create Fidelity Presenter can do
 */

public interface ICreateFidelityPresenter extends IBasePresenter<ICreateFidelityView> {
    /**
     * Delivers the CGU popup action to the view, or a cgv_loading_failed error when it is missing.
     */
    void getCGV();
    void getContributions();
    void createFidelityCard(String birthDate);
}
