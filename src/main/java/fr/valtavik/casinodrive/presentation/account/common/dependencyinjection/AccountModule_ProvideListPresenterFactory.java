/*
 * Serves IFavoritePresenter: each get asks the provider for a FavoritePresenter and returns it via
 * AccountModule.provideFavoritePresenter after a null check.
 */
package fr.valtavik.casinodrive.presentation.account.common.dependencyinjection;

import dagger.internal.Preconditions;

import fr.valtavik.casinodrive.presentation.account.favorites.presenters.FavoritePresenter;
import fr.valtavik.casinodrive.presentation.account.favorites.presenters.IFavoritePresenter;

import javax.inject.Provider;

public final class AccountModule_ProvideListPresenterFactory implements Provider<IFavoritePresenter> {
   private AccountModule module;
   private Provider<FavoritePresenter> presenterProvider;

   public AccountModule_ProvideListPresenterFactory(final AccountModule module, final Provider<FavoritePresenter> presenterProvider) {
      this.module = module;
      this.presenterProvider = presenterProvider;
   }

   public static IFavoritePresenter provideFavoritePresenter(final AccountModule instance, final FavoritePresenter presenter) {
      return Preconditions.checkNotNull(instance.provideFavoritePresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
   }


   /**
    * Nothing is stored between calls, so two calls return the same object only if the provider
    * does.
    */
   @Override public IFavoritePresenter get() {
      return provideFavoritePresenter(module, presenterProvider.get());
   }
}
