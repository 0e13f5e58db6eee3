/*
 * Binds the seven child views of a CustomEditText by id; the typed lookups also check each view's
 * class. No listeners are attached here, since the widget sets its own in initViews, so unbind
 * only nulls the fields. A second unbind call throws.
 */
package fr.valtavik.casinodrive.presentation.common.views.widgets;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.valtavik.casinodrive.R;

public class CustomEditText_ViewBinding implements Unbinder {
  private CustomEditText target;

  public CustomEditText_ViewBinding(CustomEditText target, View source) {
    this.target = target;

    target.mHintTextView = Utils.findRequiredViewAsType(source, R.id.custom_edittext_abovehint, "field 'mHintTextView'", TextView.class);
    target.mWarningTextView = Utils.findRequiredViewAsType(source, R.id.custom_edittext_warning_text_view, "field 'mWarningTextView'", TextView.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.custom_edittext_edittext, "field 'mEditText'", EditText.class);
    target.mButton = Utils.findRequiredViewAsType(source, R.id.custom_edittext_button, "field 'mButton'", ImageView.class);
    target.mAdditionalButton = Utils.findRequiredViewAsType(source, R.id.custom_edittext_addtional_button, "field 'mAdditionalButton'", ImageView.class);
    // Untyped lookups, so only the presence of these two views is checked.
    target.mBottomDivider = Utils.findRequiredView(source, R.id.custom_edittext_bottom_divider, "field 'mBottomDivider'");
    target.mClickableZone = Utils.findRequiredView(source, R.id.custom_edittext_clickable_zone, "field 'mClickableZone'");
  }

  @Override
  public void unbind() {
    CustomEditText target = this.target;
    // Stops a repeated unbind; the field is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHintTextView = null;
    target.mWarningTextView = null;
    target.mEditText = null;
    target.mButton = null;
    target.mAdditionalButton = null;
    target.mBottomDivider = null;
    target.mClickableZone = null;
  }
}
