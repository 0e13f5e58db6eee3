/*
 * Supplies IDeliveryPresenter by taking a DeliveryPresenter from presenterProvider, passing it
 * through CheckoutModule.provideDeliveryPresenter and refusing null.
 */
package fr.valtavik.casinodrive.presentation.checkout.common.dependencyinjection;

import dagger.internal.Preconditions;

import fr.valtavik.casinodrive.presentation.checkout.delivery.presenters.DeliveryPresenter;
import fr.valtavik.casinodrive.presentation.checkout.delivery.presenters.IDeliveryPresenter;

import javax.inject.Provider;

public final class CheckoutModule_ProvideDeliveryPresenterFactory implements Provider<IDeliveryPresenter> {
  private final CheckoutModule module;

  private final Provider<DeliveryPresenter> presenterProvider;

  public CheckoutModule_ProvideDeliveryPresenterFactory(CheckoutModule module, Provider<DeliveryPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public IDeliveryPresenter get() {
    // Queries the provider on each call. One shared delivery presenter per component relies on
    // caching outside this class.
    return proxyProvideDeliveryPresenter(module, presenterProvider.get());
  }

  /**
   * Returns a new factory per call, exactly as the constructor does.
   */
  public static CheckoutModule_ProvideDeliveryPresenterFactory create(CheckoutModule module, Provider<DeliveryPresenter> presenterProvider) {
    return new CheckoutModule_ProvideDeliveryPresenterFactory(module, presenterProvider);
  }

  public static IDeliveryPresenter proxyProvideDeliveryPresenter(CheckoutModule instance, DeliveryPresenter deliveryPresenter) {
    // Stops a null module result with NullPointerException and the message given.
    return Preconditions.checkNotNull(instance.provideDeliveryPresenter(deliveryPresenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
