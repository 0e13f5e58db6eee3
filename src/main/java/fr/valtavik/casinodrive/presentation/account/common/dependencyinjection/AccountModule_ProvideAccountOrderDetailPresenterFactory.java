/*
 * Serves IAccountOrderDetailPresenter by taking an AccountOrderDetailPresenter from its provider
 * and passing it through AccountModule.provideAccountOrderDetailPresenter, which must not return
 * null.
 */
package fr.valtavik.casinodrive.presentation.account.common.dependencyinjection;

import dagger.internal.Preconditions;

import fr.valtavik.casinodrive.presentation.account.order.presenters.AccountOrderDetailPresenter;
import fr.valtavik.casinodrive.presentation.account.order.presenters.IAccountOrderDetailPresenter;

import javax.inject.Provider;

public final class AccountModule_ProvideAccountOrderDetailPresenterFactory implements Provider<IAccountOrderDetailPresenter> {
   private AccountModule module;
   private Provider<AccountOrderDetailPresenter> presenterProvider;

   public AccountModule_ProvideAccountOrderDetailPresenterFactory(final AccountModule module, final Provider<AccountOrderDetailPresenter> presenterProvider) {
      this.module = module;
      this.presenterProvider = presenterProvider;
   }

   public static IAccountOrderDetailPresenter provideAccountOrderDetailPresenter(final AccountModule instance, final AccountOrderDetailPresenter presenter) {
      return Preconditions.checkNotNull(instance.provideAccountOrderDetailPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
   }


   /**
    * The provider is queried first; if it throws, the module method is never reached. Otherwise
    * the presenter is returned under its interface type after the null check.
    */
   @Override public IAccountOrderDetailPresenter get() {
      return provideAccountOrderDetailPresenter(module, presenterProvider.get());
   }
}
