package fr.valtavik.casinodrive.presentation.catalog;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import fr.valtavik.casinodrive.StandIn;
import fr.valtavik.casinodrive.domain.basket.interactors.GetRemoteBasketInteractor;
import fr.valtavik.casinodrive.domain.common.interactors.DefaultSubscriber;
import fr.valtavik.casinodrive.domain.user.interactors.SignInUserInteractor;
import fr.valtavik.casinodrive.presentation.catalog.common.views.activities.CatalogActivity;
import fr.valtavik.casinodrive.presentation.common.ITApplication;
import fr.valtavik.casinodrive.presentation.common.dependencyinjection.components.ApplicationComponent;
import fr.valtavik.casinodrive.presentation.common.models.Statics;
import fr.valtavik.casinodrive.presentation.utils.preferences.PreferencesHelper;

/**
 * The seed shopper (seed.json user U1001) signed in through the app's own sign-in interactor, with the seed drive
 * store S101 chosen and the basket loaded as the home screen does, then the catalog screen as the bottom bar opens it;
 * and finding the app's views by their text.
 */
final class Shopper {

    static FragmentActivity signInAndOpenCatalog() throws Exception {
        ITApplication app = ITApplication.getApplication();
        SignInUserInteractor signIn = app.getGlobalInteractors().getSignInUserInteractor();
        signIn.setLoginParameters("marie.durand@example.com", "Secret123", true, false);
        StandIn.run(signIn);
        ApplicationComponent graph = app.getApplicationComponent();
        PreferencesHelper.setShopSelected(graph.storesRepository().getDriveStore("S101").toBlocking().first());
        // The home screen the app opens after sign-in loads the basket and the marketplace cart.
        new GetRemoteBasketInteractor(graph.threadExecutor(), graph.postExecutionThread(), graph.basketRepository(),
                graph.productRepository()).execute(new DefaultSubscriber<>());
        StandIn.await(() -> Statics.getCurrentBasketAndCart() != null && Statics.getCurrentBasketAndCart().getCart() != null);
        return openCatalogAgain();
    }

    /** The catalog screen as the bottom bar opens it. */
    static FragmentActivity openCatalogAgain() {
        return Robolectric.buildActivity(CatalogActivity.class,
                CatalogActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
    }

    /** The fragment of the given type the activity shows (nested ones included), or null. */
    static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
        return StandIn.fragment(activity, type);
    }

    /** Clicks the view with this text, or its nearest parent that listens for clicks, as a tap would. */
    static void tap(View root, String text) {
        View view = StandIn.text(root, text);
        while (view != null && !view.hasOnClickListeners()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        if (view == null) throw new AssertionError("nothing to tap for \"" + text + "\"");
        view.performClick();
    }

    /** Clicks the view with this id, then lets a frame pass (ButterKnife drops a second click within one frame). */
    static void click(View root, int id) throws InterruptedException {
        root.findViewById(id).performClick();
        StandIn.settle(100);
    }

    /** Clicks the view with this id in the list row that shows this text. */
    static void tapInRow(View root, String text, int id) {
        View view = StandIn.text(root, text);
        while (view != null && !(view.getParent() instanceof RecyclerView)) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        if (view == null) throw new AssertionError("no row shows \"" + text + "\"");
        view.findViewById(id).performClick();
    }

    private Shopper() {
    }
}
