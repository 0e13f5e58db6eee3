/*
 * Connects a SubstitutionFragment to its inflated layout. The constructor finds the required
 * RecyclerView and assigns it to the fragment, and wires the validate button to
 * onValidateButtonClicked through a debouncing listener that ignores rapid repeat taps. unbind
 * clears those references and the click listener and may be called only once.
 */
package fr.valtavik.casinodrive.presentation.checkout.substitution.views.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.valtavik.casinodrive.R;

/**
 * View binding for SubstitutionFragment.
 */
public class SubstitutionFragment_ViewBinding implements Unbinder {
  private SubstitutionFragment target;

  private View validateButtonView;

  public SubstitutionFragment_ViewBinding(final SubstitutionFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_substitution_rv, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fragment_substitution_btn_validate, "method 'onValidateButtonClicked'");
    validateButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onValidateButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SubstitutionFragment target = this.target;
    // A cleared target means unbind already ran, so a second call throws instead of acting again.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.target = null;
    }

    target.mRecyclerView = null;
    validateButtonView.setOnClickListener(null);
    validateButtonView = null;
  }
}
