/*
 * Progress overlay and message operations implemented by BaseActivity.
 */
package fr.valtavik.casinodrive.presentation.common.views.activities;

public interface IBaseActivity {
    void showProgressBar(String message);

    void hideProgress();

    void showProgress();

    void showInfo(String message);
}
