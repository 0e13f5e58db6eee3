/*
 * Serves IFavoriteDetailPresenter: get takes a FavoriteDetailPresenter from the stored provider
 * and returns it through AccountModule.provideFavoriteDetailPresenter, rejecting a null result.
 */
package fr.valtavik.casinodrive.presentation.account.common.dependencyinjection;

import dagger.internal.Preconditions;

import fr.valtavik.casinodrive.presentation.account.favorites.presenters.FavoriteDetailPresenter;
import fr.valtavik.casinodrive.presentation.account.favorites.presenters.IFavoriteDetailPresenter;

import javax.inject.Provider;

public final class AccountModule_ProvideListDetailPresenterFactory implements Provider<IFavoriteDetailPresenter> {
   private AccountModule module;
   private Provider<FavoriteDetailPresenter> presenterProvider;

   public AccountModule_ProvideListDetailPresenterFactory(final AccountModule module, final Provider<FavoriteDetailPresenter> presenterProvider) {
      this.module = module;
      this.presenterProvider = presenterProvider;
   }

   /**
    * Delegates to the module's provideFavoriteDetailPresenter, and Preconditions.checkNotNull
    * throws with the given message if that returns null.
    */
   public static IFavoriteDetailPresenter provideFavoriteDetailPresenter(final AccountModule instance, final FavoriteDetailPresenter presenter) {
      return Preconditions.checkNotNull(instance.provideFavoriteDetailPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
   }


   @Override public IFavoriteDetailPresenter get() {
      return provideFavoriteDetailPresenter(module, presenterProvider.get());
   }
}
