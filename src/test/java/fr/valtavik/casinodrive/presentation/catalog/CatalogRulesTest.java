package fr.valtavik.casinodrive.presentation.catalog;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.StandIn;
import fr.valtavik.casinodrive.presentation.catalog.productdetails.views.fragments.ProductFragment;
import fr.valtavik.casinodrive.presentation.catalog.sellerdetails.views.SellerDetailFragment;
import fr.valtavik.casinodrive.presentation.common.views.activities.BaseActivity;
import fr.valtavik.casinodrive.presentation.common.views.widgets.CustomEditText;
import standin.server.StandInServer;

import static fr.valtavik.casinodrive.presentation.catalog.Shopper.tap;
import static fr.valtavik.casinodrive.presentation.catalog.Shopper.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The rules and error paths the catalog jobs rest on: catalog refresh, search, filters, notepad, product and seller errors. */
@RunWith(RobolectricTestRunner.class)
public class CatalogRulesTest {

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

    private void open(androidx.fragment.app.Fragment fragment) {
        ((BaseActivity) catalog).replaceFragmentWithBackStack(fragment, fragment.getClass().getSimpleName());
    }

    private void openSearch() throws InterruptedException {
        assertTrue(shows("Crèmerie"));
        screen.findViewById(R.id.fragment_catalog_home_et_search).performClick();
        StandIn.settle(300);
    }

    @Test
    public void newerCatalogOnTheServerIsDownloadedAgainAndAnnounced() throws Exception {
        assertTrue(shows("Crèmerie"));
        int downloads = server.requests("/catalog?").size();
        server.setCatalogLastUpdate("2099-01-01T08:00:00");
        try {
            catalog.recreate();
            screen = catalog.getWindow().getDecorView();
            assertTrue(shows(catalog.getString(R.string.sync_catalog_succeed)));
            assertEquals(downloads + 1, server.requests("/catalog?").size());
        } finally {
            server.setCatalogLastUpdate("2024-05-02T06:00:00");
        }
    }

    @Test
    public void searchNeedsThreeLettersForSuggestionsAndTextToSearch() throws Exception {
        openSearch();
        int asked = server.requests("autocomplete").size();
        ((EditText) screen.findViewById(R.id.fragment_search_product_et_search)).setText("la");
        StandIn.settle(500);
        assertEquals(asked, server.requests("autocomplete").size());
        ((EditText) screen.findViewById(R.id.fragment_search_product_et_search)).setText("");
        screen.findViewById(R.id.fragment_search_product_btn_search).performClick();
        assertTrue(shows(catalog.getString(R.string.snackbar_empty_search_error)));
    }

    @Test
    public void brandFilterNarrowsCategoryAndSearchTakesOneValue() throws Exception {
        assertTrue(shows("Crèmerie"));
        tap(screen, "Crèmerie");
        assertTrue(shows("Lait"));
        tap(screen, "Lait");
        View products = screen.findViewById(R.id.product_list_rv_products);
        assertTrue(StandIn.await(() -> text(products, "Valtavik") != null && text(products, "Prix Doux") != null));
        screen.findViewById(R.id.fragment_product_list_filter_tv).performClick();
        tap(screen.findViewById(R.id.product_list_filters_rv_filters_values), "Prix Doux");
        screen.findViewById(R.id.product_list_filters_btn_validate).performClick();
        assertTrue(StandIn.await(() -> text(products, "Valtavik") == null && text(products, "Prix Doux") != null));
        // a search result takes one filter value at a time
        screen.findViewById(R.id.toolbar_search_button).performClick();
        StandIn.settle(300);
        ((EditText) screen.findViewById(R.id.fragment_search_product_et_search)).setText("lait");
        screen.findViewById(R.id.fragment_search_product_btn_search).performClick();
        assertTrue(shows(catalog.getString(R.string.product_list_search_result, "2", "lait")));
        View values = screen.findViewById(R.id.product_list_filters_rv_filters_values);
        tap(values, "Prix Doux");
        tap(values, "Valtavik");
        assertTrue(shows(catalog.getString(R.string.product_list_filter_max_selected, "1")));
    }

    @Test
    public void notepadRefusesAnEmptyLineAndKeepsTheTextTheServerRefused() throws Exception {
        openSearch();
        screen.findViewById(R.id.fragment_search_product_btn_express).performClick();
        StandIn.settle(500);
        screen.findViewById(R.id.express_add_button).performClick();
        assertTrue(shows(catalog.getString(R.string.required_field_text)));
        server.failNext("notepad/lineitems", 500);
        CustomEditText note = screen.findViewById(R.id.express_edittext);
        note.getEditText().setText("Farine");
        screen.findViewById(R.id.express_add_button).performClick();
        assertTrue(shows(catalog.getString(R.string.express_search_error3)));
        assertEquals("Farine", note.getEditText().getText().toString());
    }

    @Test
    public void unknownEanShowsProductNotFound() throws Exception {
        assertTrue(shows("Crèmerie"));
        open(ProductFragment.newInstanceById("0000000000000", "", true));
        assertTrue(shows(catalog.getString(R.string.product_not_found)));
    }

    @Test
    public void productOutOfStockCannotBeAdded() throws Exception {
        assertTrue(shows("Crèmerie"));
        open(ProductFragment.newInstanceById("3000000031033", "", true));
        assertTrue(shows("Riz basmati"));
        assertTrue(shows(catalog.getString(R.string.product_details_soon_available)));
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.product_details_counter_view).getVisibility());
    }

    @Test
    public void unknownSellerShowsTheLoadingError() throws Exception {
        assertTrue(shows("Crèmerie"));
        open(SellerDetailFragment.newInstance("NOPE", "Nope"));
        assertTrue(StandIn.await(() -> screen.findViewById(R.id.fragment_seller_detail_error_loading).getVisibility() == View.VISIBLE));
        assertNull(text(screen, "Atelier Caf SARL"));
    }
}
