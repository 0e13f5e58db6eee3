package fr.valtavik.casinodrive.presentation.utils;

import fr.valtavik.casinodrive.StandIn;
import fr.valtavik.casinodrive.domain.user.interactors.SignInUserInteractor;
import fr.valtavik.casinodrive.presentation.common.ITApplication;
import fr.valtavik.casinodrive.presentation.utils.preferences.PreferencesHelper;

/** The app as a new process finds it, and the seed shopper (U1001) signed in through the app's own interactor. */
final class App {

    /** Drops what PreferencesHelper and Statics keep in memory, as a restart of the process does. */
    static ITApplication restart() throws Exception {
        StandIn.restart();
        return ITApplication.getApplication();
    }

    /** Signs marie.durand in with "remember me" and chooses the seed drive store S101, as login and store choice do. */
    static void signIn(ITApplication app) throws Exception {
        SignInUserInteractor signIn = app.getGlobalInteractors().getSignInUserInteractor();
        signIn.setLoginParameters("marie.durand@example.com", "Secret123", true, false);
        StandIn.run(signIn);
        PreferencesHelper.setShopSelected(app.getApplicationComponent().storesRepository().getDriveStore("S101").toBlocking().first());
    }

    private App() {
    }
}
