/*
 * Shows a yes/no dialog asking whether to change store. Back and outside taps cannot dismiss it,
 * so it closes only through one of the two caller-supplied listeners.
 */
package fr.valtavik.casinodrive.presentation.common.views.widgets;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import fr.valtavik.casinodrive.R;

public class ChangeStoreAlertDialog {

    public static void showChangeStoreAlert(Context context, DialogInterface.OnClickListener positive, DialogInterface.OnClickListener negative) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.change_store_alert_title);
        builder.setMessage(R.string.change_store_alert_message);
        // Disables dismissal by back press or outside tap, forcing an explicit yes or no choice.
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.yes, positive);
        builder.setNegativeButton(R.string.no, negative);
        builder.show();
    }

}
