/*
 * Exercises the account's shopping lists through AccountActivity under Robolectric: creating and
 * deleting a list, using a list's products against the basket, and adding a product to a list
 * before opening that product's mix offer. Each test signs in, opens the account screen, drives
 * views through the Account helpers and polls the server's records with StandIn.await until the
 * app's asynchronous calls land. The static helpers list, holds and quantity read that server
 * state. close runs after every test, pass or fail, so each test starts from a closed account
 * screen.
 */
package fr.valtavik.casinodrive.presentation.account;

import android.view.View;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import fr.valtavik.casinodrive.AppTest;
import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.StandIn;
import fr.valtavik.casinodrive.presentation.account.common.views.activity.AccountActivity;
import fr.valtavik.casinodrive.presentation.account.favorites.views.fragments.AddToFavoriteFragment;
import fr.valtavik.casinodrive.presentation.account.favorites.views.fragments.FavoriteDetailFragment;
import fr.valtavik.casinodrive.presentation.account.favorites.views.fragments.FavoriteFragment;
import fr.valtavik.casinodrive.presentation.catalog.mix.views.MixFragment;

import static fr.valtavik.casinodrive.presentation.account.Account.MARIE;
import static org.junit.Assert.assertTrue;

/** The shopping lists, a list's products and adding products to a list, seed list L1. */
@RunWith(RobolectricTestRunner.class)
public class FavoritesTest extends AppTest {

    @After
    public void close() throws Exception {
        Account.close();
    }

    /**
     * Scans the user's Favorites array and returns the first list whose ListName equals name.
     * Returns null when none matches, so a deleted or never-created list reads as null.
     */
    static JsonNode list(String name) {
        for (JsonNode l : server.user(MARIE).path("Favorites")) if (name.equals(l.path("ListName").asText())) return l;
        return null;
    }

    static boolean holds(String name, String productId) {
        // list(name) is read twice, each time from the server. The product check is a substring
        // test on the Products node's JSON text with the id wrapped in quotes, so an id such as
        // P3101 does not match inside a longer id that merely starts with it.
        return list(name) != null && list(name).path("Products").toString().contains("\"" + productId + "\"");
    }

    /**
     * Reads the quantity of productId from the basket lines for store S101. Returns 0 when no line
     * holds the product, so a product never added compares as zero.
     */
    static int quantity(String productId) {
        for (JsonNode line : server.basketLines(MARIE, "S101")) if (productId.equals(line.path("ProductId").asText())) return line.path("Quantity").asInt();
        return 0;
    }

    /**
     * Opens the lists module and asserts that the seeded list Petit-déjeuner shows before
     * returning. Callers therefore act on a loaded list rather than an empty view.
     */
    static View lists(AccountActivity account) throws Exception {
        View lists = Account.module(account, R.string.account_home_my_lists_module, FavoriteFragment.class).getView();
        assertTrue(Account.shows(lists, "Petit-déjeuner"));
        return lists;
    }

    @Test
    public void createsAndDeletesList() throws Exception {
        Account.signIn(MARIE);
        AccountActivity account = Account.open();
        View lists = lists(account);
        // The floating button opens AddToFavoriteFragment. Its name field is then filled through
        // ProfileTest.type.
        Account.tap(lists.findViewById(R.id.fragment_list_add_favorite_floating_button));
        View dialog = Account.await(account, AddToFavoriteFragment.class).getView();
        ProfileTest.type(dialog, R.id.favorite_et, "Apéro");
        Account.tap(dialog.findViewById(R.id.favorite_validate));
        // Waits on the server first and only then checks the screen, so the view assertion runs
        // after the list exists in the record.
        assertTrue(StandIn.await(() -> list("Apéro") != null));
        assertTrue(Account.shows(lists, "Apéro"));
        Account.tap(Account.inRow(lists, "Apéro", R.id.item_favorite_delete_button));
        // The expected text is the delete message formatted with the list name, so the dialog
        // confirmed must be the one for Apéro.
        Account.confirm(account.getString(R.string.list_delete_dialog_text, "Apéro"));
        assertTrue(StandIn.await(() -> list("Apéro") == null));
    }

    @Test
    public void usesListProducts() throws Exception {
        Account.signIn(MARIE);
        AccountActivity account = Account.open();
        Account.tap(Account.inRow(lists(account), "Petit-déjeuner", R.id.item_favorite_layout));
        View detail = Account.await(account, FavoriteDetailFragment.class).getView();
        // The detail's products load asynchronously, so the test waits for the row's plus button
        // before tapping it.
        assertTrue(StandIn.await(() -> Account.inRow(detail, "Lait demi-écrémé", R.id.view_counter_btn_plus) != null));
        Account.tap(Account.inRow(detail, "Lait demi-écrémé", R.id.view_counter_btn_plus));
        // Passes only once the basket line for P2001 reads 1 and the row's counter text also reads
        // 1, so the server and the view agree.
        assertTrue(StandIn.await(() -> quantity("P2001") == 1
                && "1".contentEquals(((android.widget.TextView) Account.inRow(detail, "Lait demi-écrémé", R.id.view_counter_tv_number)).getText())));
        // This button moves the list's products into the basket: afterwards P2001 stays at least 1
        // and P3001 reaches 1.
        Account.tap(detail.findViewById(R.id.item_favorite_detail_bt));
        assertTrue(StandIn.await(() -> quantity("P2001") >= 1 && quantity("P3001") == 1));
        Account.tap(Account.inRow(detail, "Céréales au chocolat", R.id.item_product_iv_del));
        // Deleting the row must remove P3001 from the list on the server, which is checked through
        // holds.
        assertTrue(StandIn.await(() -> !holds("Petit-déjeuner", "P3001")));
    }

    @Test // then, in the list's products, the mix offer of the added product
    public void addsProductToListAndOpensItsMix() throws Exception {
        Account.signIn(MARIE);
        AccountActivity account = Account.open();
        // Builds the add-to-list dialog directly with a single product id and shows it on the
        // activity's fragment manager, without going through the catalog.
        AddToFavoriteFragment.newInstanceWithIds(new ArrayList<>(Arrays.asList("P3101"))).show(account.getSupportFragmentManager(), "add");
        View add = Account.await(account, AddToFavoriteFragment.class).getView();
        // Rows are matched by the list name followed by " (", the row text that follows the name,
        // and the test waits until that row is bound.
        assertTrue(StandIn.await(() -> Account.rowHolding(add, "Petit-déjeuner (") != null));
        Account.tap(Account.rowHolding(add, "Petit-déjeuner ("));
        assertTrue(StandIn.await(() -> holds("Petit-déjeuner", "P3101")));
        Account.tap(Account.inRow(lists(account), "Petit-déjeuner", R.id.item_favorite_layout));
        View detail = Account.await(account, FavoriteDetailFragment.class).getView();
        // The added product P3101 shows in the list detail as Spaghetti. Tapping its mix button
        // must bring up MixFragment, which the final await has to find.
        assertTrue(StandIn.await(() -> Account.inRow(detail, "Spaghetti", R.id.item_product_mix_bt) != null));
        Account.tap(Account.inRow(detail, "Spaghetti", R.id.item_product_mix_bt));
        Account.await(account, MixFragment.class);
    }
}
