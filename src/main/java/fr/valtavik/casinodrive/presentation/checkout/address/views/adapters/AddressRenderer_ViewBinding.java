/*
 * Connects an `AddressRenderer` to its row layout. The constructor looks up four views by id in
 * `source` and stores them in the renderer's fields. `unbind` clears those fields and its own
 * reference.
 */
package fr.valtavik.casinodrive.presentation.checkout.address.views.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.valtavik.casinodrive.R;

public class AddressRenderer_ViewBinding implements Unbinder {
  private AddressRenderer target;

  public AddressRenderer_ViewBinding(AddressRenderer target, View source) {
    this.target = target;

    // `findRequiredViewAsType` throws if the id is absent from `source` or the view is of another
    // class, so a layout mismatch fails at bind time.
    target.mText = Utils.findRequiredViewAsType(source, R.id.listitem_address_tv, "field 'mText'", TextView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.listitem_address_iv, "field 'mIcon'", ImageView.class);
    target.mEdit = Utils.findRequiredViewAsType(source, R.id.listitem_address_modify_tv, "field 'mEdit'", TextView.class);
    target.mContainer = Utils.findRequiredView(source, R.id.list_item_container, "field 'mContainer'");
  }

  @Override
  public void unbind() {
    AddressRenderer target = this.target;
    // A second `unbind` throws, because the first one cleared `target`.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mText = null;
    target.mIcon = null;
    target.mEdit = null;
    target.mContainer = null;
  }
}
