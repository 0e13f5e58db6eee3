package fr.valtavik.casinodrive.presentation.catalog;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import org.junit.Before;

import fr.valtavik.casinodrive.AppTest;
import fr.valtavik.casinodrive.StandIn;

/** The catalog tests' start: the seed shopper signed in, the catalog screen open as the bottom bar opens it. */
abstract class CatalogScreen extends AppTest {

    FragmentActivity catalog;
    View screen;

    @Before
    public void openCatalog() throws Exception {
        catalog = Shopper.signInAndOpenCatalog();
        screen = catalog.getWindow().getDecorView();
    }

    boolean shows(String text) throws InterruptedException {
        return StandIn.await(() -> StandIn.text(screen, text) != null);
    }
}
