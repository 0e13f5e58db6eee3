package fr.valtavik.casinodrive.presentation.account;

import android.Manifest;
import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.StandIn;
import fr.valtavik.casinodrive.presentation.utils.preferences.PreferencesHelper;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScratchTest {
    @org.junit.BeforeClass
    public static void server() throws Exception { StandIn.start(); }

    @Test
    public void debug() throws Exception {
        View d2 = OrdersTest.detail(Account.PAUL, "O504");
        StandIn.settle(1000);
        View m = d2.findViewById(R.id.item_account_order_products_missing_ll);
        try { m.performClick(); } catch (Throwable t) { t.printStackTrace(System.out); }
        StandIn.settle(1000);
        for (ShadowLog.LogItem l : ShadowLog.getLogs()) if (l.throwable != null) System.out.println("DBG log " + l.tag + " " + l.msg + " " + l.throwable);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PreferencesHelper.setAllowsGeolocation(true);
        View detail = OrdersTest.detail(Account.MARIE, "O500");
        View invoice = detail.findViewById(R.id.button_show_invoice);
        System.out.println("DBG invoice vis " + invoice.getVisibility() + " " + invoice.isShown());
        Account.tap(invoice);
        StandIn.settle(2000);
        System.out.println("DBG started " + shadowOf(OrdersTest.account).getNextStartedActivity() + " req " + Account.server.requests("invoice").size());
        System.out.println("DBG snack " + Account.holding(OrdersTest.account.getWindow().getDecorView(), "nvoice"));
    }
}
