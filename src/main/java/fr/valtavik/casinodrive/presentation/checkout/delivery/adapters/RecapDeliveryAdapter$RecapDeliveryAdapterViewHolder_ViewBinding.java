/*
 * Looks up the six TextViews of a delivery recap row in the inflated item view by resource id and
 * stores them in the holder's fields, then sets them back to null on unbind. The constructor fills
 * the fields before any binding code uses them. unbind may run only once: it nulls target first,
 * so a second call finds it null and throws IllegalStateException.
 */
package fr.valtavik.casinodrive.presentation.checkout.delivery.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.valtavik.casinodrive.R;

public class RecapDeliveryAdapter$RecapDeliveryAdapterViewHolder_ViewBinding implements Unbinder {
  private RecapDeliveryAdapter.RecapDeliveryAdapterViewHolder target;

  public RecapDeliveryAdapter$RecapDeliveryAdapterViewHolder_ViewBinding(
      RecapDeliveryAdapter.RecapDeliveryAdapterViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing from source or the
    // view is not a TextView, so the row layout must contain all six ids.
    target.mSellerName = Utils.findRequiredViewAsType(source, R.id.seller_tv, "field 'mSellerName'", TextView.class);
    target.mProductCount = Utils.findRequiredViewAsType(source, R.id.nb_article_tv, "field 'mProductCount'", TextView.class);
    target.mProductPrice = Utils.findRequiredViewAsType(source, R.id.product_price, "field 'mProductPrice'", TextView.class);
    target.mDeliveryPrice = Utils.findRequiredViewAsType(source, R.id.reduction_deliveryprice_price, "field 'mDeliveryPrice'", TextView.class);
    target.mSubTotalPrice = Utils.findRequiredViewAsType(source, R.id.sub_total_tv, "field 'mSubTotalPrice'", TextView.class);
    target.mSubTotalLabel = Utils.findRequiredViewAsType(source, R.id.sub_total_label, "field 'mSubTotalLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    RecapDeliveryAdapter.RecapDeliveryAdapterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a repeated unbind throw rather than quietly
    // run again.
    this.target = null;

    target.mSellerName = null;
    target.mProductCount = null;
    target.mProductPrice = null;
    target.mDeliveryPrice = null;
    target.mSubTotalPrice = null;
    target.mSubTotalLabel = null;
  }
}
