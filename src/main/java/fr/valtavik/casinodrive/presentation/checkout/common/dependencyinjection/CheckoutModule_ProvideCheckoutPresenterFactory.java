/*
 * Supplies ICheckoutPresenter by pulling a CheckoutPresenter from presenterProvider and passing it
 * through CheckoutModule.provideCheckoutPresenter, with a null check on the way out.
 */
package fr.valtavik.casinodrive.presentation.checkout.common.dependencyinjection;

import dagger.internal.Preconditions;

import fr.valtavik.casinodrive.presentation.checkout.checkout.presenters.CheckoutPresenter;
import fr.valtavik.casinodrive.presentation.checkout.checkout.presenters.ICheckoutPresenter;

import javax.inject.Provider;

public final class CheckoutModule_ProvideCheckoutPresenterFactory implements Provider<ICheckoutPresenter> {
  private final CheckoutModule module;

  private final Provider<CheckoutPresenter> presenterProvider;

  /**
   * Both arguments are kept as given. The module is needed because the provide method is an
   * instance method, not a static one.
   */
  public CheckoutModule_ProvideCheckoutPresenterFactory(CheckoutModule module, Provider<CheckoutPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ICheckoutPresenter get() {
    // Calls the provider afresh on each get(). Sharing one checkout presenter per component
    // depends on the @PerActivity binding being cached around this factory.
    return proxyProvideCheckoutPresenter(module, presenterProvider.get());
  }

  /**
   * Static builder equivalent to the constructor; nothing is cached between calls.
   */
  public static CheckoutModule_ProvideCheckoutPresenterFactory create(CheckoutModule module, Provider<CheckoutPresenter> presenterProvider) {
    return new CheckoutModule_ProvideCheckoutPresenterFactory(module, presenterProvider);
  }

  public static ICheckoutPresenter proxyProvideCheckoutPresenter(CheckoutModule instance, CheckoutPresenter checkoutPresenter) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNull(instance.provideCheckoutPresenter(checkoutPresenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
