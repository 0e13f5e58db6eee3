/*
 * Fills the adapter's two text fields from the row by id and clears them again on unbind, which
 * throws if called a second time once the target is null.
 */
package com.dalvalix.android.itdebug.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvalix.android.itdebug.R;

public class RequestDataAdapter_ViewBinding<T extends RequestDataAdapter> implements Unbinder {
  protected T target;

  public RequestDataAdapter_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name goes into the error raised when the id is missing or the view found is
    // not a TextView.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.item_request_data_title, "field 'mTitle'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.item_request_data_time, "field 'mTime'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitle = null;
    target.mTime = null;

    this.target = null;
  }
}
