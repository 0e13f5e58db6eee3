/*
 * Provider that returns a new, empty cache store on each get. create reuses one shared factory, as
 * there is nothing to inject.
 */
package fr.valtavik.casinodrive.data.pickingwall.repository.datasource;

import javax.inject.Provider;

public final class PickingWallCacheDataStrore_Factory implements Provider<PickingWallCacheDataStrore> {
  @Override
  public PickingWallCacheDataStrore get() {
    return newInstance();
  }

  public static PickingWallCacheDataStrore_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PickingWallCacheDataStrore newInstance() {
    return new PickingWallCacheDataStrore();
  }

  /**
   * The holder class is initialised on the first call to create, so the shared factory is built
   * lazily and only once.
   */
  private static final class InstanceHolder {
    private static final PickingWallCacheDataStrore_Factory INSTANCE = new PickingWallCacheDataStrore_Factory();
  }
}
