package fr.valtavik.casinodrive.presentation.common.views;

import android.content.Context;
import android.view.View;

/**
 * Operations every screen offers. Only showNotification and showMessage take literal text; the
 * other int parameters are identifiers.
 */
public interface IBaseView {
    Context getViewContext();

    void showError(int idError);

    void showInfo(int idInfo);

    void showDialog(int title, int subTitle);

    void showDialogWithAction(int title, int subTitle, View.OnClickListener okListener);

    void showNotification(int id, String content, boolean matchParent);

    void showProgress();

    void hideProgress();

    void showMessage(String message);

    void close();

    boolean isAdded();
}
