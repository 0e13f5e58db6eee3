/*
 * Wires a nutritional-information view holder to its row layout: the constructor looks up the
 * label, value and AQR text views and the divider in the source view and assigns them to the
 * holder, and unbind clears them again.
 */
package fr.valtavik.casinodrive.presentation.catalog.productdetails.views.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.valtavik.casinodrive.R;

public class NutritionalInformationsAdapter$NutritionalInformationsViewHolder_ViewBinding implements Unbinder {
  private NutritionalInformationsAdapter.NutritionalInformationsViewHolder target;

  public NutritionalInformationsAdapter$NutritionalInformationsViewHolder_ViewBinding(
      NutritionalInformationsAdapter.NutritionalInformationsViewHolder target, View source) {
    this.target = target;

    // Each lookup uses ButterKnife's required variant, which fails at binding time if the id is
    // absent from the inflated layout.
    target.mLabelTextView = Utils.findRequiredViewAsType(source, R.id.item_nuttritional_informations_tv_label, "field 'mLabelTextView'", TextView.class);
    target.mValueTextView = Utils.findRequiredViewAsType(source, R.id.item_nuttritional_informations_tv_value, "field 'mValueTextView'", TextView.class);
    target.mValueAqrTextView = Utils.findRequiredViewAsType(source, R.id.item_nuttritional_informations_tv_aqr, "field 'mValueAqrTextView'", TextView.class);
    target.mDivider = Utils.findRequiredView(source, R.id.nutritional_informations_divider, "field 'mDivider'");
  }

  @Override
  public void unbind() {
    NutritionalInformationsAdapter.NutritionalInformationsViewHolder target = this.target;
    // A second unbind throws, because the first one cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLabelTextView = null;
    target.mValueTextView = null;
    target.mValueAqrTextView = null;
    target.mDivider = null;
  }
}
