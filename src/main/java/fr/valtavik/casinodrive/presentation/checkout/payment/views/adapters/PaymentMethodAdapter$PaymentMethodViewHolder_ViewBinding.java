/*
 * Binds the six views of one payment-method row onto the view holder's fields, and clears them
 * again on unbind. The constructor looks up each view by id in the inflated row and throws if a
 * view is missing or has the wrong type. Unbind works only once: it nulls the stored target, so a
 * second call throws IllegalStateException.
 */
package fr.valtavik.casinodrive.presentation.checkout.payment.views.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.valtavik.casinodrive.R;

public class PaymentMethodAdapter$PaymentMethodViewHolder_ViewBinding implements Unbinder {
  private PaymentMethodAdapter.PaymentMethodViewHolder target;

  public PaymentMethodAdapter$PaymentMethodViewHolder_ViewBinding(
      PaymentMethodAdapter.PaymentMethodViewHolder target, View source) {
    this.target = target;

    // The quoted field name is used only in the exception message when a lookup fails.
    target.mLogoImageView = Utils.findRequiredViewAsType(source, R.id.item_payment_method_iv, "field 'mLogoImageView'", ImageView.class);
    target.mRadioButtonImageView = Utils.findRequiredViewAsType(source, R.id.item_payment_method_iv_radio, "field 'mRadioButtonImageView'", ImageView.class);
    // mItemContainer is looked up as a plain View, so no type check is made on it.
    target.mItemContainer = Utils.findRequiredView(source, R.id.item_payment_method, "field 'mItemContainer'");
    target.mItemTitle = Utils.findRequiredViewAsType(source, R.id.item_payment_title, "field 'mItemTitle'", TextView.class);
    target.mItemInfo = Utils.findRequiredViewAsType(source, R.id.item_payment_info, "field 'mItemInfo'", TextView.class);
    target.mCardList = Utils.findRequiredViewAsType(source, R.id.item_payment_cards, "field 'mCardList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PaymentMethodAdapter.PaymentMethodViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLogoImageView = null;
    target.mRadioButtonImageView = null;
    target.mItemContainer = null;
    target.mItemTitle = null;
    target.mItemInfo = null;
    target.mCardList = null;
  }
}
