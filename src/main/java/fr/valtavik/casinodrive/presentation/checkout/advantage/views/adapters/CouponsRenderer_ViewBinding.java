/*
 * Connects a CouponsRenderer to its item view. The constructor looks up the text view and the
 * validate button, with Utils failing if either is missing, and sends debounced clicks to
 * onValidateClicked. unbind clears those links.
 */
package fr.valtavik.casinodrive.presentation.checkout.advantage.views.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.valtavik.casinodrive.R;

public class CouponsRenderer_ViewBinding implements Unbinder {
  private CouponsRenderer target;

  private View validateView;

  public CouponsRenderer_ViewBinding(final CouponsRenderer target, View source) {
    this.target = target;

    target.mText = Utils.findRequiredViewAsType(source, R.id.listitem_coupon_text, "field 'mText'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.listitem_coupon_validate, "method 'onValidateClicked'");
    validateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onValidateClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CouponsRenderer target = this.target;
    // A second unbind finds target already null and throws, so unbind may run only once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mText = null;

    // Dropping the listener releases the anonymous handler that holds the renderer.
    validateView.setOnClickListener(null);
    validateView = null;
  }
}
