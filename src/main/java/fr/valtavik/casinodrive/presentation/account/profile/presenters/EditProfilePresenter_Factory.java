/*
 * Provides EditProfilePresenter instances through javax.inject.Provider. The factory keeps one
 * provider for each of the presenter's nine dependencies. create() builds the factory itself,
 * newInstance() builds a presenter from interactors already at hand, and get() resolves every
 * provider and forwards the values to newInstance. The argument order is the same in all of them
 * and matches the presenter constructor: get-user, set-user, get-cities, validate-CGV,
 * contributions, update-addresses, add-addresses, get-optins, set-optins.
 */
package fr.valtavik.casinodrive.presentation.account.profile.presenters;

import fr.valtavik.casinodrive.domain.basket.interactors.ValidateCGVInteractor;
import fr.valtavik.casinodrive.domain.contribution.interactors.GetContributionsInteractor;
import fr.valtavik.casinodrive.domain.user.interactors.AddAddressesInteractor;
import fr.valtavik.casinodrive.domain.user.interactors.GetCitiesInteractor;
import fr.valtavik.casinodrive.domain.user.interactors.GetOptinsInteractor;
import fr.valtavik.casinodrive.domain.user.interactors.GetUserInteractor;
import fr.valtavik.casinodrive.domain.user.interactors.SetOptinsInteractor;
import fr.valtavik.casinodrive.domain.user.interactors.SetUserInteractor;
import fr.valtavik.casinodrive.domain.user.interactors.UpdateAddressesInteractor;

import javax.inject.Provider;

public final class EditProfilePresenter_Factory implements Provider<EditProfilePresenter> {
  /**
   * All nine fields are assigned once in the constructor and never reassigned; none is checked for
   * null, so a missing provider only fails when get() runs.
   */
  private Provider<GetUserInteractor> getUserProvider;

  private Provider<SetUserInteractor> setUserProvider;

  private Provider<GetCitiesInteractor> getCitiesProvider;

  private Provider<ValidateCGVInteractor> validateCgvProvider;

  private Provider<GetContributionsInteractor> contributionsProvider;

  private Provider<UpdateAddressesInteractor> updateAddressesProvider;

  private Provider<AddAddressesInteractor> addAddressesProvider;

  private Provider<GetOptinsInteractor> getOptinsProvider;

  private Provider<SetOptinsInteractor> setOptinsProvider;

  /**
   * Stores the providers without resolving them; nothing is fetched until get() is called.
   */
  public EditProfilePresenter_Factory(
      Provider<GetUserInteractor> getUserProvider,
      Provider<SetUserInteractor> setUserProvider,
      Provider<GetCitiesInteractor> getCitiesProvider,
      Provider<ValidateCGVInteractor> validateCgvProvider,
      Provider<GetContributionsInteractor> contributionsProvider,
      Provider<UpdateAddressesInteractor> updateAddressesProvider,
      Provider<AddAddressesInteractor> addAddressesProvider,
      Provider<GetOptinsInteractor> getOptinsProvider,
      Provider<SetOptinsInteractor> setOptinsProvider) {
    this.getUserProvider = getUserProvider;
    this.setUserProvider = setUserProvider;
    this.getCitiesProvider = getCitiesProvider;
    this.validateCgvProvider = validateCgvProvider;
    this.contributionsProvider = contributionsProvider;
    this.updateAddressesProvider = updateAddressesProvider;
    this.addAddressesProvider = addAddressesProvider;
    this.getOptinsProvider = getOptinsProvider;
    this.setOptinsProvider = setOptinsProvider;
  }

  /**
   * Static entry point that only wraps the constructor, so callers can build the factory without
   * new.
   */
  public static EditProfilePresenter_Factory create(
      Provider<GetUserInteractor> getUserProvider,
      Provider<SetUserInteractor> setUserProvider,
      Provider<GetCitiesInteractor> getCitiesProvider,
      Provider<ValidateCGVInteractor> validateCgvProvider,
      Provider<GetContributionsInteractor> contributionsProvider,
      Provider<UpdateAddressesInteractor> updateAddressesProvider,
      Provider<AddAddressesInteractor> addAddressesProvider,
      Provider<GetOptinsInteractor> getOptinsProvider,
      Provider<SetOptinsInteractor> setOptinsProvider) {
    return new EditProfilePresenter_Factory(
        getUserProvider,
        setUserProvider,
        getCitiesProvider,
        validateCgvProvider,
        contributionsProvider,
        updateAddressesProvider,
        addAddressesProvider,
        getOptinsProvider,
        setOptinsProvider);
  }

  /**
   * Calls the presenter constructor directly; the contributions interactor passed here ends up
   * both in the base presenter and in the presenter's own field.
   */
  public static EditProfilePresenter newInstance(
      GetUserInteractor getUserInteractor,
      SetUserInteractor setUserInteractor,
      GetCitiesInteractor getCitiesInteractor,
      ValidateCGVInteractor validateCgvInteractor,
      GetContributionsInteractor getContributionsInteractor,
      UpdateAddressesInteractor updateAddressesInteractor,
      AddAddressesInteractor addAddressesInteractor,
      GetOptinsInteractor getOptinsInteractor,
      SetOptinsInteractor setOptinsInteractor) {
    return new EditProfilePresenter(
        getUserInteractor,
        setUserInteractor,
        getCitiesInteractor,
        validateCgvInteractor,
        getContributionsInteractor,
        updateAddressesInteractor,
        addAddressesInteractor,
        getOptinsInteractor,
        setOptinsInteractor);
  }

  @Override
  public EditProfilePresenter get() {
    // Each call asks every provider once, in constructor order, and builds a new presenter, so two
    // calls never share a presenter; whether they share interactors depends on what the providers
    // return.
    return newInstance(
        getUserProvider.get(),
        setUserProvider.get(),
        getCitiesProvider.get(),
        validateCgvProvider.get(),
        contributionsProvider.get(),
        updateAddressesProvider.get(),
        addAddressesProvider.get(),
        getOptinsProvider.get(),
        setOptinsProvider.get());
  }
}
