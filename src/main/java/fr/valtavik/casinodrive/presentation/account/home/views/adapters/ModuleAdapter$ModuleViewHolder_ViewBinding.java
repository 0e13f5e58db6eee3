/*
 * Fills the view fields of a ModuleAdapter.ModuleViewHolder from its inflated row layout, and
 * clears them again. The constructor looks up each field by resource id in the source view. unbind
 * nulls every field and drops the holder reference, so it can run only once.
 */
package fr.valtavik.casinodrive.presentation.account.home.views.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.presentation.common.views.widgets.ColoredImageView;

public class ModuleAdapter$ModuleViewHolder_ViewBinding implements Unbinder {
  private ModuleAdapter.ModuleViewHolder target;

  public ModuleAdapter$ModuleViewHolder_ViewBinding(ModuleAdapter.ModuleViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws an exception naming the field if the layout lacks the id or the
    // view has another type, so a layout change shows up when the row is bound.
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.item_module_icon_iv, "field 'mIcon'", ImageView.class);
    target.mIconCard = Utils.findRequiredViewAsType(source, R.id.item_module_icon_iv_card, "field 'mIconCard'", ImageView.class);
    target.mIconBackground = Utils.findRequiredViewAsType(source, R.id.item_module_icon_background_iv, "field 'mIconBackground'", ColoredImageView.class);
    target.mLabelTextView = Utils.findRequiredViewAsType(source, R.id.item_module_label_tv, "field 'mLabelTextView'", TextView.class);
    target.mNumberTextView = Utils.findRequiredViewAsType(source, R.id.item_module_number_tv, "field 'mNumberTextView'", TextView.class);
    target.mCardLabelTextView = Utils.findRequiredViewAsType(source, R.id.item_module_card_label_tv, "field 'mCardLabelTextView'", TextView.class);
    target.mCardNotValidTextView = Utils.findRequiredViewAsType(source, R.id.item_module_card_not_valid_label_tv, "field 'mCardNotValidTextView'", TextView.class);
    target.mCardNotValidRedTextView = Utils.findRequiredViewAsType(source, R.id.item_module_card_not_valid_label_red_tv, "field 'mCardNotValidRedTextView'", TextView.class);
    // The button is looked up as optional and stays null when the layout has no such id.
    target.mButton = Utils.findOptionalViewAsType(source, R.id.item_module_button, "field 'mButton'", TextView.class);
    // Plain findViewById leaves the change-store view null when it is absent, and does no type
    // check.
    target.mChangeStoreButton = source.findViewById(R.id.item_module_change_store_iv);
  }

  @Override
  public void unbind() {
    ModuleAdapter.ModuleViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIcon = null;
    target.mIconCard = null;
    target.mIconBackground = null;
    target.mLabelTextView = null;
    target.mNumberTextView = null;
    target.mCardLabelTextView = null;
    target.mCardNotValidTextView = null;
    target.mCardNotValidRedTextView = null;
    target.mButton = null;
    target.mChangeStoreButton = null;
  }
}
