/*
 * Serves IHelpPresenter: get takes a HelpPresenter from the stored provider and routes it through
 * AccountModule.provideHelpPresenter, which must not return null.
 */
package fr.valtavik.casinodrive.presentation.account.common.dependencyinjection;

import dagger.internal.Preconditions;

import fr.valtavik.casinodrive.presentation.account.help.presenters.HelpPresenter;
import fr.valtavik.casinodrive.presentation.account.help.presenters.IHelpPresenter;

import javax.inject.Provider;

public final class AccountModule_ProvideHelpPresenterFactory implements Provider<IHelpPresenter> {
   private AccountModule module;
   private Provider<HelpPresenter> presenterProvider;

   public AccountModule_ProvideHelpPresenterFactory(final AccountModule module, final Provider<HelpPresenter> presenterProvider) {
      this.module = module;
      this.presenterProvider = presenterProvider;
   }

   /**
    * Callable without an instance; it throws with the given message if the module hands back null.
    */
   public static IHelpPresenter provideHelpPresenter(final AccountModule instance, final HelpPresenter presenter) {
      return Preconditions.checkNotNull(instance.provideHelpPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
   }


   @Override public IHelpPresenter get() {
      return provideHelpPresenter(module, presenterProvider.get());
   }
}
