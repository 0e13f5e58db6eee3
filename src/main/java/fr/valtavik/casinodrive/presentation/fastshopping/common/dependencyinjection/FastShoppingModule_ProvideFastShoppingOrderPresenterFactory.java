/*
 * Supplies the order list presenter interface by passing a concrete presenter through the module
 * binding and rejecting a null result.
 */
package fr.valtavik.casinodrive.presentation.fastshopping.common.dependencyinjection;

import dagger.internal.Preconditions;

import fr.valtavik.casinodrive.presentation.fastshopping.orders.presenters.FastShoppingOrderPresenter;
import fr.valtavik.casinodrive.presentation.fastshopping.orders.presenters.IFastShoppingOrderPresenter;

import javax.inject.Provider;

/**
 * Raw Provider implementation whose get returns the interface type.
 */
public final class FastShoppingModule_ProvideFastShoppingOrderPresenterFactory implements Provider {
  private Provider<FastShoppingOrderPresenter> presenterProvider;

  private FastShoppingModule module;

  public FastShoppingModule_ProvideFastShoppingOrderPresenterFactory(Provider<FastShoppingOrderPresenter> presenterProvider, FastShoppingModule module) {
    this.presenterProvider = presenterProvider;
    this.module = module;
  }

  /**
   * Returns the same presenter object it was given, typed as the interface, as long as it is not
   * null.
   */
  public static IFastShoppingOrderPresenter provideOrderPresenter(FastShoppingModule instance, FastShoppingOrderPresenter presenter) {

    return Preconditions.checkNotNull(
        instance.bindOrderPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public IFastShoppingOrderPresenter get() {

    // Reads from the presenter provider first, then applies the stored module's binding.
    return provideOrderPresenter(module, presenterProvider.get());
  }
}
