package fr.valtavik.casinodrive.presentation.home;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fasterxml.jackson.databind.JsonNode;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import fr.valtavik.casinodrive.StandIn;
import fr.valtavik.casinodrive.domain.common.interactors.UseCase;
import fr.valtavik.casinodrive.domain.stores.interactors.SelectStoreInteractor;
import fr.valtavik.casinodrive.domain.user.interactors.SignInUserInteractor;
import fr.valtavik.casinodrive.presentation.common.ITApplication;
import fr.valtavik.casinodrive.presentation.common.dependencyinjection.components.ApplicationComponent;
import fr.valtavik.casinodrive.presentation.common.models.Statics;
import fr.valtavik.casinodrive.presentation.home.views.activities.HomeActivity;
import fr.valtavik.casinodrive.presentation.utils.preferences.PreferencesHelper;
import rx.Subscriber;
import standin.server.StandInServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A shopper signed in through the app's SignInUserInteractor, the drive store S101 chosen through its
 * SelectStoreInteractor (as a store link does); then HomeActivity as the app opens it, and its views by text.
 */
final class Home {

    static final String MARIE = "marie.durand@example.com";
    static final String PAUL = "paul.martin@example.com";

    static ApplicationComponent app() {
        return ITApplication.getApplication().getApplicationComponent();
    }

    /** The screens a test opened. */
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    /** The user leaves the screens the test opened (call it in @After). */
    static void close() {
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);   // a message still shown (5 s) would hold the next test's ones
        for (ActivityController<?> screen : opened) {
            if (!screen.get().isDestroyed()) screen.pause().stop().destroy();
        }
        opened.clear();
    }

    /** A new process with no one signed in: the app's caches empty. */
    static void signOut() throws Exception {
        // A new process: the app's static caches still hold the previous test's preferences and screens' data.
        for (String cache : new String[] {"securePreferences", "syncTasks"}) {
            Field field = PreferencesHelper.class.getDeclaredField(cache);
            field.setAccessible(true);
            field.set(null, null);
        }
        Statics.resetUserData();
        StandIn.ready();
    }

    static void signIn(String mail) throws Exception {
        signOut();
        ApplicationComponent app = app();
        SignInUserInteractor signIn = new SignInUserInteractor(app.threadExecutor(), app.postExecutionThread(),
                app.usersRepository(), app.basketRepository(), app.productRepository(), app.ordersRepository());
        signIn.setLoginParameters(mail, MARIE.equals(mail) ? "Secret123" : "Passw0rd!", true, false);
        run(signIn);
        SelectStoreInteractor store = new SelectStoreInteractor(app.threadExecutor(), app.postExecutionThread(),
                app.storesRepository(), app.basketRepository());
        store.setParameters("S101", "drive", null, null);
        run(store);
    }

    static HomeActivity open() {
        return open(HomeActivity.createIntent(RuntimeEnvironment.getApplication()));
    }

    /** HomeActivity opened on a link, as a banner or a push opens it. */
    static HomeActivity open(String link) {
        return open(new Intent(Intent.ACTION_VIEW, Uri.parse(link), RuntimeEnvironment.getApplication(), HomeActivity.class));
    }

    static HomeActivity open(Intent intent) {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, intent);
        opened.add(home);
        return home.setup().get();
    }

    /** Runs one of the app's use cases to its end. */
    static void run(UseCase useCase) throws Exception {
        Object[] end = new Object[1];
        useCase.execute(new Subscriber<Object>() {
            @Override public void onNext(Object o) { }
            @Override public void onCompleted() { end[0] = Boolean.TRUE; }
            @Override public void onError(Throwable e) { end[0] = e; }
        });
        assertTrue(StandIn.await(() -> end[0] != null));
        if (end[0] instanceof Throwable) throw new AssertionError((Throwable) end[0]);
    }

    /** The shown TextView with this text under root, or null. */
    static TextView text(View root, String text) {
        if (root == null || root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static boolean shows(View root, String text) throws InterruptedException {
        return StandIn.await(() -> text(root, text) != null);
    }

    /** The view with this id in the list item that shows this text (the product card, the order...). */
    static View inItem(View root, String text, int id) {
        View view = text(root, text);
        while (view != null && view.findViewById(id) == null) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        return view == null ? null : view.findViewById(id);
    }

    /** A user's opt-in as the server keeps it: true, false, or null when never answered. */
    static Boolean optin(StandInServer server, String mail, String name) {
        for (JsonNode optin : server.user(mail).path("Optins")) {
            if (name.equals(optin.path("Name").asText()) && optin.path("Enabled").isBoolean()) return optin.path("Enabled").asBoolean();
        }
        return null;
    }

    /** The shown alert dialog with this message, once it shows (the tutorial's bubbles hang on an empty one). */
    static AlertDialog dialog(String message) throws InterruptedException {
        AlertDialog[] found = new AlertDialog[1];
        StandIn.await(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d instanceof AlertDialog && d.isShowing() && message.contentEquals(String.valueOf(shadowOf((AlertDialog) d).getMessage()))) found[0] = (AlertDialog) d;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The started activity whose class name (or link) ends with this text, once it starts, or null. */
    static Intent started(String name) throws InterruptedException {
        Intent[] found = new Intent[1];
        StandIn.await(() -> {
            for (Intent i; found[0] == null && (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if ((i.getComponent() != null ? i.getComponent().getClassName() : String.valueOf(i.getData())).endsWith(name)) found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }

    private Home() {
    }
}
