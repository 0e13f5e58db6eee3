/*
 * Binds the required barcode view from the layout and nulls it on unbind. A second unbind throws.
 */
package fr.valtavik.casinodrive.presentation.account.order.views.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.presentation.common.views.widgets.BarcodeView;

public class FullscreenBarcodeFragment_ViewBinding implements Unbinder {
  private FullscreenBarcodeFragment target;

  public FullscreenBarcodeFragment_ViewBinding(FullscreenBarcodeFragment target, View source) {
    this.target = target;

    target.mBarcodeView = Utils.findRequiredViewAsType(source, R.id.fullscreen_barcode_view, "field 'mBarcodeView'", BarcodeView.class);
  }

  @Override
  public void unbind() {
    FullscreenBarcodeFragment target = this.target;
    // The target is cleared before the field, so any later unbind sees null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBarcodeView = null;
  }
}
