/*
 * Supplies ISubstitutionPresenter by drawing a SubstitutionPresenter from its provider and
 * returning what CheckoutModule.providesSubstitutionPresenter gives back, after a null check.
 */
package fr.valtavik.casinodrive.presentation.checkout.common.dependencyinjection;

import dagger.internal.Preconditions;

import fr.valtavik.casinodrive.presentation.checkout.substitution.presenters.ISubstitutionPresenter;
import fr.valtavik.casinodrive.presentation.checkout.substitution.presenters.SubstitutionPresenter;

import javax.inject.Provider;

public final class CheckoutModule_ProvidesSubstitutionPresenterFactory implements Provider<ISubstitutionPresenter> {
  private CheckoutModule module;

  private Provider<SubstitutionPresenter> presenterProvider;

  public CheckoutModule_ProvidesSubstitutionPresenterFactory(CheckoutModule module, Provider<SubstitutionPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ISubstitutionPresenter get() {
    // Asks the provider again on every get(), so each caller may receive its own substitution
    // presenter unless that provider reuses one.
    return proxyProvidesSubstitutionPresenter(module, presenterProvider.get());
  }

  public static ISubstitutionPresenter proxyProvidesSubstitutionPresenter(CheckoutModule instance, SubstitutionPresenter substitutionPresenter) {
    // A null from the module method is rejected with NullPointerException and this message instead
    // of being passed on.
    return Preconditions.checkNotNull(instance.providesSubstitutionPresenter(substitutionPresenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
