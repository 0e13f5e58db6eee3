/*
 * Shows a full-screen dialog with two callbacks: the validation button runs MPOnlyaction and the
 * cancel button runs cancelAction, each before dismissing.
 */
package fr.valtavik.casinodrive.presentation.checkout.basket.views.dialog

import android.app.Dialog
import android.content.Context
import android.view.WindowManager
import fr.valtavik.casinodrive.R
import fr.valtavik.casinodrive.databinding.NoTimeslotMixBasketErrorDialogBinding

class NoTimeSlotMixBasketDialog(context: Context, MPOnlyaction: () -> Unit, cancelAction: () -> Unit) : Dialog(context) {

    init {

        val binding = NoTimeslotMixBasketErrorDialogBinding.inflate(layoutInflater)

        // Tapping the container dismisses without running either callback, so cancelAction is not
        // called on this path.
        binding.container.setOnClickListener {
            dismiss()
        }

        binding.validationButton.setOnClickListener {
            MPOnlyaction()
            dismiss()
        }

        binding.cancelButton.setOnClickListener {
            cancelAction()
            dismiss()
        }

        setContentView(binding.root)
        window?.setBackgroundDrawableResource(R.color.transparent)
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }
}
