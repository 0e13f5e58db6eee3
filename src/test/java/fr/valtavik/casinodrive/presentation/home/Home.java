package fr.valtavik.casinodrive.presentation.home;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import com.fasterxml.jackson.databind.JsonNode;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.StandIn;
import fr.valtavik.casinodrive.presentation.common.views.BasketWebAppInterface;
import fr.valtavik.casinodrive.presentation.common.views.fragments.WebFragment;
import fr.valtavik.casinodrive.presentation.common.ITApplication;
import fr.valtavik.casinodrive.presentation.common.dependencyinjection.components.ApplicationComponent;
import fr.valtavik.casinodrive.presentation.home.views.activities.HomeActivity;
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

    /** A new process: signs in and chooses the drive store S101, as a store link does. */
    static void signIn(String mail) throws Exception {
        StandIn.fresh();
        StandIn.signIn(mail, MARIE.equals(mail) ? "Secret123" : "Passw0rd!", "S101", "drive", null);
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

    static boolean shows(View root, String text) throws InterruptedException {
        return StandIn.await(() -> StandIn.text(root, text) != null);
    }

    /** The home slider's web page, opened by a tap as a user does: the bridge the page calls to fill the basket. */
    static BasketWebAppInterface webPage(HomeActivity home) throws InterruptedException {
        View slider = home.findViewById(R.id.fragment_home_contributions_iv_1);
        assertTrue(StandIn.await(slider::hasOnClickListeners));
        slider.performClick();
        assertTrue(StandIn.await(() -> home.getSupportFragmentManager().findFragmentByTag(WebFragment.logTag) != null));
        return (BasketWebAppInterface) shadowOf((WebView) home.findViewById(R.id.fragment_web_webview)).getJavascriptInterface("Android");
    }

    /** The view with this id in the list item that shows this text (the product card, the order...). */
    static View inItem(View root, String text, int id) {
        View view = StandIn.text(root, text);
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
