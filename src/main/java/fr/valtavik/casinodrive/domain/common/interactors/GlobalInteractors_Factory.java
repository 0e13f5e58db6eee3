/*
 * Builds GlobalInteractors from a SignInUserInteractor provider; each get() resolves the provider
 * and wraps the result in a new GlobalInteractors.
 */
package fr.valtavik.casinodrive.domain.common.interactors;

import fr.valtavik.casinodrive.domain.user.interactors.SignInUserInteractor;

import javax.inject.Provider;

public final class GlobalInteractors_Factory implements Provider {
    private final Provider<SignInUserInteractor> signInUserInteractorProvider;

    public GlobalInteractors_Factory(Provider<SignInUserInteractor> signInUserInteractorProvider) {
        this.signInUserInteractorProvider = signInUserInteractorProvider;
    }

    @Override
    public GlobalInteractors get() {
        return newInstance(signInUserInteractorProvider.get());
    }

    /**
     * Static entry point that only stores the provider; nothing is resolved until get() is called.
     */
    public static GlobalInteractors_Factory create(Provider<SignInUserInteractor> signInUserInteractorProvider) {
        return new GlobalInteractors_Factory(signInUserInteractorProvider);
    }

    /**
     * Builds directly from an already-resolved interactor, without any provider.
     */
    public static GlobalInteractors newInstance(SignInUserInteractor signInUserInteractor) {
        return new GlobalInteractors(signInUserInteractor);
    }
}
