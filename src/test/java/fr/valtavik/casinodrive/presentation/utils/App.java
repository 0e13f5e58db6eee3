package fr.valtavik.casinodrive.presentation.utils;

import java.lang.reflect.Field;

import fr.valtavik.casinodrive.StandIn;
import fr.valtavik.casinodrive.domain.common.interactors.DefaultSubscriber;
import fr.valtavik.casinodrive.domain.user.interactors.SignInUserInteractor;
import fr.valtavik.casinodrive.presentation.common.ITApplication;
import fr.valtavik.casinodrive.presentation.common.models.Statics;
import fr.valtavik.casinodrive.presentation.utils.preferences.PreferencesHelper;

/** The app as a new process finds it, and the seed shopper (U1001) signed in through the app's own interactor. */
final class App {

    /** Drops what PreferencesHelper and Statics keep in memory, as a restart of the process does. */
    static ITApplication restart() throws Exception {
        for (String cache : new String[] {"securePreferences", "syncTasks"}) {
            Field field = PreferencesHelper.class.getDeclaredField(cache);
            field.setAccessible(true);
            field.set(null, null);
        }
        Statics.resetUserData();
        return ITApplication.getApplication();
    }

    /** Signs marie.durand in with "remember me" and chooses the seed drive store S101, as login and store choice do. */
    static void signIn(ITApplication app) throws Exception {
        SignInUserInteractor signIn = app.getGlobalInteractors().getSignInUserInteractor();
        signIn.setLoginParameters("marie.durand@example.com", "Secret123", true, false);
        boolean[] done = {false};
        signIn.execute(new DefaultSubscriber<Object>() {
            @Override public void onCompleted() { done[0] = true; }
            @Override public void onError(Throwable e) { done[0] = true; }
        });
        StandIn.await(() -> done[0]);
        PreferencesHelper.setShopSelected(app.getApplicationComponent().storesRepository().getDriveStore("S101").toBlocking().first());
    }

    private App() {
    }
}
