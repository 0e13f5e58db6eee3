/*
 * Tests log in, forgotten password and account creation from OnBoardingActivity, which setUp opens
 * fresh after Screen.forget clears state kept from earlier tests. Helpers type into the inner
 * EditText of CustomEditText fields, set switches and click through Screen.click. Screen.click
 * lets the looper run 40 ms after each click, so back-to-back clicks are not dropped. Results are
 * read from the next started activity via Screen.next, from PreferencesHelper, and from what the
 * server recorded: login counts, password resets and created users. Multi-step tests wait for each
 * view or message before the next step, because the screens change asynchronously.
 */
package fr.valtavik.casinodrive.presentation.onboarding;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.GregorianCalendar;

import fr.valtavik.casinodrive.AppTest;
import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.StandIn;
import fr.valtavik.casinodrive.presentation.common.views.widgets.CustomDateEditText;
import fr.valtavik.casinodrive.presentation.common.views.widgets.CustomEditText;
import fr.valtavik.casinodrive.presentation.common.views.widgets.CustomSwitch;
import fr.valtavik.casinodrive.presentation.home.views.activities.HomeActivity;
import fr.valtavik.casinodrive.presentation.launch.Screen;
import fr.valtavik.casinodrive.presentation.onboarding.common.views.activity.OnBoardingActivity;
import fr.valtavik.casinodrive.presentation.onboarding.login.views.fragments.PasswordForgottenFragment;
import fr.valtavik.casinodrive.presentation.stores.common.views.activity.StoreSelectionActivity;
import fr.valtavik.casinodrive.presentation.utils.preferences.PreferencesHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Log in, forgotten password and account creation, from the onboarding screen. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingJobsTest extends AppTest {

    /**
     * The onboarding activity under test, rebuilt before every test so that no test inherits
     * another's fields or fragments.
     */
    private OnBoardingActivity screen;

    @Before
    public void setUp() throws Exception {
        Screen.forget();
        screen = open();
    }

    /**
     * Builds, creates, starts and resumes the activity with the app's own intent; it is
     * package-visible so that other onboarding tests can share it.
     */
    static OnBoardingActivity open() {
        return Robolectric.buildActivity(OnBoardingActivity.class, OnBoardingActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
    }

    /**
     * Writes into the EditText held by the app's CustomEditText, as typing would, and does not
     * wait for any reaction.
     */
    static void type(OnBoardingActivity screen, int field, String text) {
        ((CustomEditText) screen.findViewById(field)).getEditText().setText(text);
    }

    /**
     * Fills both fields and the remember-me switch before the click, because the validate button
     * reads them when pressed.
     */
    static void logIn(OnBoardingActivity screen, String email, String password, boolean remember) throws InterruptedException {
        type(screen, R.id.fragment_login_et_email, email);
        type(screen, R.id.fragment_login_et_password, password);
        ((CustomSwitch) screen.findViewById(R.id.fragment_login_switch_remember_me)).setChecked(remember);
        Screen.click(screen.findViewById(R.id.fragment_login_btn_validate));
    }

    /**
     * Clicks by view id on the current screen, with the same 40 ms settle as Screen.click.
     */
    private void click(int id) throws InterruptedException {
        Screen.click(screen.findViewById(id));
    }

    /** What the date picker of the birth date field sets. */
    private void birthDate(int year, int month, int day) {
        ((CustomDateEditText) screen.findViewById(R.id.fragment_account_creation_et_birthday))
                .setDate(new GregorianCalendar(year, month - 1, day).getTime());
    }

    /** Closes the shown message as a user does (a tap on it), and waits until it is gone. */
    private void close(String message) throws InterruptedException {
        // Tapping the message itself dismisses it; tap also asserts that the message is shown
        // first.
        Screen.tap(screen, message);
        // Waits for the message to leave the activity's views, because a second message would
        // otherwise queue behind it.
        assertTrue(StandIn.await(() -> StandIn.text(screen.getWindow().getDecorView(), message) == null));
    }

    /**
     * Class name of the next started activity, skipping permission prompts, or null when none
     * starts within the wait.
     */
    private String started() throws InterruptedException {
        Intent next = Screen.next();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test // remembered, the user and the credentials are kept, then home
    public void logsInRememberedAndGoesHome() throws Exception {
        // Remember-me on: the user id U1001 and the remembered flag must be stored once home
        // starts.
        logIn(screen, "marie.durand@example.com", "Secret123", true);
        assertEquals(HomeActivity.class.getName(), started());
        assertEquals("U1001", PreferencesHelper.getUserId());
        assertTrue(PreferencesHelper.isUserRemembered());
    }

    @Test // not remembered, no credentials are kept
    public void logsInWithoutKeepingTheCredentials() throws Exception {
        // Remember-me off: the user profile is still stored, so the first name reads "Paul", but
        // the session is not marked remembered.
        logIn(screen, "paul.martin@example.com", "Passw0rd!", false);
        assertEquals(HomeActivity.class.getName(), started());
        assertEquals("Paul", PreferencesHelper.getUser().getFirstname());
        assertFalse(PreferencesHelper.isUserRemembered());
    }

    @Test // empty fields, a malformed e-mail and a wrong password get the app's messages
    public void refusesIncompleteFormAndWrongPassword() throws Exception {
        // An empty form is refused locally with the required-field message.
        click(R.id.fragment_login_btn_validate);
        assertTrue(Screen.shows(screen, screen.getString(R.string.required_field_text)));
        // An address without a domain is refused locally with the invalid-field message.
        logIn(screen, "marie.durand", "Secret123", false);
        assertTrue(Screen.shows(screen, screen.getString(R.string.invalid_field_hint_text)));
        // Only the wrong-password try reaches the server, so its login count for this address must
        // go up by exactly one.
        int logins = server.loginCount("marie.durand@example.com");
        logIn(screen, "marie.durand@example.com", "Wrong-pass1", false);
        assertTrue(Screen.shows(screen, screen.getString(R.string.login_error_credentials)));
        assertEquals(logins + 1, server.loginCount("marie.durand@example.com"));
        // A refused login leaves no user stored.
        assertNull(PreferencesHelper.getUser());
    }

    @Test // a 403 answer to the login is tried once more, and the reset offer is shown
    public void forbiddenLoginIsRetriedOnce() throws Exception {
        // Only the first login call gets 403; the app tries once more, and that second call
        // succeeds.
        server.failNext("/users/login", 403);
        int logins = server.requests("/users/login").size();
        logIn(screen, "marie.durand@example.com", "Secret123", false);
        // The reset offer is shown even though the retry then leads home.
        assertTrue(Screen.shows(screen, screen.getString(R.string.login_error_credentials_with_reset_button)));
        assertEquals(HomeActivity.class.getName(), started());
        // Two recorded login requests: the refused one and its retry.
        assertEquals(logins + 2, server.requests("/users/login").size());
    }

    @Test // from the login screen, the typed e-mail is sent a reset link
    public void sendsPasswordResetForTypedEmail() throws Exception {
        // The e-mail typed on the login form is carried into the forgotten-password form, which is
        // then validated without typing it again.
        type(screen, R.id.fragment_login_et_email, "paul.martin@example.com");
        click(R.id.fragment_login_btn_password_forgotten);
        assertNotNull(Screen.shown(screen, PasswordForgottenFragment.class));
        // Before validation, the success panel is hidden.
        assertFalse(screen.findViewById(R.id.fragment_password_rl_success).isShown());
        click(R.id.fragment_password_forgotten_btn_validate);
        assertTrue(Screen.shows(screen, screen.getString(R.string.password_forgotten_success)));
        // After success, the form is hidden and the success message replaces it.
        assertFalse(screen.findViewById(R.id.fragment_password_rl_form).isShown());
        assertTrue(server.passwordResets().contains("paul.martin@example.com"));
    }

    @Test // a malformed or unknown e-mail gets the app's messages
    public void refusesMalformedAndUnknownEmailForReset() throws Exception {
        click(R.id.fragment_login_btn_password_forgotten);
        assertNotNull(Screen.shown(screen, PasswordForgottenFragment.class));
        // An address with no "@" must be refused before any call is made.
        type(screen, R.id.fragment_password_forgotten_et_email, "nobody");
        click(R.id.fragment_password_forgotten_btn_validate);
        assertTrue(Screen.shows(screen, screen.getString(R.string.password_forgotten_email_not_valid)));
        // A well-formed but unknown address gets the server-side error message.
        type(screen, R.id.fragment_password_forgotten_et_email, "nobody@example.com");
        click(R.id.fragment_password_forgotten_btn_validate);
        assertTrue(Screen.shows(screen, screen.getString(R.string.password_forgotten_error)));
    }

    @Test // without a card: e-mail and password, names, opt-ins, consent, then store choice
    public void createsAccountThenChoosesStore() throws Exception {
        // nanoTime makes the address unique, so reruns against the same server never hit "mail
        // already exists".
        String email = "lea" + System.nanoTime() + "@example.com";
        click(R.id.fragment_login_btn_create_account);
        // "Creation no card" marks that the account-creation screen is shown.
        assertTrue(Screen.shows(screen, "Creation no card"));
        click(R.id.fragment_account_creation_btn_no_card);
        type(screen, R.id.fragment_account_creation_et_email, email);
        type(screen, R.id.fragment_account_creation_et_password, "Valid-pass1");
        click(R.id.fragment_account_creation_btn_next_2);
        // The names section appears only after the credentials are accepted, so the test waits for
        // it.
        assertTrue(StandIn.await(() -> screen.findViewById(R.id.fragment_account_creation_ll_names).isShown()));
        type(screen, R.id.fragment_account_creation_et_name, "Petit");
        type(screen, R.id.fragment_account_creation_et_firstname, "Léa");
        click(R.id.fragment_account_creation_btn_next_3);
        ((CustomSwitch) screen.findViewById(R.id.fragment_account_creation_switch_email_newsletters)).setChecked(true);
        click(R.id.fragment_account_creation_btn_create_account);
        // The consent question is answered with its validate button; only then does store
        // selection start.
        Screen.tap(screen, screen.getString(R.string.account_creation_rgpd_btn_validate));
        Intent next = Screen.next();
        assertEquals(StoreSelectionActivity.class.getName(), next.getComponent().getClassName());
        // The extra tells store selection that it follows an account creation.
        assertTrue(next.getBooleanExtra("ArgsAccountCreation", false));
        // The server's record holds the entered first name and an enabled first opt-in, from the
        // newsletter switch.
        assertEquals("Léa", server.user(email).path("Firstname").asText());
        assertTrue(server.user(email).withArray("Optins").get(0).path("Enabled").asBoolean());
        assertFalse(server.user(email).withArray("Cgvs").path(0).path("Validated").asBoolean(true));   // the basket asks for the terms
        assertTrue(server.user(email).withArray("Preferences").path(0).path("Enabled").isBoolean());   // the substitution screen has its value
        // The new account is also the signed-in user stored locally.
        assertEquals(email, PreferencesHelper.getUser().getEmail());
    }

    @Test // a known e-mail, a card of an account and a card with the wrong birth date
    public void refusesTakenEmailAndCards() throws Exception {
        click(R.id.fragment_login_btn_create_account);
        assertTrue(Screen.shows(screen, "Creation no card"));
        // This card is refused as already tied to an account.
        type(screen, R.id.fragment_account_creation_et_card_number, "2900000000011");
        birthDate(1985, 4, 12);
        click(R.id.fragment_account_creation_btn_next);
        close(screen.getString(R.string.account_creation_error_card_already_exists)); // the next message would wait behind it
        // This card, with the 1985-04-12 birth date still set, is refused as invalid.
        type(screen, R.id.fragment_account_creation_et_card_number, "2900000000028");
        click(R.id.fragment_account_creation_btn_next);
        close(screen.getString(R.string.account_creation_error_invalid_card)); // the next message would wait behind it
        // After both refusals, the no-card path is taken with an address the server already knows.
        click(R.id.fragment_account_creation_btn_no_card);
        type(screen, R.id.fragment_account_creation_et_email, "marie.durand@example.com");
        type(screen, R.id.fragment_account_creation_et_password, "Valid-pass1");
        click(R.id.fragment_account_creation_btn_next_2);
        assertTrue(Screen.shows(screen, screen.getString(R.string.account_creation_error_mail_already_exists)));
    }

    @Test // a free card fills the names and e-mail it belongs to
    public void freeCardFillsTheAccountFields() throws Exception {
        click(R.id.fragment_login_btn_create_account);
        assertTrue(Screen.shows(screen, "Creation no card"));
        // The same card refused in the previous test is accepted here with the birth date
        // 1990-03-15, so the birth date decides the outcome.
        type(screen, R.id.fragment_account_creation_et_card_number, "2900000000028");
        birthDate(1990, 3, 15);
        click(R.id.fragment_account_creation_btn_next);
        // A free card moves straight to the credentials section.
        assertTrue(StandIn.await(() -> screen.findViewById(R.id.fragment_account_creation_ll_credentials).isShown()));
        // The e-mail and first name are filled from the card's account.
        assertEquals("julie.bernard@example.com", ((CustomEditText) screen.findViewById(R.id.fragment_account_creation_et_email)).getText());
        assertEquals("Julie", ((CustomEditText) screen.findViewById(R.id.fragment_account_creation_et_firstname)).getText());
    }
}
