/*
 * Builds AccountAddressPresenter instances from four javax.inject providers: three address
 * interactors and the contributions interactor for the base presenter. get resolves each provider
 * once per call and passes the results to newInstance, so each presenter gets the interactors
 * those providers return at that moment. newInstance can also be called directly with dependencies
 * already in hand.
 */
package fr.valtavik.casinodrive.presentation.account.address.presenters;

import fr.valtavik.casinodrive.domain.contribution.interactors.GetContributionsInteractor;
import fr.valtavik.casinodrive.domain.user.interactors.DeleteAddressesInteractor;
import fr.valtavik.casinodrive.domain.user.interactors.GetAddressesInteractor;
import fr.valtavik.casinodrive.domain.user.interactors.UpdateAddressesInteractor;

import javax.inject.Provider;

public final class AccountAddressPresenter_Factory implements Provider {
  private Provider<GetAddressesInteractor> getAddressesInteractorProvider;

  private Provider<UpdateAddressesInteractor> updateAddressesInteractorProvider;

  private Provider<DeleteAddressesInteractor> deleteAddressesInteractorProvider;

  private Provider<GetContributionsInteractor> getContributionsInteractorProvider;

  public AccountAddressPresenter_Factory(
      Provider<GetAddressesInteractor> getAddressesInteractorProvider,
      Provider<UpdateAddressesInteractor> updateAddressesInteractorProvider,
      Provider<DeleteAddressesInteractor> deleteAddressesInteractorProvider,
      Provider<GetContributionsInteractor> getContributionsInteractorProvider) {
    this.getAddressesInteractorProvider = getAddressesInteractorProvider;
    this.updateAddressesInteractorProvider = updateAddressesInteractorProvider;
    this.deleteAddressesInteractorProvider = deleteAddressesInteractorProvider;
    this.getContributionsInteractorProvider = getContributionsInteractorProvider;
  }

  /**
   * Argument order must match the presenter constructor: get, update, and delete interactors, then
   * the contributions interactor passed on to DefaultPresenter.
   */
  public static AccountAddressPresenter newInstance(
      GetAddressesInteractor getAddressesInteractor,
      UpdateAddressesInteractor updateAddressesInteractor,
      DeleteAddressesInteractor deleteAddressesInteractor,
      GetContributionsInteractor getContributionsInteractor) {
    return new AccountAddressPresenter(
        getAddressesInteractor,
        updateAddressesInteractor,
        deleteAddressesInteractor,
        getContributionsInteractor);
  }

  @Override
  public AccountAddressPresenter get() {
    // Each call resolves all four providers again, so two get calls share interactors only if the
    // providers return the same instances.
    return newInstance(
        getAddressesInteractorProvider.get(),
        updateAddressesInteractorProvider.get(),
        deleteAddressesInteractorProvider.get(),
        getContributionsInteractorProvider.get());
  }
}
