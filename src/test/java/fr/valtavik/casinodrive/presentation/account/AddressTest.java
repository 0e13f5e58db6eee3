package fr.valtavik.casinodrive.presentation.account;

import android.view.View;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import fr.valtavik.casinodrive.AppTest;
import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.StandIn;
import fr.valtavik.casinodrive.data.users.entities.AddressUserEntity;
import fr.valtavik.casinodrive.data.users.entities.UserAddressEntity;
import fr.valtavik.casinodrive.domain.user.interactors.AddAddressesInteractor;
import fr.valtavik.casinodrive.presentation.account.address.views.fragments.AccountAddressFragment;
import fr.valtavik.casinodrive.presentation.account.common.views.activity.AccountActivity;
import fr.valtavik.casinodrive.presentation.account.profile.views.fragment.ProfileFragment;

import static fr.valtavik.casinodrive.presentation.account.Account.MARIE;
import static org.junit.Assert.assertTrue;

/** The delivery addresses of a home-delivery shopper (store S201), from the profile menu. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest extends AppTest {

    @After
    public void close() throws Exception {
        Account.close();
    }

    /**
     * Finds the server's stored address by its street, or returns null; Jackson's path gives an
     * empty node, not null, when Addresses is missing, so the loop simply finds nothing.
     */
    private static JsonNode address(String street) {
        for (JsonNode a : server.user(MARIE).path("Addresses")) {
            if (street.equals(a.path("Address").path("Street").asText())) return a;
        }
        return null;
    }

    @Test
    public void listsDeletesAndSetsPrimaryAddress() throws Exception {
        // Home delivery to store S201 with zip code 69009, so the account has delivery addresses.
        Account.signIn(MARIE, "S201", "delivery", "69009");
        AddAddressesInteractor add = new AddAddressesInteractor(Account.app().threadExecutor(), Account.app().postExecutionThread(), Account.app().usersRepository());
        AddressUserEntity second = new AddressUserEntity();
        second.setAddressType("SHIPTO");
        second.setAddress(new UserAddressEntity());
        second.getAddress().setStreet("Quai Rambaud");
        second.getAddress().setZipCode("69002");
        second.getAddress().setCity("Lyon 2e");
        // StandIn.run waits for the interactor to finish, so the list already holds both addresses
        // when the screen opens.
        add.setParameters("U1001", second);
        StandIn.run(add);
        AccountActivity account = Account.open();
        Account.module(account, R.string.account_home_my_profile_module, ProfileFragment.class);
        View screen = ProfileTest.entry(account, R.string.account_profile_addresses, AccountAddressFragment.class).getView();
        assertTrue(StandIn.await(() -> Account.holding(screen, "Rue Marietton") != null && Account.holding(screen, "Quai Rambaud") != null));
        // The first delete targets the default address, which the app refuses with a message
        // instead of deleting it.
        Account.tap(Account.inRow(screen, "Rue Marietton", R.id.item_account_address_delete_button));
        assertTrue(Account.shows(account.getWindow().getDecorView(), account.getString(R.string.account_address_delete_default)));
        Account.tap(Account.inRow(screen, "Quai Rambaud", R.id.item_account_address_favorite_button));
        // The server's copy is polled until the new address carries the default flag.
        assertTrue(StandIn.await(() -> address("Quai Rambaud").path("Default").asBoolean()));
        // The old address loses its star once the list reloads; only then can it be deleted.
        assertTrue(StandIn.await(() -> {
            View star = Account.inRow(screen, "Rue Marietton", R.id.item_account_address_star);   // null while the list reloads
            return star != null && star.getVisibility() == View.GONE;
        }));
        // This second delete goes through because the address is no longer the default, and the
        // server drops it.
        Account.tap(Account.inRow(screen, "Rue Marietton", R.id.item_account_address_delete_button));
        assertTrue(StandIn.await(() -> address("Rue Marietton") == null));
    }
}
