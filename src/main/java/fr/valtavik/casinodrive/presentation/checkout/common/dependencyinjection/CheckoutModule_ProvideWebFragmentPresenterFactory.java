/*
 * Supplies the shared IWebFragmentPresenter inside checkout. It draws a WebFragmentPresenter from
 * its provider and returns what CheckoutModule.provideWebFragmentPresenter gives back, after a
 * null check.
 */
package fr.valtavik.casinodrive.presentation.checkout.common.dependencyinjection;

import dagger.internal.Preconditions;

import fr.valtavik.casinodrive.presentation.common.presenters.IWebFragmentPresenter;
import fr.valtavik.casinodrive.presentation.common.presenters.WebFragmentPresenter;

import javax.inject.Provider;

public final class CheckoutModule_ProvideWebFragmentPresenterFactory implements Provider<IWebFragmentPresenter> {
  private CheckoutModule module;

  private Provider<WebFragmentPresenter> presenterProvider;

  public CheckoutModule_ProvideWebFragmentPresenterFactory(CheckoutModule module, Provider<WebFragmentPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public IWebFragmentPresenter get() {
    // The binding is unscoped and this factory keeps nothing, so each call may produce a different
    // presenter.
    return proxyProvideWebFragmentPresenter(module, presenterProvider.get());
  }

  public static IWebFragmentPresenter proxyProvideWebFragmentPresenter(CheckoutModule instance, WebFragmentPresenter webFragmentPresenter) {
    // A null from the module raises NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideWebFragmentPresenter(webFragmentPresenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
