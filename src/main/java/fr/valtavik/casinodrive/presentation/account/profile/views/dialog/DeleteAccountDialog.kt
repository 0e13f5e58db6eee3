/*
 * Builds a full-screen dialog with a transparent window background that asks the user to confirm
 * account deletion. The wrapped Dialog is created once, in the constructor, and show() displays
 * it. Only the confirm button runs the supplied action, and it runs it before dismissing; the
 * close and cancel buttons just dismiss.
 */
package fr.valtavik.casinodrive.presentation.account.profile.views.dialog

import android.app.Dialog
import android.content.Context
import android.view.WindowManager
import fr.valtavik.casinodrive.R
import fr.valtavik.casinodrive.databinding.DeleteAccountDialogBinding

class DeleteAccountDialog(context: Context, action: () -> Unit) {

    val dialog: Dialog

    init {
        dialog = Dialog(context).apply {
            val binding = DeleteAccountDialogBinding.inflate(layoutInflater)

            // Intercepts clicks on the root frame
            binding.rootFrame.setOnClickListener {}
            binding.closeButton.setOnClickListener {
                dismiss()
            }
            binding.cancelDeletionButton.setOnClickListener {
                dismiss()
            }
            binding.confirmDeletionButton.setOnClickListener {
                action()
                dismiss()
            }

            setContentView(binding.root)
            window?.setBackgroundDrawableResource(R.color.transparent)
            // With MATCH_PARENT on both axes and a transparent window background, the inflated
            // layout alone decides what appears across the whole screen.
            window?.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )
        }
    }

    fun show() {
        dialog.show()
    }
}
