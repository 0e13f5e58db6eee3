/*
 * Tests the profile menu and the screens it opens: personal details with a city lookup by zip
 * code, the password change, the account deletion request, the newsletter and notification opt-ins
 * and the substitution preference. profile() signs in and opens the profile module, entry() taps a
 * menu row by its label string and waits for that screen's fragment, and open() chains the two.
 * Results are read back from the server's user record, where named() finds an opt-in or preference
 * flag. FavoritesTest also reuses type.
 */
package fr.valtavik.casinodrive.presentation.account;

import android.Manifest;
import android.app.Dialog;
import android.view.View;
import android.widget.Spinner;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import fr.valtavik.casinodrive.AppTest;
import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.StandIn;
import fr.valtavik.casinodrive.domain.user.interactors.UpdatePasswordInteractor;
import fr.valtavik.casinodrive.presentation.account.common.views.activity.AccountActivity;
import fr.valtavik.casinodrive.presentation.account.profile.views.fragment.CredentialsFragment;
import fr.valtavik.casinodrive.presentation.account.profile.views.fragment.EditProfileFragment;
import fr.valtavik.casinodrive.presentation.account.profile.views.fragment.NewslettersFragment;
import fr.valtavik.casinodrive.presentation.account.profile.views.fragment.NotificationsFragment;
import fr.valtavik.casinodrive.presentation.account.profile.views.fragment.ProfileFragment;
import fr.valtavik.casinodrive.presentation.account.profile.views.fragment.SubstitutionPreferencesFragment;
import fr.valtavik.casinodrive.presentation.common.views.widgets.CustomEditText;

import static fr.valtavik.casinodrive.presentation.account.Account.LUC;
import static fr.valtavik.casinodrive.presentation.account.Account.MARIE;
import static fr.valtavik.casinodrive.presentation.account.Account.PAUL;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The profile menu and the screens it opens, from the account home. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends AppTest {

    @After
    public void close() throws Exception {
        Account.close();
    }

    /** Signs in and opens the account's profile module. */
    static AccountActivity profile(String mail) throws Exception {
        Account.signIn(mail);
        AccountActivity account = Account.open();
        Account.module(account, R.string.account_home_my_profile_module, ProfileFragment.class);
        return account;
    }

    /** Signs in, opens the account's profile module and there the entry with this label. */
    static <F extends Fragment> F open(String mail, int entry, Class<F> type) throws Exception {
        return entry(profile(mail), entry, type);
    }

    static <F extends Fragment> F entry(AccountActivity account, int entry, Class<F> type) throws Exception {
        // Requires the profile module to be open already, as profile() leaves it.
        View profile = Account.find(account, ProfileFragment.class).getView();
        // Menu rows appear only once the menu is bound, so the label is awaited before tapping.
        assertTrue(StandIn.await(() -> Account.row(profile, account.getString(entry)) != null));
        Account.tap(Account.row(profile, account.getString(entry)));
        return Account.await(account, type);
    }

    /**
     * Sets the text straight on the EditText inside a CustomEditText, with no tap or focus change
     * on the field.
     */
    static void type(View screen, int id, String text) {
        ((CustomEditText) screen.findViewById(id)).getEditText().setText(text);
    }

    /**
     * Returns a Boolean rather than a boolean: it gives null when no entry in the list has this
     * Name with a boolean Enabled. A missing flag then fails an equals check against TRUE or FALSE
     * instead of reading as false.
     */
    static Boolean named(String mail, String list, String name) {
        for (com.fasterxml.jackson.databind.JsonNode n : server.user(mail).path(list)) {
            if (name.equals(n.path("Name").asText()) && n.path("Enabled").isBoolean()) return n.path("Enabled").asBoolean();
        }
        return null;
    }

    @Test
    public void profileMenuListsItsScreens() throws Exception {
        AccountActivity account = profile(MARIE);
        View screen = Account.find(account, ProfileFragment.class).getView();
        for (int entry : new int[] {R.string.account_profile_informations, R.string.account_profile_credentials,
                R.string.account_profile_newsletters, R.string.account_profile_notifications, R.string.account_profile_preferences}) {
            assertTrue(Account.shows(screen, account.getString(entry)));
        }
        // A null from StandIn.text means no view shows the addresses label.
        assertEquals(null, StandIn.text(screen, account.getString(R.string.account_profile_addresses)));   // a drive: no delivery address
        entry(account, R.string.account_profile_credentials, CredentialsFragment.class);
    }

    @Test // the city looked up by the zip code, the terms accepted
    public void editsProfile() throws Exception {
        EditProfileFragment edit = open(PAUL, R.string.account_profile_informations, EditProfileFragment.class);
        View screen = edit.getView();
        // Waits for the loaded profile to fill in the last name before typing, so that loading
        // cannot overwrite the typed address.
        assertTrue(StandIn.await(() -> "Martin".equals(((CustomEditText) screen.findViewById(R.id.view_edit_profile_et_last_name)).getText())));
        type(screen, R.id.view_edit_profile_et_address_number, "3");
        type(screen, R.id.view_edit_profile_et_address_street, "Quai Rambaud");
        type(screen, R.id.view_edit_profile_et_address_zip, "69002");
        Spinner city = screen.findViewById(R.id.view_edit_profile_sp_address_city);
        // The city spinner shows only after the zip-code lookup returns cities. The first entry is
        // then picked, and the server must store it as Lyon 2e.
        assertTrue(StandIn.await(() -> city.getVisibility() == View.VISIBLE && city.getCount() > 0));
        city.setSelection(0);
        // The terms box is ticked before validating. The server then has to mark its first Cgvs
        // entry as Validated.
        Account.tap(screen.findViewById(R.id.view_edit_profile_cb_cgv));
        Account.tap(screen.findViewById(R.id.view_edit_profile_btn_validate));
        assertTrue(StandIn.await(() -> "69002".equals(server.user(PAUL).path("Address").path("ZipCode").asText())));
        assertEquals("Lyon 2e", server.user(PAUL).path("Address").path("City").asText());
        assertTrue(StandIn.await(() -> server.user(PAUL).path("Cgvs").get(0).path("Validated").asBoolean()));
    }

    @Test
    public void changesPassword() throws Exception {
        View screen = open(MARIE, R.string.account_profile_credentials, CredentialsFragment.class).getView();
        type(screen, R.id.fragment_edit_credentials_et_old_password, "Secret123");
        type(screen, R.id.fragment_edit_credentials_et_new_password, "Nouveau-456");
        // Whatever the assertion's outcome, the finally block rebuilds UpdatePasswordInteractor
        // from the app's executors and users repository. It runs it only when the server no longer
        // holds the original password, so later tests signing in MARIE still work.
        try {
            Account.tap(screen.findViewById(R.id.fragment_edit_credentials_btn_validate));
            assertTrue(StandIn.await(() -> "Nouveau-456".equals(server.user(MARIE).path("Password").asText())));
        } finally {
            UpdatePasswordInteractor back = new UpdatePasswordInteractor(Account.app().threadExecutor(), Account.app().postExecutionThread(), Account.app().usersRepository());
            back.setParameters("U1001", "Nouveau-456", "Secret123");
            if (!"Secret123".equals(server.user(MARIE).path("Password").asText())) StandIn.run(back);
        }
    }

    @Test
    public void requestsAccountDeletion() throws Exception {
        View screen = open(MARIE, R.string.account_profile_credentials, CredentialsFragment.class).getView();
        Account.tap(screen.findViewById(R.id.fragment_edit_credentials_delete_account));
        // The latest dialog is the deletion confirmation that the tap just opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        Account.tap(dialog.findViewById(R.id.delete_account_confirm_deletion_button));
        String subject = RuntimeEnvironment.getApplication().getString(R.string.delete_account_subject_message);
        // The deletion request is a message whose body contains the app's deletion subject string.
        // The dialog must be closed once the request is sent.
        assertTrue(StandIn.await(() -> server.requests("messages").stream().anyMatch(r -> r.body.contains(subject))));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void setsNewsletters() throws Exception {
        View screen = open(MARIE, R.string.account_profile_newsletters, NewslettersFragment.class).getView();
        SwitchCompat mail = screen.findViewById(R.id.fragment_newsletter_switch_mail);
        SwitchCompat sms = screen.findViewById(R.id.fragment_newsletter_switch_sms);
        SwitchCompat offers = screen.findViewById(R.id.fragment_newsletter_switch_rgpd);
        // Waits for the offers switch to show checked, which means the opt-ins have loaded, before
        // reading the other two switches.
        assertTrue(StandIn.await(offers::isChecked));
        assertTrue(mail.isChecked());
        assertFalse(sms.isChecked());
        Account.tap(offers);
        Account.tap(screen.findViewById(R.id.fragment_newsletter_btn_validate));
        // Turning off the offers switch and validating must set OPTIN_RGPD_ECO to false, while the
        // email opt-in stays true and the SMS opt-in stays false.
        assertTrue(StandIn.await(() -> Boolean.FALSE.equals(named(MARIE, "Optins", "OPTIN_RGPD_ECO"))));
        assertEquals(Boolean.TRUE, named(MARIE, "Optins", "OPTIN_EMAIL_ECO"));
        assertEquals(Boolean.FALSE, named(MARIE, "Optins", "OPTIN_SMS_ECO"));
    }

    @Test
    public void setsNotificationPreferences() throws Exception {
        // Granted before the screen opens, so the notification switches act without a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        View screen = open(MARIE, R.string.account_profile_notifications, NotificationsFragment.class).getView();
        SwitchCompat orders = screen.findViewById(R.id.fragment_notifications_switch_orders);
        SwitchCompat others = screen.findViewById(R.id.fragment_notifications_switch_others);
        assertTrue(StandIn.await(orders::isChecked));
        assertFalse(others.isChecked());
        Account.tap(others);
        // The notifications screen's validate button is found by the newsletter screen's id.
        Account.tap(screen.findViewById(R.id.fragment_newsletter_btn_validate));
        assertTrue(StandIn.await(() -> Boolean.TRUE.equals(named(MARIE, "Optins", "NOTIF_PROMOS"))));
        assertEquals(Boolean.TRUE, named(MARIE, "Optins", "NOTIF_CDES"));
    }

    @Test
    public void setsSubstitutionPreference() throws Exception {
        View screen = open(LUC, R.string.account_profile_preferences, SubstitutionPreferencesFragment.class).getView();
        SwitchCompat substitution = screen.findViewById(R.id.fragment_substitution_preferences_switch);
        // For LUC the switch loads checked. A single tap saves the change without any validate
        // button and must set SUBSTITUTION_ECO to false on the server.
        assertTrue(StandIn.await(substitution::isChecked));
        Account.tap(substitution);
        assertTrue(StandIn.await(() -> Boolean.FALSE.equals(named(LUC, "Preferences", "SUBSTITUTION_ECO"))));
    }
}
