/*
 * Serves IAccountHomePresenter: each get asks the stored provider for an AccountHomePresenter,
 * then routes it through AccountModule.provideAccountHomePresenter with a non-null check.
 * Instances can be built with the constructor or with create.
 */
package fr.valtavik.casinodrive.presentation.account.common.dependencyinjection;

import dagger.internal.Preconditions;

import fr.valtavik.casinodrive.presentation.account.home.presenters.AccountHomePresenter;
import fr.valtavik.casinodrive.presentation.account.home.presenters.IAccountHomePresenter;

import javax.inject.Provider;

public final class AccountModule_ProvideAccountHomePresenterFactory implements Provider<IAccountHomePresenter> {
   private AccountModule module;
   private Provider<AccountHomePresenter> presenterProvider;

   public AccountModule_ProvideAccountHomePresenterFactory(final AccountModule module, final Provider<AccountHomePresenter> presenterProvider) {
      this.module = module;
      this.presenterProvider = presenterProvider;
   }

   /**
    * Static construction helper; it returns a new factory on every call and does not check or
    * cache its arguments.
    */
   public static AccountModule_ProvideAccountHomePresenterFactory create(final AccountModule module, final Provider<AccountHomePresenter> presenterProvider) {
      return new AccountModule_ProvideAccountHomePresenterFactory(module, presenterProvider);
   }

   public static IAccountHomePresenter provideAccountHomePresenter(final AccountModule instance, final AccountHomePresenter presenter) {
      return Preconditions.checkNotNull(instance.provideAccountHomePresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
   }


   /**
    * Nothing is cached here: every call asks the presenter provider again, so the number of
    * distinct presenters follows that provider's behaviour.
    */
   @Override public IAccountHomePresenter get() {
      return provideAccountHomePresenter(module, presenterProvider.get());
   }
}
