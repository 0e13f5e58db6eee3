/*
 * Presenter contract for the password-forgotten screen, whose single action requests a reset for
 * the given email.
 */
package fr.valtavik.casinodrive.presentation.onboarding.login.presenters;

import fr.valtavik.casinodrive.presentation.common.presenters.IBasePresenter;
import fr.valtavik.casinodrive.presentation.onboarding.login.views.IPasswordForgottenView;

public interface IPasswordForgottenPresenter extends IBasePresenter<IPasswordForgottenView> {
    void requestPasswordReset(String email);
}
