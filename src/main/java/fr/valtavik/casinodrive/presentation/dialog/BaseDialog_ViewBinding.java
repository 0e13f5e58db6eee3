/*
 * ButterKnife binding for BaseDialog: the constructor looks up the dialog's six views in the
 * inflated source view and assigns them to its fields, and unbind clears them again.
 */
package fr.valtavik.casinodrive.presentation.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.valtavik.casinodrive.R;

public final class BaseDialog_ViewBinding implements Unbinder {
  private BaseDialog target;

  /**
   * Utils.findRequiredViewAsType throws when an id is missing from the layout or when the view has
   * a different type. The quoted field name appears in that error message.
   */
  public BaseDialog_ViewBinding(BaseDialog target, View source) {
    this.target = target;

    target.mBaseDialogImage = Utils.findRequiredViewAsType(source, R.id.baseDialogImage, "field 'mBaseDialogImage'", ImageView.class);
    target.mCloseDialogButton = Utils.findRequiredViewAsType(source, R.id.closeDialogButton, "field 'mCloseDialogButton'", ImageView.class);
    target.mBaseDialogFirstActionBt = Utils.findRequiredViewAsType(source, R.id.baseDialogFirstActionBt, "field 'mBaseDialogFirstActionBt'", Button.class);
    target.mBaseDialogSecondActionBt = Utils.findRequiredViewAsType(source, R.id.baseDialogSecondActionBt, "field 'mBaseDialogSecondActionBt'", Button.class);
    target.mBaseDialogTitle = Utils.findRequiredViewAsType(source, R.id.baseDialogTitle, "field 'mBaseDialogTitle'", TextView.class);
    target.mBaseDialogDesc = Utils.findRequiredViewAsType(source, R.id.baseDialogDesc, "field 'mBaseDialogDesc'", TextView.class);
  }

  /**
   * Can be called only once. A second call finds target null and throws. All six view fields on
   * the dialog are set to null.
   */
  @Override
  public void unbind() {
    BaseDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBaseDialogImage = null;
    target.mCloseDialogButton = null;
    target.mBaseDialogFirstActionBt = null;
    target.mBaseDialogSecondActionBt = null;
    target.mBaseDialogTitle = null;
    target.mBaseDialogDesc = null;
  }
}
