/*
 * Serves ILegalInformationsPresenter: get fetches a LegalInformationsPresenter from its provider
 * and returns it through the module's provideLegalInformationsPresenter, rejecting null.
 */
package fr.valtavik.casinodrive.presentation.account.common.dependencyinjection;

import dagger.internal.Preconditions;

import fr.valtavik.casinodrive.presentation.account.legalinformations.presenters.ILegalInformationsPresenter;
import fr.valtavik.casinodrive.presentation.account.legalinformations.presenters.LegalInformationsPresenter;

import javax.inject.Provider;

public final class AccountModule_ProvideLegalInformationsPresenterFactory implements Provider<ILegalInformationsPresenter> {
   private AccountModule module;
   private Provider<LegalInformationsPresenter> presenterProvider;

   public AccountModule_ProvideLegalInformationsPresenterFactory(final AccountModule module, final Provider<LegalInformationsPresenter> presenterProvider) {
      this.module = module;
      this.presenterProvider = presenterProvider;
   }

   public static ILegalInformationsPresenter provideLegalInformationsPresenter(final AccountModule instance, final LegalInformationsPresenter presenter) {
      return Preconditions.checkNotNull(instance.provideLegalInformationsPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
   }


   /**
    * The provider runs before the module method, so a failure while building the presenter stops
    * the call before the null check; each call repeats both steps.
    */
   @Override public ILegalInformationsPresenter get() {
      return provideLegalInformationsPresenter(module, presenterProvider.get());
   }
}
