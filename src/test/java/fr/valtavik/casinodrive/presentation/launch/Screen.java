package fr.valtavik.casinodrive.presentation.launch;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import fr.valtavik.casinodrive.StandIn;
import fr.valtavik.casinodrive.data.common.network.ErrorManager;
import fr.valtavik.casinodrive.presentation.common.models.Statics;
import fr.valtavik.casinodrive.presentation.utils.preferences.PreferencesHelper;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What a user sees and does on the app's screens, for the launch, onboarding and store tests. */
public final class Screen {

    /** Waits until the activity, or its latest dialog, shows this text. */
    public static boolean shows(Activity activity, String text) throws InterruptedException {
        return StandIn.await(() -> StandIn.text(activity.getWindow().getDecorView(), text) != null || StandIn.text(dialogView(), text) != null);
    }

    /** Clicks the shown view with this text, or its nearest parent that listens for clicks. */
    public static void tap(Activity activity, String text) throws InterruptedException {
        assertTrue("not shown: " + text, shows(activity, text));
        View view = StandIn.text(activity.getWindow().getDecorView(), text);
        if (view == null) view = StandIn.text(dialogView(), text);
        while (view != null && !view.hasOnClickListeners()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        assertNotNull("nothing to tap for " + text, view);
        view.performClick();
    }

    /** A tap; the looper then runs a moment, as between two taps of a user (the app's buttons ignore a second tap in one frame). */
    public static void click(View view) throws InterruptedException {
        view.performClick();
        StandIn.settle(40);
    }

    private static View dialogView() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null;
    }

    /** The added fragment of this type (nested ones included), waiting for it; null if none comes. */
    public static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) throws InterruptedException {
        Object[] found = new Object[1];
        StandIn.await(() -> (found[0] = StandIn.fragment(activity, type)) != null);
        return type.cast(found[0]);
    }

    /** The next activity that starts (permission prompts skipped), waiting for it; null if none. */
    public static Intent next() throws InterruptedException {
        Intent[] next = new Intent[1];
        StandIn.await(() -> {
            do {
                next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            } while (next[0] != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(next[0].getAction()));
            return next[0] != null;
        });
        return next[0];
    }

    /** Waits for the next activity the app starts, checks its type and opens it as Android would. */
    public static <A extends Activity> A open(Class<A> type) throws InterruptedException {
        Intent intent = next();
        assertNotNull("no activity started", intent);
        assertTrue(intent.getComponent().getClassName(), type.getName().equals(intent.getComponent().getClassName()));
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Clears what the app's static holders (403 counters, secure preferences, found stores) keep from an earlier test. */
    public static void forget() {
        ErrorManager.getInstance().resetError403();
        PreferencesHelper.setUserMail(null);
        PreferencesHelper.setUserPassword(null);
        PreferencesHelper.setTransportZoneSelected(null);
        PreferencesHelper.setShopSelected(null);
        PreferencesHelper.setUser(null);
        PreferencesHelper.setAllowsGeolocation(false);
        PreferencesHelper.setAllowsGeolocationIsLocked(false);
        Statics.storeEntities = null;
        Statics.userLatitude = 0;
        Statics.userLongitude = 0;
    }

    private Screen() {
    }
}
