/*
 * Signs a user in and prepares local state for that account. setLoginParameters stores the
 * credentials and two flags. createObservable calls signIn; on a successful result it resets
 * cached data if the account changed, stores the user and credentials, and starts a separate fetch
 * of the latest order. It then reads the user's opt-ins, writes defaults for unset notification
 * opt-ins, and passes the final flags to tracking. A null entity becomes an error, while failures
 * while loading opt-ins still emit the user.
 */
package fr.valtavik.casinodrive.domain.user.interactors;

import androidx.core.app.NotificationManagerCompat;

import fr.valtavik.casinodrive.data.orders.entities.NewOrderEntity;
import fr.valtavik.casinodrive.data.users.entities.PreferenceEntity;
import fr.valtavik.casinodrive.data.users.entities.UserEntity;
import fr.valtavik.casinodrive.data.users.entities.UserLoginRequestEntity;
import fr.valtavik.casinodrive.domain.basket.repositories.IBasketRepository;
import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.common.interactors.UseCase;
import fr.valtavik.casinodrive.domain.orders.repositories.IOrdersRepository;
import fr.valtavik.casinodrive.domain.product.repositories.IProductRepository;
import fr.valtavik.casinodrive.domain.user.repositories.IUserRepository;
import fr.valtavik.casinodrive.presentation.common.ITApplication;
import fr.valtavik.casinodrive.presentation.common.models.Statics;
import fr.valtavik.casinodrive.presentation.utils.batch.BatchTracking;
import fr.valtavik.casinodrive.presentation.utils.preferences.PreferencesHelper;
import fr.valtavik.casinodrive.presentation.utils.string.StringUtils;
import fr.valtavik.casinodrive.presentation.utils.zentatix.ZentaTixUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class SignInUserInteractor extends UseCase {

    private final IBasketRepository basketRepository;
    private IUserRepository userRepository;
    private IProductRepository productRepository;
    private IOrdersRepository ordersRepository;
    /**
     * Null until setLoginParameters is called; the success path reads it, so that call must come
     * before the use case runs.
     */
    private UserLoginRequestEntity loginRequest;
    /**
     * True keeps the login and password in preferences after a successful sign-in; false clears
     * them along with the loyalty data.
     */
    private boolean rememberCredentials;
    /**
     * When true, a change of user keeps the selected shop, transport zone and catalog.
     */
    private boolean keepShopSelection;

    public SignInUserInteractor(IThreadExecutor threadExecutor,
                                IPostExecutionThread postExecutionThread,
                                IUserRepository userRepository,
                                IBasketRepository basketRepository,
                                IProductRepository productRepository,
                                IOrdersRepository ordersRepository) {

        super(threadExecutor, postExecutionThread);
        this.userRepository = userRepository;
        this.basketRepository = basketRepository;
        this.productRepository = productRepository;
        this.ordersRepository = ordersRepository;
    }

    @Override public Observable createObservable() {

        return userRepository.signIn(loginRequest)
                .doOnNext(new Action1<UserEntity>() {
                    @Override
                    public void call(UserEntity userEntity) {
                        // Null or failed results leave all local state untouched and pass on to
                        // the later steps.
                        if (userEntity != null && userEntity.isSuccess()) {

                            //Reset var if user change
                            String currentUserId = PreferencesHelper.getUserId();
                            // A null stored id counts as a different user, so a first sign-in
                            // resets the same data as switching from one account to another.
                            if (currentUserId == null ||
                                    !StringUtils.areEqual(currentUserId, userEntity.getUserid())) {

                                // Only the shop, transport zone and catalog depend on
                                // keepShopSelection.
                                if (!keepShopSelection) {
                                    //Reset cache data for new user
                                    PreferencesHelper.setShopSelected(null);
                                    PreferencesHelper.setTransportZoneSelected(null);
                                    productRepository.resetCatalog();
                                }
                                // User statics and loyalty are reset on any change of user,
                                // whatever keepShopSelection says.
                                Statics.resetUserData();
                                PreferencesHelper.setLoyalty(null);
                            }

                            // The login is recorded on every successful sign-in, whether or not
                            // credentials are remembered.
                            ZentaTixUtils.userLogin = loginRequest.getLogin();
                            if (rememberCredentials) {
                                PreferencesHelper.setUserMail(loginRequest.getLogin());
                                PreferencesHelper.setUserPassword(loginRequest.getPassword());
                            } else {
                                PreferencesHelper.setUserMail(null);
                                PreferencesHelper.setUserPassword(null);
                                // Loyalty is cleared here even when the same user signs in again.
                                PreferencesHelper.setLoyalty(null);
                            }
                            Statics.setUserMail(loginRequest.getLogin());

                            // If the server sends no email, the login is stored as the email, so
                            // the user saved just below carries it.
                            if (StringUtils.isEmpty(userEntity.getEmail())) {
                                userEntity.setEmail(loginRequest.getLogin());
                            }

                            // The user and its id are stored before syncCurrentUser runs.
                            PreferencesHelper.setUser(userEntity);
                            PreferencesHelper.setUserId(userEntity.getUserid());

                            //Sync current user details
                            BatchTracking.syncCurrentUser();
                        }
                    }
                })
                .doOnNext(new Action1<UserEntity>() {
                    @Override
                    public void call(UserEntity userEntity) {
                        // Failed or null results skip the order lookup.
                        if (userEntity == null || !userEntity.isSuccess()) {
                            return;
                        }
                        // This request is subscribed on its own inside the action, so sign-in does
                        // not wait for it, and lastOrder is set whenever it completes.
                        ordersRepository.getOrders(userEntity.getUserid(), null, 0, 1, null, null)
                                .onErrorReturn(new Func1<Throwable, List<NewOrderEntity>>() {
                                    @Override
                                    public List<NewOrderEntity> call(Throwable throwable) {
                                        // Any error becomes null, which then clears lastOrder
                                        // instead of reaching a subscriber.
                                        return null;
                                    }
                                })
                                .subscribe(new Action1<List<NewOrderEntity>>() {
                                    @Override
                                    public void call(List<NewOrderEntity> ordersList) {
                                        // Keeps the first order returned; a null or empty list
                                        // leaves lastOrder null.
                                        ZentaTixUtils.lastOrder = ordersList != null && !ordersList.isEmpty() ? ordersList.get(0) : null;
                                    }
                                });
                    }
                })
                .flatMap(new Func1<UserEntity, Observable<UserEntity>>() {
                    @Override
                    public Observable<UserEntity> call(UserEntity user) {

                        // The earlier steps skipped a null entity; here it turns into an error for
                        // the subscriber.
                        if (user == null) {
                            return Observable.error(new Exception("userEntity shouldn't be null"));
                        }
                        // A failed sign-in is emitted unchanged, without reading opt-ins.
                        if (!user.isSuccess()) {
                            return Observable.just(user);
                        }

                        return userRepository.getOptins(user.getUserid())
                                .flatMap(new Func1<List<PreferenceEntity>, Observable<List<PreferenceEntity>>>() {
                                    @Override
                                    public Observable<List<PreferenceEntity>> call(List<PreferenceEntity> optinsList) {

                                        // Collects only the three notification opt-ins that the
                                        // server returned with no value.
                                        List<PreferenceEntity> defaultOptins = new ArrayList<>();

                                        if (optinsList != null && optinsList.size() > 0) {
                                            for (PreferenceEntity preference : optinsList) {
                                                // The RGPD value, possibly null, goes straight to
                                                // statics and never gets a default.
                                                if (StringUtils.areEqual(preference.getName(), "OPTIN_RGPD_ECO")) {
                                                    Statics.setCurrentUserRgpd(preference.isEnabledOrNull());
                                                } else if (preference.isEnabledOrNull() == null &&
                                                        (StringUtils.areEqual(preference.getName(), "NOTIF_CDES") ||
                                                                StringUtils.areEqual(preference.getName(), "NOTIF_DRIVE") ||
                                                                StringUtils.areEqual(preference.getName(), "NOTIF_PROMOS"))) {

                                                    // Unset notification opt-ins take the device's
                                                    // current notification permission; with
                                                    // notifications turned off in system settings, each
                                                    // of the three is sent as false.
                                                    if (NotificationManagerCompat.from(ITApplication.getApplication()).areNotificationsEnabled()) {
                                                        preference.setEnabled(true);
                                                    } else {
                                                        preference.setEnabled(false);
                                                    }
                                                    defaultOptins.add(preference);
                                                }
                                            }
                                        }

                                        // With nothing to default, the list already read is passed
                                        // on without a second request.
                                        if (defaultOptins.isEmpty()) {
                                            return Observable.just(optinsList);
                                        }

                                        // After the defaults are written, the opt-ins are read
                                        // again, so the next step sees the stored values rather
                                        // than the local list.
                                        return userRepository.setOptins(user.getUserid(), defaultOptins)
                                                .flatMap(new Func1<List<PreferenceEntity>, Observable<List<PreferenceEntity>>>() {
                                                    @Override
                                                    public Observable<List<PreferenceEntity>> call(List<PreferenceEntity> preferenceEntities) {
                                                        // The result of setOptins itself is ignored.
                                                        return userRepository.getOptins(user.getUserid());
                                                    }
                                                });
                                    }
                                })
                                .doOnNext(new Action1<List<PreferenceEntity>>() {
                                    @Override
                                    public void call(List<PreferenceEntity> optinsList) {

                                        // Any notification flag missing from the list stays false
                                        // in the tracking update.
                                        boolean pushCommandes = false;
                                        boolean pushEnligne = false;
                                        boolean pushPromos = false;

                                        if (optinsList != null && optinsList.size() > 0) {
                                            for (PreferenceEntity preference : optinsList) {
                                                // The SMS and email flags go to static fields, while
                                                // the three notification flags are collected for a
                                                // single tracking call.
                                                if (StringUtils.areEqual(preference.getName(), "OPTIN_SMS_ECO")) {
                                                    ZentaTixUtils.smsOptin = preference.isEnabled();
                                                } else if (StringUtils.areEqual(preference.getName(), "OPTIN_EMAIL_ECO")) {
                                                    ZentaTixUtils.newsletterOptin = preference.isEnabled();
                                                } else if (StringUtils.areEqual(preference.getName(), "NOTIF_CDES")) {
                                                    pushCommandes = preference.isEnabled();
                                                } else if (StringUtils.areEqual(preference.getName(), "NOTIF_DRIVE")) {
                                                    pushEnligne = preference.isEnabled();
                                                }else if (StringUtils.areEqual(preference.getName(), "NOTIF_PROMOS")) {
                                                    pushPromos = preference.isEnabled();
                                                }
                                            }
                                        }

                                        //Batch - Update user optins
                                        BatchTracking.setPushOptins(pushCommandes, pushEnligne, pushPromos);
                                    }
                                })
                                .flatMap(new Func1<List<PreferenceEntity>, Observable<UserEntity>>() {
                                    // Swaps the opt-in list back for the signed-in user, so the
                                    // stream keeps emitting a UserEntity.
                                    @Override
                                    public Observable<UserEntity> call(List<PreferenceEntity> preferenceEntities) {
                                        return Observable.just(user);
                                    }
                                })
                                .onErrorReturn(new Func1<Throwable, UserEntity>() {
                                    @Override
                                    public UserEntity call(Throwable throwable) {
                                        return user;
                                    }
                                });
                    }
                });
    }

    /**
     * keepAccountOpen sets rememberCredentials; each call replaces the earlier login request.
     */
    public void setLoginParameters(String login, String password, boolean keepAccountOpen, boolean keepShopSelection) {
        loginRequest = new UserLoginRequestEntity(login, password);
        rememberCredentials = keepAccountOpen;
        this.keepShopSelection = keepShopSelection;
    }
}
