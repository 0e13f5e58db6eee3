/*
 * Checks that a delivered order's invoice button, once it is visible in the detail that
 * OrdersTest.detail opens, ends in an activity started with the application/pdf type. The test
 * reads the started intents from OrdersTest's static account field, which detail sets.
 */
package fr.valtavik.casinodrive.presentation.account;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import fr.valtavik.casinodrive.AppTest;
import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.StandIn;
import fr.valtavik.casinodrive.presentation.utils.preferences.PreferencesHelper;

import static fr.valtavik.casinodrive.presentation.account.Account.MARIE;
import static fr.valtavik.casinodrive.presentation.account.OrdersTest.account;
import static fr.valtavik.casinodrive.presentation.account.OrdersTest.detail;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A delivered order's invoice, downloaded and handed to a PDF viewer. */
@RunWith(RobolectricTestRunner.class)
public class InvoiceTest extends AppTest {

    @After
    public void close() throws Exception {
        Account.close();
    }

    @Test
    public void opensInvoice() throws Exception {
        View detail = detail(MARIE, "O500");
        // Granted before the tap so the invoice download does not stop at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PreferencesHelper.setAllowsGeolocation(false);   // the storage permission alone decides
        View invoice = detail.findViewById(R.id.button_show_invoice);
        // The button only becomes visible once the order detail has loaded, so its visibility is
        // polled.
        assertTrue(StandIn.await(() -> invoice.getVisibility() == View.VISIBLE));
        Account.tap(invoice);
        // getNextStartedActivity removes each intent from the queue as it returns it. Successive
        // polls therefore skip any earlier non-PDF intents until a PDF one comes.
        assertTrue(StandIn.await(() -> { Intent pdf = shadowOf(account).getNextStartedActivity(); return pdf != null && "application/pdf".equals(pdf.getType()); }));
    }
}
