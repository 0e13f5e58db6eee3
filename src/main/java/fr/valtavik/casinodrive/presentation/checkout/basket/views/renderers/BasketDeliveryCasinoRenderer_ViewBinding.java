/*
 * Stores the store bar's icon, name and hours views from the inflated row on the renderer, failing
 * on any missing id, and nulls them in unbind(). The renderer sets its row click itself, so no
 * listener is bound or cleared here.
 */
package fr.valtavik.casinodrive.presentation.checkout.basket.views.renderers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.valtavik.casinodrive.R;

public class BasketDeliveryCasinoRenderer_ViewBinding implements Unbinder {

  private BasketDeliveryCasinoRenderer target;

  public BasketDeliveryCasinoRenderer_ViewBinding(BasketDeliveryCasinoRenderer target, View source) {
    this.target = target;

    target.mStoreIcon = Utils.findRequiredViewAsType(source, R.id.fragment_catalog_home_iv_icon_shop, "field 'mStoreIcon'", ImageView.class);
    target.mStoreNameTextView = Utils.findRequiredViewAsType(source, R.id.fragment_catalog_home_tv_name_shop, "field 'mStoreNameTextView'", TextView.class);
    target.mStoreHoursTextView = Utils.findRequiredViewAsType(source, R.id.fragment_catalog_home_tv_hour_shop, "field 'mStoreHoursTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    // A local copy allows the fields to be cleared after target is reset, and the null check makes
    // a second call throw.
    BasketDeliveryCasinoRenderer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStoreIcon = null;
    target.mStoreNameTextView = null;
    target.mStoreHoursTextView = null;
  }
}
