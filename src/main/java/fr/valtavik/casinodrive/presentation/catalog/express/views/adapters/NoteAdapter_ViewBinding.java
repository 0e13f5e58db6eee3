/*
 * Connects a NoteAdapter to its inflated row: the constructor looks up the three child views by id
 * and stores them on the adapter, and unbind clears them again.
 */
package fr.valtavik.casinodrive.presentation.catalog.express.views.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.valtavik.casinodrive.R;

public class NoteAdapter_ViewBinding implements Unbinder {
  private NoteAdapter target;

  @UiThread
  public NoteAdapter_ViewBinding(NoteAdapter target, View source) {
    this.target = target;

    // A missing view, or one of the wrong type, makes the lookup fail and report the quoted field
    // name.
    target.radioButton = Utils.findRequiredViewAsType(source, R.id.note_radio, "field 'radioButton'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.note_tv, "field 'textView'", TextView.class);
    target.deleteButton = Utils.findRequiredViewAsType(source, R.id.note_delete, "field 'deleteButton'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoteAdapter target = this.target;
    // A second unbind call fails here, since target is cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioButton = null;
    target.textView = null;
    target.deleteButton = null;
  }
}
