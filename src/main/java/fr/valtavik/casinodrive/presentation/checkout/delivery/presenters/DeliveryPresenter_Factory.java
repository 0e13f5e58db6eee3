/*
 * Builds DeliveryPresenter instances for dependency injection. It keeps one Provider for each
 * presenter constructor parameter. Each get() asks every provider for a value and passes the eight
 * results, in constructor order, to newInstance. create builds a factory from providers, and
 * newInstance calls the constructor directly. Every get() returns a new presenter; whether
 * interactors are shared depends on the providers.
 */
package fr.valtavik.casinodrive.presentation.checkout.delivery.presenters;

import fr.valtavik.casinodrive.domain.basket.interactors.GetDeliveryModeInteractor;
import fr.valtavik.casinodrive.domain.basket.interactors.GetShippingInteractor;
import fr.valtavik.casinodrive.domain.basket.interactors.SimulateBasketInteractor;
import fr.valtavik.casinodrive.domain.contribution.interactors.GetContributionsInteractor;
import fr.valtavik.casinodrive.domain.product.interactors.GetProductsByIdsInteractor;
import fr.valtavik.casinodrive.domain.stores.interactors.GetStoreInteractor;
import fr.valtavik.casinodrive.domain.stores.interactors.GetStoreTimeSlotsInteractor;
import fr.valtavik.casinodrive.domain.user.interactors.GetAddressesInteractor;

import javax.inject.Provider;

public final class DeliveryPresenter_Factory implements Provider<DeliveryPresenter> {
  /**
   * One provider per constructor parameter. They are read on each get(), not once at construction.
   */
  private final Provider<SimulateBasketInteractor> simulateBasketProvider;

  private final Provider<GetStoreTimeSlotsInteractor> storeTimeSlotsProvider;

  /**
   * Its value goes into the presenter's superclass constructor.
   */
  private final Provider<GetContributionsInteractor> contributionsProvider;

  private final Provider<GetDeliveryModeInteractor> deliveryModeProvider;

  private final Provider<GetProductsByIdsInteractor> productsByIdsProvider;

  private final Provider<GetStoreInteractor> storeProvider;

  private final Provider<GetAddressesInteractor> addressesProvider;

  private final Provider<GetShippingInteractor> shippingProvider;

  public DeliveryPresenter_Factory(
      Provider<SimulateBasketInteractor> simulateBasketProvider,
      Provider<GetStoreTimeSlotsInteractor> storeTimeSlotsProvider,
      Provider<GetContributionsInteractor> contributionsProvider,
      Provider<GetDeliveryModeInteractor> deliveryModeProvider,
      Provider<GetProductsByIdsInteractor> productsByIdsProvider,
      Provider<GetStoreInteractor> storeProvider,
      Provider<GetAddressesInteractor> addressesProvider,
      Provider<GetShippingInteractor> shippingProvider) {
    this.simulateBasketProvider = simulateBasketProvider;
    this.storeTimeSlotsProvider = storeTimeSlotsProvider;
    this.contributionsProvider = contributionsProvider;
    this.deliveryModeProvider = deliveryModeProvider;
    this.productsByIdsProvider = productsByIdsProvider;
    this.storeProvider = storeProvider;
    this.addressesProvider = addressesProvider;
    this.shippingProvider = shippingProvider;
  }

  @Override
  public DeliveryPresenter get() {
    // Calls each provider's get in the listed order. All eight parameter types differ, so a
    // swapped argument would not compile.
    return newInstance(
        simulateBasketProvider.get(),
        storeTimeSlotsProvider.get(),
        contributionsProvider.get(),
        deliveryModeProvider.get(),
        productsByIdsProvider.get(),
        storeProvider.get(),
        addressesProvider.get(),
        shippingProvider.get());
  }

  /**
   * Static form of the constructor that takes the same eight providers.
   */
  public static DeliveryPresenter_Factory create(
      Provider<SimulateBasketInteractor> simulateBasketProvider,
      Provider<GetStoreTimeSlotsInteractor> storeTimeSlotsProvider,
      Provider<GetContributionsInteractor> contributionsProvider,
      Provider<GetDeliveryModeInteractor> deliveryModeProvider,
      Provider<GetProductsByIdsInteractor> productsByIdsProvider,
      Provider<GetStoreInteractor> storeProvider,
      Provider<GetAddressesInteractor> addressesProvider,
      Provider<GetShippingInteractor> shippingProvider) {
    return new DeliveryPresenter_Factory(
        simulateBasketProvider,
        storeTimeSlotsProvider,
        contributionsProvider,
        deliveryModeProvider,
        productsByIdsProvider,
        storeProvider,
        addressesProvider,
        shippingProvider);
  }

  /**
   * Builds a presenter from ready values without going through providers.
   */
  public static DeliveryPresenter newInstance(
      SimulateBasketInteractor simulateBasketInteractor,
      GetStoreTimeSlotsInteractor storeTimeSlotsInteractor,
      GetContributionsInteractor contributionsInteractor,
      GetDeliveryModeInteractor deliveryModeInteractor,
      GetProductsByIdsInteractor productsByIdsInteractor,
      GetStoreInteractor storeInteractor,
      GetAddressesInteractor addressesInteractor,
      GetShippingInteractor shippingInteractor) {
    // The arguments follow the presenter constructor, with the contributions interactor third.
    return new DeliveryPresenter(
        simulateBasketInteractor,
        storeTimeSlotsInteractor,
        contributionsInteractor,
        deliveryModeInteractor,
        productsByIdsInteractor,
        storeInteractor,
        addressesInteractor,
        shippingInteractor);
  }
}
