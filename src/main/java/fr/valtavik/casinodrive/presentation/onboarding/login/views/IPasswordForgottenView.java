package fr.valtavik.casinodrive.presentation.onboarding.login.views;

import fr.valtavik.casinodrive.presentation.common.views.IBaseView;

public interface IPasswordForgottenView extends IBaseView {

    /**
     * The reset mail has been sent.
     */
    void showResetSent();
}
