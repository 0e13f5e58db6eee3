/*
 * Links a NoteTopAdapter to its row view: the constructor finds the required text view and stores
 * it on the adapter, and unbind drops that reference.
 */
package fr.valtavik.casinodrive.presentation.catalog.express.views.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.valtavik.casinodrive.R;

public class NoteTopAdapter_ViewBinding implements Unbinder {
  private NoteTopAdapter target;

  @UiThread
  public NoteTopAdapter_ViewBinding(NoteTopAdapter target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.note_tv, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoteTopAdapter target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
