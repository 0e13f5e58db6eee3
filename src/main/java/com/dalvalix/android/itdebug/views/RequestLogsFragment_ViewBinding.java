/*
 * Connects RequestLogsFragment to its layout: the constructor looks up each view by id under the
 * given root, assigns the fragment's fields and wires both tab buttons to their click methods, and
 * unbind later undoes all of it. The fragment stores this object as its Unbinder, so the two calls
 * bracket one view lifetime.
 */
package com.dalvalix.android.itdebug.views;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvalix.android.itdebug.R;

public class RequestLogsFragment_ViewBinding<T extends RequestLogsFragment> implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the bindings as already released.
   */
  protected T target;

  /**
   * Held so unbind can detach the click listeners without going through the fragment's fields.
   */
  private View requestButtonView;
  private View imagesButtonView;

  public RequestLogsFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type, and
    // the quoted text names the field in that error.
    target.mRequestRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_request_logs_rv, "field 'mRequestRecyclerView'", RecyclerView.class);
    target.mImagesRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_request_images_rv, "field 'mImagesRecyclerView'", RecyclerView.class);
    target.mInfosTextView = Utils.findRequiredViewAsType(source, R.id.fragment_request_logs_application_infos_tv, "field 'mInfosTextView'", TextView.class);
    target.mTxTextView = Utils.findRequiredViewAsType(source, R.id.fragment_request_logs_tx_tv, "field 'mTxTextView'", TextView.class);
    target.mRxTextView = Utils.findRequiredViewAsType(source, R.id.fragment_request_logs_rx_tv, "field 'mRxTextView'", TextView.class);
    target.mRamUsedTextView = Utils.findRequiredViewAsType(source, R.id.fragment_request_logs_ram_used_tv, "field 'mRamUsedTextView'", TextView.class);
    target.mRamFreeTextView = Utils.findRequiredViewAsType(source, R.id.fragment_request_logs_ram_free_tv, "field 'mRamFreeTextView'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.fragment_request_logs_button, "field 'mRequestButtonTextView' and method 'onRequestButtonClicked'");
    target.mRequestButtonTextView = Utils.castView(view, R.id.fragment_request_logs_button, "field 'mRequestButtonTextView'", TextView.class);
    requestButtonView = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled, then
    // calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRequestButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_request_images_button, "field 'mImagesButtonTextView' and method 'onImageButtonClicked'");
    target.mImagesButtonTextView = Utils.castView(view, R.id.fragment_request_images_button, "field 'mImagesButtonTextView'", TextView.class);
    imagesButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRequestRecyclerView = null;
    target.mImagesRecyclerView = null;
    target.mInfosTextView = null;
    target.mTxTextView = null;
    target.mRxTextView = null;
    target.mRamUsedTextView = null;
    target.mRamFreeTextView = null;
    target.mRequestButtonTextView = null;
    target.mImagesButtonTextView = null;

    // Removing the listeners stops the views from keeping the fragment reachable after its view is
    // destroyed.
    requestButtonView.setOnClickListener(null);
    requestButtonView = null;
    imagesButtonView.setOnClickListener(null);
    imagesButtonView = null;

    this.target = null;
  }
}
