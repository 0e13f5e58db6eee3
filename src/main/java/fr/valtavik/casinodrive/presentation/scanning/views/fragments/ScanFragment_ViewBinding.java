/*
 * Looks up the scan screen's views by id in an inflated layout and assigns them to the fragment's
 * view fields, then clears those fields in unbind. ScanFragment.onCreateView receives this binding
 * from ButterKnife.bind and passes it to setUnbinder.
 */
package fr.valtavik.casinodrive.presentation.scanning.views.fragments;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.camera.view.PreviewView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.presentation.scanning.views.camera.CameraOverlay;

public class ScanFragment_ViewBinding implements Unbinder {
  private ScanFragment target;

  @UiThread
  public ScanFragment_ViewBinding(ScanFragment target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing from the layout or the view has a different type,
    // so a layout without one of these ids fails as soon as the fragment binds.
    target.mCameraPreview = Utils.findRequiredViewAsType(source, R.id.fragment_scanner_preview, "field 'mCameraPreview'", PreviewView.class);
    target.mCameraOverlay = Utils.findRequiredViewAsType(source, R.id.fragment_scanner_overlay, "field 'mCameraOverlay'", CameraOverlay.class);
    target.mPbLoading = Utils.findRequiredViewAsType(source, R.id.fragment_scanner_pb_loading, "field 'mPbLoading'", ProgressBar.class);
    target.mLabelTextView = Utils.findRequiredViewAsType(source, R.id.fragment_scanner_tv_label, "field 'mLabelTextView'", TextView.class);
    target.mButtonCancel = Utils.findRequiredView(source, R.id.fragment_scanner_btn_close, "field 'mButtonCancel'");
    target.mScanZone = Utils.findRequiredView(source, R.id.fragment_scanner_scan_zone, "field 'mScanZone'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanFragment target = this.target;
    // A second unbind throws, because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCameraPreview = null;
    target.mCameraOverlay = null;
    target.mPbLoading = null;
    target.mLabelTextView = null;
    target.mButtonCancel = null;
    target.mScanZone = null;
  }
}
