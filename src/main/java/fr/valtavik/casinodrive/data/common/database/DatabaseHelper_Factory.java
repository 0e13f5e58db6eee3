/*
 * Supplies DatabaseHelper instances for dependency injection. create wraps a Context provider, and
 * every get call asks that provider for a Context and builds a new helper through newInstance.
 */
package fr.valtavik.casinodrive.data.common.database;

import android.content.Context;

import javax.inject.Provider;

public final class DatabaseHelper_Factory implements Provider {
  private final Provider<Context> contextProvider;

  public DatabaseHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static DatabaseHelper_Factory create(Provider<Context> contextProvider) {
    return new DatabaseHelper_Factory(contextProvider);
  }

  public static DatabaseHelper newInstance(Context context) {
    return new DatabaseHelper(context);
  }

  @Override
  public DatabaseHelper get() {
    return newInstance(contextProvider.get());
  }
}
