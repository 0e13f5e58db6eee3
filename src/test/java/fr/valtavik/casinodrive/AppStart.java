/*
 * Walks up to four screens. Each round waits with StandIn.settle, then prints and saves the
 * current activity, and accepts any showing dialog through its positive button. It then builds
 * whichever activity the app last asked to start, stopping when none was started. The static show,
 * accept and collectTexts helpers are also used by PhoneWalkTest, whose look passes a view root
 * straight to the three-argument show.
 */
package fr.valtavik.casinodrive;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import fr.valtavik.casinodrive.presentation.launch.views.activities.SplashScreenActivity;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start, as a user opens it: the stand-in server, then the app's own manifest, ITApplication and
 * launcher activity under Robolectric. Prints each screen it reaches (activity, fragments, visible texts) and
 * saves a PNG of it in target/screens. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTest {

    @Test
    public void start() throws Exception {
        // The launcher's ACTION_MAIN intent, as when the user opens the app.
        Activity activity = Robolectric.buildActivity(SplashScreenActivity.class,
                new Intent(Intent.ACTION_MAIN)).setup().get();
        File dir = new File("target/screens");
        dir.mkdirs();
        // Files are numbered from 1, so the first picture is "1-SplashScreenActivity.png"; the
        // loop ends after four screens or as soon as no activity was started.
        for (int screen = 1; activity != null && screen <= 4; screen++) {
            StandIn.settle(3000);
            show(activity, new File(dir, screen + "-" + activity.getClass().getSimpleName() + ".png"));
            Dialog dialog = ShadowDialog.getLatestDialog();
            // The latest dialog can be one from an earlier round, so only one still showing is
            // pictured and accepted.
            if (dialog != null && dialog.isShowing()) {
                // a dialog over the screen (the consent banner, an update prompt): shown, then accepted as a user would
                show(dialog.getWindow().getDecorView(), "dialog", new File(dir, screen + "-dialog.png"));
                accept(dialog);
                StandIn.settle(3000);
            }
            // Takes the newest start request from Robolectric's record and builds the activity
            // with that same intent, so its extras reach it.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            activity = next == null ? null : Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
    }

    static void show(Activity activity, File png) throws Exception {
        StringBuilder fragments = new StringBuilder();
        // Only a FragmentActivity has the support fragment manager; for any other activity, only
        // its class name is printed.
        if (activity instanceof FragmentActivity) {
            for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                fragments.append("\n   fragment: ").append(f.getClass().getName());
            }
        }
        show(activity.getWindow().getDecorView(), activity.getClass().getName() + fragments, png);
    }

    static void accept(Dialog dialog) {
        // Looks for the positive button of either a framework or an AppCompat AlertDialog; for any
        // other kind of dialog, button stays null and the dialog is left as it is.
        View button = dialog instanceof android.app.AlertDialog
                ? ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE)
                : dialog instanceof androidx.appcompat.app.AlertDialog
                ? ((androidx.appcompat.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE) : null;
        if (button != null) {
            System.out.println("   tap: " + ((TextView) button).getText());
            button.performClick();
        }
    }

    static void show(View root, String title, File png) throws Exception {
        System.out.println("== screen: " + title);
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("   texts: " + texts);
        // Both sides are at least 1 px, because createBitmap rejects a zero size; a view that is
        // not laid out gives a 1×1 picture.
        int w = Math.max(root.getWidth(), 1), h = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value 100 has no effect on the file.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   picture: " + png.getPath());
    }

    static void collectTexts(View view, List<String> texts) {
        // A hidden or gone view is skipped along with all of its children; texts are gathered
        // depth-first in child order, and empty ones are left out.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectTexts(group.getChildAt(i), texts);
        }
    }
}
