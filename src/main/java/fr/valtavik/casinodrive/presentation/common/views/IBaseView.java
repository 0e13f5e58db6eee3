/*
 * Contract a screen implements so callers can show errors, info, dialogs, notifications and
 * progress by resource id, reach its Context, close it and report isAdded.
 */
package fr.valtavik.casinodrive.presentation.common.views;

import android.content.Context;
import android.view.View;

public interface IBaseView {
    Context getViewContext();

    void showError(int idError);

    void showInfo(int idInfo);

    void showDialog(int contentRes, int okButtonRes);

    void showDialogWithAction(int contentRes, int okButtonRes, View.OnClickListener okListener);

    void showNotification(int notificationRes, String message, boolean withCartButton);

    void showProgress();

    void hideProgress();

    void showMessage(String message);

    void close();

    boolean isAdded();
}
