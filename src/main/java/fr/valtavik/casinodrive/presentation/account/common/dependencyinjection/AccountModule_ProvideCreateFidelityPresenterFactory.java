/*
 * Serves ICreateFidelityPresenter: get fetches a CreateFidelityPresenter from its provider and
 * returns it through AccountModule.provideCreateFidelityPresenter, rejecting null.
 */
package fr.valtavik.casinodrive.presentation.account.common.dependencyinjection;

import dagger.internal.Preconditions;

import fr.valtavik.casinodrive.presentation.account.fidelity.presenters.CreateFidelityPresenter;
import fr.valtavik.casinodrive.presentation.account.fidelity.presenters.ICreateFidelityPresenter;

import javax.inject.Provider;

public final class AccountModule_ProvideCreateFidelityPresenterFactory implements Provider<ICreateFidelityPresenter> {
   /**
    * Both fields are set only in the constructor; the stored module is the one whose
    * provideCreateFidelityPresenter runs on every get.
    */
   private AccountModule module;
   private Provider<CreateFidelityPresenter> presenterProvider;

   public AccountModule_ProvideCreateFidelityPresenterFactory(final AccountModule module, final Provider<CreateFidelityPresenter> presenterProvider) {
      this.module = module;
      this.presenterProvider = presenterProvider;
   }

   public static ICreateFidelityPresenter provideCreateFidelityPresenter(final AccountModule instance, final CreateFidelityPresenter presenter) {
      return Preconditions.checkNotNull(instance.provideCreateFidelityPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
   }


   @Override public ICreateFidelityPresenter get() {
      return provideCreateFidelityPresenter(module, presenterProvider.get());
   }
}
