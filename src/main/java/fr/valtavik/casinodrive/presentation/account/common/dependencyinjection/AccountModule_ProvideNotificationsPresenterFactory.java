/*
 * Supplies an INotificationsPresenter on demand. get() pulls a NotificationsPresenter from the
 * held provider and hands it, with the module, to the static proxy. The proxy lets the module see
 * the presenter, rejects null, and returns that same object typed as the interface.
 */
package fr.valtavik.casinodrive.presentation.account.common.dependencyinjection;

import dagger.internal.Preconditions;

import fr.valtavik.casinodrive.presentation.account.profile.presenters.INotificationsPresenter;
import fr.valtavik.casinodrive.presentation.account.profile.presenters.NotificationsPresenter;

import javax.inject.Provider;

public final class AccountModule_ProvideNotificationsPresenterFactory implements Provider<INotificationsPresenter> {
  private AccountModule module;

  private Provider<NotificationsPresenter> presenterProvider;

  public AccountModule_ProvideNotificationsPresenterFactory(
      AccountModule module, Provider<NotificationsPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  public static INotificationsPresenter proxyProvideNotificationsPresenter(
      AccountModule module, NotificationsPresenter presenter) {
    // The value this module call returns is not used. The presenter argument itself is what gets
    // null-checked and returned.
    module.provideNotificationsPresenter(presenter);
    Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return (INotificationsPresenter) presenter;
  }

  @Override
  public INotificationsPresenter get() {
    // Each call asks presenterProvider again, so whether instances are shared depends on that
    // provider's scope, not on this class.
    return proxyProvideNotificationsPresenter(module, presenterProvider.get());
  }
}
