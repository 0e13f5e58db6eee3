/*
 * Serves IAddFidelityPresenter: each get asks its provider for an AddFidelityPresenter and returns
 * it via AccountModule.provideAddFidelityPresenter, with a non-null check in between.
 */
package fr.valtavik.casinodrive.presentation.account.common.dependencyinjection;

import dagger.internal.Preconditions;

import fr.valtavik.casinodrive.presentation.account.fidelity.presenters.AddFidelityPresenter;
import fr.valtavik.casinodrive.presentation.account.fidelity.presenters.IAddFidelityPresenter;

import javax.inject.Provider;

public final class AccountModule_ProvideAddFidelityPresenterFactory implements Provider<IAddFidelityPresenter> {
   private AccountModule module;
   private Provider<AddFidelityPresenter> presenterProvider;

   public AccountModule_ProvideAddFidelityPresenterFactory(final AccountModule module, final Provider<AddFidelityPresenter> presenterProvider) {
      this.module = module;
      this.presenterProvider = presenterProvider;
   }

   /**
    * Usable without an instance; it calls the module method once and throws if that call returns
    * null.
    */
   public static IAddFidelityPresenter provideAddFidelityPresenter(final AccountModule instance, final AddFidelityPresenter presenter) {
      return Preconditions.checkNotNull(instance.provideAddFidelityPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
   }


   @Override public IAddFidelityPresenter get() {
      return provideAddFidelityPresenter(module, presenterProvider.get());
   }
}
