package fr.valtavik.casinodrive.presentation.onboarding.login.views;

import fr.valtavik.casinodrive.domain.stores.models.InitDeeplinkEntity;
import fr.valtavik.casinodrive.presentation.common.views.IBaseView;

public interface ILoginView extends IBaseView {

    void navigateToHome();

    /**
     * Receives the store and delivery mode of a pending init link, for the user to confirm.
     */
    void showChangeStoreDialog(InitDeeplinkEntity initDeeplinkEntity);

    void showInitLinkError();

    void onPasswordForottenButtonClicked();

    /**
     * Shows the HTML of a contribution under its label.
     */
    void openWebPage(String html, String title);
}
