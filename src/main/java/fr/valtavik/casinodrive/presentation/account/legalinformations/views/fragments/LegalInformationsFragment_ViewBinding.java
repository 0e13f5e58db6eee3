/*
 * ButterKnife binding for the fragment. The constructor finds the RecyclerView by id in the
 * inflated view and assigns it to the fragment's field; unbind sets that field back to null.
 */
package fr.valtavik.casinodrive.presentation.account.legalinformations.views.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.valtavik.casinodrive.R;

public class LegalInformationsFragment_ViewBinding implements Unbinder {
  private LegalInformationsFragment target;

  public LegalInformationsFragment_ViewBinding(LegalInformationsFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_account_legal_informations_rv, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LegalInformationsFragment target = this.target;
    // Clearing target on the first call makes a second unbind throw instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
