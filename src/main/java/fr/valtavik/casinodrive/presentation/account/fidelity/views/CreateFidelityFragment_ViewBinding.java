/*
 * Binds CreateFidelityFragment's date field, checkbox and CGV link, connects the checkbox change,
 * link click and create click to its handlers, and unbind undoes these.
 */
package fr.valtavik.casinodrive.presentation.account.fidelity.views;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.presentation.common.views.widgets.CustomDateEditText;

public class CreateFidelityFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the bindings as already released.
   */
  private CreateFidelityFragment target;

  /**
   * Kept so unbind can detach the checked-change listener.
   */
  private View checkBoxView;

  private View cgvLinkView;

  private View createButtonView;

  /**
   * Every lookup is required, so a missing id in the layout makes binding fail instead of leaving
   * a field null.
   */
  public CreateFidelityFragment_ViewBinding(final CreateFidelityFragment target, View source) {
    this.target = target;

    View view;
    target.mBirthDate = Utils.findRequiredViewAsType(source, R.id.add_fidelity_birthday, "field 'mBirthDate'", CustomDateEditText.class);
    view = Utils.findRequiredView(source, R.id.add_fidelity_cb_cgv, "field 'mCheckBox' and method 'onCgvCheckedChanged'");
    target.mCheckBox = Utils.castView(view, R.id.add_fidelity_cb_cgv, "field 'mCheckBox'", CheckBox.class);
    checkBoxView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onCgvCheckedChanged(isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_fidelity_link_cgv, "field 'mCGV' and method 'onCGVLinkClicked'");
    target.mCGV = Utils.castView(view, R.id.add_fidelity_link_cgv, "field 'mCGV'", TextView.class);
    cgvLinkView = view;
    // Clicks on the link are debounced, so rapid repeat taps are suppressed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCGVLinkClicked();
      }
    });
    // The create button is looked up only for its click; the fragment keeps no field for it.
    view = Utils.findRequiredView(source, R.id.add_fidelity_create, "method 'onCreateClicked'");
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
    CreateFidelityFragment target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBirthDate = null;
    target.mCheckBox = null;
    target.mCGV = null;

    ((CompoundButton) checkBoxView).setOnCheckedChangeListener(null);
    checkBoxView = null;
    cgvLinkView.setOnClickListener(null);
    cgvLinkView = null;
    createButtonView.setOnClickListener(null);
    createButtonView = null;
  }
}
