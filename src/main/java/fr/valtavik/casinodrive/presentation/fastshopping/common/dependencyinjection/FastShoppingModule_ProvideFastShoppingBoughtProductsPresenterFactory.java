/*
 * Supplies the bought-products presenter interface in one of two ways: get pulls a concrete
 * presenter from a wrapped Provider, or a caller passes one straight into the static method. Both
 * routes go through the module's binding and a null check.
 */
package fr.valtavik.casinodrive.presentation.fastshopping.common.dependencyinjection;

import dagger.internal.Preconditions;

import fr.valtavik.casinodrive.presentation.fastshopping.boughtproducts.presenters.FastShoppingBoughtProductsPresenter;
import fr.valtavik.casinodrive.presentation.fastshopping.boughtproducts.presenters.IFastShoppingBoughtProductsPresenter;

import javax.inject.Provider;

/**
 * Implements the raw Provider type, so get's narrower return type is a covariant override.
 */
public final class FastShoppingModule_ProvideFastShoppingBoughtProductsPresenterFactory implements Provider {
  private Provider<FastShoppingBoughtProductsPresenter> presenterProvider;

  private FastShoppingModule module;

  public FastShoppingModule_ProvideFastShoppingBoughtProductsPresenterFactory(Provider<FastShoppingBoughtProductsPresenter> presenterProvider, FastShoppingModule module) {
    this.presenterProvider = presenterProvider;
    this.module = module;
  }

  /**
   * The component calls this static form with a presenter it has just built, bypassing any
   * Provider; a null binding result throws NullPointerException with the message shown.
   */
  public static IFastShoppingBoughtProductsPresenter provideBoughtProductsPresenter(FastShoppingModule instance, FastShoppingBoughtProductsPresenter presenter) {

    return Preconditions.checkNotNull(
        instance.bindBoughtProductsPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public IFastShoppingBoughtProductsPresenter get() {

    // Asks the wrapped provider for a presenter on every call; whether that is a new object
    // depends on the provider passed in.
    return provideBoughtProductsPresenter(module, presenterProvider.get());
  }
}
