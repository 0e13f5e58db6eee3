/*
 * Provides a DatabaseHelper by calling ApplicationModule.provideDatabaseHelper on each get, and
 * throws NullPointerException if that returns null. The module builds a new helper on each call
 * from the static application accessor, so repeated gets give separate helpers unless a caching
 * provider wraps this one.
 */
package fr.valtavik.casinodrive.presentation.common.dependencyinjection.modules;

import dagger.internal.Preconditions;

import fr.valtavik.casinodrive.data.common.database.DatabaseHelper;

import javax.inject.Provider;

public final class ApplicationModule_ProvideDatabaseHelperFactory implements Provider<DatabaseHelper> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideDatabaseHelperFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public DatabaseHelper get() {
    return provideDatabaseHelper(module);
  }

  public static DatabaseHelper provideDatabaseHelper(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.provideDatabaseHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideDatabaseHelperFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideDatabaseHelperFactory(module);
  }
}
