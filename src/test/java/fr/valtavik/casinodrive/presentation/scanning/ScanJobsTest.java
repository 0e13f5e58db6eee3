package fr.valtavik.casinodrive.presentation.scanning;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;


import com.fasterxml.jackson.databind.JsonNode;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.StandIn;
import fr.valtavik.casinodrive.domain.common.interactors.UseCase;
import fr.valtavik.casinodrive.domain.product.models.Product;
import fr.valtavik.casinodrive.domain.stores.interactors.SelectStoreInteractor;
import fr.valtavik.casinodrive.domain.user.interactors.SignInUserInteractor;
import fr.valtavik.casinodrive.presentation.common.ITApplication;
import fr.valtavik.casinodrive.presentation.common.dependencyinjection.components.ApplicationComponent;
import fr.valtavik.casinodrive.presentation.common.models.Statics;
import fr.valtavik.casinodrive.presentation.pickingWall.views.activity.PickingWallActivity;
import fr.valtavik.casinodrive.presentation.scanning.presenters.IScanPresenter;
import fr.valtavik.casinodrive.presentation.scanning.views.activities.ScanActivity;
import fr.valtavik.casinodrive.presentation.scanning.views.fragments.ScanFragment;
import fr.valtavik.casinodrive.presentation.utils.preferences.PreferencesHelper;
import rx.Subscriber;
import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * #32-#34 from ScanActivity and PickingWallActivity as the app opens them, the seed shopper signed in with drive S101.
 * The camera is a device: a test starts from the code that the camera analyser hands on to the scan screen's presenter.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanJobsTest {

    static final String MARIE = "marie.durand@example.com";
    private static StandInServer server;

    @BeforeClass
    public static void server() throws Exception {
        server = StandIn.start();
    }

    @Before
    public void ready() throws Exception {
        for (String cache : new String[] {"securePreferences", "syncTasks"}) {
            Field field = PreferencesHelper.class.getDeclaredField(cache);
            field.setAccessible(true);
            field.set(null, null);
        }
        Statics.resetUserData();
        StandIn.ready();
    }

    /** Signs in and chooses a store through the app's own use cases. */
    static void signIn(String storeId, String storeType, String zipCode) throws Exception {
        ApplicationComponent app = ITApplication.getApplication().getApplicationComponent();
        SignInUserInteractor signIn = new SignInUserInteractor(app.threadExecutor(), app.postExecutionThread(),
                app.usersRepository(), app.basketRepository(), app.productRepository(), app.ordersRepository());
        signIn.setLoginParameters(MARIE, "Secret123", true, false);
        run(signIn);
        SelectStoreInteractor store = new SelectStoreInteractor(app.threadExecutor(), app.postExecutionThread(),
                app.storesRepository(), app.basketRepository());
        store.setParameters(storeId, storeType, null, zipCode);
        run(store);
    }

    static void run(UseCase useCase) throws Exception {
        Object[] end = new Object[1];
        useCase.execute(new Subscriber<Object>() {
            @Override public void onNext(Object o) { }
            @Override public void onCompleted() { end[0] = Boolean.TRUE; }
            @Override public void onError(Throwable e) { end[0] = e; }
        });
        assertTrue(StandIn.await(() -> end[0] != null));
        if (end[0] instanceof Throwable) throw new AssertionError((Throwable) end[0]);
    }

    /** ScanActivity as the app opens it; the code the camera analyser found handed to its presenter, as the screen does. */
    private static ScanActivity scan(String code, int format) throws Exception {
        ScanActivity screen = Robolectric.buildActivity(ScanActivity.class,
                ScanActivity.createIntent(RuntimeEnvironment.getApplication(), ScanActivity.ScanType.PRODUCT)).setup().get();
        Barcode barcode = new Barcode((BarcodeSource) Proxy.newProxyInstance(BarcodeSource.class.getClassLoader(),
                new Class<?>[] {BarcodeSource.class}, (p, m, a) -> {
                    switch (m.getName()) {
                        case "getFormat": return format;
                        case "getValueType": return 0;
                        case "getRawValue": return code;
                        default: return null;
                    }
                }));
        Field presenter = ScanFragment.class.getDeclaredField("presenter");
        presenter.setAccessible(true);
        ((IScanPresenter) presenter.get(screen.getSupportFragmentManager().findFragmentByTag(ScanFragment.TAG))).handleBarcode(barcode);
        return screen;
    }

    @Test // #32: a product's EAN-13 -> the product goes back to the screen that asked for it
    public void scansProduct() throws Exception {
        signIn("S101", "drive", null);
        ScanActivity screen = scan("3000000010014", Barcode.FORMAT_EAN_13);
        assertTrue(StandIn.await(screen::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Product product = shadowOf(screen).getResultIntent().getParcelableExtra("result");
        assertEquals("Pommes Gala", product.getName());
    }

    @Test // #33: a picking-wall QR code opens the shared list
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

    @Test // #34: the picking wall's products and quantities, all added to the basket
    public void addsPickingWallToBasket() throws Exception {
        signIn("S101", "drive", null);
        PickingWallActivity wall = pickingWall();
        View screen = wall.getWindow().getDecorView();
        assertTrue(StandIn.await(() -> shows(screen, "Lait demi-écrémé") && shows(screen, "Confiture de fraises")));
        screen.findViewById(R.id.item_picking_wall_add_to_basket_bt).performClick();
        assertTrue(StandIn.await(() -> quantity("S101", "P2001") == 2 && quantity("S101", "P3002") == 1));
        assertTrue(StandIn.await(wall::isFinishing));
    }

    static boolean shows(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return false;
        if (root instanceof TextView && String.valueOf(((TextView) root).getText()).contains(text)) return true;
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                if (shows(((android.view.ViewGroup) root).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
