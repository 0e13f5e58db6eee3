/*
 * Serves IEditProfilePresenter: get pulls an EditProfilePresenter from its provider and returns it
 * through AccountModule.provideEditProfilePresenter, failing on a null result.
 */
package fr.valtavik.casinodrive.presentation.account.common.dependencyinjection;

import dagger.internal.Preconditions;

import fr.valtavik.casinodrive.presentation.account.profile.presenters.EditProfilePresenter;
import fr.valtavik.casinodrive.presentation.account.profile.presenters.IEditProfilePresenter;

import javax.inject.Provider;

public final class AccountModule_ProvideEditProfilePresenterFactory implements Provider<IEditProfilePresenter> {
   private AccountModule module;
   private Provider<EditProfilePresenter> presenterProvider;

   public AccountModule_ProvideEditProfilePresenterFactory(final AccountModule module, final Provider<EditProfilePresenter> presenterProvider) {
      this.module = module;
      this.presenterProvider = presenterProvider;
   }

   /**
    * Static entry that calls the module once; a null return makes Preconditions.checkNotNull throw
    * with the given message.
    */
   public static IEditProfilePresenter provideEditProfilePresenter(final AccountModule instance, final EditProfilePresenter presenter) {
      return Preconditions.checkNotNull(instance.provideEditProfilePresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
   }


   @Override public IEditProfilePresenter get() {
      return provideEditProfilePresenter(module, presenterProvider.get());
   }
}
