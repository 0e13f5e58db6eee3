/*
 * Supplies IAccountAddressPresenter on demand: get pulls an AccountAddressPresenter from the
 * stored provider and passes it, together with the module, to the static method. That method calls
 * AccountModule.provideAccountAddressPresenter and throws if the result is null.
 */
package fr.valtavik.casinodrive.presentation.account.common.dependencyinjection;

import dagger.internal.Preconditions;

import fr.valtavik.casinodrive.presentation.account.address.presenters.AccountAddressPresenter;
import fr.valtavik.casinodrive.presentation.account.address.presenters.IAccountAddressPresenter;

import javax.inject.Provider;

public final class AccountModule_ProvideAccountAddressPresenterFactory implements Provider<IAccountAddressPresenter> {
   private AccountModule module;
   private Provider<AccountAddressPresenter> presenterProvider;

   public AccountModule_ProvideAccountAddressPresenterFactory(final AccountModule module, final Provider<AccountAddressPresenter> presenterProvider) {
      this.module = module;
      this.presenterProvider = presenterProvider;
   }

   /**
    * Static, so it can be called without a factory instance; a null returned by the module makes
    * Preconditions.checkNotNull throw with the given message.
    */
   public static IAccountAddressPresenter provideAccountAddressPresenter(final AccountModule instance, final AccountAddressPresenter presenter) {
      return Preconditions.checkNotNull(instance.provideAccountAddressPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
   }


   @Override public IAccountAddressPresenter get() {
      return provideAccountAddressPresenter(module, presenterProvider.get());
   }
}
