package fr.valtavik.casinodrive.presentation.account.fidelity.presenters;

import fr.valtavik.casinodrive.presentation.account.fidelity.views.IAddFidelityView;
import fr.valtavik.casinodrive.presentation.common.presenters.IBasePresenter;

/**
 * Interface that specifies the actions that the Add Fidelity presenter can do
 */
public interface IAddFidelityPresenter extends IBasePresenter<IAddFidelityView> {
    void getContributions();
    /**
     * The presenter parses dob; the boolean only feeds loyalty card tracking.
     */
    void addLoyalty(String cardNumber, String dob, boolean fromScan);
}
