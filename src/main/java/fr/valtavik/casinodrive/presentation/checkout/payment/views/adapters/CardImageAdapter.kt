/*
 * Shows payment modes as a row of card logos and reports taps to a listener. onBindViewHolder
 * hands each entity and the listener to CardImageHolder.bind, which loads the logo, sets the click
 * handler and picks the background from isSelected. A tap only calls OnCreditCardSelected and the
 * adapter changes no selection itself, so a caller must update the entities and pass them back
 * through setData to move the highlight.
 */
package fr.valtavik.casinodrive.presentation.checkout.payment.views.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import fr.valtavik.casinodrive.R
import fr.valtavik.casinodrive.data.orders.entities.PaymentModeEntity
import fr.valtavik.casinodrive.presentation.utils.media.ImageUtils
import fr.valtavik.casinodrive.utils.extensions.inflate

class CardImageAdapter(private var mCardList: List<PaymentModeEntity>,
                       private val mOnCreditCardSelected: OnCreditCardSelected) : RecyclerView.Adapter<CardImageAdapter.CardImageHolder>() {

    interface OnCreditCardSelected {
        fun onCardSelected(paymentModeEntity: PaymentModeEntity)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardImageHolder {
        val view = parent.inflate(R.layout.item_card_image, false)
        return CardImageHolder(view)
    }

    override fun getItemCount(): Int {
        return mCardList.size
    }

    /**
     * Copies the given list, so later changes to the caller's list do not show until setData is
     * called again; notifyDataSetChanged then rebinds every row.
     */
    fun setData(paymentModes: List<PaymentModeEntity>) {
        mCardList = ArrayList(paymentModes)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: CardImageHolder, position: Int) {
        holder.bind(mCardList[position], mOnCreditCardSelected)
    }

    class CardImageHolder(v: View) : RecyclerView.ViewHolder(v) {
        private var view: View = v

        fun bind(paymentModeEntity: PaymentModeEntity, onCreditCardSelected: OnCreditCardSelected) {
            // The image address comes from formatting the checkout_payment_method_logo string with
            // the entity's logo value.
            ImageUtils.loadImage(view.context, view.findViewById<ImageView>(R.id.item_card_iv),
                    view.context.getString(R.string.checkout_payment_method_logo, paymentModeEntity.display.logo))

            // Set again on every bind, so a recycled holder reports the entity it now shows.
            view.findViewById<FrameLayout>(R.id.item_card_method)?.setOnClickListener {
                handleCardClick(onCreditCardSelected, paymentModeEntity, it)
            }

            // Both branches set a background, so a recycled row never keeps the previous row's
            // highlight.
            if (paymentModeEntity.isSelected) {
                view.findViewById<FrameLayout>(R.id.item_card_method)?.background = ContextCompat.getDrawable(view.context.applicationContext, R.drawable.checkout_selected_background)
            } else {
                view.findViewById<FrameLayout>(R.id.item_card_method)?.background = ContextCompat.getDrawable(view.context.applicationContext, R.drawable.checkout_edittext_background)
            }
        }

        companion object {
            private fun handleCardClick(onCreditCardSelected: OnCreditCardSelected, paymentModeEntity: PaymentModeEntity, view: View) {
                onCreditCardSelected.onCardSelected(paymentModeEntity)
            }
        }
    }
}
