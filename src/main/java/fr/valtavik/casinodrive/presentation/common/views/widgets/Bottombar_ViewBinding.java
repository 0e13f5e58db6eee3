/*
 * Connects a Bottombar to its inflated layout by assigning all twenty of its view fields. These
 * are the five tab layouts as plain Views, then five icons as ImageViews, five labels as TextViews
 * and five badges as TextViews. Each lookup is by resource id, and the field name is passed for
 * the error message when a required view is missing. unbind drops the target reference first and
 * then sets every field back to null. A second unbind call finds no target and throws
 * IllegalStateException.
 */
package fr.valtavik.casinodrive.presentation.common.views.widgets;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.valtavik.casinodrive.R;

public class Bottombar_ViewBinding implements Unbinder {
  private Bottombar target;

  public Bottombar_ViewBinding(Bottombar target, View source) {
    this.target = target;

    target.mHomeLyt = Utils.findRequiredView(source, R.id.home_lyt, "field 'mHomeLyt'");
    target.mCatalogLyt = Utils.findRequiredView(source, R.id.catalog_lyt, "field 'mCatalogLyt'");
    // The cart tab's clickable view is the one with id cart_background_iv, not a layout id like
    // the other four tabs.
    target.mCartLyt = Utils.findRequiredView(source, R.id.cart_background_iv, "field 'mCartLyt'");
    target.mFastShoppingLyt = Utils.findRequiredView(source, R.id.fast_shopping_lyt, "field 'mFastShoppingLyt'");
    target.mAccountLyt = Utils.findRequiredView(source, R.id.account_lyt, "field 'mAccountLyt'");
    // Typed lookups also check that the found view is an ImageView or a TextView before assigning
    // it.
    target.mHomeIv = Utils.findRequiredViewAsType(source, R.id.home_iv, "field 'mHomeIv'", ImageView.class);
    target.mCatalogIv = Utils.findRequiredViewAsType(source, R.id.catalog_iv, "field 'mCatalogIv'", ImageView.class);
    target.mCartIv = Utils.findRequiredViewAsType(source, R.id.cart_iv, "field 'mCartIv'", ImageView.class);
    target.mFastShoppingIv = Utils.findRequiredViewAsType(source, R.id.fast_shopping_iv, "field 'mFastShoppingIv'", ImageView.class);
    target.mAccountIv = Utils.findRequiredViewAsType(source, R.id.account_iv, "field 'mAccountIv'", ImageView.class);
    target.mHomeTv = Utils.findRequiredViewAsType(source, R.id.home_tv, "field 'mHomeTv'", TextView.class);
    target.mCatalogTv = Utils.findRequiredViewAsType(source, R.id.catalog_tv, "field 'mCatalogTv'", TextView.class);
    target.mCartTv = Utils.findRequiredViewAsType(source, R.id.cart_tv, "field 'mCartTv'", TextView.class);
    target.mFastShoppingTv = Utils.findRequiredViewAsType(source, R.id.fast_shopping_tv, "field 'mFastShoppingTv'", TextView.class);
    target.mAccountTv = Utils.findRequiredViewAsType(source, R.id.account_tv, "field 'mAccountTv'", TextView.class);
    target.mHomeNotifTv = Utils.findRequiredViewAsType(source, R.id.home_notif_tv, "field 'mHomeNotifTv'", TextView.class);
    target.mCatalogNotifTv = Utils.findRequiredViewAsType(source, R.id.catalog_notif_tv, "field 'mCatalogNotifTv'", TextView.class);
    target.mCartNotifTv = Utils.findRequiredViewAsType(source, R.id.cart_notif_tv, "field 'mCartNotifTv'", TextView.class);
    target.mFastShoppingNotifTv = Utils.findRequiredViewAsType(source, R.id.fast_shopping_notif_tv, "field 'mFastShoppingNotifTv'", TextView.class);
    target.mAccountNotifTv = Utils.findRequiredViewAsType(source, R.id.account_notif_tv, "field 'mAccountNotifTv'", TextView.class);
  }

  @Override
  public void unbind() {
    Bottombar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind fails fast instead of nulling the fields
    // again.
    this.target = null;

    // After this the Bottombar's methods that touch these fields can no longer run.
    target.mHomeLyt = null;
    target.mCatalogLyt = null;
    target.mCartLyt = null;
    target.mFastShoppingLyt = null;
    target.mAccountLyt = null;
    target.mHomeIv = null;
    target.mCatalogIv = null;
    target.mCartIv = null;
    target.mFastShoppingIv = null;
    target.mAccountIv = null;
    target.mHomeTv = null;
    target.mCatalogTv = null;
    target.mCartTv = null;
    target.mFastShoppingTv = null;
    target.mAccountTv = null;
    target.mHomeNotifTv = null;
    target.mCatalogNotifTv = null;
    target.mCartNotifTv = null;
    target.mFastShoppingNotifTv = null;
    target.mAccountNotifTv = null;
  }
}
