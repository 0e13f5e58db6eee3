/*
 * Serves IAddToFavoritePresenter: get takes an AddToFavoritePresenter from the stored provider and
 * passes it through AccountModule.provideAddToFavoritePresenter, which must yield a non-null
 * value.
 */
package fr.valtavik.casinodrive.presentation.account.common.dependencyinjection;

import dagger.internal.Preconditions;

import fr.valtavik.casinodrive.presentation.account.favorites.presenters.AddToFavoritePresenter;
import fr.valtavik.casinodrive.presentation.account.favorites.presenters.IAddToFavoritePresenter;

import javax.inject.Provider;

public final class AccountModule_ProvideAddToFavoritePresenterFactory implements Provider<IAddToFavoritePresenter> {
   private AccountModule module;
   private Provider<AddToFavoritePresenter> presenterProvider;

   /**
    * Stores both collaborators without checking them; a null module or provider only fails later,
    * when get is called.
    */
   public AccountModule_ProvideAddToFavoritePresenterFactory(final AccountModule module, final Provider<AddToFavoritePresenter> presenterProvider) {
      this.module = module;
      this.presenterProvider = presenterProvider;
   }

   public static IAddToFavoritePresenter provideAddToFavoritePresenter(final AccountModule instance, final AddToFavoritePresenter presenter) {
      return Preconditions.checkNotNull(instance.provideAddToFavoritePresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
   }


   @Override public IAddToFavoritePresenter get() {
      return provideAddToFavoritePresenter(module, presenterProvider.get());
   }
}
