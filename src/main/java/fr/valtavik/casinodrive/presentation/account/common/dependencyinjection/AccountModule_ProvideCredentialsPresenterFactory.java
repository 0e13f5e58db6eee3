/*
 * Serves ICredentialsPresenter: each get takes a CredentialsPresenter from the stored provider and
 * passes it through the module's provideCredentialsPresenter, with a non-null check.
 */
package fr.valtavik.casinodrive.presentation.account.common.dependencyinjection;

import dagger.internal.Preconditions;

import fr.valtavik.casinodrive.presentation.account.profile.presenters.CredentialsPresenter;
import fr.valtavik.casinodrive.presentation.account.profile.presenters.ICredentialsPresenter;

import javax.inject.Provider;

public final class AccountModule_ProvideCredentialsPresenterFactory implements Provider<ICredentialsPresenter> {
   private AccountModule module;
   private Provider<CredentialsPresenter> presenterProvider;

   public AccountModule_ProvideCredentialsPresenterFactory(final AccountModule module, final Provider<CredentialsPresenter> presenterProvider) {
      this.module = module;
      this.presenterProvider = presenterProvider;
   }

   public static ICredentialsPresenter provideCredentialsPresenter(final AccountModule instance, final CredentialsPresenter presenter) {
      return Preconditions.checkNotNull(instance.provideCredentialsPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
   }


   /**
    * Provider first, then module; the presenter returned is whatever the provider produced on this
    * call.
    */
   @Override public ICredentialsPresenter get() {
      return provideCredentialsPresenter(module, presenterProvider.get());
   }
}
