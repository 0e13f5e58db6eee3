/*
 * Connects BasketQuantityHeaderRenderer's two TextView fields to the views of an inflated row and
 * clears them again. The constructor looks up each view by id and type and fails if one is
 * missing. unbind nulls the fields and the stored target, so a second unbind throws
 * IllegalStateException.
 */
package fr.valtavik.casinodrive.presentation.checkout.basketquantity.views.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.valtavik.casinodrive.R;

public class BasketQuantityHeaderRenderer_ViewBinding implements Unbinder {
    private BasketQuantityHeaderRenderer target;

    @UiThread
    public BasketQuantityHeaderRenderer_ViewBinding(BasketQuantityHeaderRenderer target, View source) {
        this.target = target;

        target.mHeaderTitle = Utils.findRequiredViewAsType(source, R.id.item_basket_quantity_header_tv_title, "field 'mHeaderTitle'", TextView.class);
        target.mHeaderTotalProduct = Utils.findRequiredViewAsType(source, R.id.item_basket_quantity_header_tv_total, "field 'mHeaderTotalProduct'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BasketQuantityHeaderRenderer target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first makes any later unbind call hit the check above.
        this.target = null;

        target.mHeaderTitle = null;
        target.mHeaderTotalProduct = null;
    }
}
