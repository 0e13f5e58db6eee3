/*
 * Binds the CategoriesFragment views. The title and grid are required, while the header image and
 * the back and search buttons may be absent from the layout. Button clicks go to
 * onBackButtonClicked and onSearchEditTextClicked. unbind clears the fields and detaches only the
 * listeners that were attached, and it throws if called twice.
 */
package fr.valtavik.casinodrive.presentation.catalog.home.views.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.valtavik.casinodrive.R;

public class CategoriesFragment_ViewBinding implements Unbinder {
  private CategoriesFragment target;

  private View viewBackButton;

  private View viewSearchButton;

  public CategoriesFragment_ViewBinding(final CategoriesFragment target, View source) {
    this.target = target;

    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.fragment_categories_title, "field 'mTitleTextView'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_categories_rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mHeaderImageView = Utils.findOptionalViewAsType(source, R.id.fragment_categories_iv_header_background, "field 'mHeaderImageView'", ImageView.class);
    View view;
    // A plain findViewById is used because the button is optional. When it returns null, no
    // listener is set and viewBackButton stays null.
    view = source.findViewById(R.id.fragment_categories_btn_back);
    if (view != null) {
      viewBackButton = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onBackButtonClicked();
        }
      });
    }
    view = source.findViewById(R.id.fragment_categories_btn_search);
    if (view != null) {
      viewSearchButton = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onSearchEditTextClicked();
        }
      });
    }
  }

  @Override
  public void unbind() {
    CategoriesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTextView = null;
    target.mRecyclerView = null;
    target.mHeaderImageView = null;

    // These null checks match the optional lookups, since a missing button never got a listener.
    if (viewBackButton != null) {
      viewBackButton.setOnClickListener(null);
      viewBackButton = null;
    }
    if (viewSearchButton != null) {
      viewSearchButton.setOnClickListener(null);
      viewSearchButton = null;
    }
  }
}
