package fr.valtavik.casinodrive.domain.common.interactors;

import fr.valtavik.casinodrive.presentation.common.ITApplication;

import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLPeerUnverifiedException;

import rx.Subscriber;

import timber.log.Timber;

/**
 * Base subscriber whose completion and item handlers do nothing, so subclasses override only what
 * they need.
 */
public class DefaultSubscriber<T> extends Subscriber<T> {

    protected boolean sslErrorOccurred = false;

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {

        // Only TLS handshake and peer-verification failures show the dialog; once set,
        // sslErrorOccurred stays true, and every error still reaches Timber.e.
        if (e instanceof SSLHandshakeException || e instanceof SSLPeerUnverifiedException ) {
            sslErrorOccurred = true;
            ITApplication.getApplication().showSslErrorDialog();
        }
        Timber.e("Error: " + e.getMessage(), e);
    }

    @Override
    public void onNext(T t) {
    }
}
