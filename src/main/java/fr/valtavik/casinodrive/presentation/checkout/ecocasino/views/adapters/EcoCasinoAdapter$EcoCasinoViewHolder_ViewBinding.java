/*
 * Connects the four view fields of the swap row holder to views found by id in the inflated row,
 * and disconnects them again. The constructor fills every field at once and fails if a view is
 * missing or of another type; unbind sets the fields to null so the holder no longer refers to the
 * views.
 */
package fr.valtavik.casinodrive.presentation.checkout.ecocasino.views.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.presentation.common.views.widgets.ColoredImageView;
import fr.valtavik.casinodrive.presentation.common.views.widgets.ColorizedRoundedTextView;

public class EcoCasinoAdapter$EcoCasinoViewHolder_ViewBinding implements Unbinder {
  private EcoCasinoAdapter.EcoCasinoViewHolder target;

  public EcoCasinoAdapter$EcoCasinoViewHolder_ViewBinding(EcoCasinoAdapter.EcoCasinoViewHolder target,
      View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.item_eco_casino_rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mEconomyPriceTextView = Utils.findRequiredViewAsType(source, R.id.item_eco_casino_tv_economy_price, "field 'mEconomyPriceTextView'", ColorizedRoundedTextView.class);
    target.mButtonSwitch = Utils.findRequiredViewAsType(source, R.id.item_eco_casino_iv_btn_switch, "field 'mButtonSwitch'", ColoredImageView.class);
    target.mLabel = Utils.findRequiredViewAsType(source, R.id.item_eco_casino_tv_economy_label, "field 'mLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    EcoCasinoAdapter.EcoCasinoViewHolder target = this.target;
    // Clearing the stored target is what lets a second unbind call be caught, and that call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mEconomyPriceTextView = null;
    target.mButtonSwitch = null;
    target.mLabel = null;
  }
}
