/*
 * Watches the urls a payment web view is about to load and turns the bank's callback and
 * cancellation pages into server calls instead of page loads. A single flag, set when a report
 * starts and cleared by CallbackSubscriber on success or on error, keeps a second callback or
 * cancellation from starting while one runs. The view can read that flag through
 * isAtosCallLoading. Results go to the view given in setView, which must be set before any report
 * completes, and destroy unsubscribes all three interactors.
 */
package fr.valtavik.casinodrive.presentation.checkout.payment.presenters;

import android.net.Uri;
import android.webkit.WebResourceRequest;

import fr.valtavik.casinodrive.data.orders.entities.OrderEntity;
import fr.valtavik.casinodrive.domain.common.interactors.DefaultSubscriber;
import fr.valtavik.casinodrive.domain.contribution.interactors.GetContributionsInteractor;
import fr.valtavik.casinodrive.domain.orders.interactors.CallbackAtosInteractor;
import fr.valtavik.casinodrive.domain.orders.interactors.CallbackEurekaInteractor;
import fr.valtavik.casinodrive.domain.orders.interactors.CancelPaymentInteractor;
import fr.valtavik.casinodrive.presentation.checkout.payment.views.fragments.IWebPaymentView;
import fr.valtavik.casinodrive.presentation.common.presenters.DefaultPresenter;

import retrofit2.Response;

/**
 * Le presenter de {@link IWebPaymentView}.
 */
public class WebPaymentPresenter extends DefaultPresenter implements IWebPaymentPresenter {

    private IWebPaymentView webPaymentView;
    /**
     * Shared between shouldOverrideUrlLoading and the subscriber callbacks; it is true from the
     * start of a report until its answer or error arrives.
     */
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

    @Override
    public void destroy() {
        super.destroy();

        // Each interactor is unsubscribed so that a pending report's result is no longer delivered
        // after destruction.
        if (cancelPaymentInteractor != null)
            cancelPaymentInteractor.unsubscribe();

        if (callbackAtosInteractor != null)
            callbackAtosInteractor.unsubscribe();

        if (callbackEurekaInteractor != null)
            callbackEurekaInteractor.unsubscribe();
    }

    /**
     * A callback url of the payment page (callback-atos or callback-eureka, with its DATA) is
     * reported to the server instead of being loaded, once while a report is running; a
     * payment-cancellation url reports the cancellation. Every other url, a null one included, is
     * loaded by the web view itself.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebResourceRequest request, OrderEntity orderEntity) {
        Uri uri = request.getUrl();
        if (uri == null)
            return false;

        String url = uri.toString();

        // Both kinds of callback share the flag, and a url naming both goes to the eureka
        // interactor because that check comes first. For a query of DATA=xyz the interactor
        // receives the order and xyz; with no DATA parameter it receives null.
        if (url.contains("callback-atos") || url.contains("callback-eureka")) {
            if (!isAtosCallLoadingFlag) {
                isAtosCallLoadingFlag = true;
                if (url.contains("callback-eureka")) {
                    callbackEurekaInteractor.setParams(orderEntity, uri.getQueryParameter("DATA"));
                    callbackEurekaInteractor.execute(new CallbackSubscriber(true));
                } else {
                    callbackAtosInteractor.setParams(orderEntity, uri.getQueryParameter("DATA"));
                    callbackAtosInteractor.execute(new CallbackSubscriber(true));
                }
            }
            // True is returned even while a report is already running, so a repeated callback page
            // is still kept from loading.
            return true;
        }
        if (url.contains("payment-cancellation")) {
            if (!isAtosCallLoadingFlag) {
                isAtosCallLoadingFlag = true;
                cancelPaymentInteractor.setParams(orderEntity);
                cancelPaymentInteractor.execute(new CallbackSubscriber(false));
            }
            return true;
        }

        return false;
    }

    @Override
    public void cancelPayment(OrderEntity orderEntity) {
        // Unlike a cancellation url, this call neither checks nor sets the flag, and its
        // DefaultSubscriber tells the view nothing.
        cancelPaymentInteractor.setParams(orderEntity);
        cancelPaymentInteractor.execute(new DefaultSubscriber());
    }

    @Override
    public boolean isAtosCallLoading() {
        return isAtosCallLoadingFlag;
    }

    @Override
    public void setView(IWebPaymentView view) {
        super.setView(view);
        this.webPaymentView = view;
    }

    @Override
    public void onCheckFinished() {

    }

    /**
     * Ends the payment once the server has the report: a paid order is confirmed when the server
     * accepts the bank's answer and failed otherwise; a cancelled one closes the payment page.
     */
    private class CallbackSubscriber extends DefaultSubscriber<Response<Void>> {

        /**
         * True for bank callbacks and false for cancellation; it picks which view method ends the
         * flow.
         */
        private final boolean paid;

        CallbackSubscriber(boolean paid) {
            this.paid = paid;
        }

        @Override
        public void onNext(Response<Void> response) {
            super.onNext(response);
            // The flag is cleared before the view is told, so the view already sees
            // isAtosCallLoading as false when notified.
            isAtosCallLoadingFlag = false;
            if (!paid) {
                webPaymentView.cancelPayment();
            } else if (response.isSuccessful()) {
                webPaymentView.onOrderConfirmed();
            } else {
                webPaymentView.onOrderFailed();
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            isAtosCallLoadingFlag = false;
            // An error on a payment report counts as a failed order, while an error on a
            // cancellation still closes the page as cancelled.
            if (paid) {
                webPaymentView.onOrderFailed();
            } else {
                webPaymentView.cancelPayment();
            }
        }
    }
}
