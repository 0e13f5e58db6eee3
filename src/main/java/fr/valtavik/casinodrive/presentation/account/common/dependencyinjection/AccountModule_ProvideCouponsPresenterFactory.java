/*
 * Serves ICouponsPresenter: get asks the provider for a CouponsPresenter, then returns it through
 * the module's provideCouponsPresenter with a null check.
 */
package fr.valtavik.casinodrive.presentation.account.common.dependencyinjection;

import dagger.internal.Preconditions;

import fr.valtavik.casinodrive.presentation.account.coupon.presenters.CouponsPresenter;
import fr.valtavik.casinodrive.presentation.account.coupon.presenters.ICouponsPresenter;

import javax.inject.Provider;

public final class AccountModule_ProvideCouponsPresenterFactory implements Provider<ICouponsPresenter> {
   private AccountModule module;
   private Provider<CouponsPresenter> presenterProvider;

   public AccountModule_ProvideCouponsPresenterFactory(final AccountModule module, final Provider<CouponsPresenter> presenterProvider) {
      this.module = module;
      this.presenterProvider = presenterProvider;
   }

   public static ICouponsPresenter provideCouponsPresenter(final AccountModule instance, final CouponsPresenter presenter) {
      return Preconditions.checkNotNull(instance.provideCouponsPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
   }


   /**
    * Each call repeats the whole chain, provider first and module second, with no result kept
    * between calls.
    */
   @Override public ICouponsPresenter get() {
      return provideCouponsPresenter(module, presenterProvider.get());
   }
}
