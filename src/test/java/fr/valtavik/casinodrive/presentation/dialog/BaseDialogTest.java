/*
 * Opens the store-selection screen and has it show the partner dialog from a JSON payload whose
 * image points at the test server. It then checks the title, the HTML text shown as plain text,
 * the image once it loads, and that the second action starts a view of its link and dismisses the
 * dialog.
 */
package fr.valtavik.casinodrive.presentation.dialog;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import fr.valtavik.casinodrive.AppTest;
import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.StandIn;
import fr.valtavik.casinodrive.presentation.stores.common.views.activity.StoreSelectionActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The generic dialog the store screens show for a partner's store (image from a URL, title, text, two actions). */
@RunWith(RobolectricTestRunner.class)
public class BaseDialogTest extends AppTest {

    @Test
    public void showsPartnerDialogAndFollowsItsSecondAction() throws Exception {
        StoreSelectionActivity stores = Robolectric.buildActivity(StoreSelectionActivity.class,
                StoreSelectionActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        stores.showOcadoDialog("{\"image-url\":\"" + server.url() + "images/partner.png\",\"title\":\"Livraison partenaire\","
                + "\"text\":{\"text\":\"<p>Un partenaire livre <b>votre ville</b>.</p>\"},\"buttons\":["
                + "{\"title\":\"Voir\",\"link\":\"https://partenaire.example.com\"},{\"title\":\"Un drive\",\"link\":\"drive.example.com\"}]}",
                stores.getSupportFragmentManager());
        // The dialog fragment is added through the fragment manager and may not be there at once,
        // so the test waits for its tag before reading its view.
        assertTrue(StandIn.await(() -> stores.getSupportFragmentManager().findFragmentByTag("Ocado Dialog") != null));
        View dialog = ((BaseDialog) stores.getSupportFragmentManager().findFragmentByTag("Ocado Dialog")).requireView();
        assertEquals("Livraison partenaire", ((TextView) dialog.findViewById(R.id.baseDialogTitle)).getText().toString());
        // The payload's text is HTML; the expected string has the tags stripped, so the dialog
        // must render the markup rather than show it.
        assertEquals("Un partenaire livre votre ville.", ((TextView) dialog.findViewById(R.id.baseDialogDesc)).getText().toString());
        assertTrue(StandIn.await(() -> ((ImageView) dialog.findViewById(R.id.baseDialogImage)).getDrawable() != null));
        dialog.findViewById(R.id.baseDialogSecondActionBt).performClick();
        List<String> started = new ArrayList<>();
        // Drains every intent the application started, keeping the component's short class name
        // or, for an implicit intent, its data string, so a failure message lists all of them.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            started.add(i.getComponent() != null ? i.getComponent().getShortClassName() : i.getDataString());
        }
        // The second button's link has no scheme; the test expects it started with http added.
        assertTrue(started.toString(), started.contains("http://drive.example.com"));
        assertTrue(StandIn.await(() -> stores.getSupportFragmentManager().findFragmentByTag("Ocado Dialog") == null));
    }
}
