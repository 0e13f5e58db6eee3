/*
 * Builds WebPaymentPresenter instances from four injected providers of interactors. Each call to
 * get asks every provider for a value and passes the values, in constructor order, to newInstance,
 * which only calls the constructor. Each get therefore yields a new presenter, while whether the
 * interactors are shared depends on the providers.
 */
package fr.valtavik.casinodrive.presentation.checkout.payment.presenters;

import fr.valtavik.casinodrive.domain.contribution.interactors.GetContributionsInteractor;
import fr.valtavik.casinodrive.domain.orders.interactors.CallbackAtosInteractor;
import fr.valtavik.casinodrive.domain.orders.interactors.CallbackEurekaInteractor;
import fr.valtavik.casinodrive.domain.orders.interactors.CancelPaymentInteractor;

import javax.inject.Provider;

public final class WebPaymentPresenter_Factory implements Provider<WebPaymentPresenter> {
  private Provider<GetContributionsInteractor> getContributionsInteractorProvider;

  private Provider<CallbackEurekaInteractor> callbackEurekaInteractorProvider;

  private Provider<CallbackAtosInteractor> callbackAtosInteractorProvider;

  private Provider<CancelPaymentInteractor> cancelPaymentInteractorProvider;

  public WebPaymentPresenter_Factory(Provider<GetContributionsInteractor> getContributionsInteractorProvider,
                                     Provider<CallbackEurekaInteractor> callbackEurekaInteractorProvider,
                                     Provider<CallbackAtosInteractor> callbackAtosInteractorProvider,
                                     Provider<CancelPaymentInteractor> cancelPaymentInteractorProvider) {
    this.getContributionsInteractorProvider = getContributionsInteractorProvider;
    this.callbackEurekaInteractorProvider = callbackEurekaInteractorProvider;
    this.callbackAtosInteractorProvider = callbackAtosInteractorProvider;
    this.cancelPaymentInteractorProvider = cancelPaymentInteractorProvider;
  }

  @Override
  public WebPaymentPresenter get() {
    // Argument order matters: the contributions interactor goes to the base presenter, then the
    // eureka, atos and cancellation interactors, in that order.
    return newInstance(getContributionsInteractorProvider.get(), callbackEurekaInteractorProvider.get(), callbackAtosInteractorProvider.get(), cancelPaymentInteractorProvider.get());
  }

  /**
   * Also usable without providers, to build a presenter from interactors that already exist.
   */
  public static WebPaymentPresenter newInstance(
      GetContributionsInteractor getContributionsInteractor,
      CallbackEurekaInteractor callbackEurekaInteractor,
      CallbackAtosInteractor callbackAtosInteractor,
      CancelPaymentInteractor cancelPaymentInteractor) {
    return new WebPaymentPresenter(getContributionsInteractor, callbackEurekaInteractor, callbackAtosInteractor, cancelPaymentInteractor);
  }
}
