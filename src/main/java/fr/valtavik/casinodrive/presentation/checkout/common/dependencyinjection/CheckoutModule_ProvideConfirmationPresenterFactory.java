/*
 * Supplies IConfirmationPresenter. It fetches a ConfirmationPresenter from its provider, hands it
 * to CheckoutModule.provideConfirmationPresenter and returns the result after a null check.
 */
package fr.valtavik.casinodrive.presentation.checkout.common.dependencyinjection;

import dagger.internal.Preconditions;

import fr.valtavik.casinodrive.presentation.checkout.recap.presenters.ConfirmationPresenter;
import fr.valtavik.casinodrive.presentation.checkout.recap.presenters.IConfirmationPresenter;

import javax.inject.Provider;

public final class CheckoutModule_ProvideConfirmationPresenterFactory implements Provider<IConfirmationPresenter> {
  private CheckoutModule module;

  private Provider<ConfirmationPresenter> presenterProvider;

  public CheckoutModule_ProvideConfirmationPresenterFactory(CheckoutModule module, Provider<ConfirmationPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public IConfirmationPresenter get() {
    // Nothing is stored between calls, so the identity of the returned presenter follows whatever
    // presenterProvider returns on each call.
    return proxyProvideConfirmationPresenter(module, presenterProvider.get());
  }

  public static IConfirmationPresenter proxyProvideConfirmationPresenter(CheckoutModule instance, ConfirmationPresenter confirmationPresenter) {
    // A null coming back from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideConfirmationPresenter(confirmationPresenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
