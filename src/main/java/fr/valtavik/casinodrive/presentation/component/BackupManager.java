package fr.valtavik.casinodrive.presentation.component;

import android.content.Context;

import fr.valtavik.casinodrive.data.common.database.DatabaseHelper;
import fr.valtavik.casinodrive.data.common.sharedprefs.ISharedPrefsManager;

import java.io.File;
import java.util.Objects;

public class BackupManager {

  private final DatabaseHelper databaseHelper;
  private final ISharedPrefsManager sharedPrefsManager;

  public BackupManager(
          DatabaseHelper databaseHelper,
          ISharedPrefsManager sharedPrefsManager) {
    this.databaseHelper = databaseHelper;
    this.sharedPrefsManager = sharedPrefsManager;
  }

  /**
   * Deletes children before the directory itself, since a non-empty directory cannot be deleted.
   * Stops at the first failed delete and returns false. Null or nonexistent paths also return
   * false.
   */
  private boolean deleteRecursively(File file) {
    if (file != null && file.isDirectory()) {
      String[] childFiles = file.list();
      // File.list() returns null on an I/O error, which here becomes a NullPointerException that
      // reset() catches.
      Objects.requireNonNull(childFiles);
      for (String childFileName : childFiles) {
        boolean result = deleteRecursively(new File(file, childFileName));
        if (!result) {
          return false;
        }
      }
      return file.delete();
    } else if (file != null && file.isFile()) {
      return file.delete();
    }
    return false;
  }

  // Remets l'application à zéro, suppré toute la base de donnée, les préférences applicative,
  // et les fichiers téléchargés
  public void reset(Context context) {
    // Steps run in order: preferences, then files, then database. An exception in one step does not
    // skip the others; once all have run, the first one is rethrown. The files directory itself is
    // removed too.
    Exception failure = null;
    try {
      sharedPrefsManager.clearSharedPreferences(context);
    } catch (Exception e) {
      failure = keepFirst(failure, e);
    }
    try {
      deleteRecursively(context.getFilesDir());
    } catch (Exception e) {
      failure = keepFirst(failure, e);
    }
    try {
      databaseHelper.reinitDatabase();
    } catch (Exception e) {
      failure = keepFirst(failure, e);
    }
    if (failure != null) {
      throw new IllegalStateException("Reset incomplete", failure);
    }
  }

  // Prints the exception and keeps the first failure; later ones are added to it as suppressed.
  private static Exception keepFirst(Exception first, Exception e) {
    e.printStackTrace();
    if (first == null) {
      return e;
    }
    first.addSuppressed(e);
    return first;
  }
}
