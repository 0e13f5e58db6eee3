/*
 * Turns a concrete order-detail presenter into its interface through the module binding, with a
 * null check. It works as a Provider through get, or statically with a presenter that is already
 * built.
 */
package fr.valtavik.casinodrive.presentation.fastshopping.common.dependencyinjection;

import dagger.internal.Preconditions;

import fr.valtavik.casinodrive.presentation.fastshopping.orders.presenters.FastShoppingOrderDetailPresenter;
import fr.valtavik.casinodrive.presentation.fastshopping.orders.presenters.IFastShoppingOrderDetailPresenter;

import javax.inject.Provider;

public final class FastShoppingModule_ProvideFastShoppingOrderDetailPresenterFactory implements Provider {
  private Provider<FastShoppingOrderDetailPresenter> presenterProvider;

  private FastShoppingModule module;

  /**
   * Neither argument is checked for null here; a null provider or module fails only when get runs.
   */
  public FastShoppingModule_ProvideFastShoppingOrderDetailPresenterFactory(Provider<FastShoppingOrderDetailPresenter> presenterProvider, FastShoppingModule module) {
    this.presenterProvider = presenterProvider;
    this.module = module;
  }

  /**
   * This static path is the one the component uses, passing the module it holds and a newly built
   * presenter.
   */
  public static IFastShoppingOrderDetailPresenter provideOrderDetailPresenter(FastShoppingModule instance, FastShoppingOrderDetailPresenter presenter) {

    return Preconditions.checkNotNull(
        instance.bindOrderDetailPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public IFastShoppingOrderDetailPresenter get() {

    return provideOrderDetailPresenter(module, presenterProvider.get());
  }
}
