/*
 * Wraps the asynchronous start-up of the OneTrust headless SDK in an observable. Subscribing
 * starts SDK data loading with the device language and the banner parameters built here. The SDK
 * callback then ends the stream: on success it emits the OTResponse and completes, and on failure
 * it raises an Error carrying the response message.
 */
package fr.valtavik.casinodrive.domain.user.interactors;

import com.onetrust.otpublishers.headless.Public.DataModel.OTSdkParams;
import com.onetrust.otpublishers.headless.Public.OTCallback;
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import com.onetrust.otpublishers.headless.Public.Response.OTResponse;

import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.common.interactors.UseCase;

import java.util.Locale;

import rx.Observable;

import timber.log.Timber;

public class InitOneTrustInteractor extends UseCase {

    OTPublishersHeadlessSDK sdk;

    public InitOneTrustInteractor(IThreadExecutor threadExecutor, IPostExecutionThread postExecutionThread, OTPublishersHeadlessSDK sdk) {
        super(threadExecutor, postExecutionThread);
        this.sdk = sdk;
    }

    private OTSdkParams buildSdkParams() {
        // The banner height ratio is the only parameter set, and everything else keeps the SDK
        // builder's defaults.
        OTSdkParams otSdkParams = OTSdkParams.SdkParamsBuilder.newInstance()
                .setOtBannerHeightRatio("two_third")
                .build();

        return otSdkParams;
    }

    @Override
    protected Observable createObservable() {

        String otDomainId = "YOUR_ONETRUST_DOMAIN_ID";
        // The language is read when the observable is built, not at subscription, so a locale
        // change between the two is not seen.
        String lang = Locale.getDefault().getLanguage();
        OTSdkParams otSdkParams = buildSdkParams();

        // The SDK call sits inside create, so nothing starts until subscription, and each new
        // subscription starts the initialisation again.
        return Observable.create(subscriber -> {
            sdk.initOTSDKData("cdn.cookielaw.org", otDomainId, lang, otSdkParams, new OTCallback() {
                @Override
                public void onFailure(OTResponse response) {
                    response.getResponseCode();
                    String errorMessage = response.getResponseMessage();
                    Timber.e(response.toString());
                    subscriber.onError(new Error(errorMessage));
                }

                @Override
                public void onSuccess(OTResponse response) {
                    Timber.e("OneTrust initialisation success");
                    subscriber.onNext(response);
                    subscriber.onCompleted();
                }
            });
        });
    }
}
