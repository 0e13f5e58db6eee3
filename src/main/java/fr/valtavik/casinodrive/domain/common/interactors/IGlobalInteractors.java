/*
 * Contract exposing a SignInUserInteractor to callers that depend only on this interface.
 */
package fr.valtavik.casinodrive.domain.common.interactors;

import fr.valtavik.casinodrive.domain.user.interactors.SignInUserInteractor;

public interface IGlobalInteractors {

    SignInUserInteractor getSignInUserInteractor();

}
