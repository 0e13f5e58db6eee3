/*
 * Connects a CounterViewProduct to its inflated views. The constructor looks up fourteen views by
 * id and stores each one in the matching field of the target, casting the buttons, the number text
 * and the progress bar to their types. Ten of them also get a debounced click listener that calls
 * one handler on the target. unbind clears the target, every field and every listener, and it
 * works only once.
 */
package fr.valtavik.casinodrive.presentation.common.views.widgets;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.valtavik.casinodrive.R;

public class CounterViewProduct_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a repeated unbind is detected.
   */
  private CounterViewProduct target;

  /**
   * Each clickable view is kept in its own field so that unbind can remove its listener after the
   * target's fields are cleared.
   */
  private View addProductButtonView;

  private View minusButtonView;

  private View plusButtonView;

  private View minusAreaView;

  private View plusAreaView;

  private View numberTextView;

  private View mixButtonLayoutView;

  private View plusMixButtonView;

  private View composePromoButtonView;

  private View addToBasketMixButtonView;

  public CounterViewProduct_ViewBinding(final CounterViewProduct target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the description names the field
    // and handler for that message.
    view = Utils.findRequiredView(source, R.id.add_product_to_basket_button, "field 'mAddProductButton' and method 'onAddProductClick'");
    target.mAddProductButton = Utils.castView(view, R.id.add_product_to_basket_button, "field 'mAddProductButton'", Button.class);
    addProductButtonView = view;
    // The debounced listener drops a click that arrives before the previous click's re-enable has
    // run. It calls the add handler, which goes through onPlusButtonClicked and its limit check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddProductClick();
      }
    });
    // The root layout is only stored and gets no click listener here.
    target.mAddQuantityView = Utils.findRequiredView(source, R.id.view_counter_root_layout, "field 'mAddQuantityView'");
    view = Utils.findRequiredView(source, R.id.view_counter_btn_minus, "field 'mMinusButton' and method 'onMinusButtonClicked'");
    target.mMinusButton = view;
    minusButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMinusButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_counter_btn_plus, "field 'mPlusButton' and method 'onPlusButtonClicked'");
    target.mPlusButton = view;
    plusButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlusButtonClicked();
      }
    });
    // The minus and plus tap areas get their own listeners, and their handlers forward to the
    // minus and plus button handlers.
    view = Utils.findRequiredView(source, R.id.view_counter_click_minus_area, "field 'mMinusButtonArea' and method 'onMinusAreaClicked'");
    target.mMinusButtonArea = view;
    minusAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMinusAreaClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_counter_click_plus_area, "field 'mPlusButtonArea' and method 'onPlusAreaClicked'");
    target.mPlusButtonArea = view;
    plusAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlusAreaClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_counter_tv_number, "field 'mNumberTextView' and method 'onTextViewClicked'");
    // castView checks the type before the view is stored in the TextView field.
    target.mNumberTextView = Utils.castView(view, R.id.view_counter_tv_number, "field 'mNumberTextView'", TextView.class);
    numberTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextViewClicked();
      }
    });
    // The progress bar is looked up and cast in one call and gets no listener; showProgress and
    // hideProgress drive it.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    // The mix layout and the compose promotion button below both end up calling the widget's mix
    // listener.
    view = Utils.findRequiredView(source, R.id.mix_button_layout, "field 'mMixButtonLayout' and method 'onMixButtonClick'");
    target.mMixButtonLayout = view;
    mixButtonLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMixButtonClick();
      }
    });
    // The two layout containers are only stored; refreshView switches their visibility.
    target.mMixLayoutWithQuantity = Utils.findRequiredView(source, R.id.add_to_backet_with_promo_and_with_quantity_added_layout, "field 'mMixLayoutWithQuantity'");
    target.mMixLayoutWithoutQuantity = Utils.findRequiredView(source, R.id.add_to_backet_with_promo_and_no_quantity_added_layout, "field 'mMixLayoutWithoutQuantity'");
    // The promotion plus button calls onPlusButtonMixClicked, which repeats the plus limit check.
    view = Utils.findRequiredView(source, R.id.view_counter_btn_plus_mix, "field 'mPlusButtonWithPromoAndWithoutQuantity' and method 'onPlusButtonMixClicked'");
    target.mPlusButtonWithPromoAndWithoutQuantity = view;
    plusMixButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlusButtonMixClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.mix_button_with_text, "field 'mComposePromoButton' and method 'onMixButtonWithTextClicked'");
    target.mComposePromoButton = Utils.castView(view, R.id.mix_button_with_text, "field 'mComposePromoButton'", Button.class);
    composePromoButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMixButtonWithTextClicked();
      }
    });
    // The promotion layout's extra add button calls onButtonAddToBasketMixClick, which forwards to
    // onPlusButtonClicked.
    view = Utils.findRequiredView(source, R.id.button_add_to_basket_mix, "field 'mButtonAddToBasketMix' and method 'onButtonAddToBasketMixClick'");
    target.mButtonAddToBasketMix = Utils.castView(view, R.id.button_add_to_basket_mix, "field 'mButtonAddToBasketMix'", Button.class);
    addToBasketMixButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonAddToBasketMixClick();
      }
    });
  }

  @Override
  public void unbind() {
    CounterViewProduct target = this.target;
    // Reading and nulling target first makes a second call throw instead of working on views that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The listeners capture the constructor's target parameter, so removing them below ends the
    // views' references to the widget.
    target.mAddProductButton = null;
    target.mAddQuantityView = null;
    target.mMinusButton = null;
    target.mPlusButton = null;
    target.mMinusButtonArea = null;
    target.mPlusButtonArea = null;
    target.mNumberTextView = null;
    target.mProgressBar = null;
    target.mMixButtonLayout = null;
    target.mMixLayoutWithQuantity = null;
    target.mMixLayoutWithoutQuantity = null;
    target.mPlusButtonWithPromoAndWithoutQuantity = null;
    target.mComposePromoButton = null;
    target.mButtonAddToBasketMix = null;

    addProductButtonView.setOnClickListener(null);
    addProductButtonView = null;
    minusButtonView.setOnClickListener(null);
    minusButtonView = null;
    plusButtonView.setOnClickListener(null);
    plusButtonView = null;
    minusAreaView.setOnClickListener(null);
    minusAreaView = null;
    plusAreaView.setOnClickListener(null);
    plusAreaView = null;
    numberTextView.setOnClickListener(null);
    numberTextView = null;
    mixButtonLayoutView.setOnClickListener(null);
    mixButtonLayoutView = null;
    plusMixButtonView.setOnClickListener(null);
    plusMixButtonView = null;
    composePromoButtonView.setOnClickListener(null);
    composePromoButtonView = null;
    addToBasketMixButtonView.setOnClickListener(null);
    addToBasketMixButtonView = null;
  }
}
