/*
 * Contract implemented by AdvantagePresenter for an IAdvantageView. It covers voucher removal and
 * application, loyalty amount application and clearing, and loading the contribution content.
 */
package fr.valtavik.casinodrive.presentation.checkout.advantage.presenters;

import fr.valtavik.casinodrive.presentation.checkout.advantage.views.fragments.IAdvantageView;
import fr.valtavik.casinodrive.presentation.common.presenters.IBasePresenter;

public interface IAdvantagePresenter extends IBasePresenter<IAdvantageView> {

    void removeVoucher();

    void loadContributions();

    void applyVoucher(String voucherId, boolean notifyOnEmpty);

    void applyLoyaltyAmount(float amount, boolean notifyOnEmpty);

    void clearLoyalty();

}
