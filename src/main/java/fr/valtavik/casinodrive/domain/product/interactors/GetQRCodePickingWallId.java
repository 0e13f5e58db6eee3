/*
 * Extracts a picking wall id from a scanned url. setParams stores the url, and createObservable
 * wraps it in a one-item observable. Its flatMap parses the url, compares the scheme and host with
 * values from the app's string resources, and takes the last path segment as the id. A match emits
 * that id; any other url ends the stream with UnknowUrlException. No repository is involved, only
 * the application context.
 */
package fr.valtavik.casinodrive.domain.product.interactors;

import android.content.Context;
import android.net.Uri;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.common.interactors.UseCase;
import fr.valtavik.casinodrive.domain.product.error.UnknowUrlException;
import fr.valtavik.casinodrive.presentation.common.ITApplication;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class GetQRCodePickingWallId extends UseCase {

    private String pickingWallUrl;

    public GetQRCodePickingWallId(IThreadExecutor threadExecutor, IPostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
    }


    @Override
    protected Observable createObservable() {
        // Observable.just captures the url as it is right now. The flatMap function runs when the
        // result is subscribed, so parsing and resource lookups happen then, not here.
        return Observable.just(pickingWallUrl).flatMap(new Func1<String, Observable<String>>() {
            @Override
            public Observable<String> call(String s) {
                Uri uri = Uri.parse(s);

                Context context = ITApplication.getApplication();
                String scheme = uri.getScheme();
                String host = uri.getHost();
                String expectedScheme = context.getString(R.string.qr_code_pickingwall_scheme);
                String expectedHost = context.getString(R.string.qr_code_pickingwall_host);
                List<String> pathSegments = uri.getPathSegments();
                // For a url whose path is /a/b the id is b. A url with no path segments gives
                // null, which the check below turns into an error.
                String pickingWallId = pathSegments.isEmpty() ? null : pathSegments.get(pathSegments.size() - 1);

                // Compare the uri parts to check
                if (expectedScheme.equals(scheme) && expectedHost.equals(host) && pickingWallId != null) {
                    return Observable.just(pickingWallId);
                } else {
                    // The failure reaches subscribers through onError; call itself does not throw.
                    return Observable.error(new UnknowUrlException());
                }
            }
        });
    }

    public void setParams(String pickingWallUrl) {
        this.pickingWallUrl = pickingWallUrl;
    }
}
