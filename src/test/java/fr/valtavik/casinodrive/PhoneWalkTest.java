/*
 * Follows one path through the app by touch: the splash, the consent dialog, login with its
 * password-forgotten and account-creation screens, the store choice with a delivery-zone search,
 * the home screen and its four bottom-bar tabs. Each screen goes through check, which waits for
 * layout and adds whatever look finds to faults. The walk runs to its end and only then asserts
 * that the list is empty, so one run reports every faulty control. Screens come from Screen.next()
 * and are built by open. Tap sends a down/up pair through the window, so a view lying over the
 * control takes the touch instead.
 */
package fr.valtavik.casinodrive;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import fr.valtavik.casinodrive.presentation.common.views.widgets.CustomEditText;
import fr.valtavik.casinodrive.presentation.common.views.widgets.CustomSearchView;
import fr.valtavik.casinodrive.presentation.launch.Screen;
import fr.valtavik.casinodrive.presentation.launch.views.activities.SplashScreenActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The app on a phone of 360 by 740 dp, walked by touch from its start: each screen within three touches is printed
 * (each control's size and place) and saved as a picture in target/screens/phone; a control that is 0 px, off the
 * screen or covered where a finger lands fails the walk.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class PhoneWalkTest extends AppTest {

    /**
     * Faults gathered over the whole walk, as one line each with the screen name, the control and
     * its rectangle.
     */
    private final List<String> faults = new ArrayList<>();

    @Test
    public void everyControlOnTheWayInCanBeTouched() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        StandIn.settle(3000);
        check("splash", splash.getWindow().getDecorView());
        Dialog consent = ShadowDialog.getLatestDialog();
        // The consent dialog must be showing by now; it is cast to the framework AlertDialog to
        // tap its positive button.
        check("consent", consent.getWindow().getDecorView());
        tap(((android.app.AlertDialog) consent).getButton(Dialog.BUTTON_POSITIVE));
        Activity onboarding = open(Screen.next());
        View login = onboarding.getWindow().getDecorView();
        check("login", login);
        tap(onboarding.findViewById(R.id.fragment_login_btn_password_forgotten));
        // The password-forgotten screen is checked on the same decor view as login, because it
        // shows inside the onboarding activity; back then returns to login, and settle lets that
        // finish.
        check("password-forgotten", login);
        onboarding.onBackPressed();
        StandIn.settle(300);
        tap(onboarding.findViewById(R.id.fragment_login_btn_create_account));
        check("account-creation", login);
        onboarding.onBackPressed();
        StandIn.settle(300);
        ((CustomEditText) onboarding.findViewById(R.id.fragment_login_et_email)).getEditText().setText("marie.durand@example.com");
        ((CustomEditText) onboarding.findViewById(R.id.fragment_login_et_password)).getEditText().setText("Secret123");
        tap(onboarding.findViewById(R.id.fragment_login_btn_validate));
        open(Screen.next());   // home, which sends a user with no store to the store choice
        // The second next() is the store choice that home starts.
        Activity stores = open(Screen.next());
        View storeChoice = stores.getWindow().getDecorView();
        check("store-choice", storeChoice);
        tap(stores.findViewById(R.id.fragment_store_choice_delivery_button));
        CustomSearchView search = stores.findViewById(R.id.fragment_lad_store_list_search_view);
        search.setText("lyon");
        tap(search.findViewById(R.id.view_custom_search_btn_search));
        // The search must show this result before the zones screen is checked and the result is
        // tapped.
        assertTrue(Screen.shows(stores, "69002 Lyon 2e"));
        check("delivery-zones", storeChoice);
        tap(StandIn.text(storeChoice, "69002 Lyon 2e"));
        Activity home = open(Screen.next());
        check("home", home.getWindow().getDecorView());
        String[] tabs = {"catalog", "cart", "fast-shopping", "account"};
        // Paired by index with tabs; each id is looked up inside the bottom bar only, not
        // elsewhere in the activity.
        int[] tabIds = {R.id.catalog_lyt, R.id.cart_background_iv, R.id.fast_shopping_lyt, R.id.account_lyt};
        for (int i = 0; i < tabs.length; i++) {
            tap(home.findViewById(R.id.bottombar).findViewById(tabIds[i]));
            Activity tab = open(Screen.next());
            check(tabs[i], tab.getWindow().getDecorView());
        }
        // Comparing with an empty list makes a failure print every fault found.
        assertEquals(new ArrayList<String>(), faults);
    }

    private Activity open(Intent next) throws InterruptedException {
        // A null intent means the previous tap started no activity.
        assertNotNull("no screen opened", next);
        try {
            // The activity is built with the intent itself, so its extras reach it; the 1500 ms
            // settle lets it load before it is used.
            Activity activity = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            StandIn.settle(1500);
            return activity;
        } catch (ClassNotFoundException e) {
            // Wrapped in an AssertionError so callers need not declare ClassNotFoundException.
            throw new AssertionError(e);
        }
    }

    /** A finger's tap at the middle of the view, through its window as the system hands it on. */
    public static void tap(View view) throws InterruptedException {
        // Waits until the view and its window have no pending layout; before that, its place and
        // size could still be zero or out of date.
        StandIn.await(() -> view.isLaidOut() && !view.getRootView().isLayoutRequested());
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The centre in window coordinates; for example, a view at (20, 100) sized 80×40 is tapped
        // at (60, 120).
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        View window = view.getRootView();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The release is at the same spot 50 ms later, and both events share the same down time.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        StandIn.settle(300);
    }

    private void check(String name, View root) throws Exception {
        StandIn.settle(1000);
        // Positions are read from layout, so the check waits until the root has no layout pending.
        StandIn.await(() -> !root.isLayoutRequested());
        faults.addAll(look(name, root));
    }

    /** Prints each shown control's place and size, saves the picture in target/screens/phone, and gives the faults. */
    public static List<String> look(String name, View root) throws Exception {
        File dir = new File("target/screens/phone");
        dir.mkdirs();
        // Prints the screen's texts and saves its picture through AppStart.show, then returns the
        // faults.
        AppStart.show(root, name, new File(dir, name + ".png"));
        return faults(name, root);
    }

    /** The shown controls under root that are 0 px, off its window, or covered where a finger lands on them. */
    public static List<String> faults(String screen, View root) {
        List<String> found = new ArrayList<>();
        // root serves both as the window's bounds and as the first view visited; nothing is inside
        // a scrolling container at the top.
        collect(screen, root, root, false, found);
        return found;
    }

    private static void collect(String screen, View root, View view, boolean scrolled, List<String> found) {
        // An invisible or folded view is skipped along with everything inside it.
        if (view.getVisibility() != View.VISIBLE || folded(view)) return;
        // A control is anything with a click listener, any EditText (even an empty one), or a
        // TextView with some text.
        boolean control = view.hasOnClickListeners() || view instanceof EditText
                || view instanceof TextView && ((TextView) view).getText().length() > 0;
        if (control) {
            int[] at = new int[2];
            view.getLocationInWindow(at);
            Rect place = new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
            String what = screen + ": " + name(view) + " " + place.toShortString();
            System.out.println("   " + what);
            // The checks are tried in order, and each control gets at most one fault. The
            // off-screen and covered checks apply only outside scrolling containers, where content
            // may lawfully sit past the edge. Covered is checked only for clickable controls: the
            // view hit at the centre must be the control or something inside it.
            if (place.isEmpty()) {
                found.add(what + " is 0 px");
            } else if (!scrolled && !new Rect(0, 0, root.getWidth(), root.getHeight()).contains(place)) {
                found.add(what + " is off the screen");
            } else if (!scrolled && view.isClickable() && !reaches(hit(root, place.centerX(), place.centerY()), view)) {
                found.add(what + " is covered by " + name(hit(root, place.centerX(), place.centerY())));
            }
        }
        if (view instanceof ViewGroup) {
            // Once a scrolling container is entered, every view below it counts as scrolled.
            boolean scrolls = scrolled || view instanceof ScrollView || view instanceof NestedScrollView
                    || view instanceof HorizontalScrollView || view instanceof RecyclerView || view instanceof AbsListView
                    || view instanceof ViewPager || view instanceof androidx.viewpager2.widget.ViewPager2;
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(screen, root, ((ViewGroup) view).getChildAt(i), scrolls, found);
            }
        }
    }

    /** Sized to exactly 0 by its layout or its code (a folded banner or panel), not by a share of the room. */
    private static boolean folded(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // A width or height of exactly 0 counts as folded, except with a LinearLayout weight above
        // 0 or with ConstraintLayout params, where 0 asks the parent for a share; for example, 0
        // height with weight 1 is not folded.
        return params != null && (params.width == 0 || params.height == 0)
                && !(params instanceof LinearLayout.LayoutParams && ((LinearLayout.LayoutParams) params).weight > 0)
                && !(params instanceof ConstraintLayout.LayoutParams);
    }

    /** The view that a touch at (x, y) of the window goes to: the top shown clickable one there. */
    private static View hit(View view, int x, int y) {
        if (view.getVisibility() != View.VISIBLE) return null;
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The right and bottom edges are exclusive, so x equal to left plus width misses the view.
        if (x < at[0] || y < at[1] || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight()) return null;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are tried from last to first, since later children are drawn on top; the
            // deepest clickable or long-clickable view at the point wins, and otherwise the search
            // falls back to the parent.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View target = hit(group.getChildAt(i), x, y);
                if (target != null) return target;
            }
        }
        return view.isClickable() || view.isLongClickable() ? view : null;
    }

    private static boolean reaches(View target, View control) {
        // Walks up from the touched view; it stops at the first parent that is not a View, so
        // control reaches a touch aimed at any view inside it.
        for (View v = target; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == control) return true;
        }
        return false;
    }

    private static String name(View view) {
        if (view == null) return "nothing";
        String id = "";
        try {
            // Uses the id's resource entry name, or "#" plus the raw number when that lookup
            // fails; for example, a TextView with the entry name title and the text Hi is named
            // TextView#title "Hi".
            id = view.getId() == View.NO_ID ? "" : "#" + view.getResources().getResourceEntryName(view.getId());
        } catch (android.content.res.Resources.NotFoundException e) {
            id = "#" + view.getId();
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        return view.getClass().getSimpleName() + id + text;
    }
}
