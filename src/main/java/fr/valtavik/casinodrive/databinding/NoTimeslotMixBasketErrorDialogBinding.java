/*
 * Wraps an inflated error dialog layout whose root is a FrameLayout and exposes its two buttons.
 * inflate turns the layout resource into views and passes the root to bind. bind looks up each
 * required child by id and fails fast if any is absent, so the binding is only built once all four
 * lookups succeed. The title and content text views must exist for bind to succeed, but only the
 * buttons and the root are kept.
 */
package fr.valtavik.casinodrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.presentation.common.views.widgets.FontTextView;

/**
 * A view binding for the no_timeslot_mix_basket_error_dialog layout, with a FrameLayout as the
 * root.
 */
public final class NoTimeslotMixBasketErrorDialogBinding implements ViewBinding {
  /**
   * Same object as container; getRoot returns it.
   */
  private final FrameLayout rootView;

  /** The id "no_timeslot_mix_basket_dialog_cancel_button" in the layout. */
  public final Button cancelButton;

  /** The id "no_timeslot_mix_basket_dialog_validation_button" in the layout. */
  public final Button validationButton;

  /** The root view itself. */
  public final FrameLayout container;

  private NoTimeslotMixBasketErrorDialogBinding(FrameLayout rootView,
      Button cancelButton, FontTextView content, FontTextView title,
      Button validationButton, FrameLayout container) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.validationButton = validationButton;
    this.container = container;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static NoTimeslotMixBasketErrorDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so the parent only supplies layout params. When attachToParent is
   * true, parent must be non-null because addView is called on it.
   */
  public static NoTimeslotMixBasketErrorDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.no_timeslot_mix_basket_error_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NoTimeslotMixBasketErrorDialogBinding bind(View rootView) {
    // When the block is left early, id holds the first required view that is missing.
    int id;
    // Lookups run in a fixed order (cancel, content, title, validation), so only the first missing
    // view is reported. For example, if content and validation are both absent, the message names
    // content.
    missingId: {
      id = R.id.no_timeslot_mix_basket_dialog_cancel_button;
      Button cancelButton = rootView.findViewById(R.id.no_timeslot_mix_basket_dialog_cancel_button);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.no_timeslot_mix_basket_dialog_content;
      FontTextView content = rootView.findViewById(R.id.no_timeslot_mix_basket_dialog_content);
      if (content == null) {
        break missingId;
      }

      id = R.id.no_timeslot_mix_basket_dialog_title;
      FontTextView title = rootView.findViewById(R.id.no_timeslot_mix_basket_dialog_title);
      if (title == null) {
        break missingId;
      }

      id = R.id.no_timeslot_mix_basket_dialog_validation_button;
      Button validationButton =
          rootView.findViewById(R.id.no_timeslot_mix_basket_dialog_validation_button);
      if (validationButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      FrameLayout container = (FrameLayout) rootView;

      return new NoTimeslotMixBasketErrorDialogBinding((FrameLayout) rootView, cancelButton,
          content, title, validationButton, container);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
