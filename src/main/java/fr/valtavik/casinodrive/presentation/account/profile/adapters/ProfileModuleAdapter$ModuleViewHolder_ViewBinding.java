/*
 * Finds the icon and label views of a profile module row by id and assigns them to a
 * ProfileModuleAdapter.ModuleViewHolder, while unbind clears them.
 */
package fr.valtavik.casinodrive.presentation.account.profile.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.valtavik.casinodrive.R;

public class ProfileModuleAdapter$ModuleViewHolder_ViewBinding implements Unbinder {
  private ProfileModuleAdapter.ModuleViewHolder target;

  @UiThread
  public ProfileModuleAdapter$ModuleViewHolder_ViewBinding(
      ProfileModuleAdapter.ModuleViewHolder target, View source) {
    this.target = target;

    // Both lookups are required and typed; a missing id or a view of the wrong class raises an
    // error naming the quoted field.
    target.mIconImageView = Utils.findRequiredViewAsType(source, R.id.item_profile_module_icon_iv, "field 'mIconImageView'", ImageView.class);
    target.mLabelTextView = Utils.findRequiredViewAsType(source, R.id.item_profile_module_label_tv, "field 'mLabelTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileModuleAdapter.ModuleViewHolder target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIconImageView = null;
    target.mLabelTextView = null;
  }
}
