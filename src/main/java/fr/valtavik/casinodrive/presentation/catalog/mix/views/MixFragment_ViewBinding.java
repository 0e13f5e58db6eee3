/*
 * Uses ButterKnife to bind MixFragment's annotated fields to views in an inflated layout and to
 * wire the close button. The fragment hands the returned Unbinder to setUnbinder so the views can
 * be released later.
 */
package fr.valtavik.casinodrive.presentation.catalog.mix.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.valtavik.casinodrive.R;

public class MixFragment_ViewBinding implements Unbinder {
  private MixFragment target;

  private View closeButton;

  public MixFragment_ViewBinding(final MixFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field when the id is missing from the layout, and
    // the typed variants also check the view's class.
    target.mMixPopin = Utils.findRequiredView(source, R.id.mix_popin, "field 'mMixPopin'");
    target.mPromoImageView = Utils.findRequiredViewAsType(source, R.id.mix_promo_iv, "field 'mPromoImageView'", ImageView.class);
    target.mPromoTitle = Utils.findRequiredViewAsType(source, R.id.mix_promo_title, "field 'mPromoTitle'", TextView.class);
    target.mMixCreated = Utils.findRequiredViewAsType(source, R.id.mix_promo_lot_number, "field 'mMixCreated'", TextView.class);
    target.mMixCreatedNone = Utils.findRequiredViewAsType(source, R.id.mix_promo_lot_none, "field 'mMixCreatedNone'", TextView.class);
    target.mMixCreatedDesc = Utils.findRequiredViewAsType(source, R.id.mix_promo_lot_desc, "field 'mMixCreatedDesc'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mix_product_list, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.mix_btn_close, "method 'onCloseClicked'");
    closeButton = view;
    // The debouncing listener drops rapid repeat clicks, so one tap runs onCloseClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCloseClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MixFragment target = this.target;
    // Unbinding twice is an error; clearing target first marks this binding as used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields and the close listener drops the references to the views, so the old
    // layout can be collected.
    target.mMixPopin = null;
    target.mPromoImageView = null;
    target.mPromoTitle = null;
    target.mMixCreated = null;
    target.mMixCreatedNone = null;
    target.mMixCreatedDesc = null;
    target.mRecyclerView = null;

    closeButton.setOnClickListener(null);
    closeButton = null;
  }
}
