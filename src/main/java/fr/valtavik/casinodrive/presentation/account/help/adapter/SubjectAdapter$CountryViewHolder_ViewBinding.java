/*
 * Binds the three row views of a subject-spinner row holder to the views found by id inside the
 * given row, and clears them again on unbind. The constructor does the binding. unbind clears the
 * target before the fields, so a second call throws.
 */
package fr.valtavik.casinodrive.presentation.account.help.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.valtavik.casinodrive.R;

public class SubjectAdapter$CountryViewHolder_ViewBinding implements Unbinder {
  private SubjectAdapter.CountryViewHolder target;

  public SubjectAdapter$CountryViewHolder_ViewBinding(SubjectAdapter.CountryViewHolder target,
      View source) {
    this.target = target;

    // These are required lookups: a row layout that lacks any of these ids fails here, not later
    // with a null field.
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.item_country_spinner_text_view, "field 'mTextView'", TextView.class);
    target.mDivider = Utils.findRequiredView(source, R.id.item_country_spinner_divider, "field 'mDivider'");
    target.mArrowImageView = Utils.findRequiredView(source, R.id.item_country_spinner_arrow_iv, "field 'mArrowImageView'");
  }

  @Override
  public void unbind() {
    SubjectAdapter.CountryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextView = null;
    target.mDivider = null;
    target.mArrowImageView = null;
  }
}
