/*
 * Connects EcoCasinoFragment to its inflated layout. The constructor finds the list and label
 * views, failing if either is missing or has the wrong type, and routes clicks on the validate
 * button to onValidateButtonClicked; unbind undoes all of it.
 */
package fr.valtavik.casinodrive.presentation.checkout.ecocasino.views.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.valtavik.casinodrive.R;

public class EcoCasinoFragment_ViewBinding implements Unbinder {
  private EcoCasinoFragment target;

  private View validateButton;

  public EcoCasinoFragment_ViewBinding(final EcoCasinoFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_eco_casino_rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.fragment_eco_casino_tv, "field 'mTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragment_eco_casino_btn_validate, "method 'onValidateButtonClicked'");
    validateButton = view;
    // The debouncing listener ignores a click that comes right after the previous one, so one tap
    // does not validate twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onValidateButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    EcoCasinoFragment target = this.target;
    // A second unbind fails here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTextView = null;

    validateButton.setOnClickListener(null);
    validateButton = null;
  }
}
