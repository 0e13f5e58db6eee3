package fr.valtavik.casinodrive;

import android.os.Looper;

import java.util.function.BooleanSupplier;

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

    /** Runs the main looper while the app's background threads work, until the condition holds (or 10 s). */
    public static boolean await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    /** Runs the main looper and the app's background work for the given time. */
    public static void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private StandIn() {
    }
}
