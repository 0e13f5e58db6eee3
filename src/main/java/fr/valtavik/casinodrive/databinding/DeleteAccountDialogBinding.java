/*
 * Binds the delete-account dialog layout. inflate builds the view tree from
 * R.layout.delete_account_dialog and hands it to bind, which looks up each required child view and
 * wraps them in one object. The cancel and confirm buttons, the close icon and the root
 * FrameLayout are exposed as final fields so callers can attach listeners. If a child is missing,
 * bind throws instead of returning a partial binding.
 */
package fr.valtavik.casinodrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import fr.valtavik.casinodrive.R;

public final class DeleteAccountDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button cancelDeletionButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final Button confirmDeletionButton;

  @NonNull
  public final FrameLayout rootFrame;

  /**
   * The button container, content and title are checked and passed in, but they are not kept as
   * fields.
   */
  private DeleteAccountDialogBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout deleteAccountButtonContainer,
      @NonNull Button cancelDeletionButton, @NonNull ImageView closeButton,
      @NonNull Button confirmDeletionButton, @NonNull TextView content, @NonNull TextView title,
      @NonNull FrameLayout rootFrame) {
    this.rootView = rootView;
    this.cancelDeletionButton = cancelDeletionButton;
    this.closeButton = closeButton;
    this.confirmDeletionButton = confirmDeletionButton;
    this.rootFrame = rootFrame;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteAccountDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteAccountDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToParent false and added by hand afterwards, so bind always
    // receives the inflated root. parent must be non-null when attachToParent is true, or addView
    // fails.
    View root = inflater.inflate(R.layout.delete_account_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteAccountDialogBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Any failed lookup breaks out of the labeled block and skips the return. At that point id
    // still holds the ID that failed; for example, a missing close button leaves id at
    // delete_account_close_button.
    missingId: {
      id = R.id.delete_account_button_container;
      LinearLayout deleteAccountButtonContainer = rootView.findViewById(id);
      if (deleteAccountButtonContainer == null) {
        break missingId;
      }

      id = R.id.delete_account_cancel_deletion_button;
      Button cancelDeletionButton = rootView.findViewById(id);
      if (cancelDeletionButton == null) {
        break missingId;
      }

      id = R.id.delete_account_close_button;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.delete_account_confirm_deletion_button;
      Button confirmDeletionButton = rootView.findViewById(id);
      if (confirmDeletionButton == null) {
        break missingId;
      }

      id = R.id.delete_account_content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.delete_account_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to FrameLayout and serves as both rootView and rootFrame. The layout's
      // top element must therefore be a FrameLayout, or the cast throws ClassCastException.
      FrameLayout rootFrame = (FrameLayout) rootView;

      return new DeleteAccountDialogBinding((FrameLayout) rootView, deleteAccountButtonContainer,
          cancelDeletionButton, closeButton, confirmDeletionButton, content, title, rootFrame);
    }
    // getResourceName turns the numeric ID into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
