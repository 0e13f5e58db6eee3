/*
 * Binds a legal information row holder's label field to its text view and clears it again. The
 * lookup is required, so a row layout without the label id makes construction throw. unbind nulls
 * the target before clearing the field, so a second call throws instead of running again.
 */
package fr.valtavik.casinodrive.presentation.account.legalinformations.views.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.valtavik.casinodrive.R;

public class LegalInformationsAdapter$ModuleViewHolder_ViewBinding implements Unbinder {
  private LegalInformationsAdapter.ModuleViewHolder target;

  public LegalInformationsAdapter$ModuleViewHolder_ViewBinding(LegalInformationsAdapter.ModuleViewHolder target,
      View source) {
    this.target = target;

    target.mLabelTextView = Utils.findRequiredViewAsType(source, R.id.item_legal_informations_label_tv, "field 'mLabelTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    LegalInformationsAdapter.ModuleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLabelTextView = null;
  }
}
