/*
 * Supplies PageDataMapper instances through Provider. It uses one shared factory created lazily in
 * a holder class and builds a fresh mapper per get.
 */
package fr.valtavik.casinodrive.data.product.datamappers;

import javax.inject.Provider;

public final class PageDataMapper_Factory implements Provider<PageDataMapper> {
  @Override
  public PageDataMapper get() {
    return new PageDataMapper();
  }

  public static PageDataMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PageDataMapper newInstance() {
    return new PageDataMapper();
  }

  private static final class InstanceHolder {
    private static final PageDataMapper_Factory INSTANCE = new PageDataMapper_Factory();
  }
}
