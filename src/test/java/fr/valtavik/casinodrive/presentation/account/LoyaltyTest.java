/*
 * Tests the loyalty modules of the account home. The first test checks the card's number, balance
 * and barcode bitmap. The second links a card whose number comes back from the scanner, with a
 * birthday picked in a date dialog. The third checks the store's coupon list. Each test signs in a
 * seeded account, opens a module through Account.module and checks the views or the server record.
 */
package fr.valtavik.casinodrive.presentation.account;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.DecimalFormat;

import fr.valtavik.casinodrive.AppTest;
import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.StandIn;
import fr.valtavik.casinodrive.presentation.account.common.views.activity.AccountActivity;
import fr.valtavik.casinodrive.presentation.account.coupon.views.fragments.CouponsFragment;
import fr.valtavik.casinodrive.presentation.account.fidelity.views.AddFidelityFragment;
import fr.valtavik.casinodrive.presentation.account.fidelity.views.FidelityFragment;
import fr.valtavik.casinodrive.presentation.common.views.widgets.CustomEditText;

import static fr.valtavik.casinodrive.presentation.account.Account.MARIE;
import static fr.valtavik.casinodrive.presentation.account.Account.PAUL;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The loyalty card, linking a card and the coupons, from the account home's modules. */
@RunWith(RobolectricTestRunner.class)
public class LoyaltyTest extends AppTest {

    @After
    public void close() throws Exception {
        Account.close();
    }

    /** Picks a date in the field's date picker, as the user does. */
    static void pickDate(View field, int year, int month, int day) throws Exception {
        Account.tap(field.findViewById(R.id.custom_edittext_clickable_zone));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        Account.tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void showsLoyaltyCardWithBarcode() throws Exception {
        Account.signIn(MARIE);
        AccountActivity account = Account.open();
        // Formats 12.5 with the app's own price pattern, so the expected balance text uses the
        // same separator and digits the card shows.
        String balance = new DecimalFormat(account.getString(R.string.general_price_precision)).format(12.5);
        View card = Account.module(account, R.string.account_home_loyalty_phone_label, FidelityFragment.class).getView();
        assertTrue(Account.shows(card, "2900000000011"));
        assertNotNull(Account.holding(card, balance));
        ImageView barcode = card.findViewById(R.id.fidelity_barcode_image).findViewById(R.id.view_barcode_imageview);
        // A BitmapDrawable shows that the barcode number was rendered into a bitmap image.
        assertTrue(barcode.getDrawable() instanceof BitmapDrawable);
    }

    @Test // the number scanned
    public void linksScannedCard() throws Exception {
        Account.signIn(PAUL);
        AccountActivity account = Account.open();
        View add = Account.module(account, R.string.account_home_add_card_module, AddFidelityFragment.class).getView();
        CustomEditText number = add.findViewById(R.id.add_fidelity_card_number);
        // The additional button launches ScanActivity for a result. The test answers it with
        // RESULT_OK and a result extra, and the number field must then hold the scanned digits.
        Account.tap(number.findViewById(R.id.custom_edittext_addtional_button));
        Intent scan = shadowOf(account).getNextStartedActivityForResult().intent;
        assertTrue(scan.getComponent().getClassName().endsWith(".ScanActivity"));
        shadowOf(account).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result", "2900000000028"));
        assertEquals("2900000000028", number.getText());
        pickDate(add.findViewById(R.id.add_fidelity_birthday), 1990, 2, 15);
        Account.tap(add.findViewById(R.id.add_fidelity_add));
        // The card counts as linked once the server record's LoyaltyNumber equals the scanned
        // number. The app then starts AccountActivity with ArgsIsFidelity set to true.
        assertTrue(StandIn.await(() -> "2900000000028".equals(server.user(PAUL).path("LoyaltyNumber").asText())));
        assertTrue(Account.starts(".AccountActivity").getBooleanExtra("ArgsIsFidelity", false));
    }

    @Test
    public void listsCoupons() throws Exception {
        Account.signIn(MARIE);
        AccountActivity account = Account.open();
        View coupons = Account.module(account, R.string.account_home_my_promo_module, CouponsFragment.class).getView();
        assertTrue(Account.shows(coupons, "BIENVENUE5"));
        assertTrue(Account.shows(coupons, "5 € offerts dès 30 € d'achat"));
        // StandIn.text returns null when no view holds the text, so this asserts that the coupon
        // is not listed.
        assertNull(StandIn.text(coupons, "ETE10"));    // another store's
    }
}
