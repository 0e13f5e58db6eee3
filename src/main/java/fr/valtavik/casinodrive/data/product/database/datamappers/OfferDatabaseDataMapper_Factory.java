/*
 * Supplies OfferDatabaseDataMapper objects via javax.inject.Provider; create() returns one shared
 * factory, and get() delegates to newInstance(), so each call yields a new mapper.
 */
package fr.valtavik.casinodrive.data.product.database.datamappers;

import javax.inject.Provider;

public final class OfferDatabaseDataMapper_Factory implements Provider<OfferDatabaseDataMapper> {
  @Override
  public OfferDatabaseDataMapper get() {
    return newInstance();
  }

  public static OfferDatabaseDataMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OfferDatabaseDataMapper newInstance() {
    return new OfferDatabaseDataMapper();
  }

  /**
   * The JVM initializes this holder lazily and thread-safely, creating INSTANCE only when create()
   * first runs.
   */
  private static final class InstanceHolder {
    private static final OfferDatabaseDataMapper_Factory INSTANCE = new OfferDatabaseDataMapper_Factory();
  }
}
