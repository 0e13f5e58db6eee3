/*
 * Supplies IAddressPresenter by taking an AddressPresenter from its provider and returning
 * CheckoutModule.providesAddressPresenter's result once it is known to be non-null.
 */
package fr.valtavik.casinodrive.presentation.checkout.common.dependencyinjection;

import dagger.internal.Preconditions;

import fr.valtavik.casinodrive.presentation.checkout.address.presenters.AddressPresenter;
import fr.valtavik.casinodrive.presentation.checkout.address.presenters.IAddressPresenter;

import javax.inject.Provider;

public final class CheckoutModule_ProvidesAddressPresenterFactory implements Provider<IAddressPresenter> {
  private CheckoutModule module;

  private Provider<AddressPresenter> presenterProvider;

  public CheckoutModule_ProvidesAddressPresenterFactory(CheckoutModule module, Provider<AddressPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public IAddressPresenter get() {
    // Each call reaches presenterProvider anew. Nothing here keeps an address presenter between
    // calls.
    return proxyProvidesAddressPresenter(module, presenterProvider.get());
  }

  public static IAddressPresenter proxyProvidesAddressPresenter(CheckoutModule instance, AddressPresenter addressPresenter) {
    // Converts a null module result into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.providesAddressPresenter(addressPresenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
