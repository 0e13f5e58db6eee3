package fr.valtavik.casinodrive.presentation.catalog;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.StandIn;
import fr.valtavik.casinodrive.presentation.catalog.mix.views.MixFragment;
import fr.valtavik.casinodrive.presentation.catalog.productdetails.views.fragments.ProductFragment;
import fr.valtavik.casinodrive.presentation.common.views.activities.BaseActivity;
import fr.valtavik.casinodrive.presentation.common.views.widgets.CustomEditText;
import standin.server.StandInServer;

import static fr.valtavik.casinodrive.presentation.catalog.Shopper.tap;
import static fr.valtavik.casinodrive.presentation.catalog.Shopper.tapInRow;
import static fr.valtavik.casinodrive.presentation.catalog.Shopper.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** One test a catalog job (#16-#22, J-46), from the catalog screen the bottom bar opens, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CatalogJobsTest {

    private static final String SHOPPER = "marie.durand@example.com";
    private static StandInServer server;
    private FragmentActivity catalog;
    private View screen;

    @BeforeClass
    public static void server() throws Exception {
        server = StandIn.start();
    }

    @Before
    public void openCatalog() throws Exception {
        catalog = Shopper.signInAndOpenCatalog();
        screen = catalog.getWindow().getDecorView();
    }

    private boolean shows(String text) throws InterruptedException {
        return StandIn.await(() -> text(screen, text) != null);
    }

    private void openCategory(String department, String category) throws InterruptedException {
        assertTrue(shows(department));
        tap(screen, department);
        assertTrue(shows(category));
        tap(screen, category);
    }

    private void openProduct(String ean) {
        ((BaseActivity) catalog).replaceFragmentWithBackStack(ProductFragment.newInstanceById(ean, "", true), ProductFragment.tag);
    }

    private int basketQuantity(String productId) {
        for (JsonNode line : server.basketLines(SHOPPER, "S101")) {
            if (productId.equals(line.path("ProductId").asText())) return line.path("Quantity").asInt();
        }
        return 0;
    }

    private String firstProductName() {
        RecyclerView list = screen.findViewById(R.id.product_list_rv_products);
        TextView name = list.getChildCount() == 0 ? null : list.getChildAt(0).findViewById(R.id.item_product_tv_name);
        return name == null ? null : name.getText().toString();
    }

    @Test // #16
    public void browsesDepartmentsAndCategories() throws Exception {
        openCategory("Crèmerie", "Fromages");
        assertTrue(shows("Comté 12 mois"));
        assertTrue(shows("Camembert"));
    }

    @Test // #17
    public void opensProductSheetAndAddsItToTheBasket() throws Exception {
        openCategory("Épicerie", "Petit-déjeuner");
        assertTrue(shows("Céréales au chocolat"));
        tapInRow(screen, "Céréales au chocolat", R.id.item_product_clickable_area);
        assertTrue(StandIn.await(() -> Shopper.shown(catalog, ProductFragment.class) != null));
        assertTrue(shows("Énergie (kcal)"));
        int before = basketQuantity("P3001");
        screen.findViewById(R.id.add_product_to_basket_button).performClick();
        assertTrue(StandIn.await(() -> basketQuantity("P3001") == before + 1));
    }

    @Test // #17, opened by EAN (scan, deep link) and by sigma id (deep link)
    public void opensProductSheetByEanAndBySigmaId() throws Exception {
        openProduct("3000000020037");
        assertTrue(shows("Comté 12 mois"));
        ((BaseActivity) catalog).replaceFragmentWithBackStack(ProductFragment.newInstanceById("1002", "", false), ProductFragment.tag);
        assertTrue(shows("Bananes"));
    }

    @Test // #18
    public void listsCategoryProductsByPagesAndSorted() throws Exception {
        openCategory("Épicerie", "Pâtes et riz");
        assertTrue(shows("Penne rigate"));
        RecyclerView list = screen.findViewById(R.id.product_list_rv_products);
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        assertTrue(shows("Riz basmati"));
        screen.findViewById(R.id.fragment_product_list_sort_tv).performClick();
        tap(screen, catalog.getString(R.string.product_list_filters_sort_order_reversed, "Prix"));
        screen.findViewById(R.id.product_list_sort_btn_validate).performClick();
        assertTrue(StandIn.await(() -> "Riz basmati".equals(firstProductName())));
    }

    @Test // #19
    public void searchesWithAutocomplete() throws Exception {
        assertTrue(shows("Crèmerie"));
        screen.findViewById(R.id.fragment_catalog_home_et_search).performClick();
        StandIn.settle(300);
        EditText field = screen.findViewById(R.id.fragment_search_product_et_search);
        field.setText("lait");
        assertTrue(shows("Prix Doux"));
        assertTrue(shows("Lait demi-écrémé"));
        screen.findViewById(R.id.fragment_search_product_btn_search).performClick();
        assertTrue(shows(catalog.getString(R.string.product_list_search_result, "2", "lait")));
    }

    @Test // #20, J-46
    public void keepsExpressNotepad() throws Exception {
        assertTrue(shows("Crèmerie"));
        screen.findViewById(R.id.fragment_catalog_home_et_search).performClick();
        StandIn.settle(300);
        screen.findViewById(R.id.fragment_search_product_btn_express).performClick();
        assertTrue(shows("Pommes"));
        ((CustomEditText) screen.findViewById(R.id.express_edittext)).getEditText().setText("Beurre doux");
        screen.findViewById(R.id.express_add_button).performClick();
        assertTrue(shows("Beurre doux"));
        tapInRow(screen, "Pommes", R.id.note_delete);
        assertTrue(StandIn.await(() -> text(screen, "Pommes") == null));
        assertEquals(2, server.user(SHOPPER).withArray("Notepad").size());
        screen.findViewById(R.id.toolbar_btn_right).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(StandIn.await(() -> screen.findViewById(R.id.express_empty).getVisibility() == View.VISIBLE));
        assertEquals(0, server.user(SHOPPER).withArray("Notepad").size());
    }

    @Test // #21
    public void buildsMixAndAddsIt() throws Exception {
        openCategory("Épicerie", "Pâtes et riz");
        assertTrue(shows("Spaghetti"));
        tapInRow(screen, "Spaghetti", R.id.item_product_mix_bt);
        assertTrue(StandIn.await(() -> Shopper.shown(catalog, MixFragment.class) != null));
        View mix = Shopper.shown(catalog, MixFragment.class).getView();
        RecyclerView products = mix.findViewById(R.id.mix_product_list);
        assertTrue(StandIn.await(() -> products.getAdapter() != null && products.getAdapter().getItemCount() == 2));
        tapInRow(mix, "Spaghetti", R.id.view_counter_btn_plus);
        products.scrollToPosition(1);
        assertTrue(StandIn.await(() -> text(mix, "Penne rigate") != null));
        tapInRow(mix, "Penne rigate", R.id.view_counter_btn_plus);
        assertTrue(StandIn.await(() -> text(mix, "1") != null && basketQuantity("P3102") >= 1 && basketQuantity("P3101") >= 1));
    }

    @Test // #22
    public void showsSellerLegalText() throws Exception {
        openProduct("3000000030036");
        assertTrue(shows("Atelier Caf"));
        screen.findViewById(R.id.product_details_marketplace_shop_layout).performClick();
        assertTrue(shows("Atelier Caf SARL"));
        assertTrue(shows("RCS Lyon 000 000 001"));
    }
}
