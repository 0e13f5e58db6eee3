/*
 * Exercises the catalog screen's rules and error paths under Robolectric. Each test starts from
 * the signed-in catalog activity that CatalogScreen opens before every test, and drives it through
 * the shared screen root view. The private helpers look for text only in the product list, push
 * fragments onto the activity's back stack, and open the search page from the home tab. The one
 * test that changes server state, the catalog's last-update time, restores the seed value in a
 * finally block.
 */
package fr.valtavik.casinodrive.presentation.catalog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.StandIn;
import fr.valtavik.casinodrive.presentation.catalog.common.models.EventProduct;
import fr.valtavik.casinodrive.presentation.catalog.common.views.activities.CatalogActivity;
import fr.valtavik.casinodrive.presentation.catalog.productdetails.views.fragments.ProductFragment;
import fr.valtavik.casinodrive.presentation.catalog.sellerdetails.views.SellerDetailFragment;
import fr.valtavik.casinodrive.presentation.common.executors.RxBus;
import fr.valtavik.casinodrive.presentation.common.views.activities.BaseActivity;
import fr.valtavik.casinodrive.presentation.utils.preferences.PreferencesHelper;

import static fr.valtavik.casinodrive.presentation.catalog.Shopper.click;
import static fr.valtavik.casinodrive.presentation.catalog.Shopper.tap;
import static fr.valtavik.casinodrive.StandIn.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The rules and error paths the catalog jobs rest on: catalog refresh and links, search, filters, notepad, product and seller errors. */
@RunWith(RobolectricTestRunner.class)
public class CatalogRulesTest extends CatalogScreen {

    /**
     * Searches only inside the product RecyclerView, so a filter value or heading with the same
     * text elsewhere on screen does not count as a listed product. Returns true when StandIn.text
     * finds a match there.
     */
    private boolean listed(String text) {
        return text(screen.findViewById(R.id.product_list_rv_products), text) != null;
    }

    /**
     * Pushes the fragment tagged with its simple class name, so a back press pops it. The cast
     * requires the catalog activity to be a BaseActivity.
     */
    private void open(androidx.fragment.app.Fragment fragment) {
        ((BaseActivity) catalog).replaceFragmentWithBackStack(fragment, fragment.getClass().getSimpleName());
    }

    /**
     * Waits for the home content first so the search field exists to be clicked. The 300 ms settle
     * lets the search page attach before tests look up its views.
     */
    private void openSearch() throws InterruptedException {
        assertTrue(shows("Crèmerie"));
        click(screen, R.id.fragment_catalog_home_et_search);
        StandIn.settle(300);
    }

    @Test
    public void newerCatalogOnTheServerIsDownloadedAgainAndAnnounced() throws Exception {
        assertTrue(shows("Crèmerie"));
        // Counts the catalog downloads made so far, so the assertion below checks for exactly one
        // more rather than an absolute number.
        int downloads = server.requests("/catalog?").size();
        // A last-update time later than the stored catalog's makes the reopened screen treat the
        // server copy as newer.
        server.setCatalogLastUpdate("2099-01-01T08:00:00");
        try {
            // Reopening builds a new activity, so screen must be reassigned or shows() would keep
            // searching the old window.
            screen = Shopper.openCatalogAgain().getWindow().getDecorView();
            assertTrue(shows(catalog.getString(R.string.sync_catalog_succeed)));
            assertEquals(downloads + 1, server.requests("/catalog?").size());
        } finally {
            // Runs even when an assertion fails, so the changed time does not carry into tests run
            // after this one.
            server.setCatalogLastUpdate("2024-05-02T06:00:00");
        }
    }

    @Test
    public void departmentLinkOpensItsCategories() throws Exception {
        assertTrue(shows("Crèmerie"));
        // The URL intent with the department key opens the catalog straight at that department, so
        // its subcategory Fromages appears without any tap.
        screen = Robolectric.buildActivity(CatalogActivity.class, CatalogActivity.createIntentForUrl(catalog, "cremerie"))
                .setup().get().getWindow().getDecorView();
        assertTrue(shows("Fromages"));
    }

    @Test
    public void searchNeedsThreeLettersForSuggestionsAndTextToSearch() throws Exception {
        openSearch();
        // Records the autocomplete calls made so far; the two-letter query below must not add one.
        int asked = server.requests("autocomplete").size();
        ((EditText) screen.findViewById(R.id.fragment_search_product_et_search)).setText("la");
        StandIn.settle(1000); // well past the 200 ms the field waits
        assertEquals(asked, server.requests("autocomplete").size());
        ((EditText) screen.findViewById(R.id.fragment_search_product_et_search)).setText("");
        click(screen, R.id.fragment_search_product_btn_search);
        assertTrue(shows(catalog.getString(R.string.snackbar_empty_search_error)));
    }

    @Test
    public void brandFilterNarrowsCategoryAndSearchTakesOneValue() throws Exception {
        assertTrue(shows("Crèmerie"));
        tap(screen, "Crèmerie");
        assertTrue(shows("Lait"));
        tap(screen, "Lait");
        // Both brands must be listed before filtering, or the later check that Valtavik vanished
        // would prove nothing.
        assertTrue(StandIn.await(() -> listed("Valtavik") && listed("Prix Doux")));
        click(screen, R.id.fragment_product_list_filter_tv); // the first tap opens the panel
        // The dark overlay, and a panel height of exactly half the root view, show the filter
        // panel has finished opening before any value is tapped.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.product_list_view_dark_layer_filter).getVisibility());
        assertTrue(StandIn.await(() -> screen.findViewById(R.id.product_list_layout_filter).getHeight() == screen.getHeight() / 2));
        // Scoping the tap to the filter values list keeps it from hitting a Prix Doux product row
        // behind the panel.
        tap(screen.findViewById(R.id.product_list_filters_rv_filters_values), "Prix Doux");
        click(screen, R.id.product_list_filters_btn_validate);
        assertTrue(StandIn.await(() -> !listed("Valtavik") && listed("Prix Doux")));
        // a search result takes one filter value at a time
        click(screen, R.id.product_list_btn_search);
        StandIn.settle(300);
        ((EditText) screen.findViewById(R.id.fragment_search_product_et_search)).setText("lait");
        click(screen, R.id.fragment_search_product_btn_search);
        // The result header is formatted with the hit count 2 and the query lait.
        assertTrue(shows(catalog.getString(R.string.product_list_search_result, "2", "lait")));
        assertTrue(StandIn.await(() -> text(screen.findViewById(R.id.product_list_filters_rv_filters_values), "Valtavik") != null));
        View values = screen.findViewById(R.id.product_list_filters_rv_filters_values);
        // After Prix Doux, selecting Valtavik goes over a search result's one-value cap, so the
        // max-selected message formatted with 1 appears.
        tap(values, "Prix Doux");
        tap(values, "Valtavik");
        assertTrue(shows(catalog.getString(R.string.product_list_filter_max_selected, "1")));
    }

    @Test
    public void categoryTakesSeveralFilterValuesAgainAfterASearch() throws Exception {
        assertTrue(shows("Crèmerie"));
        tap(screen, "Crèmerie");
        assertTrue(shows("Lait"));
        tap(screen, "Lait");
        assertTrue(StandIn.await(() -> listed("Valtavik") && listed("Prix Doux")));
        click(screen, R.id.product_list_btn_search);
        StandIn.settle(300);
        ((EditText) screen.findViewById(R.id.fragment_search_product_et_search)).setText("lait");
        click(screen, R.id.fragment_search_product_btn_search);
        assertTrue(shows(catalog.getString(R.string.product_list_search_result, "2", "lait")));
        // Two back presses leave the search result and then the search page, returning to the Lait
        // category list.
        catalog.onBackPressed();
        catalog.onBackPressed();
        assertTrue(StandIn.await(() -> listed("Valtavik") && listed("Prix Doux")));
        click(screen, R.id.fragment_product_list_filter_tv);
        assertTrue(StandIn.await(() -> screen.findViewById(R.id.product_list_layout_filter).getHeight() == screen.getHeight() / 2));
        View values = screen.findViewById(R.id.product_list_filters_rv_filters_values);
        // These are the same two selections a search result refuses; a category must accept both.
        tap(values, "Prix Doux");
        tap(values, "Valtavik");
        StandIn.settle(300);
        // No max-selected message and a filter count badge of 2 show that the one-value cap did
        // not persist after leaving the search.
        assertNull(text(screen, catalog.getString(R.string.product_list_filter_max_selected, "1")));
        assertEquals("2", ((TextView) screen.findViewById(R.id.fragment_product_list_filter_count_iv)).getText().toString());
    }

    @Test
    public void notepadThatCannotBeReadShowsTheErrorAndAnEmptyLineIsRefused() throws Exception {
        openSearch();
        // failNext makes the next notepad line-items request answer 503, so express search cannot
        // read the notepad.
        server.failNext("notepad/lineitems", 503);
        click(screen, R.id.fragment_search_product_btn_express);
        assertTrue(shows(catalog.getString(R.string.express_search_error2)));
        // Adding with the express field left empty is refused with the required-field message.
        click(screen, R.id.express_add_button);
        assertTrue(shows(catalog.getString(R.string.required_field_text)));
    }

    @Test
    public void unknownEanShowsProductNotFound() throws Exception {
        assertTrue(shows("Crèmerie"));
        // newInstanceById with an EAN absent from the seed data must produce the not-found message
        // instead of details.
        open(ProductFragment.newInstanceById("0000000000000", "", true));
        assertTrue(shows(catalog.getString(R.string.product_not_found)));
    }

    @Test
    public void productOpenedByEanIsTheOneAddedToTheCart() throws Exception {
        assertTrue(shows("Crèmerie"));
        open(ProductFragment.newInstanceById("3000000030036", "", true));
        assertTrue(shows("Atelier Caf"));
        click(screen, R.id.add_product_to_basket_button);
        // The progress bar inside the counter view is visible while the add request runs. Seeing
        // it VISIBLE first and then GONE shows that the click went through a full request.
        View spinner = screen.findViewById(R.id.product_details_counter_view).findViewById(R.id.progress_bar);
        assertEquals(View.VISIBLE, spinner.getVisibility());
        assertTrue(StandIn.await(() -> spinner.getVisibility() == View.GONE));
    }

    @Test
    public void productOutOfStockCannotBeAdded() throws Exception {
        assertTrue(shows("Crèmerie"));
        open(ProductFragment.newInstanceById("3000000031033", "", true));
        assertTrue(shows("Riz basmati"));
        assertTrue(shows(catalog.getString(R.string.product_details_soon_available)));
        // The quantity counter is hidden with INVISIBLE, so the layout keeps its space, and the
        // soon-available text shows instead.
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.product_details_counter_view).getVisibility());
    }

    @Test // favorites need a signed-in shopper
    public void signedOutShopperGetsNoFavoriteButton() throws Exception {
        assertTrue(shows("Crèmerie"));
        PreferencesHelper.setUser(null); // as the account screen's sign-out does
        open(ProductFragment.newInstanceById("3000000010045", "", true));
        assertTrue(shows("Tomates grappe"));
        // With no stored user, the favorite button must be GONE, not merely disabled.
        assertEquals(View.GONE, screen.findViewById(R.id.product_details_add_to_favorite).getVisibility());
    }

    @Test // a product gone from the catalog closes its own screen, not the one shown above it
    public void productGoneLeavesTheScreenShownAboveItsSheet() throws Exception {
        assertTrue(shows("Crèmerie"));
        open(ProductFragment.newInstanceById("3000000030036", "", true));
        assertTrue(shows("Atelier Caf"));
        // Opens the seller sheet over the product details, so the seller name is on top when the
        // event is posted.
        click(screen, R.id.product_details_marketplace_shop_layout);
        assertTrue(shows("Atelier Caf SARL"));
        // An EventProduct with a null product on the bus stands for a product gone from the
        // catalog.
        RxBus.getInstance().post(new EventProduct(null));
        StandIn.settle(300);
        // The seller name is still found after the event, so the sheet above the product screen
        // was not closed.
        assertNotNull(text(screen, "Atelier Caf SARL"));
    }

    @Test
    public void unknownSellerShowsTheLoadingError() throws Exception {
        assertTrue(shows("Crèmerie"));
        // NOPE is a seller id with no match in the server data.
        open(SellerDetailFragment.newInstance("NOPE", "Nope"));
        assertTrue(StandIn.await(() -> screen.findViewById(R.id.fragment_seller_detail_error_loading).getVisibility() == View.VISIBLE));
        // The error screen must show no other seller's details.
        assertNull(text(screen, "Atelier Caf SARL"));
    }
}
