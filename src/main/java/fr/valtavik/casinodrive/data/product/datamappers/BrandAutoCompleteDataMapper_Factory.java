/*
 * Supplies BrandAutoCompleteDataMapper instances through the Provider interface. The mapper needs
 * no dependencies, so one stateless factory can be shared.
 */
package fr.valtavik.casinodrive.data.product.datamappers;

import javax.inject.Provider;

public final class BrandAutoCompleteDataMapper_Factory implements Provider<BrandAutoCompleteDataMapper> {
  @Override
  public BrandAutoCompleteDataMapper get() {
    // Each get builds a fresh mapper rather than returning a cached one.
    return new BrandAutoCompleteDataMapper();
  }

  public static BrandAutoCompleteDataMapper_Factory create() {
    // The holder class is loaded only on first access, which creates the single shared factory
    // lazily without explicit locking.
    return InstanceHolder.INSTANCE;
  }

  public static BrandAutoCompleteDataMapper newInstance() {
    return new BrandAutoCompleteDataMapper();
  }

  private static final class InstanceHolder {
    private static final BrandAutoCompleteDataMapper_Factory INSTANCE = new BrandAutoCompleteDataMapper_Factory();
  }
}
