/*
 * Supplies DeliveryMethodDataMapper instances through Provider. One shared factory is enough
 * because the mapper needs no dependencies.
 */
package fr.valtavik.casinodrive.data.product.datamappers;

import javax.inject.Provider;

public final class DeliveryMethodDataMapper_Factory implements Provider<DeliveryMethodDataMapper> {
  @Override
  public DeliveryMethodDataMapper get() {
    return new DeliveryMethodDataMapper();
  }

  public static DeliveryMethodDataMapper_Factory create() {
    // The shared factory lives in a holder class that is initialized only on first use.
    return InstanceHolder.INSTANCE;
  }

  public static DeliveryMethodDataMapper newInstance() {
    return new DeliveryMethodDataMapper();
  }

  private static final class InstanceHolder {
    private static final DeliveryMethodDataMapper_Factory INSTANCE = new DeliveryMethodDataMapper_Factory();
  }
}
