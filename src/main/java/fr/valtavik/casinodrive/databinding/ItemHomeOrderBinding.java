/*
 * Wraps the item_home_order layout's RelativeLayout root together with five child views as public
 * final fields: an icon, a scan image, and date-time, label and status texts. inflate builds the
 * layout without attaching it, adds it to the parent if asked, then hands the root to bind. bind
 * looks up each child by id in a fixed order and builds the binding only when every lookup
 * succeeds; otherwise it throws an exception naming the first missing id.
 */
package fr.valtavik.casinodrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.presentation.common.views.widgets.ColoredImageView;

public final class ItemHomeOrderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ColoredImageView scan;

  @NonNull
  public final TextView datetime;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView status;

  private ItemHomeOrderBinding(@NonNull RelativeLayout root, @NonNull ImageView icon,
      @NonNull ColoredImageView scan, @NonNull TextView datetime, @NonNull TextView label,
      @NonNull TextView status) {
    this.root = root;
    this.icon = icon;
    this.scan = scan;
    this.datetime = datetime;
    this.label = label;
    this.status = status;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemHomeOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards keeps the returned view
    // the inflated root; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeOrderBinding bind(@NonNull View rootView) {
    // id always holds the id looked up most recently, so a break leaves it on the view that was
    // missing; for example, a missing scan view yields a message ending in the resource name of
    // item_home_order_iv_scan.
    int id;
    missingId: {
      id = R.id.item_home_order_iv_icon;
      ImageView icon = (ImageView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.item_home_order_iv_scan;
      ColoredImageView scan = (ColoredImageView) rootView.findViewById(id);
      if (scan == null) {
        break missingId;
      }

      id = R.id.item_home_order_tv_datetime;
      TextView datetime = (TextView) rootView.findViewById(id);
      if (datetime == null) {
        break missingId;
      }

      id = R.id.item_home_order_tv_label;
      TextView label = (TextView) rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = R.id.item_home_order_tv_status;
      TextView status = (TextView) rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws ClassCastException.
      return new ItemHomeOrderBinding((RelativeLayout) rootView, icon, scan, datetime, label,
          status);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
