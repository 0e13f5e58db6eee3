/*
 * Binds AddToFavoriteFragment's views and its close and validate click handlers to the inflated
 * dialog layout. unbind clears the fields and detaches the listeners, and may run only once.
 */
package fr.valtavik.casinodrive.presentation.account.favorites.views.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.presentation.common.views.widgets.CustomEditText;

public class AddToFavoriteFragment_ViewBinding implements Unbinder {
  private AddToFavoriteFragment target;

  /**
   * The click-target views are kept so unbind can remove their listeners.
   */
  private View closeButtonView;

  private View validateButtonView;

  /**
   * Every id must exist in source with the requested class, or binding throws.
   */
  public AddToFavoriteFragment_ViewBinding(final AddToFavoriteFragment target, View source) {
    this.target = target;

    target.mTopView = Utils.findRequiredViewAsType(source, R.id.favorite_top, "field 'mTopView'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.favorite_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mRl = Utils.findRequiredViewAsType(source, R.id.favorite_rl, "field 'mRl'", RelativeLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.favorite_et_title, "field 'mTitle'", TextView.class);
    target.mNameEditText = Utils.findRequiredViewAsType(source, R.id.favorite_et, "field 'mNameEditText'", CustomEditText.class);
    target.mProgressBar = Utils.findRequiredView(source, R.id.activity_progressbar, "field 'mProgressBar'");
    closeButtonView = Utils.findRequiredView(source, R.id.favorite_close_btn, "method 'onCloseClicked'");
    // DebouncingOnClickListener ignores clicks that arrive in quick succession. Because of that, a
    // fast double tap on close or validate runs the handler once.
    closeButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClicked();
      }
    });
    validateButtonView = Utils.findRequiredView(source, R.id.favorite_validate, "method 'onValidateClicked'");
    validateButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onValidateClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AddToFavoriteFragment target = this.target;
    // Guards against a second unbind; target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopView = null;
    target.mRecyclerView = null;
    target.mRl = null;
    target.mTitle = null;
    target.mNameEditText = null;
    target.mProgressBar = null;

    // Removing the listeners releases their references to the fragment.
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
    validateButtonView.setOnClickListener(null);
    validateButtonView = null;
  }
}
