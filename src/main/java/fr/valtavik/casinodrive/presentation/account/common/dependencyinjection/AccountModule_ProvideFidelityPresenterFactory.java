/*
 * Serves IFidelityPresenter: each get asks the provider for a FidelityPresenter and returns it via
 * the module's provideFidelityPresenter after a null check.
 */
package fr.valtavik.casinodrive.presentation.account.common.dependencyinjection;

import dagger.internal.Preconditions;

import fr.valtavik.casinodrive.presentation.account.fidelity.presenters.FidelityPresenter;
import fr.valtavik.casinodrive.presentation.account.fidelity.presenters.IFidelityPresenter;

import javax.inject.Provider;

public final class AccountModule_ProvideFidelityPresenterFactory implements Provider<IFidelityPresenter> {
   private AccountModule module;
   private Provider<FidelityPresenter> presenterProvider;

   public AccountModule_ProvideFidelityPresenterFactory(final AccountModule module, final Provider<FidelityPresenter> presenterProvider) {
      this.module = module;
      this.presenterProvider = presenterProvider;
   }

   public static IFidelityPresenter provideFidelityPresenter(final AccountModule instance, final FidelityPresenter presenter) {
      return Preconditions.checkNotNull(instance.provideFidelityPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
   }


   /**
    * Each call queries the provider anew; this factory keeps no presenter of its own between
    * calls.
    */
   @Override public IFidelityPresenter get() {
      return provideFidelityPresenter(module, presenterProvider.get());
   }
}
