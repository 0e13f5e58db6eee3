/*
 * Connects the fragment's fields to views in an inflated layout and wires the add-list button to
 * onAddFavoriteClicked through a debounced click listener. The constructor does the binding;
 * unbind undoes it once by nulling the fields and the listener, and a second call throws.
 */
package fr.valtavik.casinodrive.presentation.account.favorites.views.fragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.valtavik.casinodrive.R;

public class FavoriteFragment_ViewBinding implements Unbinder {
  private FavoriteFragment target;

  private View addFavoriteButton;

  public FavoriteFragment_ViewBinding(final FavoriteFragment target, View source) {
    this.target = target;

    View view;
    // The recycler and empty-text views are required; findRequiredViewAsType throws when one is
    // missing or has another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_list_modules_rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mNothing = Utils.findRequiredViewAsType(source, R.id.favorite_nothing, "field 'mNothing'", TextView.class);
    // The frame layout and its container may be missing, so these fields can be null;
    // FavoriteFragment null-checks the container for this reason.
    target.mFrameLayout = Utils.findOptionalViewAsType(source, R.id.fragment_list_container_fl, "field 'mFrameLayout'", FrameLayout.class);
    target.mFrameLayoutContainer = source.findViewById(R.id.fragment_list_rl_frame_layout_container);
    view = Utils.findRequiredView(source, R.id.fragment_list_add_favorite_floating_button, "method 'onAddFavoriteClicked'");
    addFavoriteButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAddFavoriteClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FavoriteFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mNothing = null;
    target.mFrameLayout = null;
    target.mFrameLayoutContainer = null;

    // Dropping the listener stops clicks from reaching a fragment whose views are gone.
    addFavoriteButton.setOnClickListener(null);
    addFavoriteButton = null;
  }
}
