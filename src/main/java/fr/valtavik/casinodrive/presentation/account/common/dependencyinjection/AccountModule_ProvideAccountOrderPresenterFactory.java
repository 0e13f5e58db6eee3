/*
 * Serves IAccountOrderPresenter: get fetches an AccountOrderPresenter from the stored provider and
 * returns it through the module's provideAccountOrderPresenter, with a null result rejected.
 */
package fr.valtavik.casinodrive.presentation.account.common.dependencyinjection;

import dagger.internal.Preconditions;

import fr.valtavik.casinodrive.presentation.account.order.presenters.AccountOrderPresenter;
import fr.valtavik.casinodrive.presentation.account.order.presenters.IAccountOrderPresenter;

import javax.inject.Provider;

public final class AccountModule_ProvideAccountOrderPresenterFactory implements Provider<IAccountOrderPresenter> {
   private AccountModule module;
   private Provider<AccountOrderPresenter> presenterProvider;

   public AccountModule_ProvideAccountOrderPresenterFactory(final AccountModule module, final Provider<AccountOrderPresenter> presenterProvider) {
      this.module = module;
      this.presenterProvider = presenterProvider;
   }

   /**
    * Wraps the module call in Preconditions.checkNotNull, so a null presenter fails here with the
    * given message instead of reaching the injected fragment.
    */
   public static IAccountOrderPresenter provideAccountOrderPresenter(final AccountModule instance, final AccountOrderPresenter presenter) {
      return Preconditions.checkNotNull(instance.provideAccountOrderPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
   }


   @Override public IAccountOrderPresenter get() {
      return provideAccountOrderPresenter(module, presenterProvider.get());
   }
}
