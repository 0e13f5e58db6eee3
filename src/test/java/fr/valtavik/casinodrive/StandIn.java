package fr.valtavik.casinodrive;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.facebook.internal.FacebookInitProvider;
import com.google.mlkit.common.internal.MlKitInitProvider;
import com.google.mlkit.common.sdkinternal.MlKitContext;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import fr.valtavik.casinodrive.data.common.sharedprefs.SharedPrefsManager;
import fr.valtavik.casinodrive.domain.common.interactors.UseCase;
import fr.valtavik.casinodrive.domain.stores.interactors.SelectStoreInteractor;
import fr.valtavik.casinodrive.domain.user.interactors.SignInUserInteractor;
import fr.valtavik.casinodrive.presentation.common.ITApplication;
import fr.valtavik.casinodrive.presentation.common.dependencyinjection.components.ApplicationComponent;
import fr.valtavik.casinodrive.presentation.common.executors.RxBus;
import fr.valtavik.casinodrive.presentation.common.models.Statics;
import fr.valtavik.casinodrive.presentation.utils.preferences.PreferencesHelper;
import rx.Subscriber;
import standin.server.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the stand-in backend once per JVM, points the app's server setting at it, and waits for the app's work;
 * what every test does to the app: a new process, a sign-in, a use case run, a text found on a screen.
 */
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
        try {
            MlKitContext.getInstance();   // a static of the JVM: ML Kit's provider sets it up once
        } catch (IllegalStateException notYet) {
            Robolectric.setupContentProvider(MlKitInitProvider.class, "fr.valtavik.casinodrive.mlkitinitprovider");
        }
        await(() -> new SharedPrefsManager().getBackupCleanupDone(app));
    }

    /** The app as a new process finds it: {@link #restart()}, then {@link #ready()}. */
    public static void fresh() throws Exception {
        restart();
        ready();
    }

    /**
     * Drops what PreferencesHelper, Statics, the event bus and Material's message queue keep in memory (statics that
     * outlive an app), as a new process does. The message queue would start with the last test's message still shown
     * (its timeout died with that test), and a new message waiting behind it is held only weakly.
     */
    public static void restart() throws Exception {
        for (String cache : new String[] {"securePreferences", "syncTasks"}) {
            Field field = PreferencesHelper.class.getDeclaredField(cache);
            field.setAccessible(true);
            field.set(null, null);
        }
        Statics.resetUserData();
        Constructor<RxBus> bus = RxBus.class.getDeclaredConstructor();
        bus.setAccessible(true);
        Field instance = RxBus.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, bus.newInstance());
        Field snackbars = Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager");
        snackbars.setAccessible(true);
        snackbars.set(null, null);
    }

    /** Signs in with "remember me" and chooses a store (drive, or home delivery with a zip code), as the app's use cases do. */
    public static void signIn(String mail, String password, String storeId, String storeType, String zipCode) throws Exception {
        ApplicationComponent app = ITApplication.getApplication().getApplicationComponent();
        SignInUserInteractor signIn = new SignInUserInteractor(app.threadExecutor(), app.postExecutionThread(),
                app.usersRepository(), app.basketRepository(), app.productRepository(), app.ordersRepository());
        signIn.setLoginParameters(mail, password, true, false);
        run(signIn);
        SelectStoreInteractor store = new SelectStoreInteractor(app.threadExecutor(), app.postExecutionThread(),
                app.storesRepository(), app.basketRepository());
        store.setParameters(storeId, storeType, null, zipCode);
        run(store);
    }

    /** Runs one of the app's use cases to its end and gives its last value; its error fails the test. */
    @SuppressWarnings("unchecked")
    public static <T> T run(UseCase useCase) throws Exception {
        Object[] end = new Object[2];
        useCase.execute(new Subscriber<Object>() {
            @Override public void onNext(Object o) { end[1] = o; }
            @Override public void onCompleted() { end[0] = Boolean.TRUE; }
            @Override public void onError(Throwable e) { end[0] = e; }
        });
        if (!await(() -> end[0] != null)) throw new AssertionError(useCase.getClass().getSimpleName() + " did not end");
        if (end[0] instanceof Throwable) throw new AssertionError((Throwable) end[0]);
        return (T) end[1];
    }

    /** The shown TextView with exactly this text under root, or null. */
    public static TextView text(View root, String text) {
        return text(root, shown -> text.contentEquals(shown));
    }

    /** The shown TextView under root whose text matches, or null. */
    public static TextView text(View root, Predicate<CharSequence> match) {
        if (root == null || root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && match.test(((TextView) root).getText())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), match);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The added fragment of this type anywhere in the activity (nested ones included), or null. */
    public static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type) {
        return fragment(activity.getSupportFragmentManager(), type);
    }

    private static <F extends Fragment> F fragment(FragmentManager manager, Class<F> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f) && f.isAdded()) return type.cast(f);
            F child = f.isAdded() ? fragment(f.getChildFragmentManager(), type) : null;
            if (child != null) return child;
        }
        return null;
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
