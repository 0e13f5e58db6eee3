/*
 * Supplies IAdvantageMarketPlacePresenter by pulling a PaymentPresenter from its provider and
 * handing it to CheckoutModule.provideAdvantageMarketPlacePresenter, which returns it unchanged.
 */
package fr.valtavik.casinodrive.presentation.checkout.common.dependencyinjection;

import dagger.internal.Preconditions;

import fr.valtavik.casinodrive.presentation.checkout.advantage.presenters.IAdvantageMarketPlacePresenter;
import fr.valtavik.casinodrive.presentation.checkout.advantage.presenters.PaymentPresenter;

import javax.inject.Provider;

public final class CheckoutModule_ProvideAdvantageMarketPlacePresenterFactory implements Provider<IAdvantageMarketPlacePresenter> {
  private CheckoutModule module;

  private Provider<PaymentPresenter> presenterProvider;

  public CheckoutModule_ProvideAdvantageMarketPlacePresenterFactory(CheckoutModule module, Provider<PaymentPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public IAdvantageMarketPlacePresenter get() {
    // Queries presenterProvider on every call, so any sharing of instances is decided by that
    // provider, not by this factory.
    return proxyProvideAdvantageMarketPlacePresenter(module, presenterProvider.get());
  }

  public static IAdvantageMarketPlacePresenter proxyProvideAdvantageMarketPlacePresenter(CheckoutModule instance, PaymentPresenter paymentPresenter) {
    // A null result raises NullPointerException with the message shown. Since the module returns
    // its argument as is, null can appear only if the provider itself yields null.
    return Preconditions.checkNotNull(instance.provideAdvantageMarketPlacePresenter(paymentPresenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
