/*
 * Supplies AddressPresenter instances for injection: each get() pulls a value from each of the
 * four interactor providers and passes them, in constructor order, to newInstance. The providers
 * are stored as given and read only in get(), so each presenter receives whatever its providers
 * hand out at that moment.
 */
package fr.valtavik.casinodrive.presentation.checkout.address.presenters;

import fr.valtavik.casinodrive.domain.basket.interactors.SimulateBasketInteractor;
import fr.valtavik.casinodrive.domain.contribution.interactors.GetContributionsInteractor;
import fr.valtavik.casinodrive.domain.stores.interactors.GetStoreTimeSlotsInteractor;
import fr.valtavik.casinodrive.domain.user.interactors.GetAddressesInteractor;

import javax.inject.Provider;

public final class AddressPresenter_Factory implements Provider<AddressPresenter> {
  /**
   * One provider per constructor argument; none is checked for null here.
   */
  private Provider<GetAddressesInteractor> addressesInteractorProvider;

  private Provider<SimulateBasketInteractor> basketInteractorProvider;

  private Provider<GetContributionsInteractor> contributionsInteractorProvider;

  private Provider<GetStoreTimeSlotsInteractor> timeSlotsInteractorProvider;

  public AddressPresenter_Factory(Provider<GetAddressesInteractor> addressesInteractorProvider,
                                  Provider<SimulateBasketInteractor> basketInteractorProvider,
                                  Provider<GetContributionsInteractor> contributionsInteractorProvider,
                                  Provider<GetStoreTimeSlotsInteractor> timeSlotsInteractorProvider) {
    this.addressesInteractorProvider = addressesInteractorProvider;
    this.basketInteractorProvider = basketInteractorProvider;
    this.contributionsInteractorProvider = contributionsInteractorProvider;
    this.timeSlotsInteractorProvider = timeSlotsInteractorProvider;
  }

  @Override
  public AddressPresenter get() {
    return newInstance(
        addressesInteractorProvider.get(),
        basketInteractorProvider.get(),
        contributionsInteractorProvider.get(),
        timeSlotsInteractorProvider.get());
  }

  /**
   * Builds a presenter from interactors already obtained, without providers; the argument order
   * matches the AddressPresenter constructor, with the contributions interactor going to its
   * superclass.
   */
  public static AddressPresenter newInstance(
      GetAddressesInteractor addressesInteractor,
      SimulateBasketInteractor basketInteractor,
      GetContributionsInteractor contributionsInteractor,
      GetStoreTimeSlotsInteractor timeSlotsInteractor) {
    return new AddressPresenter(
        addressesInteractor, basketInteractor, contributionsInteractor, timeSlotsInteractor);
  }
}
