/*
 * Declares reading, writing and removing a saved flag for whether backup cleanup has run, and
 * clearing these preferences.
 */
package fr.valtavik.casinodrive.data.common.sharedprefs;

import android.content.Context;

public interface ISharedPrefsManager {

    boolean getBackupCleanupDone(Context context);
    void setBackupCleanupDone(Context context, boolean cleanupDone);
    void clearBackupCleanupDone(Context context);
    void clearSharedPreferences(Context context);
}
