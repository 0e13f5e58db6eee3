/*
 * Connects a BarcodeView to its inflated layout by looking up view_barcode_imageview as an
 * ImageView. unbind clears the reference, and a second unbind call throws.
 */
package fr.valtavik.casinodrive.presentation.common.views.widgets;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.valtavik.casinodrive.R;

public class BarcodeView_ViewBinding implements Unbinder {
  private BarcodeView target;

  public BarcodeView_ViewBinding(BarcodeView target, View source) {
    this.target = target;

    target.mImageView = Utils.findRequiredViewAsType(source, R.id.view_barcode_imageview, "field 'mImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    BarcodeView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
  }
}
