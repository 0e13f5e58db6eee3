/*
 * Drives catalog jobs through the screen and catalog activity that CatalogScreen provides:
 * browsing departments, the product sheet with its basket add and tag hit, sheets opened by EAN or
 * by id, paged and sorted lists, quick successive adds, voice search, the express notepad, mixes,
 * marketplace galleries and the seller's legal text. Tests act through the Shopper helpers and
 * check either the views or the server's basket lines, notepad and tag hits for one account. The
 * private helpers open categories, read basket quantities for store S101 and return bitmaps that
 * tests compare by identity.
 */
package fr.valtavik.casinodrive.presentation.catalog;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.speech.SpeechRecognizer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSpeechRecognizer;

import java.util.ArrayList;
import java.util.Collections;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.StandIn;
import fr.valtavik.casinodrive.domain.product.models.Product;
import fr.valtavik.casinodrive.presentation.catalog.mix.views.MixFragment;
import fr.valtavik.casinodrive.presentation.catalog.productdetails.views.fragments.ProductFragment;
import fr.valtavik.casinodrive.presentation.common.ITApplication;
import fr.valtavik.casinodrive.presentation.common.views.activities.BaseActivity;
import fr.valtavik.casinodrive.presentation.common.views.widgets.CustomEditText;

import static fr.valtavik.casinodrive.presentation.catalog.Shopper.click;
import static fr.valtavik.casinodrive.presentation.catalog.Shopper.tap;
import static fr.valtavik.casinodrive.presentation.catalog.Shopper.tapInRow;
import static fr.valtavik.casinodrive.StandIn.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** One test a catalog job, from the catalog screen the bottom bar opens, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CatalogJobsTest extends CatalogScreen {

    /**
     * The account whose basket lines and notepad the tests read on the server.
     */
    private static final String SHOPPER = "marie.durand@example.com";
    /**
     * Each label is awaited before it is tapped, because the category list only shows after the
     * department tap.
     */
    private void openCategory(String department, String category) throws InterruptedException {
        assertTrue(shows(department));
        tap(screen, department);
        assertTrue(shows(category));
        tap(screen, category);
    }

    /**
     * Replaces the shown fragment with the sheet for this EAN and keeps the previous one on the
     * back stack, so a second call opens a sheet over the first.
     */
    private void openProduct(String ean) {
        ((BaseActivity) catalog).replaceFragmentWithBackStack(ProductFragment.newInstanceById(ean, "", true), ProductFragment.tag);
    }

    /**
     * Works the same way as FavoritesTest.quantity: it returns 0 when no basket line holds the
     * product.
     */
    private int basketQuantity(String productId) {
        for (JsonNode line : server.basketLines(SHOPPER, "S101")) {
            if (productId.equals(line.path("ProductId").asText())) return line.path("Quantity").asInt();
        }
        return 0;
    }

    /**
     * Returns the Bitmap object itself so that callers can compare two image views with == to see
     * whether they show the very same bitmap. Returns null while no BitmapDrawable is set.
     */
    private Bitmap picture(int id) {
        ImageView view = screen.findViewById(id);
        return view.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) view.getDrawable()).getBitmap() : null;
    }

    /**
     * Returns the name on the first bound row. Returns null when the list has no children yet or
     * the row has no name view.
     */
    private String firstProductName() {
        RecyclerView list = screen.findViewById(R.id.product_list_rv_products);
        TextView name = list.getChildCount() == 0 ? null : list.getChildAt(0).findViewById(R.id.item_product_tv_name);
        return name == null ? null : name.getText().toString();
    }

    @Test
    public void browsesDepartmentsAndCategories() throws Exception {
        openCategory("Crèmerie", "Fromages");
        assertTrue(shows("Comté 12 mois"));
        assertTrue(shows("Camembert"));
    }

    @Test
    public void opensProductSheetAndAddsItToTheBasket() throws Exception {
        openCategory("Épicerie", "Petit-déjeuner");
        assertTrue(shows("Céréales au chocolat"));
        tapInRow(screen, "Céréales au chocolat", R.id.item_product_clickable_area);
        assertTrue(StandIn.await(() -> Shopper.shown(catalog, ProductFragment.class) != null));
        assertTrue(shows("Énergie (kcal)"));
        // Read just before the add, so the wait checks for an increase of exactly one.
        int before = basketQuantity("P3001");
        click(screen, R.id.add_product_to_basket_button);
        assertTrue(StandIn.await(() -> basketQuantity("P3001") == before + 1));
        // the add is tagged, with the product, to the tag collector
        assertTrue(StandIn.await(() -> server.tagHits().stream().anyMatch(hit -> "AddToCart".equals(hit.params.get("CATEGORY"))
                && "Céréales au chocolat".equals(hit.params.get("ACTION")))));
    }

    @Test // opened by EAN (scan, deep link) and by sigma id (deep link)
    public void opensProductSheetByEanAndBySigmaId() throws Exception {
        openProduct("3000000010045"); // an offer's sheet: its price
        // The offer's sheet must show both the product name and its price formatted with a decimal
        // comma.
        assertTrue(shows("Tomates grappe") && shows("1,83 €"));
        ((BaseActivity) catalog).replaceFragmentWithBackStack(ProductFragment.newInstanceById("1002", "", false), ProductFragment.tag);
        assertTrue(shows("Bananes"));
    }

    @Test
    public void listsCategoryProductsByPagesAndSorted() throws Exception {
        openCategory("Épicerie", "Pâtes et riz");
        assertTrue(shows("Penne rigate"));
        click(screen, R.id.fragment_product_list_list_iv_off); // one product a row
        RecyclerView list = screen.findViewById(R.id.product_list_rv_products);
        // Scrolling down makes the list fetch its next page. A count above 2 shows that the page
        // arrived.
        list.smoothScrollToPosition(1);
        assertTrue(StandIn.await(() -> list.getAdapter().getItemCount() > 2)); // the next page came
        // Jumps to the last item so that a product from the later page is laid out and can be
        // found.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        assertTrue(shows("Riz basmati"));
        click(screen, R.id.fragment_product_list_sort_tv); // the first tap opens the panel
        assertEquals(View.VISIBLE, screen.findViewById(R.id.product_list_view_dark_layer_sort).getVisibility());
        // The sort panel opens to half the screen's height. Waiting for that height keeps the next
        // tap from landing before the panel is in place.
        assertTrue(StandIn.await(() -> screen.findViewById(R.id.product_list_layout_sort).getHeight() == screen.getHeight() / 2));
        // Picks the reversed price order by its formatted label. After validating, Riz basmati
        // must be the first row.
        tap(screen, catalog.getString(R.string.product_list_filters_sort_order_reversed, "Prix"));
        click(screen, R.id.product_list_sort_btn_validate);
        assertTrue(StandIn.await(() -> "Riz basmati".equals(firstProductName())));
    }

    @Test // two products added one right after the other both reach the basket
    public void addsTwoProductsOneRightAfterTheOther() throws Exception {
        openCategory("Épicerie", "Pâtes et riz");
        assertTrue(shows("Spaghetti") && shows("Penne rigate"));
        int spaghetti = basketQuantity("P3101");
        int penne = basketQuantity("P3102");
        tapInRow(screen, "Spaghetti", R.id.view_counter_btn_plus);
        StandIn.settle(50); // a frame for ButterKnife, well within the 200 ms the app waits before it sends
        tapInRow(screen, "Penne rigate", R.id.view_counter_btn_plus);
        // Both counts are checked in one wait, so each of the two taps must have reached the
        // basket.
        assertTrue(StandIn.await(() -> basketQuantity("P3101") == spaghetti + 1 && basketQuantity("P3102") == penne + 1));
    }

    @Test // by voice
    public void searchesWithAutocomplete() throws Exception {
        assertTrue(shows("Crèmerie"));
        click(screen, R.id.fragment_catalog_home_et_search);
        // The settle lets the search fragment open before its buttons are clicked.
        StandIn.settle(300);
        // Granted so the mic starts recognition instead of asking for the permission.
        shadowOf(catalog.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        click(screen, R.id.fragment_search_product_btn_mic);
        Bundle heard = new Bundle();
        heard.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Collections.singletonList("lait")));
        // Delivers lait as the recognised phrase through Robolectric's speech recognizer shadow,
        // as if it had been spoken.
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(heard);
        // Autocomplete must offer both a brand and a product for the spoken word.
        assertTrue(shows("Prix Doux"));
        assertTrue(shows("Lait demi-écrémé"));
        click(screen, R.id.fragment_search_product_btn_search);
        // The results title is formatted with a count of 2 and the query.
        assertTrue(shows(catalog.getString(R.string.product_list_search_result, "2", "lait")));
    }

    @Test
    public void keepsExpressNotepad() throws Exception {
        assertTrue(shows("Crèmerie"));
        click(screen, R.id.fragment_catalog_home_et_search);
        StandIn.settle(300);
        click(screen, R.id.fragment_search_product_btn_express);
        ((CustomEditText) screen.findViewById(R.id.express_edittext)).getEditText().setText("Beurre doux");
        click(screen, R.id.express_add_button);
        assertTrue(shows("Beurre doux"));
        // The line count is read before deleting, so the server's notepad must shrink by exactly
        // one.
        int lines = server.user(SHOPPER).withArray("Notepad").size();
        tapInRow(screen, "Beurre doux", R.id.note_delete);
        assertTrue(StandIn.await(() -> text(screen, "Beurre doux") == null));
        assertEquals(lines - 1, server.user(SHOPPER).withArray("Notepad").size());
        // The toolbar's right button asks to clear the notepad, and the latest alert's positive
        // button confirms. The empty view then shows and the server's notepad must hold zero
        // lines.
        click(screen, R.id.toolbar_btn_right);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(StandIn.await(() -> screen.findViewById(R.id.express_empty).getVisibility() == View.VISIBLE));
        assertEquals(0, server.user(SHOPPER).withArray("Notepad").size());
        // a line searched shows its products, and one goes to the basket
        ((CustomEditText) screen.findViewById(R.id.express_edittext)).getEditText().setText("lait");
        click(screen, R.id.express_add_button);
        assertTrue(shows("lait"));
        click(screen, R.id.express_search_button);
        assertTrue(shows("Lait demi-écrémé"));
        // Read just before the tap, so the wait checks an increase of exactly one.
        int before = basketQuantity("P2001");
        tapInRow(screen, "Lait demi-écrémé", R.id.view_counter_btn_plus);
        assertTrue(StandIn.await(() -> basketQuantity("P2001") == before + 1));
    }

    @Test
    public void buildsMixAndAddsIt() throws Exception {
        openCategory("Épicerie", "Pâtes et riz");
        assertTrue(shows("Spaghetti"));
        tapInRow(screen, "Spaghetti", R.id.item_product_mix_bt);
        assertTrue(StandIn.await(() -> Shopper.shown(catalog, MixFragment.class) != null));
        View mix = Shopper.shown(catalog, MixFragment.class).getView();
        RecyclerView products = mix.findViewById(R.id.mix_product_list);
        // The mix must list Spaghetti and hold exactly two products before the counters are used.
        assertTrue(StandIn.await(() -> text(mix, "Spaghetti") != null && products.getAdapter().getItemCount() == 2));
        // The target is the current Spaghetti and Penne counts plus the two taps. For example,
        // from 0 and 0 it is 2: the first tap must bring the sum to 1, the second to 2, and 2 / 2
        // gives one mix shown.
        int packets = basketQuantity("P3101") + basketQuantity("P3102") + 2;
        tapInRow(mix, "Spaghetti", R.id.view_counter_btn_plus);
        assertTrue(StandIn.await(() -> basketQuantity("P3101") + basketQuantity("P3102") == packets - 1)); // sent before the next tap
        // Penne rigate may be off screen in the mix list, so it is scrolled into view before its
        // row is tapped.
        products.scrollToPosition(1);
        assertTrue(StandIn.await(() -> text(mix, "Penne rigate") != null));
        tapInRow(mix, "Penne rigate", R.id.view_counter_btn_plus);
        TextView mixes = mix.findViewById(R.id.mix_promo_lot_number);
        // two packets make one mix
        assertTrue(StandIn.await(() -> String.valueOf(packets / 2).contentEquals(mixes.getText())
                && basketQuantity("P3101") + basketQuantity("P3102") == packets));
    }

    @Test // a marketplace offer's gallery holds each of its pictures once; a product opened over it zooms into its own picture
    public void showsMarketplaceGalleryAndZoomsIntoTheProductShown() throws Exception {
        openProduct("3000000030036"); // two pictures, each in three sizes
        assertTrue(shows("Atelier Caf"));
        // The pictures load after the text, so the preview visibilities are awaited instead of
        // checked once.
        assertTrue(StandIn.await(() -> screen.findViewById(R.id.marketPlaceIvPreviewEndExtremity).getVisibility() == View.VISIBLE
                && screen.findViewById(R.id.marketPlaceIvPreview1).getVisibility() == View.GONE));
        // The tomatoes sheet is opened on top of the marketplace sheet.
        openProduct("3000000010045");
        assertTrue(shows("Tomates grappe"));
        assertTrue(StandIn.await(() -> picture(R.id.product_details_iv_product) != null));
        click(screen, R.id.product_details_iv_product);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.product_details_rl_zoom_view).getVisibility());
        // == compares bitmap identity: the zoom must show the same bitmap object as the product
        // sheet's image.
        assertTrue(StandIn.await(() -> picture(R.id.product_details_iv_zoom_image) == picture(R.id.product_details_iv_product)));
    }

    @Test // a product scanned from a marketplace offer's sheet takes its place, its own picture zoomed into
    public void productScannedOnMarketplaceSheetZoomsIntoItsOwnPicture() throws Exception {
        openProduct("3000000030036");
        assertTrue(StandIn.await(() -> screen.findViewById(R.id.marketPlaceIvPreview1).getVisibility() == View.GONE
                && picture(R.id.product_details_iv_product) != null));
        // Kept so the test can later show that the scanned product's picture replaced the offer's
        // picture.
        Bitmap offer = picture(R.id.product_details_iv_product);
        click(screen, R.id.product_details_btn_scan);
        Intent scanner = shadowOf(catalog).getNextStartedActivity();
        // The scan result is a Product loaded from the app's repository by EAN, blocking on its
        // first emission. It is passed back as the scanner's result extra.
        Product tomatoes = ITApplication.getApplication().getApplicationComponent().productRepository()
                .getProductByEan("3000000010045").toBlocking().first();
        shadowOf(catalog).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra("result", tomatoes));
        assertTrue(shows("Tomates grappe"));
        assertTrue(StandIn.await(() -> picture(R.id.product_details_iv_product) != offer));
        click(screen, R.id.product_details_iv_product);
        assertTrue(StandIn.await(() -> picture(R.id.product_details_iv_zoom_image) == picture(R.id.product_details_iv_product)));
    }

    @Test
    public void showsSellerLegalText() throws Exception {
        openProduct("3000000030036");
        assertTrue(shows("Atelier Caf"));
        // Tapping the shop layout shows the seller's legal text: the company name and its registry
        // line.
        click(screen, R.id.product_details_marketplace_shop_layout);
        assertTrue(shows("Atelier Caf SARL"));
        assertTrue(shows("RCS Lyon 000 000 001"));
    }
}
