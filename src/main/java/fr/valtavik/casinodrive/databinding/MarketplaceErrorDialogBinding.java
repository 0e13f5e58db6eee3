package fr.valtavik.casinodrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import fr.valtavik.casinodrive.R;

/** A view binding for the marketplace_error_dialog layout, with a FrameLayout as the root. */
public final class MarketplaceErrorDialogBinding implements ViewBinding {
  private final FrameLayout rootView;

  /** The id "button1" in the layout. */
  public final Button button1;

  /** The id "button2" in the layout. */
  public final Button button2;

  /** The id "content" in the layout. */
  public final TextView content;

  /** The root view itself. */
  public final FrameLayout container;

  private MarketplaceErrorDialogBinding(FrameLayout rootView, Button button1,
      Button button2, TextView content, TextView title,
      FrameLayout container) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button2 = button2;
    this.content = content;
    this.container = container;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes are not resolved against any
   * container; callers that need them should pass one.
   */
  public static MarketplaceErrorDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MarketplaceErrorDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root itself rather than parent, which
    // bind needs; attaching is done by hand below.
    View root = inflater.inflate(R.layout.marketplace_error_dialog, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every listed view, title included, must be found or a NullPointerException names the first
   * missing one; a root that is not a FrameLayout throws ClassCastException instead.
   */
  public static MarketplaceErrorDialogBinding bind(View rootView) {
    // When the block is left early, id holds the first required view that is missing.
    int id;
    missingId: {
      id = R.id.button1;
      Button button1 = rootView.findViewById(R.id.button1);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      Button button2 = rootView.findViewById(R.id.button2);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = rootView.findViewById(R.id.content);
      if (content == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      FrameLayout container = (FrameLayout) rootView;

      return new MarketplaceErrorDialogBinding((FrameLayout) rootView, button1, button2, content,
          title, container);
    }
    // Turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
