/*
 * Keeps the backup-cleanup flag in a private named preferences file, reading it with a false
 * default and writing or removing it with commit().
 */
package fr.valtavik.casinodrive.data.common.sharedprefs;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefsManager implements ISharedPrefsManager {

    /**
     * A named file, separate from the default preferences that RequestInterceptor reads.
     */
    private static final String SHARED_PREFS_NAME = "CasinoPreferences";

    private static final String BACKUP_CLEANUP_DONE = "backupCleanupDone";

    private static SharedPreferences getSharedPrefs(Context context){
        return context.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE);
    }

    @Override
    public boolean getBackupCleanupDone(Context context) {
        SharedPreferences prefs = getSharedPrefs(context);
        return prefs.getBoolean(BACKUP_CLEANUP_DONE, false);
    }

    @Override
    public void setBackupCleanupDone(Context context, boolean cleanupDone) {
        SharedPreferences.Editor editor = getSharedPrefs(context).edit();
        editor.putBoolean(BACKUP_CLEANUP_DONE, cleanupDone);
        // commit() writes synchronously and returns only when done, so a read made right after
        // sees the new value.
        editor.commit();
    }

    @Override
    public void clearBackupCleanupDone(Context context) {
        SharedPreferences.Editor editor = getSharedPrefs(context).edit();
        editor.remove(BACKUP_CLEANUP_DONE);
        editor.commit();
    }

    @Override
    public void clearSharedPreferences(Context context) {
        // Clearing only removes the flag, so a later get returns false again.
        clearBackupCleanupDone(context);
    }
}
