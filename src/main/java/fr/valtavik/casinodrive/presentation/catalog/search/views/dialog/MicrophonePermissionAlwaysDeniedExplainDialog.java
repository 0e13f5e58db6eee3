/*
 * Wraps a non-cancelable AlertDialog that explains that microphone permission was denied for good,
 * offering accept and deny buttons whose clicks go to a DialogListener. setListener must be called
 * before the user can press a button, since both handlers call the listener with no null check.
 */
package fr.valtavik.casinodrive.presentation.catalog.search.views.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import fr.valtavik.casinodrive.R;

public class MicrophonePermissionAlwaysDeniedExplainDialog {

	private DialogListener listener;
	private Dialog dialog;

	public MicrophonePermissionAlwaysDeniedExplainDialog(Context context) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(R.string.permission_denied_dialog_title);
		builder.setMessage(R.string.permission_always_denied_mic_dialog_text);
		builder.setPositiveButton(R.string.accept, (di, which) -> MicrophonePermissionAlwaysDeniedExplainDialog.this.onAcceptClicked(di, which));
		builder.setNegativeButton(R.string.denie, (di, which) -> MicrophonePermissionAlwaysDeniedExplainDialog.this.onDenyClicked(di, which));
		// With cancel disabled, back presses and outside taps are ignored, so the user has to
		// choose one of the two buttons.
		builder.setCancelable(false);
		dialog = builder.create();
	}

	/**
	 * Only forwards to onAccept and leaves any closing of the dialog to AlertDialog's own button
	 * handling.
	 */
	private void onAcceptClicked(DialogInterface di, int which) {
		listener.onAccept();
	}

	private void onDenyClicked(DialogInterface di, int which) {
		// Dismisses before notifying, so onCancel receives an interface for a dialog that has
		// already been asked to close.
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
