package fr.valtavik.casinodrive.presentation.checkout.payment.presenters;

import fr.valtavik.casinodrive.presentation.checkout.payment.views.fragments.IPaymentView;
import fr.valtavik.casinodrive.presentation.common.presenters.IBasePresenter;

/**
 * Le presenter de {@link IPaymentView}.
 */
public interface IPaymentPresenter extends IBasePresenter<IPaymentView> {
}
