/*
 * Callbacks the splash fragment implements for its presenter: consent setup, a deep-link failure
 * toast, and navigation to onboarding, home or store selection.
 */
package fr.valtavik.casinodrive.presentation.launch.views;

import fr.valtavik.casinodrive.presentation.common.views.IBaseView;

public interface ISplashScreenView extends IBaseView {
    void navigateToOnboarding();
    void initConsent();
    void navigateToDefaultStoreSelection();
    void showInitWithLinkFailed();
    void navigateToHome();
    void navigateToStoreSelectionWithMessage(int message);
}
