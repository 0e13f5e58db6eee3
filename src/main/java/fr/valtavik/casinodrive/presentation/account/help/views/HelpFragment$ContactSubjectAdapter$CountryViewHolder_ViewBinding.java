/*
 * Binds the CRM subject adapter's row holder fields to the text, divider and arrow views found by
 * id in a row, and sets them back to null on unbind. The constructor does the binding. unbind can
 * succeed only once per binding.
 */
package fr.valtavik.casinodrive.presentation.account.help.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.valtavik.casinodrive.R;

public class HelpFragment$ContactSubjectAdapter$CountryViewHolder_ViewBinding implements Unbinder {
  private HelpFragment.ContactSubjectAdapter.CountryViewHolder target;

  public HelpFragment$ContactSubjectAdapter$CountryViewHolder_ViewBinding(
      HelpFragment.ContactSubjectAdapter.CountryViewHolder target, View source) {
    this.target = target;

    // These are required lookups: a row missing any of these ids fails at bind time, not later
    // with a null field.
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.item_country_spinner_text_view, "field 'mTextView'", TextView.class);
    target.mDivider = Utils.findRequiredView(source, R.id.item_country_spinner_divider, "field 'mDivider'");
    target.mArrowImageView = Utils.findRequiredView(source, R.id.item_country_spinner_arrow_iv, "field 'mArrowImageView'");
  }

  @Override
  public void unbind() {
    HelpFragment.ContactSubjectAdapter.CountryViewHolder target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextView = null;
    target.mDivider = null;
    target.mArrowImageView = null;
  }
}
