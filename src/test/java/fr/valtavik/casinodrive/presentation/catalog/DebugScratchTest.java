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
        StandIn.await(() -> Shopper.text(d, "Épicerie") != null);
        Shopper.click(d, R.id.fragment_catalog_home_et_search); StandIn.settle(300);
        Shopper.click(d, R.id.fragment_search_product_btn_express); StandIn.settle(1000);
        Shopper.tap(d, "Lait"); StandIn.settle(300);
        Shopper.click(d, R.id.express_search_button); StandIn.settle(3000);
        for (androidx.fragment.app.Fragment f : a.getSupportFragmentManager().getFragments()) System.out.println("FRAG " + f);
        dump(d, "");
        System.out.println("REQ " + server.requests());
    }
}
