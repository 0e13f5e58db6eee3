/*
 * Binds AddFidelityFragment's four view fields and its two click handlers to views found in the
 * inflated layout, and unbind undoes all of it.
 */
package fr.valtavik.casinodrive.presentation.account.fidelity.views;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.presentation.common.views.widgets.ColorizedRoundedButton;
import fr.valtavik.casinodrive.presentation.common.views.widgets.CustomDateEditText;
import fr.valtavik.casinodrive.presentation.common.views.widgets.CustomEditText;

public class AddFidelityFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the bindings as already released.
   */
  private AddFidelityFragment target;

  private View addButtonView;

  private View createButtonView;

  /**
   * Every lookup is required, so a layout that lacks any of these ids makes binding fail instead
   * of leaving a field null.
   */
  public AddFidelityFragment_ViewBinding(final AddFidelityFragment target, View source) {
    this.target = target;

    View view;
    target.mCardNumber = Utils.findRequiredViewAsType(source, R.id.add_fidelity_card_number, "field 'mCardNumber'", CustomEditText.class);
    target.mBirthDate = Utils.findRequiredViewAsType(source, R.id.add_fidelity_birthday, "field 'mBirthDate'", CustomDateEditText.class);
    // One lookup serves both the field and the click handler, and the view is kept so unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.add_fidelity_add, "field 'mAddButton' and method 'onAddClicked'");
    target.mAddButton = Utils.castView(view, R.id.add_fidelity_add, "field 'mAddButton'", ColorizedRoundedButton.class);
    addButtonView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap on add submits
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_fidelity_create, "field 'mCreaterButton' and method 'onCreateClicked'");
    target.mCreaterButton = Utils.castView(view, R.id.add_fidelity_create, "field 'mCreaterButton'", ColorizedRoundedButton.class);
    createButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCreateClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AddFidelityFragment target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCardNumber = null;
    target.mBirthDate = null;
    target.mAddButton = null;
    target.mCreaterButton = null;

    // Listeners are removed so the views no longer refer back to the fragment.
    addButtonView.setOnClickListener(null);
    addButtonView = null;
    createButtonView.setOnClickListener(null);
    createButtonView = null;
  }
}
