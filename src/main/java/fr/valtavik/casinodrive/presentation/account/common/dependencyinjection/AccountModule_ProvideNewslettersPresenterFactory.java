/*
 * Serves INewslettersPresenter: get pulls a NewslettersPresenter from its provider and passes it
 * through the module's provideNewslettersPresenter, throwing if the result is null.
 */
package fr.valtavik.casinodrive.presentation.account.common.dependencyinjection;

import dagger.internal.Preconditions;

import fr.valtavik.casinodrive.presentation.account.profile.presenters.INewslettersPresenter;
import fr.valtavik.casinodrive.presentation.account.profile.presenters.NewslettersPresenter;

import javax.inject.Provider;

public final class AccountModule_ProvideNewslettersPresenterFactory implements Provider<INewslettersPresenter> {
   private AccountModule module;
   private Provider<NewslettersPresenter> presenterProvider;

   public AccountModule_ProvideNewslettersPresenterFactory(final AccountModule module, final Provider<NewslettersPresenter> presenterProvider) {
      this.module = module;
      this.presenterProvider = presenterProvider;
   }

   public static INewslettersPresenter provideNewslettersPresenter(final AccountModule instance, final NewslettersPresenter presenter) {
      return Preconditions.checkNotNull(instance.provideNewslettersPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
   }


   /**
    * Provider first, then module and null check; the factory adds no caching of its own.
    */
   @Override public INewslettersPresenter get() {
      return provideNewslettersPresenter(module, presenterProvider.get());
   }
}
