/*
 * Connects the details fragment to its layout. The constructor looks up each of the nine display
 * views by id, stores it in the fragment's matching field, and wires the share button to call
 * onShareButtonClicked. unbind undoes this by nulling those fields, detaching the click listener
 * and dropping the target, after which any further unbind throws.
 */
package com.dalvalix.android.itdebug.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvalix.android.itdebug.R;

public class RequestDetailsFragment_ViewBinding<T extends RequestDetailsFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the listener set on it.
   */
  private View shareButtonView;

  public RequestDetailsFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mRequestTextView = Utils.findRequiredViewAsType(source, R.id.fragment_request_details_request_tv, "field 'mRequestTextView'", TextView.class);
    target.mMethodTextView = Utils.findRequiredViewAsType(source, R.id.fragment_request_details_method_tv, "field 'mMethodTextView'", TextView.class);
    target.mRequestHeadersTextView = Utils.findRequiredViewAsType(source, R.id.fragment_request_details_request_headers_tv, "field 'mRequestHeadersTextView'", TextView.class);
    target.mRequestBodyTextView = Utils.findRequiredViewAsType(source, R.id.fragment_request_details_request_body_tv, "field 'mRequestBodyTextView'", TextView.class);
    target.mResponseStatusTextView = Utils.findRequiredViewAsType(source, R.id.fragment_request_details_response_status_tv, "field 'mResponseStatusTextView'", TextView.class);
    target.mResponseSizeTextView = Utils.findRequiredViewAsType(source, R.id.fragment_request_details_response_size_tv, "field 'mResponseSizeTextView'", TextView.class);
    target.mResponseDurationTextView = Utils.findRequiredViewAsType(source, R.id.fragment_request_details_response_duration_tv, "field 'mResponseDurationTextView'", TextView.class);
    target.mResponseBodyTextView = Utils.findRequiredViewAsType(source, R.id.fragment_request_details_response_body_tv, "field 'mResponseBodyTextView'", TextView.class);
    // findRequiredViewAsType also checks the view's class, so a layout with another widget type
    // under this id fails here rather than at first use.
    target.mResponseBodyImageView = Utils.findRequiredViewAsType(source, R.id.fragment_request_details_response_body_iv, "field 'mResponseBodyImageView'", ImageView.class);
    shareButtonView = Utils.findRequiredView(source, R.id.fragment_request_details_share_btn, "method 'onShareButtonClicked'");
    // The debouncing listener ignores clicks that arrive in quick succession, so a double tap
    // opens one chooser rather than two.
    shareButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRequestTextView = null;
    target.mMethodTextView = null;
    target.mRequestHeadersTextView = null;
    target.mRequestBodyTextView = null;
    target.mResponseStatusTextView = null;
    target.mResponseSizeTextView = null;
    target.mResponseDurationTextView = null;
    target.mResponseBodyTextView = null;
    target.mResponseBodyImageView = null;

    // Removing the listener stops the button view from keeping a reference to the fragment after
    // unbind.
    shareButtonView.setOnClickListener(null);
    shareButtonView = null;

    this.target = null;
  }
}
