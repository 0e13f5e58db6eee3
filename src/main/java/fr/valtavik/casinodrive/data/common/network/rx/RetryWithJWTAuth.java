/*
 * Provides the retryWhen handler that answers an authentication failure by logging a remembered
 * user back in and otherwise logging the user out. Each error from the source passes through the
 * inner flatMap. Returning the login observable lets its emission resubscribe the source, while
 * returning Observable.error ends the chain with that error. retryCount is held by the instance
 * and shared by every subscription using it; it allows one re-login before the next error is
 * passed through.
 */
package fr.valtavik.casinodrive.data.common.network.rx;

import fr.valtavik.casinodrive.data.common.network.ErrorManager;
import fr.valtavik.casinodrive.data.common.network.RestAPI;
import fr.valtavik.casinodrive.domain.user.interactors.SignInUserInteractor;
import fr.valtavik.casinodrive.presentation.common.ITApplication;
import fr.valtavik.casinodrive.presentation.common.models.Statics;
import fr.valtavik.casinodrive.presentation.utils.batch.BatchTracking;
import fr.valtavik.casinodrive.presentation.utils.preferences.PreferencesHelper;
import fr.valtavik.casinodrive.presentation.utils.string.StringUtils;
import fr.valtavik.casinodrive.presentation.utils.zentatix.ZentaTixUtils;

import java.net.HttpURLConnection;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class RetryWithJWTAuth implements Func1<Observable<? extends Throwable>, Observable<?>> {

    /**
     * This is 0 when no re-login is pending. It stays 1 only after the login observable is
     * returned, so the following error skips the block, resets it and propagates.
     */
    int retryCount = 0;
    RestAPI restAPI;

    public RetryWithJWTAuth(RestAPI restAPI) {
        this.restAPI = restAPI;
    }

    @Override
    public Observable<?> call(Observable<? extends Throwable> attempts) {
        return attempts.flatMap(new Func1<Throwable, Observable<?>>() {
            @Override
            public Observable<?> call(Throwable error) {
                if (retryCount == 0) {

                    // Every first error increments the counter, but each branch except the login
                    // return falls through to the reset below.
                    ++retryCount;
                    if (error instanceof HttpException) {
                        try {
                            int code = ((HttpException) error).code();
                            // A 404 counts only when no token is held and the user is remembered.
                            // For example, a 404 with an empty token enters this block, while a
                            // 404 with a token does not.
                            if (code == HttpURLConnection.HTTP_UNAUTHORIZED || (code == HttpURLConnection.HTTP_NOT_FOUND && StringUtils.isEmpty(restAPI.getJWToken()) && PreferencesHelper.isUserRemembered())) {
                                if (PreferencesHelper.isUserRemembered()) {
                                    // Once ErrorManager reports too many 403s, no login is tried
                                    // and control falls to the logout below.
                                    if (!ErrorManager.getInstance().hasTooMuch403()) {
                                        final SignInUserInteractor loginInteractor =
                                                ITApplication.getApplication().getGlobalInteractors().getSignInUserInteractor();
                                        loginInteractor.setLoginParameters(PreferencesHelper.getUserMail(), PreferencesHelper.getUserPassword(), true, false);
                                        return loginInteractor.createObservable().doOnError(new Action1<Throwable>() {
                                            @Override
                                            public void call(Throwable throwable) {
                                                // A failed login counts a 403 toward the limit
                                                // checked above, then tears down the session. The
                                                // error still reaches retryWhen and ends the source
                                                // with it.
                                                if (throwable instanceof HttpException) {
                                                    if (((HttpException) throwable).code() == HttpURLConnection.HTTP_FORBIDDEN) {
                                                        ErrorManager.getInstance().addError403("LoginWs");
                                                    }
                                                }
                                                //logout
                                                restAPI.clearJWToken();
                                                restAPI.clearCUserId();
                                                PreferencesHelper.setLoyalty(null);
                                                PreferencesHelper.setUser(null);
                                                Statics.setUserMail(null);
                                                ZentaTixUtils.lastOrder = null;
                                                BatchTracking.clearUser();
                                                ITApplication.getApplication().openOnBoarding();

                                            }
                                        });
                                    }

                                    //logout
                                    restAPI.clearJWToken();
                                    restAPI.clearCUserId();
                                    PreferencesHelper.setLoyalty(null);
                                    PreferencesHelper.setUser(null);
                                    Statics.setUserMail(null);
                                    ZentaTixUtils.lastOrder = null;
                                    BatchTracking.clearUser();
                                    ITApplication.getApplication().openOnBoarding();

                                } else {
                                    //logout
                                    PreferencesHelper.setLoyalty(null);
                                    PreferencesHelper.setUser(null);
                                    Statics.setUserMail(null);
                                    ZentaTixUtils.lastOrder = null;
                                    BatchTracking.clearUser();
                                    ITApplication.getApplication().openOnBoarding();
                                }
                            }
                        } catch (Exception e) {
                            // Exceptions during handling are logged, and the original error is
                            // still propagated below.
                            ITApplication.logException(e);
                        }
                    }
                }
                retryCount = 0;
                return Observable.error(error);
            }
        });
    }
}
