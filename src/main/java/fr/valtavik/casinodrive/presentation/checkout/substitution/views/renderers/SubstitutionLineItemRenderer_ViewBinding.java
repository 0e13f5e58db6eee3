/*
 * Binds the views of one substitution line item to fields of a SubstitutionLineItemRenderer and
 * routes clicks on the loader layer to its onLayerClicked method. The constructor looks up each
 * view in the source view by id and stores it in the renderer; unbind clears all those fields and
 * the click listener, so the renderer no longer holds the views. Each binding may be unbound only
 * once: a second call finds target null and throws.
 */
package fr.valtavik.casinodrive.presentation.checkout.substitution.views.renderers;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.valtavik.casinodrive.R;

public class SubstitutionLineItemRenderer_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind, which uses its null value to detect a repeated call.
   */
  private SubstitutionLineItemRenderer target;

  /**
   * Kept so unbind can remove the listener set on this view.
   */
  private View viewLoaderLayer;

  public SubstitutionLineItemRenderer_ViewBinding(final SubstitutionLineItemRenderer target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field when the id is missing from the source or
    // the view is not of the expected class.
    target.mProductImageView = Utils.findRequiredViewAsType(source, R.id.item_substitution_line_item_iv, "field 'mProductImageView'", ImageView.class);
    target.mNutriScoreImageView = Utils.findRequiredViewAsType(source, R.id.item_substitution_line_item_iv_nutri_score, "field 'mNutriScoreImageView'", ImageView.class);
    target.mInstitutionalImageView = Utils.findRequiredViewAsType(source, R.id.item_substitution_line_item_iv_institutional, "field 'mInstitutionalImageView'", ImageView.class);
    target.mPromoImageView = Utils.findRequiredViewAsType(source, R.id.item_substitution_line_item_iv_promo, "field 'mPromoImageView'", ImageView.class);
    target.mPromoRelativeLayout = Utils.findRequiredViewAsType(source, R.id.item_substitution_line_item_rl_promo, "field 'mPromoRelativeLayout'", RelativeLayout.class);
    target.mConditionningImageView = Utils.findRequiredViewAsType(source, R.id.item_substitution_line_item_iv_conditionning, "field 'mConditionningImageView'", ImageView.class);
    target.mLockedLayerImageView = Utils.findRequiredViewAsType(source, R.id.item_substitution_line_item_iv_locked_layer, "field 'mLockedLayerImageView'", ImageView.class);
    target.mPromoPriceTextView = Utils.findRequiredViewAsType(source, R.id.item_substitution_line_item_tv_promo_price, "field 'mPromoPriceTextView'", TextView.class);
    target.mPromoNumberTextView = Utils.findRequiredViewAsType(source, R.id.item_substitution_line_item_tv_promo_number, "field 'mPromoNumberTextView'", TextView.class);
    target.mPictosRecyclerView = Utils.findRequiredViewAsType(source, R.id.item_substitution_line_rv_picto, "field 'mPictosRecyclerView'", RecyclerView.class);
    target.mBrandTextView = Utils.findRequiredViewAsType(source, R.id.item_substitution_line_item_tv_brand, "field 'mBrandTextView'", TextView.class);
    target.mNameTextView = Utils.findRequiredViewAsType(source, R.id.item_substitution_line_item_tv_name, "field 'mNameTextView'", TextView.class);
    target.mConditioningTextView = Utils.findRequiredViewAsType(source, R.id.item_substitution_line_item_tv_conditioning, "field 'mConditioningTextView'", TextView.class);
    target.mSwitch = Utils.findRequiredViewAsType(source, R.id.item_substitution_line_item_switch, "field 'mSwitch'", Switch.class);
    target.mSwitchTextView = Utils.findRequiredViewAsType(source, R.id.item_substitution_line_item_tv_switch_label, "field 'mSwitchTextView'", TextView.class);
    // Looked up without a type check, so it is stored as a plain View.
    target.mLastSpaceView = Utils.findRequiredView(source, R.id.item_substitution_line_item_space_last_item, "field 'mLastSpaceView'");
    // The description names the method instead of a field, for the error raised when the layer is
    // absent.
    view = Utils.findRequiredView(source, R.id.loader_layer, "method 'onLayerClicked'");
    viewLoaderLayer = view;
    // The debouncing listener ignores rapid repeated taps, so onLayerClicked is not run several
    // times for one quick burst of clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayerClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared before the views, making any later unbind fail
    // at once.
    SubstitutionLineItemRenderer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the renderer's fields releases its references to the views.
    target.mProductImageView = null;
    target.mNutriScoreImageView = null;
    target.mInstitutionalImageView = null;
    target.mPromoImageView = null;
    target.mPromoRelativeLayout = null;
    target.mConditionningImageView = null;
    target.mLockedLayerImageView = null;
    target.mPromoPriceTextView = null;
    target.mPromoNumberTextView = null;
    target.mPictosRecyclerView = null;
    target.mBrandTextView = null;
    target.mNameTextView = null;
    target.mConditioningTextView = null;
    target.mSwitch = null;
    target.mSwitchTextView = null;
    target.mLastSpaceView = null;

    // Removing the listener drops the view's reference to the anonymous listener, which holds the
    // renderer.
    viewLoaderLayer.setOnClickListener(null);
    viewLoaderLayer = null;
  }
}
