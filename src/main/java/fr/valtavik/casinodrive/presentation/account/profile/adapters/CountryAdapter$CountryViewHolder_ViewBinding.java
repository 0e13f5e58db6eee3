/*
 * Finds the text view, divider and arrow of a country spinner row by id in the source view and
 * assigns them to a CountryAdapter.CountryViewHolder, while unbind sets them back to null.
 */
package fr.valtavik.casinodrive.presentation.account.profile.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.valtavik.casinodrive.R;

public class CountryAdapter$CountryViewHolder_ViewBinding implements Unbinder {
  private CountryAdapter.CountryViewHolder target;

  @UiThread
  public CountryAdapter$CountryViewHolder_ViewBinding(CountryAdapter.CountryViewHolder target,
      View source) {
    this.target = target;

    // The lookups are required: an absent id, or a text view of the wrong class, raises an error
    // that names the quoted field.
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.item_country_spinner_text_view, "field 'mTextView'", TextView.class);
    target.mDivider = Utils.findRequiredView(source, R.id.item_country_spinner_divider, "field 'mDivider'");
    target.mArrowImageView = Utils.findRequiredView(source, R.id.item_country_spinner_arrow_iv, "field 'mArrowImageView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CountryAdapter.CountryViewHolder target = this.target;
    // Calling unbind twice throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextView = null;
    target.mDivider = null;
    target.mArrowImageView = null;
  }
}
