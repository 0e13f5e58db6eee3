/*
 * Dependency-injection provider that builds a new CatalogHomeSingleton on each get call; all such
 * instances share the class's static state.
 */
package fr.valtavik.casinodrive.presentation.catalog.home.data;

import javax.inject.Provider;

public final class CatalogHomeSingleton_Factory implements Provider<CatalogHomeSingleton> {
  @Override
  public CatalogHomeSingleton get() {
    return newInstance();
  }

  public static CatalogHomeSingleton newInstance() {
    return new CatalogHomeSingleton();
  }
}
