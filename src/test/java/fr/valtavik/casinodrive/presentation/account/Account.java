package fr.valtavik.casinodrive.presentation.account;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import fr.valtavik.casinodrive.StandIn;
import fr.valtavik.casinodrive.presentation.account.common.views.activity.AccountActivity;
import fr.valtavik.casinodrive.presentation.common.ITApplication;
import fr.valtavik.casinodrive.presentation.common.dependencyinjection.components.ApplicationComponent;
import fr.valtavik.casinodrive.presentation.common.models.Statics;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A shopper signed in through the app's SignInUserInteractor with the drive store S101 chosen through its
 * SelectStoreInteractor; then AccountActivity as the app opens it, its fragments and its views by text.
 */
final class Account {

    static final String MARIE = "marie.durand@example.com";
    static final String PAUL = "paul.martin@example.com";
    static final String LUC = "luc.moreau@example.com";

    private static final List<ActivityController<?>> opened = new ArrayList<>();

    static ApplicationComponent app() {
        return ITApplication.getApplication().getApplicationComponent();
    }

    /** A new process: the previous test's screens closed, the app's in-memory caches empty, no one signed in yet. */
    static void signIn(String mail) throws Exception {
        signIn(mail, "S101", "drive", null);
    }

    /** Signs in and chooses a store as a store link does (drive S101, or home delivery with a zip code). */
    static void signIn(String mail, String storeId, String storeType, String zipCode) throws Exception {
        StandIn.fresh();
        Statics.orderReferenceId = null;   // the list and order a previous screen selected
        Statics.orderTrackingId = null;
        StandIn.signIn(mail, MARIE.equals(mail) ? "Secret123" : LUC.equals(mail) ? "Moreau-2024" : "Passw0rd!", storeId, storeType, zipCode);
    }

    /** The account screen as the app opens it (AccountActivity.createIntent), once its modules show. */
    static AccountActivity open() throws Exception {
        return open(AccountActivity.createIntent(RuntimeEnvironment.getApplication()));
    }

    static AccountActivity open(Intent intent) throws Exception {
        ActivityController<AccountActivity> screen = Robolectric.buildActivity(AccountActivity.class, intent);
        opened.add(screen);
        AccountActivity activity = screen.setup().get();
        assertTrue("no modules", StandIn.await(() -> {
            RecyclerView modules = activity.findViewById(fr.valtavik.casinodrive.R.id.fragment_account_home_modules_rv);
            return modules != null && modules.getAdapter() != null && modules.getAdapter().getItemCount() > 0;
        }));
        return activity;
    }

    /** Opens the account module whose tile shows this label, and waits for the fragment it shows. */
    static <F extends Fragment> F module(FragmentActivity activity, int label, Class<F> type) throws Exception {
        View root = activity.getWindow().getDecorView();
        assertTrue(StandIn.await(() -> row(root, activity.getString(label)) != null));
        tap(row(root, activity.getString(label)));
        return await(activity, type);
    }

    /** A tap: the click, then the main looper runs (a real user cannot tap twice in one frame). */
    static void tap(View view) throws InterruptedException {
        view.performClick();
        StandIn.settle(40);
    }

    /** After a test (call it in @After): the user closes the dialogs and screens it opened, before the looper is reset. */
    static void close() throws InterruptedException {
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing()) d.dismiss();
        for (ActivityController<?> screen : opened) if (!screen.get().isDestroyed()) screen.pause().stop().destroy();
        opened.clear();
        StandIn.settle(40);
    }

    static <F extends Fragment> F find(FragmentActivity activity, Class<F> type) {
        return StandIn.fragment(activity, type);
    }

    static <F extends Fragment> F await(FragmentActivity activity, Class<F> type) throws Exception {
        assertTrue(type.getSimpleName() + " not shown", StandIn.await(() -> find(activity, type) != null
                && find(activity, type).getView() != null));
        return find(activity, type);
    }

    /** The shown TextView whose text holds this part, or null. */
    static TextView holding(View root, String part) {
        return StandIn.text(root, t -> t.toString().contains(part));
    }

    static boolean shows(View root, String text) throws InterruptedException {
        return StandIn.await(() -> StandIn.text(root, text) != null);
    }

    /** The list row (child of a RecyclerView) that shows the text, or null. */
    static View row(View root, String text) {
        return rowOf(StandIn.text(root, text));
    }

    /** The list row that shows a text holding this part, or null. */
    static View rowHolding(View root, String part) {
        return rowOf(holding(root, part));
    }

    private static View rowOf(View found) {
        while (found != null && !(found.getParent() instanceof RecyclerView)) {
            found = found.getParent() instanceof View ? (View) found.getParent() : null;
        }
        return found;
    }

    /** The view with this id in the list row whose text holds this part. */
    static View inRow(View root, String part, int id) {
        View row = rowHolding(root, part);
        return row == null ? null : row.findViewById(id);
    }

    /** Taps the confirming button of the shown alert dialog with this message, once it shows. */
    static void confirm(String message) throws InterruptedException {
        Dialog[] found = new Dialog[1];
        assertTrue(message, StandIn.await(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && StandIn.text(d.getWindow().getDecorView(), message) != null) found[0] = d;
            }
            return found[0] != null;
        }));
        tap(found[0] instanceof AlertDialog ? ((AlertDialog) found[0]).getButton(DialogInterface.BUTTON_POSITIVE)
                : ((android.app.AlertDialog) found[0]).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** The next started activity whose class name (or link) ends with this text, or null. */
    static Intent starts(String name) throws InterruptedException {
        Intent[] found = new Intent[1];
        StandIn.await(() -> {
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                String target = i.getComponent() != null ? i.getComponent().getClassName() : String.valueOf(i.getData());
                if (target.endsWith(name)) found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }

    private Account() {
    }
}
