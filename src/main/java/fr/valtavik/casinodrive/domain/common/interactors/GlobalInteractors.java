/*
 * Holds one SignInUserInteractor given at construction and returns that same instance from every
 * getSignInUserInteractor call, exposing it through IGlobalInteractors.
 */
package fr.valtavik.casinodrive.domain.common.interactors;

import fr.valtavik.casinodrive.domain.user.interactors.SignInUserInteractor;

public class GlobalInteractors implements IGlobalInteractors {

    private SignInUserInteractor signInUserInteractor;

    public GlobalInteractors(SignInUserInteractor signInUserInteractor) {
        this.signInUserInteractor = signInUserInteractor;
    }

    @Override
    public SignInUserInteractor getSignInUserInteractor() {
        return signInUserInteractor;
    }
}
