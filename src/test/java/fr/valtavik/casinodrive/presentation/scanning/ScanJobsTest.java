package fr.valtavik.casinodrive.presentation.scanning;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.camera.core.ImageProxy;

import com.fasterxml.jackson.databind.JsonNode;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource;
import com.google.mlkit.vision.common.InputImage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.Collections;

import fr.valtavik.casinodrive.AppTest;
import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.StandIn;
import fr.valtavik.casinodrive.domain.product.models.Product;
import fr.valtavik.casinodrive.presentation.pickingWall.views.activity.PickingWallActivity;
import fr.valtavik.casinodrive.presentation.scanning.presenters.IScanPresenter;
import fr.valtavik.casinodrive.presentation.scanning.views.activities.ScanActivity;
import fr.valtavik.casinodrive.presentation.scanning.views.fragments.ScanFragment;
import fr.valtavik.casinodrive.presentation.utils.preferences.PreferencesHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Scans and the picking wall, from ScanActivity and PickingWallActivity as the app opens them, the seed shopper signed in with drive S101.
 * The camera is a device: a test starts from what the camera analyser hands on to the scan screen (or its presenter).
 */
@RunWith(RobolectricTestRunner.class)
public class ScanJobsTest extends AppTest {

    static final String MARIE = "marie.durand@example.com";

    /** Signs in and chooses a store through the app's own use cases. */
    static void signIn(String storeId, String storeType, String zipCode) throws Exception {
        StandIn.signIn(MARIE, "Secret123", storeId, storeType, zipCode);
    }

    /** ScanActivity as the app opens it; the code the camera analyser found handed to its presenter, as the screen does. */
    private static ScanActivity scan(String code, int format) throws Exception {
        ScanActivity screen = Robolectric.buildActivity(ScanActivity.class,
                ScanActivity.createIntent(RuntimeEnvironment.getApplication(), ScanActivity.ScanType.PRODUCT)).setup().get();
        Barcode barcode = barcode(code, format);
        Field presenter = ScanFragment.class.getDeclaredField("presenter");
        presenter.setAccessible(true);
        ((IScanPresenter) presenter.get(screen.getSupportFragmentManager().findFragmentByTag(ScanFragment.TAG))).handleBarcode(barcode);
        return screen;
    }

    /** A code as ML Kit reports it: format, raw value and the corners where the camera saw it. */
    private static Barcode barcode(String code, int format) {
        return new Barcode((BarcodeSource) Proxy.newProxyInstance(BarcodeSource.class.getClassLoader(),
                new Class<?>[] {BarcodeSource.class}, (p, m, a) -> {
                    switch (m.getName()) {
                        case "getFormat": return format;
                        case "getValueType": return Barcode.TYPE_UNKNOWN;
                        case "getRawValue": return code;
                        case "getCornerPoints": return new Point[] {new Point(10, 10), new Point(90, 10), new Point(90, 40), new Point(10, 40)};
                        default: return null;
                    }
                }));
    }

    @Test // a loyalty card seen by the camera goes back, as its number, to the screen that asked for it
    public void scansLoyaltyCard() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ScanActivity screen = Robolectric.buildActivity(ScanActivity.class,
                ScanActivity.createIntent(RuntimeEnvironment.getApplication(), ScanActivity.ScanType.CLUB_CARD)).setup().get();
        ScanFragment scanner = (ScanFragment) screen.getSupportFragmentManager().findFragmentByTag(ScanFragment.TAG);
        assertTrue(StandIn.await(scanner::isVisible));
        // the frame and what ML Kit found in it, as the camera analyser hands them on
        boolean[] closed = new boolean[1];
        scanner.onBarcodeDetected(Collections.singletonList(barcode("2900000000028", Barcode.FORMAT_EAN_13)),
                InputImage.fromBitmap(Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888), 90),
                (ImageProxy) Proxy.newProxyInstance(ImageProxy.class.getClassLoader(), new Class<?>[] {ImageProxy.class},
                        (p, m, a) -> { closed[0] |= "close".equals(m.getName()); return null; }));
        assertTrue(screen.isFinishing() && closed[0]);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("2900000000028", shadowOf(screen).getResultIntent().getStringExtra("result"));
    }

    @Test // a product's EAN-13 -> the product goes back to the screen that asked for it
    public void scansProduct() throws Exception {
        signIn("S101", "drive", null);
        ScanActivity screen = scan("3000000010014", Barcode.FORMAT_EAN_13);
        assertTrue(StandIn.await(screen::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Product product = shadowOf(screen).getResultIntent().getParcelableExtra("result");
        assertEquals("Pommes Gala", product.getName());
    }

    @Test // a picking-wall QR code opens the shared list
    public void scansPickingWallQrCode() throws Exception {
        signIn("S101", "drive", null);
        ScanActivity screen = scan("https://pickingwall.casinodrive.example/list/pw-crepes", Barcode.FORMAT_QR_CODE);
        Intent[] next = new Intent[1];
        assertTrue(StandIn.await(() -> (next[0] = shadowOf(screen).getNextStartedActivity()) != null && next[0].getComponent() != null));
        assertEquals(PickingWallActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("pw-crepes", next[0].getStringExtra("PICKINGWALL_ID"));
    }

    private static int quantity(String storeId, String productId) {
        for (JsonNode line : server.basketLines(MARIE, storeId)) {
            if (productId.equals(line.path("ProductId").asText())) return line.path("Quantity").asInt();
        }
        return 0;
    }

    private static PickingWallActivity pickingWall() {
        return Robolectric.buildActivity(PickingWallActivity.class,
                PickingWallActivity.newIntent(RuntimeEnvironment.getApplication(), "pw-crepes")).setup().get();
    }

    @Test // the picking wall's products and quantities, one changed by the user (its row updated), all added to the basket
    public void addsPickingWallToBasket() throws Exception {
        signIn("S101", "drive", null);
        PickingWallActivity wall = pickingWall();
        View screen = wall.getWindow().getDecorView();
        assertTrue(StandIn.await(() -> shows(screen, "Lait demi-écrémé") && shows(screen, "Confiture de fraises")));
        View milk = (View) StandIn.text(screen, "Lait demi-écrémé").getParent().getParent();
        milk.findViewById(R.id.item_pickingwall_b_quantity).performClick();
        androidx.appcompat.app.AlertDialog picker = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        ((NumberPicker) ((ViewGroup) picker.findViewById(R.id.custom)).getChildAt(0)).setValue(3);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(StandIn.await(() -> shows(screen, "2,97 €")));
        screen.findViewById(R.id.item_picking_wall_add_to_basket_bt).performClick();
        assertTrue(StandIn.await(() -> quantity("S101", "P2001") == 3 && quantity("S101", "P3002") == 1));
        assertTrue(StandIn.await(wall::isFinishing));
    }

    @Test // a wall of another store than the chosen one: the app offers to switch, the user accepts
    public void switchesStoreForPickingWall() throws Exception {
        signIn("S201", "delivery", "69009");
        PickingWallActivity wall = pickingWall();
        assertTrue(StandIn.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(wall.getString(R.string.change_store_alert_message), shadowOf(prompt).getMessage().toString());
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        View screen = wall.getWindow().getDecorView();
        assertTrue(StandIn.await(() -> shows(screen, "Lait demi-écrémé")));
        assertEquals("S101", PreferencesHelper.getStoreSelected().getStoreId());
        screen.findViewById(R.id.item_picking_wall_add_to_basket_bt).performClick();
        assertTrue(StandIn.await(() -> quantity("S101", "P2001") == 2 && quantity("S101", "P3002") == 1));
    }

    @Test // an add the server refuses leaves the wall's own quantities, as the user set them
    public void failedAddKeepsPickingWallQuantities() throws Exception {
        signIn("S101", "drive", null);
        PickingWallActivity first = pickingWall();
        assertTrue(StandIn.await(() -> shows(first.getWindow().getDecorView(), "Lait demi-écrémé")));
        first.findViewById(R.id.item_picking_wall_add_to_basket_bt).performClick();
        assertTrue(StandIn.await(() -> quantity("S101", "P2001") == 2 && first.isFinishing()));
        PickingWallActivity wall = pickingWall();
        View screen = wall.getWindow().getDecorView();
        assertTrue(StandIn.await(() -> shows(screen, "Lait demi-écrémé")));
        int sent = server.requests("basket/lineitems").size();
        server.failNext("basket/lineitems", 500);
        screen.findViewById(R.id.item_picking_wall_add_to_basket_bt).performClick();
        assertTrue(StandIn.await(() -> server.requests("basket/lineitems").size() > sent));
        ((View) StandIn.text(screen, "Lait demi-écrémé").getParent().getParent()).findViewById(R.id.item_pickingwall_b_quantity).performClick();
        androidx.appcompat.app.AlertDialog picker = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(2, ((NumberPicker) ((ViewGroup) picker.findViewById(R.id.custom)).getChildAt(0)).getValue());
    }

    @Test // the wall's products fail to load after the switch of store: the message, and the wall shown with an empty list
    public void pickingWallProductsFailAfterStoreSwitch() throws Exception {
        signIn("S201", "delivery", "69009");
        PickingWallActivity wall = pickingWall();
        assertTrue(StandIn.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        server.failNext("products/search", 500);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(StandIn.await(() -> wall.getString(R.string.error_pickingwall_loading_failed).equals(ShadowToast.getTextOfLatestToast())));
        View screen = wall.getWindow().getDecorView();
        assertTrue(StandIn.await(() -> shows(screen, "Picking wall empty") && shows(screen, "Crêpes du dimanche")));
    }

    @Test // the screen closed before its wall has come: the wall, when it comes, loads nothing more
    public void closedPickingWallStopsLoading() throws Exception {
        signIn("S101", "drive", null);
        int searches = server.requests("products/search").size();
        synchronized (server) { // the stand-in answers one request at a time: the wall's waits until the screen is gone
            Robolectric.buildActivity(PickingWallActivity.class,
                    PickingWallActivity.newIntent(RuntimeEnvironment.getApplication(), "pw-crepes")).setup().pause().stop().destroy();
        }
        StandIn.settle(1000);
        assertEquals(searches, server.requests("products/search").size());
    }

    @Test // an unknown product, a QR code of another site and a wall that is gone show the app's own messages
    public void unknownCodesShowMessages() throws Exception {
        signIn("S101", "drive", null);
        ScanActivity product = scan("3000000099999", Barcode.FORMAT_EAN_13);
        assertTrue(StandIn.await(() -> shows(product.getWindow().getDecorView(), product.getString(R.string.invalid_ean))));
        ScanActivity qrCode = scan("https://example.com/list/pw-crepes", Barcode.FORMAT_QR_CODE);
        assertTrue(StandIn.await(() -> shows(qrCode.getWindow().getDecorView(), qrCode.getString(R.string.invalid_qrcode))));
        PickingWallActivity wall = Robolectric.buildActivity(PickingWallActivity.class,
                PickingWallActivity.newIntent(RuntimeEnvironment.getApplication(), "pw-gone")).setup().get();
        assertTrue(StandIn.await(() -> wall.getString(R.string.error_pickingwall_loading_failed).equals(ShadowToast.getTextOfLatestToast())));
    }

    static boolean shows(View root, String text) {
        return StandIn.text(root, shown -> shown.toString().contains(text)) != null;
    }
}
