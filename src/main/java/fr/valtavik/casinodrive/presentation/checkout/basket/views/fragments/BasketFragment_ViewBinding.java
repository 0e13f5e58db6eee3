/*
 * Links a basket fragment's view fields to views found by id under a root view, and wires three of
 * those views to fragment click handlers. The constructor does every lookup and listener setup.
 * unbind() reverses them by nulling each field and removing each click listener. unbind() works
 * only once: a second call finds the target already cleared and throws. Three views are also kept
 * in private fields, so unbind() can still reach them to detach their listeners after the
 * fragment's own references are nulled.
 */
package fr.valtavik.casinodrive.presentation.checkout.basket.views.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.presentation.checkout.common.views.SimpleBasketRecapView;

public class BasketFragment_ViewBinding implements Unbinder {

  private BasketFragment target;

  /**
   * Kept only so unbind() can detach this view's click listener. The two fields below serve the
   * same purpose for their views.
   */
  private View viewLoadFailed;

  private View viewNotValid;

  private View viewNextStep;

  /**
   * If a required id is missing from source, findRequiredView throws, and the message names the
   * field and method. The last three lookups are optional, so their fields end up null when the
   * layout lacks those ids.
   */
  public BasketFragment_ViewBinding(final BasketFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.fragment_basket_layout_load_failed, "field 'mLoadFailedView' and method 'onLoadFailedLayoutClicked'");
    target.mLoadFailedView = view;
    viewLoadFailed = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks, so a double tap does not
    // run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onLoadFailedLayoutClicked();
      }
    });
    target.mRetrySyncButton = Utils.findRequiredViewAsType(source, R.id.fragment_basket_iv_load_refresh, "field 'mRetrySyncButton'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fragment_basket_layout_not_valid, "field 'mBasketNotValidView' and method 'onBasketNotValidViewClicked'");
    target.mBasketNotValidView = view;
    viewNotValid = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onBasketNotValidViewClicked();
      }
    });
    target.mBasketErrorsLayout = Utils.findRequiredView(source, R.id.fragment_basket_layout_errors, "field 'mBasketErrorsLayout'");
    target.mBasketNotValidTextView = Utils.findRequiredViewAsType(source, R.id.fragment_basket_not_valid_label, "field 'mBasketNotValidTextView'", TextView.class);
    target.mBasketNotValidTitleTextView = Utils.findRequiredViewAsType(source, R.id.fragment_basket_not_valid_title, "field 'mBasketNotValidTitleTextView'", TextView.class);
    target.mBasketNotValidButton = Utils.findRequiredView(source, R.id.fragment_basket_not_valid_button, "field 'mBasketNotValidButton'");
    view = Utils.findRequiredView(source, R.id.fragment_basket_next_step_button, "field 'mFragmentBasketNextStepButton' and method 'onValidateBasket'");
    target.mFragmentBasketNextStepButton = view;
    viewNextStep = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onValidateBasket();
      }
    });
    target.mEmptyBasketTextView = Utils.findRequiredViewAsType(source, R.id.basket_tv_empty, "field 'mEmptyBasketTextView'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.basket_rv_products, "field 'mRecyclerView'", RecyclerView.class);
    target.mTotalButton = Utils.findRequiredViewAsType(source, R.id.basket_lyt_next_step_tv_total, "field 'mTotalButton'", TextView.class);
    // Optional lookups return null instead of throwing, so the fragment has to null-check these
    // three fields before using them.
    target.mBasketRecapView = Utils.findOptionalViewAsType(source, R.id.fragment_basket_layout_recap, "field 'mBasketRecapView'", SimpleBasketRecapView.class);
    target.mRecommandationRecyclerView = Utils.findOptionalViewAsType(source, R.id.fragment_basket_recommendation_rv, "field 'mRecommandationRecyclerView'", RecyclerView.class);
    target.mRecommandationLabel = Utils.findOptionalViewAsType(source, R.id.fragment_basket_recommendation_label, "field 'mRecommandationLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before this.target is reset, so its fields can still be
    // nulled below. The null check makes a second unbind() fail fast.
    BasketFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadFailedView = null;
    target.mRetrySyncButton = null;
    target.mBasketNotValidView = null;
    target.mBasketErrorsLayout = null;
    target.mBasketNotValidTextView = null;
    target.mBasketNotValidTitleTextView = null;
    target.mBasketNotValidButton = null;
    target.mFragmentBasketNextStepButton = null;
    target.mEmptyBasketTextView = null;
    target.mRecyclerView = null;
    target.mTotalButton = null;
    target.mBasketRecapView = null;
    target.mRecommandationRecyclerView = null;
    target.mRecommandationLabel = null;

    // Listeners are removed last, through the saved view references, because the fragment's own
    // fields were already nulled above.
    viewLoadFailed.setOnClickListener(null);
    viewLoadFailed = null;
    viewNotValid.setOnClickListener(null);
    viewNotValid = null;
    viewNextStep.setOnClickListener(null);
    viewNextStep = null;
  }
}
