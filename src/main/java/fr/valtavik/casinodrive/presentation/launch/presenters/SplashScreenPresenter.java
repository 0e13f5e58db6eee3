/*
 * Drives start-up from the splash screen. setDeeplink stores an optional link and runs the version
 * check, after which consent setup starts; if that setup fails, launch() routes the user. launch
 * either handles a recognised deeplink or goes straight to remembered-user sign-in. Most paths end
 * in a check of the saved store and a view navigation to onboarding, store selection or home.
 * Results arrive through inner subscriber classes that chain the interactors: sign-in, then the
 * drive store or LAD stores lookup, then the catalog reset, then routeAfterStoreCheck. The view
 * must be set before any of this runs, because routing and deeplink parsing call it.
 */
package fr.valtavik.casinodrive.presentation.launch.presenters;

import android.content.Context;
import android.net.Uri;

import java.net.HttpURLConnection;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.data.common.network.ErrorManager;
import fr.valtavik.casinodrive.data.stores.entities.GetLadStoresResponseEntity;
import fr.valtavik.casinodrive.data.stores.entities.StoreEntity;
import fr.valtavik.casinodrive.data.stores.entities.TransportZoneEntity;
import fr.valtavik.casinodrive.data.users.entities.UserEntity;
import fr.valtavik.casinodrive.domain.common.interactors.DefaultSubscriber;
import fr.valtavik.casinodrive.domain.contribution.interactors.GetContributionsInteractor;
import fr.valtavik.casinodrive.domain.pickingwall.interactors.SetDeeplinkPickingWallIdInteractor;
import fr.valtavik.casinodrive.domain.product.interactors.ResetCatalogInteractor;
import fr.valtavik.casinodrive.domain.stores.interactors.GetDriveStoreInteractor;
import fr.valtavik.casinodrive.domain.stores.interactors.GetLadStoresInteractor;
import fr.valtavik.casinodrive.domain.stores.interactors.SetInitDeeplinkInteractor;
import fr.valtavik.casinodrive.domain.user.interactors.InitOneTrustInteractor;
import fr.valtavik.casinodrive.domain.user.interactors.SignInUserInteractor;
import fr.valtavik.casinodrive.presentation.common.ITApplication;
import fr.valtavik.casinodrive.presentation.common.presenters.DefaultPresenter;
import fr.valtavik.casinodrive.presentation.launch.views.ISplashScreenView;
import fr.valtavik.casinodrive.presentation.utils.batch.BatchTracking;
import fr.valtavik.casinodrive.presentation.utils.network.NetworkConnectivity;
import fr.valtavik.casinodrive.presentation.utils.preferences.PreferencesHelper;
import fr.valtavik.casinodrive.presentation.utils.string.StringUtils;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

import timber.log.Timber;

public class SplashScreenPresenter extends DefaultPresenter implements ISplashScreenPresenter {

    /**
     * Member Variables
     **/
    private ISplashScreenView view;
    /**
     * Interactors are injected once through the constructor, and destroy unsubscribes each of
     * them.
     */
    private final SignInUserInteractor signInUserInteractor;
    private final GetContributionsInteractor getContributionsInteractor;
    private final GetDriveStoreInteractor getDriveStoreInteractor;
    private final ResetCatalogInteractor resetCatalogInteractor;
    private final GetLadStoresInteractor getLadStoresInteractor;
    /**
     * Null unless setDeeplink supplied a link; launch uses it to choose between deeplink handling
     * and plain sign-in.
     */
    private Uri deeplinkUri;
    private final InitOneTrustInteractor initOneTrustInteractor;
    private final SetInitDeeplinkInteractor setInitDeeplinkInteractor;
    private final SetDeeplinkPickingWallIdInteractor setDeeplinkPickingWallIdInteractor;

    /**
     * Constructor
     */
    public SplashScreenPresenter(SignInUserInteractor signInUserInteractor, GetContributionsInteractor getContributionsInteractor, GetDriveStoreInteractor getDriveStoreInteractor, ResetCatalogInteractor resetCatalogInteractor, GetLadStoresInteractor getLadStoresInteractor, InitOneTrustInteractor initOneTrustInteractor, SetDeeplinkPickingWallIdInteractor setDeeplinkPickingWallIdInteractor, SetInitDeeplinkInteractor setInitDeeplinkInteractor) {
        // The contributions interactor goes to the base class and is also kept in a field that
        // destroy unsubscribes.
        super(getContributionsInteractor);
        this.signInUserInteractor = signInUserInteractor;
        this.getContributionsInteractor = getContributionsInteractor;
        this.getDriveStoreInteractor = getDriveStoreInteractor;
        this.resetCatalogInteractor = resetCatalogInteractor;
        this.getLadStoresInteractor = getLadStoresInteractor;
        this.initOneTrustInteractor = initOneTrustInteractor;
        this.setInitDeeplinkInteractor = setInitDeeplinkInteractor;
        this.setDeeplinkPickingWallIdInteractor = setDeeplinkPickingWallIdInteractor;
    }

    /**
     * Private functions
     **/
    private void routeAfterStoreCheck() {
        // Final routing step for most paths. A saved shop whose solution equals "OCADOSOLUTION"
        // leads to the default store selection. Any other saved shop leads home, as does a null
        // saved store object despite the selected flag. With no shop selected, the default store
        // selection opens. No branch shows a message.
        if (PreferencesHelper.isShopSelected()) {
            StoreEntity storeSelected = PreferencesHelper.getStoreSelected();
            if (storeSelected != null && StringUtils.areEqual(storeSelected.getSolution(), "OCADOSOLUTION")) {
                navigateToStoreStep(null);
            } else {
                navigateToHome();
            }
        } else {
            navigateToStoreStep(null);
        }
    }

    private void signInRememberedUser() {
        // Only remembered users are signed in again. Offline, routing goes straight to the store
        // check without signing in. Online, the saved mail and password go to the sign-in
        // interactor and UserSubscriber continues. A user who is not remembered is logged out and
        // sent to onboarding.
        if (PreferencesHelper.isUserRemembered()) {
            if (!NetworkConnectivity.isConnected(ITApplication.getApplication())) {
                routeAfterStoreCheck();
            } else {
                signInUserInteractor.setLoginParameters(PreferencesHelper.getUserMail(), PreferencesHelper.getUserPassword(), true, false);
                signInUserInteractor.execute(new UserSubscriber());
            }
        } else {
            logoutUser();
        }
    }

    private void navigateToHome() {
        view.navigateToHome();
    }

    private void logoutUser() {
        // Clears the saved user, the loyalty data and the BatchTracking user, then shows
        // onboarding.
        PreferencesHelper.setUser(null);
        PreferencesHelper.setLoyalty(null);
        BatchTracking.clearUser();
        view.navigateToOnboarding();
    }

    private void navigateToStoreStep(Integer messageResId) {
        // A null id opens the default store selection. A string resource id opens it with that
        // message, as the store subscribers do when a saved store no longer exists.
        if (messageResId != null) {
            view.navigateToStoreSelectionWithMessage(messageResId);
        } else {
            view.navigateToDefaultStoreSelection();
        }
    }

    private void handleDeeplink() {
        // Matches the link's scheme and host against string resources read through the view's
        // context, so the view must be set. A picking wall link stores its id and then signs in.
        // An init link passes its store id, delivery type, city and zip code query parameters,
        // each null if absent, to the init deeplink interactor. Any other link falls back to plain
        // sign-in.
        String scheme = deeplinkUri.getScheme();
        String host = deeplinkUri.getHost();
        Context context = view.getViewContext();

        if (scheme.equals(context.getString(R.string.urlscheme_app_pickingwall)) && host.equals(context.getString(R.string.deeplink_pickingwall))) {
            String pickingWallDeeplinkId = deeplinkUri.getQueryParameter(context.getString(R.string.deeplink_params_pickingwall_id));
            setPickingWallDeeplinkId(pickingWallDeeplinkId);
        } else if (scheme.equals(context.getString(R.string.urlscheme_app_init)) && host.equals(context.getString(R.string.deeplink_initapp))) {
            String storeId = deeplinkUri.getQueryParameter(context.getString(R.string.deeplink_params_init_store_id));
            String deliveryType = deeplinkUri.getQueryParameter(context.getString(R.string.deeplink_params_init_delivery_type));
            String city = deeplinkUri.getQueryParameter(context.getString(R.string.deeplink_params_init_city));
            String zipCode = deeplinkUri.getQueryParameter(context.getString(R.string.deeplink_params_init_zip));

            setInitDeeplinkInteractor.setParameters(storeId, deliveryType, city, zipCode);
            // InitDeeplinkSubscriber continues to sign-in whether saving these values completes or
            // fails.
            setInitDeeplinkInteractor.execute(new InitDeeplinkSubscriber());
        } else {
            signInRememberedUser();
        }
    }

    /**
     * ISplashScreenPresenter interface
     **/
    @Override
    public void launch() {
        // Entry point for routing; OneTrustSubscriber also calls it when consent setup fails. With
        // no deeplink set, it goes straight to remembered-user sign-in.
        if (deeplinkUri != null) {
            handleDeeplink();
        } else {
            signInRememberedUser();
        }
    }

    /**
     * IBasePresenter interface
     **/
    @Override
    public void destroy() {
        // Runs the base teardown first, then unsubscribes all eight interactors held here,
        // including the contributions one that the base class also received.
        super.destroy();
        // Unsubscribe everything
        if (signInUserInteractor != null) {
            signInUserInteractor.unsubscribe();
        }
        if (getContributionsInteractor != null) {
            getContributionsInteractor.unsubscribe();
        }
        if (getDriveStoreInteractor != null) {
            getDriveStoreInteractor.unsubscribe();
        }
        if (resetCatalogInteractor != null) {
            resetCatalogInteractor.unsubscribe();
        }
        if (getLadStoresInteractor != null) {
            getLadStoresInteractor.unsubscribe();
        }
        if (initOneTrustInteractor != null) {
            initOneTrustInteractor.unsubscribe();
        }
        if (setInitDeeplinkInteractor != null) {
            setInitDeeplinkInteractor.unsubscribe();
        }
        if (setDeeplinkPickingWallIdInteractor != null) {
            setDeeplinkPickingWallIdInteractor.unsubscribe();
        }
    }

    @Override
    public void onCheckFinished() {
        // When checkVersion(true) returns true, the method stops here and neither consent setup
        // nor routing starts. Otherwise consent setup runs, and OneTrustSubscriber decides what
        // follows.
        if (checkVersion(true)) {
            return;
        }
        initOneTrustInteractor.execute(new OneTrustSubscriber());
    }

    @Override
    public void setDeeplink(Uri deeplinkUri) {
        // The link is stored before the check runs, so a later launch call sees it.
        this.deeplinkUri = deeplinkUri;
        onCheckFinished();
    }

    @Override
    public void setPickingWallDeeplinkId(String pickingWallDeeplinkId) {
        // Sign-in starts once storing the id has finished, whether it completes or fails.
        setDeeplinkPickingWallIdInteractor.setParameters(pickingWallDeeplinkId);
        // Each terminal callback unsubscribes this interactor before signing in; onNext ignores
        // any emitted value.
        setDeeplinkPickingWallIdInteractor.execute(new Subscriber<Object>() {
            @Override
            public void onCompleted() {
                setDeeplinkPickingWallIdInteractor.unsubscribe();
                signInRememberedUser();
            }

            @Override
            public void onError(Throwable e) {
                setDeeplinkPickingWallIdInteractor.unsubscribe();
                signInRememberedUser();
            }

            @Override
            public void onNext(Object o) {
            }
        });
    }

    @Override
    public void setView(ISplashScreenView view) {
        super.setView(view);
        // The typed view is kept here; the base class also receives it.
        this.view = view;
    }

    /**
     * Private classes
     **/
    private class UserSubscriber extends DefaultSubscriber<UserEntity> {

        @Override
        public void onStart() {
            super.onStart();
        }

        /**
         * After a successful sign-in, the saved store decides the next lookup. A store with no
         * saved transport zone is fetched again by its id through StoreSubscriber. A store with a
         * saved zone triggers the LAD stores lookup. With no saved store, routing runs directly.
         */
        @Override
        public void onNext(UserEntity userEntity) {
            super.onNext(userEntity);
            if (PreferencesHelper.getStoreSelected() != null) {
                if (PreferencesHelper.getTransportZoneSelected() == null) {
                    getDriveStoreInteractor.setParameters(PreferencesHelper.getStoreSelected().getStoreId());
                    getDriveStoreInteractor.execute(new StoreSubscriber());
                } else {
                    getLadStoresInteractor.execute(new LadStoresSubscriber());
                }
            } else {
                routeAfterStoreCheck();
            }
        }

        /**
         * Runs after the base error handling. If sslErrorOccurred is set, nothing more happens
         * here. HTTP 400, 401, 403 and 500 log the user out, and a 403 is first recorded with
         * ErrorManager under "LoginWs". Any other failure, such as a 404 or a non-HTTP exception,
         * routes a remembered user through the store check and logs out anyone else.
         */
        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (sslErrorOccurred) {
                return;
            }
            if (e instanceof HttpException) {
                HttpException httpException = (HttpException) e;
                int errorCode = httpException.code();
                if (errorCode == 400 || errorCode == 401 || errorCode == 403 || errorCode == 500) {
                    if (errorCode == 403) {
                        ErrorManager.getInstance().addError403("LoginWs");
                    }
                    logoutUser();
                    return;
                }
            }
            if (PreferencesHelper.isUserRemembered()) {
                routeAfterStoreCheck();
            } else {
                logoutUser();
            }
        }
    }

    private class LadStoresSubscriber extends DefaultSubscriber<GetLadStoresResponseEntity> {

        /**
         * Checks the saved store against the LAD response by finding the zone whose id equals the
         * saved zone's id. If that zone still lists the saved store id and the store is in the
         * response, both are saved again and the catalog is reset. Otherwise, a zone with one
         * store id selects that store from the response, and a zone with several ids opens the
         * default store selection. For example, saved store "C" in a zone listing "A" and "B"
         * opens store selection with no message.
         */
        @Override
        public void onNext(GetLadStoresResponseEntity getLadStoresResponseEntity) {
            super.onNext(getLadStoresResponseEntity);
            if (getLadStoresResponseEntity != null) {
                TransportZoneEntity transportZoneSelected = PreferencesHelper.getTransportZoneSelected();
                StoreEntity storeSelected = PreferencesHelper.getStoreSelected();
                // All four values must be non-null for the zone check below to run.
                if (transportZoneSelected != null && storeSelected != null && getLadStoresResponseEntity.getStores() != null && getLadStoresResponseEntity.getTransportZones() != null) {
                    for (TransportZoneEntity transportZoneEntity : getLadStoresResponseEntity.getTransportZones()) {
                        if (StringUtils.areEqual(transportZoneEntity.getId(), transportZoneSelected.getId())) {
                            // Check selected store
                            if (transportZoneEntity.getStores() != null &&
                                    transportZoneEntity.getStores().contains(storeSelected.getStoreId())) {
                                for (StoreEntity store : getLadStoresResponseEntity.getStores()) {
                                    if (StringUtils.areEqual(store.getStoreId(), storeSelected.getStoreId())) {
                                        // The response's store object replaces the saved one, and
                                        // the zone is saved alongside it before the catalog reset.
                                        PreferencesHelper.setShopSelected(store);
                                        PreferencesHelper.setTransportZoneSelected(transportZoneEntity);
                                        resetCatalogInteractor.execute(new ResetCatalogSubscriber());
                                        return;
                                    }
                                }
                            }

                            // When neither branch returns, for example because the single store id
                            // is missing from the response or the list is empty, the loop moves
                            // on. Once every zone is checked, store selection opens with the LAD
                            // store missing message.
                            if (transportZoneEntity.getStores() != null) {
                                if (transportZoneEntity.getStores().size() == 1) { // Store selection
                                    for (StoreEntity store : getLadStoresResponseEntity.getStores()) {
                                        if (StringUtils.areEqual(store.getStoreId(), transportZoneEntity.getStores().get(0))) {
                                            PreferencesHelper.setShopSelected(store);
                                            PreferencesHelper.setTransportZoneSelected(transportZoneEntity);
                                            resetCatalogInteractor.execute(new ResetCatalogSubscriber());
                                            return;
                                        }
                                    }
                                } else if (transportZoneEntity.getStores().size() > 1) { // Show stores selection
                                    navigateToStoreStep(null);
                                    return;
                                }
                            }
                        }
                    }
                    // Drive store not exists anymore
                    navigateToStoreStep(R.string.general_store_lad_not_exists);
                }
            } else {
                routeAfterStoreCheck();
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            routeAfterStoreCheck();
        }
    }

    private class StoreSubscriber extends DefaultSubscriber<StoreEntity> {

        @Override
        public void onNext(StoreEntity driveStore) {
            super.onNext(driveStore);
            // The fetched store is saved after the stored one is read. The catalog is reset only when the father store
            // ids of the fetched and the stored store match. Otherwise routing goes ahead without
            // a reset.
            if (driveStore != null) {
                // This read must come before the save below; after it, getStoreSelected would
                // return the fetched store, and the comparison would check that store against
                // itself.
                StoreEntity selectedStore = PreferencesHelper.getStoreSelected();
                PreferencesHelper.setShopSelected(driveStore);
                if (selectedStore != null && StringUtils.areFatherStoreIdsEqual(driveStore.getFatherStoreId(), selectedStore.getFatherStoreId())) {
                    resetCatalogInteractor.execute(new ResetCatalogSubscriber());
                } else {
                    routeAfterStoreCheck();
                }
            } else {
                routeAfterStoreCheck();
            }
        }

        /**
         * A 404 means the saved store no longer exists, so store selection opens with that
         * message. Any other error, HTTP or not, falls back to the plain store check; for example,
         * a 500 with a saved non-"OCADOSOLUTION" shop routes home.
         */
        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (e instanceof HttpException) {
                HttpException httpException = (HttpException) e;
                int httpExceptionErrorCode = httpException.code();
                if (httpExceptionErrorCode == HttpURLConnection.HTTP_NOT_FOUND) { // Drive store not exists anymore
                    navigateToStoreStep(R.string.general_store_not_exists);
                    return;
                }
            }
            routeAfterStoreCheck();
        }

    }

    /**
     * Routing waits for the catalog reset. An error routes the same way as a result, so a failed
     * reset does not stop start-up.
     */
    private class ResetCatalogSubscriber extends DefaultSubscriber<Object> {

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            routeAfterStoreCheck();
        }

        @Override
        public void onNext(Object o) {
            super.onNext(o);
            routeAfterStoreCheck();
        }
    }

    /**
     * Raw subscriber for saving init deeplink values. Completion leads to sign-in, while an error
     * first tells the view the link failed and then signs in too; emitted values are ignored.
     */
    private class InitDeeplinkSubscriber extends Subscriber {

        @Override
        public void onCompleted() {
            signInRememberedUser();
        }

        @Override
        public void onError(Throwable throwable) {
            view.showInitWithLinkFailed();
            signInRememberedUser();
        }

        @Override
        public void onNext(Object o) {
        }
    }

    /**
     * Handles the consent setup started by onCheckFinished. Each emitted value asks the view to
     * initialise consent, and completion does nothing. An error is logged to Timber and the
     * application's exception log, then launch() runs the routing directly.
     */
    private class OneTrustSubscriber extends Subscriber {

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable throwable) {
            Timber.e(throwable);
            ITApplication.logException(throwable);
            launch();
        }

        @Override
        public void onNext(Object o) {
            view.initConsent();
        }
    }
}
