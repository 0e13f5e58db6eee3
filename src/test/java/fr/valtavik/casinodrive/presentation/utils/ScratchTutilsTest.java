package fr.valtavik.casinodrive.presentation.utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import java.util.*;
import fr.valtavik.casinodrive.StandIn;
import fr.valtavik.casinodrive.domain.product.models.Product;
import fr.valtavik.casinodrive.presentation.common.ITApplication;
import fr.valtavik.casinodrive.presentation.fastshopping.common.models.NumberProduct;
import fr.valtavik.casinodrive.presentation.utils.json.JsonUtils;
import fr.valtavik.casinodrive.presentation.utils.sync.models.*;

@RunWith(RobolectricTestRunner.class)
public class ScratchTutilsTest {
    @org.junit.BeforeClass public static void s() throws Exception { StandIn.start(); }
    @Test public void t() throws Exception {
        ITApplication app = App.restart();
        App.signIn(app);
        Product product = app.getApplicationComponent().productRepository().getProductsById(List.of("P1004")).toBlocking().first().get(0);
        LinkedHashMap<SYNC_ACTION, RequestTaskParameters> m = new LinkedHashMap<>();
        m.put(SYNC_ACTION.SET_BASKET_ITEM_QUANTITY, new SetBasketItemQuantityTaskParameters(new ArrayList<>(List.of(new NumberProduct(product, 1)))));
        LinkedHashMap<SYNC_ACTION, RequestTaskParameters> m2 = new LinkedHashMap<>();
        m2.put(SYNC_ACTION.CHECK_CATALOG_UPDATES, new CheckCatalogUpdatesTaskParameters("S101", "F100"));
        for (Object x : new Object[]{m2, m}) {
        TaskList tl = new TaskList(new ArrayDeque<>(List.of((LinkedHashMap<SYNC_ACTION, RequestTaskParameters>) x)));
        String json = null;
        try { json = JsonUtils.toJson(tl); System.out.println("JSON " + json.substring(0, Math.min(600, json.length()))); } catch (Throwable e) { System.out.println("SER FAIL"); e.printStackTrace(System.out); }
        try { TaskList back = JsonUtils.fromString(json, TaskList.class); System.out.println("BACK " + back.getTaskList()); } catch (Throwable e) { System.out.println("DESER FAIL"); e.printStackTrace(System.out); }
        }
    }
}
