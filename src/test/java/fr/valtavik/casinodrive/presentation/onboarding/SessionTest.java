package fr.valtavik.casinodrive.presentation.onboarding;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import fr.valtavik.casinodrive.AppTest;
import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.data.users.entities.AddressUserEntity;
import fr.valtavik.casinodrive.data.users.entities.UserAddressEntity;
import fr.valtavik.casinodrive.domain.user.repositories.IUserRepository;
import fr.valtavik.casinodrive.presentation.common.ITApplication;
import fr.valtavik.casinodrive.presentation.common.models.Statics;
import fr.valtavik.casinodrive.presentation.launch.Screen;
import fr.valtavik.casinodrive.presentation.onboarding.common.views.activity.OnBoardingActivity;
import fr.valtavik.casinodrive.presentation.utils.preferences.PreferencesHelper;
import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** The session plumbing and its renewal, after a remembered login on the onboarding screen. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest extends AppTest {

    /**
     * The account used for the login; the server is queried by this email, while repository calls
     * use the user id U1002.
     */
    private static final String PAUL = "paul.martin@example.com";
    private OnBoardingActivity screen;

    @Before
    public void logIn() throws Exception {
        // Clears what Screen has recorded, so the assertNotNull on Screen.next() below checks only
        // what this login started.
        Screen.forget();
        screen = OnboardingJobsTest.open();
        // The final true asks for the login to be remembered, which the session tests rely on.
        OnboardingJobsTest.logIn(screen, PAUL, "Passw0rd!", true);
        assertNotNull(Screen.next());
    }

    /**
     * The repository comes from the application's own component, so calls go through the same
     * wiring the app uses.
     */
    private IUserRepository users() {
        return ITApplication.getApplication().getApplicationComponent().usersRepository();
    }

    /**
     * Throws on an empty list; if no matching request was recorded, the test fails there rather
     * than on an assertion.
     */
    private static <T> T last(List<T> list) {
        return list.get(list.size() - 1);
    }

    @Test // calls carry the app key, the channel, the token, the user id and the session cookie
    public void callsCarrySessionHeadersAndCookie() {
        // The @Before login already produced an optins call; only the most recent one is checked.
        StandInServer.Recorded optins = last(server.requests("/users/U1002/optins"));
        assertEquals(screen.getString(R.string.client_id), optins.header("X-Casino-Key"));
        assertEquals("mCommerce", optins.header("OriginChannel"));
        assertEquals("U1002", optins.header("UserId"));
        assertTrue(optins.header("Authorization").startsWith("Bearer "));
        // Only the first entry of the stored session map is used; the Cookie header must be
        // exactly "name=value" of that entry.
        Map.Entry<String, String> cookie = PreferencesHelper.getSessionID().entrySet().iterator().next();
        assertEquals(cookie.getKey() + "=" + cookie.getValue(), optins.header("Cookie"));
    }

    @Test // the id of a created address is taken from the answer's Location header
    public void createdAddressIdIsTakenFromLocation() {
        AddressUserEntity address = new AddressUserEntity();
        address.setAddress(new UserAddressEntity());
        address.getAddress().setZipCode("69009");
        // toBlocking().first() waits for the call to finish, so the server already holds the new
        // address when it is read.
        users().addAddress("U1002", address).toBlocking().first();
        // The newest address is expected last in the server's list, and its AddressId must equal
        // the id the app kept.
        JsonNode addresses = server.user(PAUL).withArray("Addresses");
        assertEquals(addresses.get(addresses.size() - 1).path("AddressId").asText(), Statics.addressId);
        // Removing the address again leaves the server's list as it was before the test.
        users().deleteAddress("U1002", Statics.addressId).toBlocking().first();
    }

    @Test // an expired session is renewed silently and the call goes through
    public void expiredSessionIsRenewedSilently() {
        server.expireSessions();
        // The count is read after expiry and before the call, so a difference of exactly one means
        // one renewal login happened.
        int logins = server.loginCount(PAUL);
        assertEquals("Paul", users().getUser("U1002", null).toBlocking().first().getFirstname());
        assertEquals(logins + 1, server.loginCount(PAUL));
    }

    @Test // a refused renewal ends the session and reopens the login with the app's message
    public void refusedRenewalLogsOut() throws Exception {
        server.expireSessions();
        // The renewal login is refused, so the original call's 401 reaches the caller as a
        // RuntimeException.
        server.failNext("/users/login", 403);
        try {
            users().getUser("U1002", null).toBlocking().first();
            fail("the expired session was used");
        } catch (RuntimeException expected) {
            // the 401 of the call itself
        }
        // A cleared saved user is the sign that the session was ended.
        assertNull(PreferencesHelper.getUser());
        OnBoardingActivity login = Screen.open(OnBoardingActivity.class);
        assertTrue(Screen.shows(login, login.getString(R.string.login_from_session_expired)));
    }
}
