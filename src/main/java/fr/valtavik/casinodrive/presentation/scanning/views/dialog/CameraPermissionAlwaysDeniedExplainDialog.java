/*
 * Wraps a non-cancelable alert that offers to open the settings or to refuse, and forwards each
 * choice to a DialogListener. setListener has to be called before show, because both button
 * handlers call the listener without a null check.
 */
package fr.valtavik.casinodrive.presentation.scanning.views.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import fr.valtavik.casinodrive.R;

public class CameraPermissionAlwaysDeniedExplainDialog {
    private Dialog dialog;
    private DialogListener listener;

    public CameraPermissionAlwaysDeniedExplainDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.permission_denied_dialog_title);
        builder.setMessage(R.string.permission_always_denied_dialog_text);
        builder.setPositiveButton(R.string.go_to_parameters, this::openSettings);
        builder.setNegativeButton(R.string.denie, this::onDenyClick);
        // Back presses and outside taps do nothing, so the user has to pick one of the two
        // buttons.
        builder.setCancelable(false);
        dialog = builder.create();
    }

    private void openSettings(DialogInterface dialog, int which) {
        listener.onGoToSettings();
    }

    /**
     * The dialog passed to onCancel is the one that was clicked, and it is already dismissed at
     * that point.
     */
    private void onDenyClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        listener.onCancel(dialog);
    }

    public void show() {
        dialog.show();
    }

    public void setListener(DialogListener listener) {
        this.listener = listener;
    }

    public interface DialogListener {
        void onGoToSettings();

        void onCancel(DialogInterface dialog);
    }
}
