/*
 * Supplies an IProfilePresenter on demand. get() takes a ProfilePresenter from the held provider,
 * and the static proxy passes it to the module, rejects null and returns the same object as the
 * interface. create() is a static shortcut for building the factory from a module and a provider.
 */
package fr.valtavik.casinodrive.presentation.account.common.dependencyinjection;

import dagger.internal.Preconditions;

import fr.valtavik.casinodrive.presentation.account.profile.presenters.IProfilePresenter;
import fr.valtavik.casinodrive.presentation.account.profile.presenters.ProfilePresenter;

import javax.inject.Provider;

public final class AccountModule_ProvideProfilePresenterFactory implements Provider<IProfilePresenter> {
  private AccountModule module;

  private Provider<ProfilePresenter> presenterProvider;

  public AccountModule_ProvideProfilePresenterFactory(
      AccountModule module, Provider<ProfilePresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Same as calling the constructor; no caching happens here, so two calls give two independent
   * factories.
   */
  public static AccountModule_ProvideProfilePresenterFactory create(
      AccountModule module, Provider<ProfilePresenter> presenterProvider) {
    return new AccountModule_ProvideProfilePresenterFactory(module, presenterProvider);
  }

  public static IProfilePresenter proxyProvideProfilePresenter(
      AccountModule module, ProfilePresenter presenter) {
    // The module's return value is dropped; the checked and returned object is the presenter that
    // was passed in.
    module.provideProfilePresenter(presenter);
    Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return (IProfilePresenter) presenter;
  }

  @Override
  public IProfilePresenter get() {
    // The provider is asked on every get(), so a new ProfilePresenter comes back each time unless
    // that provider caches it.
    return proxyProvideProfilePresenter(module, presenterProvider.get());
  }
}
