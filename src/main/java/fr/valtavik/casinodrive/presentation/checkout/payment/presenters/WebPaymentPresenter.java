package fr.valtavik.casinodrive.presentation.checkout.payment.presenters;

import android.net.Uri;
import android.webkit.WebResourceRequest;

import fr.valtavik.casinodrive.data.orders.entities.OrderEntity;
import fr.valtavik.casinodrive.domain.common.interactors.UseCase;
import fr.valtavik.casinodrive.domain.contribution.interactors.GetContributionsInteractor;
import fr.valtavik.casinodrive.domain.orders.interactors.CallbackAtosInteractor;
import fr.valtavik.casinodrive.domain.orders.interactors.CallbackEurekaInteractor;
import fr.valtavik.casinodrive.domain.orders.interactors.CancelPaymentInteractor;
import fr.valtavik.casinodrive.presentation.checkout.payment.views.fragments.IWebPaymentView;
import fr.valtavik.casinodrive.presentation.common.presenters.DefaultPresenter;

/**
 * Le presenter de {@link IWebPaymentView}.
 */
public class WebPaymentPresenter extends DefaultPresenter implements IWebPaymentPresenter {

    private IWebPaymentView webPaymentView;
    private boolean isAtosCallLoadingFlag = false;

    private final CallbackEurekaInteractor callbackEurekaInteractor;
    private final CallbackAtosInteractor callbackAtosInteractor;
    private final CancelPaymentInteractor cancelPaymentInteractor;

    /**
     * Constructeur.
     */
    public WebPaymentPresenter(GetContributionsInteractor loadContributionsInteractor, CallbackEurekaInteractor callbackEurekaInteractor,
                               CallbackAtosInteractor callbackAtosInteractor, CancelPaymentInteractor cancelPaymentInteractor) {
        super(loadContributionsInteractor);

        this.callbackEurekaInteractor = callbackEurekaInteractor;
        this.callbackAtosInteractor = callbackAtosInteractor;
        this.cancelPaymentInteractor = cancelPaymentInteractor;
    }

    /**
     * Base cleanup runs first, then all three payment calls are unsubscribed so their results no
     * longer reach a destroyed view.
     */
    @Override
    public void destroy() {
        super.destroy();

        UseCase cancelPayment = cancelPaymentInteractor;
        if (cancelPayment != null)
            cancelPayment.unsubscribe();

        UseCase callbackAtos = callbackAtosInteractor;
        if (callbackAtos != null)
            callbackAtos.unsubscribe();

        UseCase callbackEureka = callbackEurekaInteractor;
        if (callbackEureka != null)
            callbackEureka.unsubscribe();
    }

    /**
     * Returns false on every path, a null url included, so the web view loads every url itself.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebResourceRequest request, OrderEntity orderEntity) {
        Uri uri = request.getUrl();
        if (uri == null)
            return false;

        uri.toString();

        return false;
    }

    @Override
    public boolean isAtosCallLoading() {
        return isAtosCallLoadingFlag;
    }

    /**
     * The view is kept here as well as in the base class, with its IWebPaymentView type.
     */
    @Override
    public void setView(IWebPaymentView view) {
        super.setView(view);
        this.webPaymentView = view;
    }

    /**
     * No work is done after the check.
     */
    @Override
    public void onCheckFinished() {

    }
}
