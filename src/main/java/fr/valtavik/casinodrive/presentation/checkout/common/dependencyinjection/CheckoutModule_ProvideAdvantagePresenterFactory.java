/*
 * Supplies IAdvantagePresenter. It obtains an AdvantagePresenter from presenterProvider, passes it
 * through CheckoutModule.provideAdvantagePresenter and refuses a null result.
 */
package fr.valtavik.casinodrive.presentation.checkout.common.dependencyinjection;

import dagger.internal.Preconditions;

import fr.valtavik.casinodrive.presentation.checkout.advantage.presenters.AdvantagePresenter;
import fr.valtavik.casinodrive.presentation.checkout.advantage.presenters.IAdvantagePresenter;

import javax.inject.Provider;

public final class CheckoutModule_ProvideAdvantagePresenterFactory implements Provider<IAdvantagePresenter> {
  private final CheckoutModule module;

  private final Provider<AdvantagePresenter> presenterProvider;

  public CheckoutModule_ProvideAdvantagePresenterFactory(CheckoutModule module, Provider<AdvantagePresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public IAdvantagePresenter get() {
    // The presenter is fetched before the module method runs, so the module always receives a
    // value taken from the provider at call time.
    return proxyProvideAdvantagePresenter(module, presenterProvider.get());
  }

  /**
   * Static alternative to the constructor with no cache. Two calls give two factories around the
   * same module and provider.
   */
  public static CheckoutModule_ProvideAdvantagePresenterFactory create(CheckoutModule module, Provider<AdvantagePresenter> presenterProvider) {
    return new CheckoutModule_ProvideAdvantagePresenterFactory(module, presenterProvider);
  }

  public static IAdvantagePresenter proxyProvideAdvantagePresenter(CheckoutModule instance, AdvantagePresenter advantagePresenter) {
    // Throws NullPointerException with the given message when the module method returns null.
    return Preconditions.checkNotNull(instance.provideAdvantagePresenter(advantagePresenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
