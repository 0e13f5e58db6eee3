package fr.valtavik.casinodrive.presentation.catalog;

import android.view.View;
import androidx.fragment.app.FragmentActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.StandIn;
import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class DebugScratchTest {
    @org.junit.BeforeClass public static void s() throws Exception { StandIn.start(); }
    static void dump(View v, String ind) {
        String t = v instanceof android.widget.TextView ? " '" + ((android.widget.TextView) v).getText() + "'" : "";
        String id = ""; try { id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : ""; } catch (Exception e) {}
        System.out.println("VIEW " + ind + v.getClass().getSimpleName() + " " + id + " vis=" + v.getVisibility() + " " + v.getWidth() + "x" + v.getHeight() + t);
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) dump(((android.view.ViewGroup) v).getChildAt(i), ind + "  ");
    }
    @Test public void t() throws Exception {
        StandInServer server = StandIn.start();
        timber.log.Timber.uprootAll(); timber.log.Timber.plant(new timber.log.Timber.DebugTree() { @Override protected void log(int p, String tag, String m, Throwable t) { System.out.println("TIMBER " + m + (t != null ? " " + t : "")); if (t != null) t.printStackTrace(System.out);} });
        FragmentActivity a = Shopper.signInAndOpenCatalog();
        View d = a.getWindow().getDecorView();
        StandIn.await(() -> Shopper.text(d, "Épicerie") != null); Shopper.tap(d, "Épicerie");
        StandIn.await(() -> Shopper.text(d, "Pâtes et riz") != null); Shopper.tap(d, "Pâtes et riz");
        StandIn.await(() -> Shopper.text(d, "Spaghetti") != null); Shopper.tapInRow(d, "Spaghetti", R.id.item_product_mix_bt);
        StandIn.settle(3000);
        System.out.println("REQ " + server.requests());
        for (androidx.fragment.app.Fragment f : a.getSupportFragmentManager().getFragments()) System.out.println("FRAG " + f);
        dump(Shopper.shown(a, fr.valtavik.casinodrive.presentation.catalog.mix.views.MixFragment.class).getView(), "");
    }
}
