/*
 * Checks that the backup-cleanup interactor deletes a leftover file under the app's files
 * directory on the first start after its done flag is cleared, and records that flag in shared
 * preferences. It also checks that later starts leave newly written files in place. The private
 * start helper runs the interactor and blocks until its subscriber completes, so each assertion
 * sees the finished cleanup.
 */
package fr.valtavik.casinodrive.presentation.common;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

import fr.valtavik.casinodrive.AppTest;
import fr.valtavik.casinodrive.StandIn;
import fr.valtavik.casinodrive.data.common.sharedprefs.SharedPrefsManager;
import fr.valtavik.casinodrive.domain.common.interactors.DefaultSubscriber;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The one-time wipe of what an older version left (files, database), run by the app's start. */
@RunWith(RobolectricTestRunner.class)
public class StartCleanupTest extends AppTest {

    private static void start(ITApplication app) throws Exception {
        // A one-element array, because the anonymous subscriber can only capture effectively final
        // locals yet must record that it completed.
        boolean[] done = {false};
        app.mBackupCleanupInteractor.execute(new DefaultSubscriber<Object>() {
            @Override public void onCompleted() { done[0] = true; }
        });
        assertTrue(StandIn.await(() -> done[0]));
    }

    @Test
    public void wipesOldDataOnce() throws Exception {
        ITApplication app = ITApplication.getApplication();
        SharedPrefsManager prefs = new SharedPrefsManager();
        File old = new File(app.getFilesDir(), "offline/catalog.json");
        old.getParentFile().mkdirs();
        Files.write(old.toPath(), new byte[] {1});
        prefs.clearBackupCleanupDone(app);          // an install from before the cleanup existed
        start(app);
        assertFalse(old.exists());
        assertTrue(prefs.getBackupCleanupDone(app));
        // The directory is created again in case the first cleanup removed it along with the file.
        old.getParentFile().mkdirs();
        Files.write(old.toPath(), new byte[] {1});
        start(app);                                  // the next starts keep the new data
        assertTrue(old.exists());
    }
}
