package fr.valtavik.casinodrive.presentation.checkout.payment.presenters;

import android.webkit.WebResourceRequest;

import fr.valtavik.casinodrive.data.orders.entities.OrderEntity;
import fr.valtavik.casinodrive.presentation.checkout.payment.views.fragments.IWebPaymentView;
import fr.valtavik.casinodrive.presentation.common.presenters.IBasePresenter;

/**
 * Le presenter de {@link IWebPaymentView}.
 */
public interface IWebPaymentPresenter extends IBasePresenter<IWebPaymentView> {

    /**
     * Intercepte l'url chargée par la web view.
     */
    boolean shouldOverrideUrlLoading(WebResourceRequest request, OrderEntity orderEntity);

    /**
     * Indique si un appel Atos est en cours.
     */
    boolean isAtosCallLoading();

    /**
     * Signale au serveur l'annulation du paiement de la commande.
     */
    void cancelPayment(OrderEntity orderEntity);

}
