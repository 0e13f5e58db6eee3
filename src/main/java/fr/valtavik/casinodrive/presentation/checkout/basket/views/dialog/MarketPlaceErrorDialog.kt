/*
 * Shows a full-screen dialog with a transparent window background and a message formatted with the
 * given amount. Tapping the container or the first button only dismisses it. The second button
 * runs the supplied action and then dismisses.
 */
package fr.valtavik.casinodrive.presentation.checkout.basket.views.dialog

import android.app.Dialog
import android.content.Context
import android.view.WindowManager
import fr.valtavik.casinodrive.R
import fr.valtavik.casinodrive.databinding.MarketplaceErrorDialogBinding

class MarketPlaceErrorDialog(context: Context, amount: Float, action: () -> Unit) : Dialog(context) {

    init {

        val binding = MarketplaceErrorDialogBinding.inflate(layoutInflater)

        binding.container.setOnClickListener {
            dismiss()
        }

        // The amount is passed as a format argument, so the string resource's placeholder must
        // accept a Float.
        binding.content.text = context.getString(R.string.marketplace_error_dialog_content, amount)

        binding.button1.setOnClickListener {
            dismiss()
        }

        binding.button2.setOnClickListener {
            action()
            dismiss()
        }

        setContentView(binding.root)
        window?.setBackgroundDrawableResource(R.color.transparent)
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }
}
