/*
 * Supplies IEcoCasinoPresenter. It pulls an EcoCasinoPresenter from presenterProvider, hands it to
 * CheckoutModule.providesEcoCasinoPresenter and checks the result for null.
 */
package fr.valtavik.casinodrive.presentation.checkout.common.dependencyinjection;

import dagger.internal.Preconditions;

import fr.valtavik.casinodrive.presentation.checkout.ecocasino.presenters.EcoCasinoPresenter;
import fr.valtavik.casinodrive.presentation.checkout.ecocasino.presenters.IEcoCasinoPresenter;

import javax.inject.Provider;

public final class CheckoutModule_ProvidesEcoCasinoPresenterFactory implements Provider<IEcoCasinoPresenter> {
  private CheckoutModule module;

  private Provider<EcoCasinoPresenter> presenterProvider;

  public CheckoutModule_ProvidesEcoCasinoPresenterFactory(CheckoutModule module, Provider<EcoCasinoPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public IEcoCasinoPresenter get() {
    // The binding has no scope and the factory stores nothing. Whether two calls share a presenter
    // is left to the provider.
    return proxyProvidesEcoCasinoPresenter(module, presenterProvider.get());
  }

  public static IEcoCasinoPresenter proxyProvidesEcoCasinoPresenter(CheckoutModule instance, EcoCasinoPresenter ecoCasinoPresenter) {
    // Throws NullPointerException with the given message when the module yields null.
    return Preconditions.checkNotNull(instance.providesEcoCasinoPresenter(ecoCasinoPresenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
