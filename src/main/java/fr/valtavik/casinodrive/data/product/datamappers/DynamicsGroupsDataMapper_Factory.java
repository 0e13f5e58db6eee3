/*
 * Supplies DynamicsGroupsDataMapper instances through Provider. Because the mapper has no
 * dependencies, a single factory is shared.
 */
package fr.valtavik.casinodrive.data.product.datamappers;

import javax.inject.Provider;

public final class DynamicsGroupsDataMapper_Factory implements Provider<DynamicsGroupsDataMapper> {
  @Override
  public DynamicsGroupsDataMapper get() {
    return new DynamicsGroupsDataMapper();
  }

  public static DynamicsGroupsDataMapper_Factory create() {
    // The holder class defers creating the shared factory until this first call.
    return InstanceHolder.INSTANCE;
  }

  public static DynamicsGroupsDataMapper newInstance() {
    return new DynamicsGroupsDataMapper();
  }

  private static final class InstanceHolder {
    private static final DynamicsGroupsDataMapper_Factory INSTANCE = new DynamicsGroupsDataMapper_Factory();
  }
}
