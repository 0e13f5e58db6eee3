/*
 * Binds the CustomSwitch fields to the switch, title and description views found by id in the
 * inflated layout, and clears them again on unbind. No click handlers are attached, so unbinding
 * only nulls the references, and calling unbind twice throws IllegalStateException.
 */
package fr.valtavik.casinodrive.presentation.common.views.widgets;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.valtavik.casinodrive.R;

public class CustomSwitch_ViewBinding implements Unbinder {
  private CustomSwitch target;

  public CustomSwitch_ViewBinding(CustomSwitch target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field when the id is missing or
    // the view is not a SwitchCompat.
    target.mSwitch = Utils.findRequiredViewAsType(source, R.id.custom_switch_sw_component, "field 'mSwitch'", SwitchCompat.class);
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.custom_switch_tv_title, "field 'mTitleTextView'", TextView.class);
    target.mDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.custom_switch_tv_description, "field 'mDescriptionTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    CustomSwitch target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwitch = null;
    target.mTitleTextView = null;
    target.mDescriptionTextView = null;
  }
}
