/*
 * Supplies IBasketQuantityPresenter. It draws a BasketQuantityPresenter from its provider, lets
 * CheckoutModule.provideBasketQuantityPresenter return it, and rejects null.
 */
package fr.valtavik.casinodrive.presentation.checkout.common.dependencyinjection;

import dagger.internal.Preconditions;

import fr.valtavik.casinodrive.presentation.checkout.basketquantity.presenters.BasketQuantityPresenter;
import fr.valtavik.casinodrive.presentation.checkout.basketquantity.presenters.IBasketQuantityPresenter;

import javax.inject.Provider;

public final class CheckoutModule_ProvideBasketQuantityPresenterFactory implements Provider<IBasketQuantityPresenter> {
  private CheckoutModule module;

  private Provider<BasketQuantityPresenter> presenterProvider;

  public CheckoutModule_ProvideBasketQuantityPresenterFactory(CheckoutModule module, Provider<BasketQuantityPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public IBasketQuantityPresenter get() {
    // The module binding is unscoped and nothing here stores the result. Each call yields whatever
    // the underlying provider returns, possibly a new presenter every time.
    return proxyProvideBasketQuantityPresenter(module, presenterProvider.get());
  }

  public static IBasketQuantityPresenter proxyProvideBasketQuantityPresenter(CheckoutModule instance, BasketQuantityPresenter basketQuantityPresenter) {
    // Fails fast with NullPointerException if the module method returns null.
    return Preconditions.checkNotNull(instance.provideBasketQuantityPresenter(basketQuantityPresenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
