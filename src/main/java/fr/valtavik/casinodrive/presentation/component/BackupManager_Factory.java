/*
 * Dependency-injection provider for BackupManager: it holds one provider per constructor argument,
 * and each get() call builds a new BackupManager from whatever those providers return at that
 * moment.
 */
package fr.valtavik.casinodrive.presentation.component;

import fr.valtavik.casinodrive.data.common.database.DatabaseHelper;
import fr.valtavik.casinodrive.data.common.sharedprefs.ISharedPrefsManager;

import javax.inject.Provider;

public final class BackupManager_Factory
    implements Provider<BackupManager> {
  private Provider<DatabaseHelper> databaseHelperProvider;

  private Provider<ISharedPrefsManager> sharedPrefsManagerProvider;

  public BackupManager_Factory(Provider<DatabaseHelper> databaseHelperProvider,
                               Provider<ISharedPrefsManager> sharedPrefsManagerProvider) {
    this.databaseHelperProvider = databaseHelperProvider;
    this.sharedPrefsManagerProvider = sharedPrefsManagerProvider;
  }

  /**
   * Builds a manager directly from ready instances, without going through providers.
   */
  public static BackupManager newInstance(DatabaseHelper databaseHelper,
      ISharedPrefsManager sharedPrefsManager) {
    return new BackupManager(databaseHelper, sharedPrefsManager);
  }

  /**
   * Calls get() on each provider on every call, so no BackupManager instance is cached or shared
   * between calls.
   */
  @Override
  public BackupManager get() {
    return newInstance(databaseHelperProvider.get(),
        sharedPrefsManagerProvider.get());
  }
}
