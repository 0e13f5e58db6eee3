/*
 * Builds a non-cancelable AlertDialog explaining that microphone permission was denied, with
 * accept and deny buttons forwarded to a DialogListener. setListener has to be called before the
 * dialog is shown, because each button handler uses the listener directly.
 */
package fr.valtavik.casinodrive.presentation.catalog.search.views.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import fr.valtavik.casinodrive.R;

public class MicrophonePermissionDeniedExplainDialog {

	private DialogListener listener;
	private Dialog dialog;

	public MicrophonePermissionDeniedExplainDialog(Context context) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(R.string.permission_denied_dialog_title);
		builder.setMessage(R.string.permission_denied_mic_dialog_text);
		builder.setPositiveButton(R.string.accept, (di, which) -> MicrophonePermissionDeniedExplainDialog.this.onAcceptClicked(di, which));
		builder.setNegativeButton(R.string.denie, (di, which) -> MicrophonePermissionDeniedExplainDialog.this.onDenyClicked(di, which));
		// Disabling cancel keeps the dialog up until a button is pressed, so one of the listener
		// callbacks always follows.
		builder.setCancelable(false);
		dialog = builder.create();
	}

	/**
	 * Reports acceptance only and does not dismiss the dialog itself.
	 */
	private void onAcceptClicked(DialogInterface di, int which) {
		listener.onAccept();
	}

	private void onDenyClicked(DialogInterface di, int which) {
		// Dismisses first, then hands the same DialogInterface to onCancel.
		di.dismiss();
		listener.onCancel(di);
	}

	public void show() {
		dialog.show();
	}

	public void setListener(DialogListener listener) {
		this.listener = listener;
	}

	public interface DialogListener {
		public void onAccept();

		public void onCancel(DialogInterface dialog);
	}

}
