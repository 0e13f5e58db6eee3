package fr.valtavik.casinodrive.presentation.utils;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import fr.valtavik.casinodrive.AppTest;
import fr.valtavik.casinodrive.StandIn;
import fr.valtavik.casinodrive.domain.product.models.Product;
import fr.valtavik.casinodrive.domain.product.repositories.IProductRepository;
import fr.valtavik.casinodrive.presentation.common.ITApplication;
import fr.valtavik.casinodrive.presentation.common.models.Statics;
import fr.valtavik.casinodrive.presentation.fastshopping.common.models.NumberProduct;
import fr.valtavik.casinodrive.presentation.utils.preferences.PreferencesHelper;
import fr.valtavik.casinodrive.presentation.utils.sync.models.CheckCatalogUpdatesTaskParameters;
import fr.valtavik.casinodrive.presentation.utils.sync.models.SearchTermTaskParameters;
import fr.valtavik.casinodrive.presentation.utils.sync.models.SetBasketItemQuantityTaskParameters;

import static fr.valtavik.casinodrive.presentation.utils.sync.models.SYNC_ACTION.AUTOCOMPLETE_SEARCH;
import static fr.valtavik.casinodrive.presentation.utils.sync.models.SYNC_ACTION.CHECK_CATALOG_UPDATES;
import static fr.valtavik.casinodrive.presentation.utils.sync.models.SYNC_ACTION.SET_BASKET_ITEM_QUANTITY;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The background sync queue: ITApplication's worker, its tasks kept by PreferencesHelper, run against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SyncWorkerTest extends AppTest {

    private ITApplication app;
    private IProductRepository products;

    @Before
    public void setUp() throws Exception {
        app = App.restart();
        App.signIn(app);
        products = app.getApplicationComponent().productRepository();
    }

    private SetBasketItemQuantityTaskParameters basket(String productId, int quantity) {
        Product product = products.getProductsById(List.of(productId)).toBlocking().first().get(0);
        return new SetBasketItemQuantityTaskParameters(new ArrayList<>(List.of(new NumberProduct(product, quantity))));
    }

    private int quantity(String productId) {
        for (JsonNode line : server.basketLines("marie.durand@example.com", "S101")) {
            if (line.path("ProductId").asText().equals(productId)) return line.path("Quantity").asInt();
        }
        return 0;
    }

    @Test // a queued catalog check outlives a restart; basket changes merge; the queue then runs in order
    public void queuedTasksSurviveARestartAndRunInOrder() throws Exception {
        products.getCatalog("F100", "S101").toBlocking().first(); // the local catalog the update check compares with
        server.setCatalogLastUpdate("2030-01-01T08:00:00");
        app.getSyncWorker().addTask(CHECK_CATALOG_UPDATES, new CheckCatalogUpdatesTaskParameters("S101", "F100"));
        App.restart(); // the queue is read back from storage
        app.getSyncWorker().addTask(SET_BASKET_ITEM_QUANTITY, basket("P1004", 1));
        app.getSyncWorker().addTask(SET_BASKET_ITEM_QUANTITY, basket("P1004", 3));
        assertEquals(2, PreferencesHelper.getSyncTasks().getTaskList().size());

        app.getSyncWorker().startProcessing();

        assertTrue(StandIn.await(() -> PreferencesHelper.getSyncTasks().getTaskList().isEmpty()));
        assertTrue(Statics.getCurrentCatalog() != null);
        assertEquals(3, quantity("P1004"));
    }

    @Test // a basket change made while a basket task runs is queued after it, not merged into it: it outlives that task's failure
    public void aChangeMadeDuringAFailingTaskIsNotLost() throws Exception {
        int before = quantity("P3101");
        server.failNext("/basket/lineitems", 500);
        app.getSyncWorker().addTask(SET_BASKET_ITEM_QUANTITY, basket("P3101", 7));
        app.getSyncWorker().startProcessing();
        app.getSyncWorker().addTask(SET_BASKET_ITEM_QUANTITY, basket("P3102", 4));
        app.getSyncWorker().startProcessing();

        assertTrue(StandIn.await(() -> PreferencesHelper.getSyncTasks().getTaskList().isEmpty()));
        assertEquals(before, quantity("P3101"));
        assertEquals(4, quantity("P3102"));
    }

    @Test // a search queued while no store is chosen is passed over, and the queue does not stall behind it
    public void aSearchWithoutAStoreDoesNotStallTheQueue() throws Exception {
        PreferencesHelper.setShopSelected(null);
        app.getSyncWorker().addTask(AUTOCOMPLETE_SEARCH, new SearchTermTaskParameters("lait"));
        app.getSyncWorker().startProcessing();

        assertTrue(StandIn.await(() -> PreferencesHelper.getSyncTasks().getTaskList().isEmpty()));
    }
}
