/*
 * Looks up the three views of a country spinner row by id inside the given source view and stores
 * them in a CityAdapter.CountryViewHolder, and unbind later drops those references.
 */
package fr.valtavik.casinodrive.presentation.account.profile.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.valtavik.casinodrive.R;

public class CityAdapter$CountryViewHolder_ViewBinding implements Unbinder {
  private CityAdapter.CountryViewHolder target;

  @UiThread
  public CityAdapter$CountryViewHolder_ViewBinding(CityAdapter.CountryViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view that is not a TextView for the text field,
    // raises an error naming the quoted field.
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.item_country_spinner_text_view, "field 'mTextView'", TextView.class);
    target.mDivider = Utils.findRequiredView(source, R.id.item_country_spinner_divider, "field 'mDivider'");
    target.mArrowImageView = Utils.findRequiredView(source, R.id.item_country_spinner_arrow_iv, "field 'mArrowImageView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CityAdapter.CountryViewHolder target = this.target;
    // unbind may run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextView = null;
    target.mDivider = null;
    target.mArrowImageView = null;
  }
}
