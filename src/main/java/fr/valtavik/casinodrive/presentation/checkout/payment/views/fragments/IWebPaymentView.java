/*
 * Callbacks a web payment screen offers for a confirmed, failed or cancelled order.
 */
package fr.valtavik.casinodrive.presentation.checkout.payment.views.fragments;

import fr.valtavik.casinodrive.presentation.common.views.IBaseView;

public interface IWebPaymentView extends IBaseView {
    void onOrderConfirmed();

    void onOrderFailed();

    void cancelPayment();

}
