/*
 * Builds a non-cancelable alert that asks the user to accept or refuse, and forwards the choice to
 * a DialogListener. setListener must be called before show, since both handlers use the listener
 * without a check.
 */
package fr.valtavik.casinodrive.presentation.scanning.views.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import fr.valtavik.casinodrive.R;

public class CameraPermissionDeniedExplainDialog {
    private Dialog dialog;
    private DialogListener listener;

    public CameraPermissionDeniedExplainDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.permission_denied_dialog_title);
        builder.setMessage(R.string.permission_denied_dialog_text);
        builder.setPositiveButton(R.string.accept, this::onAcceptClick);
        builder.setNegativeButton(R.string.denie, this::onDenyClick);
        builder.setCancelable(false);
        dialog = builder.create();
    }

    /**
     * Accepting only notifies the listener; AlertDialog closes itself after a button click.
     */
    private void onAcceptClick(DialogInterface dialog, int which) {
        listener.onAccept();
    }

    /**
     * The dialog handed to onCancel is the clicked one, already dismissed here.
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
        void onAccept();

        void onCancel(DialogInterface dialog);
    }
}
