/*
 * Supplies IBasketPresenter by asking presenterProvider for a BasketPresenter and returning what
 * CheckoutModule.provideBasketPresenter gives back for it, after a null check.
 */
package fr.valtavik.casinodrive.presentation.checkout.common.dependencyinjection;

import dagger.internal.Preconditions;

import fr.valtavik.casinodrive.presentation.checkout.basket.presenters.BasketPresenter;
import fr.valtavik.casinodrive.presentation.checkout.basket.presenters.IBasketPresenter;

import javax.inject.Provider;

public final class CheckoutModule_ProvideBasketPresenterFactory implements Provider<IBasketPresenter> {
  private final CheckoutModule module;

  private final Provider<BasketPresenter> presenterProvider;

  public CheckoutModule_ProvideBasketPresenterFactory(CheckoutModule module, Provider<BasketPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public IBasketPresenter get() {
    // Each get() reaches presenterProvider again. Reuse of one basket presenter across calls must
    // come from that provider or from a wrapper around this factory.
    return proxyProvideBasketPresenter(module, presenterProvider.get());
  }

  /**
   * Builds a new factory on every call; it is equivalent to the public constructor.
   */
  public static CheckoutModule_ProvideBasketPresenterFactory create(CheckoutModule module, Provider<BasketPresenter> presenterProvider) {
    return new CheckoutModule_ProvideBasketPresenterFactory(module, presenterProvider);
  }

  public static IBasketPresenter proxyProvideBasketPresenter(CheckoutModule instance, BasketPresenter basketPresenter) {
    // A null from the module becomes a NullPointerException carrying the message shown, rather
    // than a null handed on to a fragment.
    return Preconditions.checkNotNull(instance.provideBasketPresenter(basketPresenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
