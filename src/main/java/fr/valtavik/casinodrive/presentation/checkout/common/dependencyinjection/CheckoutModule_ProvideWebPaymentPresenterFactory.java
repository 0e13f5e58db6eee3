/*
 * Supplies IWebPaymentPresenter. It obtains a WebPaymentPresenter from presenterProvider and
 * passes it through CheckoutModule.provideWebPaymentPresenter, rejecting null.
 */
package fr.valtavik.casinodrive.presentation.checkout.common.dependencyinjection;

import dagger.internal.Preconditions;

import fr.valtavik.casinodrive.presentation.checkout.payment.presenters.IWebPaymentPresenter;
import fr.valtavik.casinodrive.presentation.checkout.payment.presenters.WebPaymentPresenter;

import javax.inject.Provider;

public final class CheckoutModule_ProvideWebPaymentPresenterFactory implements Provider<IWebPaymentPresenter> {
  private CheckoutModule module;

  private Provider<WebPaymentPresenter> presenterProvider;

  public CheckoutModule_ProvideWebPaymentPresenterFactory(CheckoutModule module, Provider<WebPaymentPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public IWebPaymentPresenter get() {
    // Fetches from the provider on every get(), with no caching here, so instance reuse is up to
    // presenterProvider.
    return proxyProvideWebPaymentPresenter(module, presenterProvider.get());
  }

  public static IWebPaymentPresenter proxyProvideWebPaymentPresenter(CheckoutModule instance, WebPaymentPresenter webPaymentPresenter) {
    // NullPointerException with the message shown is thrown if the module method returns null.
    return Preconditions.checkNotNull(instance.provideWebPaymentPresenter(webPaymentPresenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
