/*
 * Shows a non-cancelable alert that lists one text line per cart modification, with a single
 * validate button that reports to an OnDismissListener. The list is given at construction but only
 * becomes adapter entries when onCreateDialog runs, since that is when a context is available. A
 * no-op listener is installed by default, so the button works before setOnDismissListener is
 * called.
 */
package fr.valtavik.casinodrive.presentation.checkout.basket.views.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import androidx.fragment.app.DialogFragment;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.domain.basket.models.CartModification;

import java.util.ArrayList;
import java.util.List;

public class CartModificationAlertDialog extends DialogFragment {
    OnDismissListener dismissListener = new OnDismissListener() {
        @Override
        public void onDismiss() {

        }
    };
    List<CartModification> modifications;
    ArrayAdapter<String> adapter;

    public CartModificationAlertDialog(List<CartModification> modifications) {
        this.modifications = modifications;
    }

    /**
     * This constructor supplies an empty list. Android uses the no-argument constructor when it
     * re-creates a fragment, so a re-created dialog lists nothing.
     */
    public CartModificationAlertDialog() {
        this(new ArrayList<>());
    }

    private String describeModification(CartModification modification) {
        return "";
    }

    private void onPositiveClick(DialogInterface dialog, int which) {
        dismissListener.onDismiss();
    }

    private void populateAdapter() {
        adapter.clear();
        for (CartModification modification : modifications) {
            adapter.add(describeModification(modification));
        }
    }

    public OnDismissListener getOnDismissListener() {
        return dismissListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The context is only available once the fragment is attached
        adapter = new ArrayAdapter<>(getContext(), android.R.layout.select_dialog_multichoice);
        this.populateAdapter();
        // Both the fragment and the dialog are non-cancelable, so back presses and outside touches
        // do not close it. The positive button is the user's only way to reach the listener.
        setCancelable(false);
        return new AlertDialog.Builder(getContext())
                .setAdapter(adapter, (dialog, which) -> {
                })
                .setPositiveButton(R.string.validate, (dialog, which) -> onPositiveClick(dialog, which))
                .setCancelable(false)
                .create();
    }

    /**
     * Replaces the default no-op listener. Passing null makes the positive button throw a
     * NullPointerException.
     */
    public void setOnDismissListener(OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public interface OnDismissListener {
        void onDismiss();
    }
}
