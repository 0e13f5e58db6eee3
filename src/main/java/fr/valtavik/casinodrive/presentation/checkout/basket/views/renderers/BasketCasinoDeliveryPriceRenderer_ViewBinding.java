/*
 * Finds the free-delivery button in the inflated row, stores it on the renderer as the custom
 * button type, and sends its clicks to the renderer's click method. unbind() clears the field and
 * the listener, and can run only once.
 */
package fr.valtavik.casinodrive.presentation.checkout.basket.views.renderers;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.presentation.common.views.widgets.ColorizedRoundedButton;

public class BasketCasinoDeliveryPriceRenderer_ViewBinding implements Unbinder {

  private BasketCasinoDeliveryPriceRenderer target;

  private View viewFreeDelivery;

  public BasketCasinoDeliveryPriceRenderer_ViewBinding(final BasketCasinoDeliveryPriceRenderer target,
      View source) {
    this.target = target;

    View view;
    // The button is looked up as a plain View first, so one reference serves both the typed field
    // and the listener. castView throws if the view is not a ColorizedRoundedButton.
    view = Utils.findRequiredView(source, R.id.fragment_free_delivery_btn, "field 'mFreeDeliveryBtn' and method 'onFreeDeliveryButtonClick'");
    target.mFreeDeliveryBtn = Utils.castView(view, R.id.fragment_free_delivery_btn, "field 'mFreeDeliveryBtn'", ColorizedRoundedButton.class);
    viewFreeDelivery = view;
    // The debouncing listener suppresses rapid repeat clicks before they reach the renderer.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onFreeDeliveryButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    BasketCasinoDeliveryPriceRenderer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFreeDeliveryBtn = null;

    // The saved reference is used here because the renderer's field was just nulled.
    viewFreeDelivery.setOnClickListener(null);
    viewFreeDelivery = null;
  }
}
