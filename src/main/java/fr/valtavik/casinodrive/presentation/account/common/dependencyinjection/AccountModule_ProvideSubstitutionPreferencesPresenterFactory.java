/*
 * Supplies an ISubstitutionPreferencesPresenter on demand. get() pulls a
 * SubstitutionPreferencesPresenter from the held provider and hands it, with the module, to the
 * static proxy. The proxy lets the module see it, rejects null, and returns that object typed as
 * the interface.
 */
package fr.valtavik.casinodrive.presentation.account.common.dependencyinjection;

import dagger.internal.Preconditions;

import fr.valtavik.casinodrive.presentation.account.profile.presenters.ISubstitutionPreferencesPresenter;
import fr.valtavik.casinodrive.presentation.account.profile.presenters.SubstitutionPreferencesPresenter;

import javax.inject.Provider;

public final class AccountModule_ProvideSubstitutionPreferencesPresenterFactory
    implements Provider<ISubstitutionPreferencesPresenter> {
  private AccountModule module;

  private Provider<SubstitutionPreferencesPresenter> presenterProvider;

  public AccountModule_ProvideSubstitutionPreferencesPresenterFactory(
      AccountModule module, Provider<SubstitutionPreferencesPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  public static ISubstitutionPreferencesPresenter proxyProvideSubstitutionPreferencesPresenter(
      AccountModule module, SubstitutionPreferencesPresenter presenter) {
    // Whatever the module returns is ignored. The presenter argument is what gets null-checked and
    // returned.
    module.provideSubstitutionPreferencesPresenter(presenter);
    Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return (ISubstitutionPreferencesPresenter) presenter;
  }

  @Override
  public ISubstitutionPreferencesPresenter get() {
    // The provider is queried on each call, so instance sharing follows that provider's scope.
    return proxyProvideSubstitutionPreferencesPresenter(module, presenterProvider.get());
  }
}
