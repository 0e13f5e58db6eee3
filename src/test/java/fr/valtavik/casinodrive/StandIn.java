package fr.valtavik.casinodrive;

import android.app.Application;
import android.os.Looper;

import com.facebook.internal.FacebookInitProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import fr.valtavik.casinodrive.data.common.sharedprefs.SharedPrefsManager;
import standin.server.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/** Starts the stand-in backend once per JVM, points the app's server setting at it, and waits for the app's work. */
public final class StandIn {

    private static StandInServer server;

    public static synchronized StandInServer start() throws Exception {
        if (server == null) {
            server = StandInServer.start(0);
        }
        System.setProperty("casinodrive.server.url", server.url());
        System.setProperty("zentatix.collector", server.url() + "zentatix");
        return server;
    }

    /**
     * Once the app exists (call it in @Before): installs the content providers its manifest declares, as the system
     * does at a start, and waits for the one-time clean-up of old app data that ITApplication starts.
     */
    public static void ready() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(FacebookInitProvider.class, "fr.valtavik.casinodrive.FacebookInitProvider");
        await(() -> new SharedPrefsManager().getBackupCleanupDone(app));
    }

    /** Runs the main looper while the app's background threads work, until the condition holds (or 10 s). */
    public static boolean await(BooleanSupplier condition) throws InterruptedException {
        // frames come as the clock moves, one at a time, as on a device (a screen that asks for a new layout at
        // every layout would otherwise spin the looper's clock forever)
        ShadowChoreographer.setPaused(true);
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    /** Runs the main looper and the app's background work for the given time. */
    public static void settle(long millis) throws InterruptedException {
        ShadowChoreographer.setPaused(true);
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    private StandIn() {
    }
}
