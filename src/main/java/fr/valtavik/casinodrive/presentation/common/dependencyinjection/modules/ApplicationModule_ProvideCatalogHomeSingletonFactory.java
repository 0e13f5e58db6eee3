/*
 * Wraps ApplicationModule.provideCatalogHomeSingleton as a Provider and rejects a null result with
 * NullPointerException. The module method constructs a new object, so each get returns a different
 * CatalogHomeSingleton unless the caller wraps this provider in a caching one.
 */
package fr.valtavik.casinodrive.presentation.common.dependencyinjection.modules;

import dagger.internal.Preconditions;

import fr.valtavik.casinodrive.presentation.catalog.home.data.CatalogHomeSingleton;

import javax.inject.Provider;

public final class ApplicationModule_ProvideCatalogHomeSingletonFactory implements Provider<CatalogHomeSingleton> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideCatalogHomeSingletonFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public CatalogHomeSingleton get() {
    return provideCatalogHomeSingleton(module);
  }

  public static CatalogHomeSingleton provideCatalogHomeSingleton(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.provideCatalogHomeSingleton(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideCatalogHomeSingletonFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideCatalogHomeSingletonFactory(module);
  }
}
