/*
 * A product quantity control for the basket: at zero it shows an add button or a promotion
 * variant, and above zero it shows a minus/number/plus counter. User actions (plus, minus, their
 * wider tap areas, the add buttons and the number-picker dialog) change the count through
 * setNumber, which stores it and calls refreshView, and then notify the quantity listener with the
 * product, the new count and whether it increased. refreshView recomputes the promotion flag from
 * the product and picks the layout. setProductListener and setProductMixListener both write the
 * shared product field, so the later call decides which product is reported and checked for a
 * promotion.
 */
package fr.valtavik.casinodrive.presentation.common.views.widgets;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.domain.product.models.Product;
import fr.valtavik.casinodrive.presentation.common.ITApplication;
import fr.valtavik.casinodrive.presentation.utils.preferences.PreferencesHelper;
import fr.valtavik.casinodrive.presentation.utils.string.StringUtils;

public class CounterViewProduct extends LinearLayout {
    @BindView(R.id.view_counter_root_layout)
    View mAddQuantityView;
    @BindView(R.id.add_product_to_basket_button)
    Button mAddProductButton;
    @BindView(R.id.view_counter_btn_minus)
    View mMinusButton;
    @BindView(R.id.view_counter_btn_plus)
    View mPlusButton;
    @BindView(R.id.view_counter_click_minus_area)
    View mMinusButtonArea;
    @BindView(R.id.view_counter_click_plus_area)
    View mPlusButtonArea;
    @BindView(R.id.view_counter_tv_number)
    TextView mNumberTextView;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.mix_button_layout)
    View mMixButtonLayout;
    @BindView(R.id.add_to_backet_with_promo_and_with_quantity_added_layout)
    View mMixLayoutWithQuantity;
    @BindView(R.id.add_to_backet_with_promo_and_no_quantity_added_layout)
    View mMixLayoutWithoutQuantity;
    @BindView(R.id.view_counter_btn_plus_mix)
    View mPlusButtonWithPromoAndWithoutQuantity;
    @BindView(R.id.mix_button_with_text)
    Button mComposePromoButton;
    @BindView(R.id.button_add_to_basket_mix)
    Button mButtonAddToBasketMix;
    private int number;
    private boolean enabled = true;
    /**
     * -1 means no limit: the picker then ranges from 0 to 99. The plus handlers enforce only
     * values above 0.
     */
    private int maxValue = -1;
    /**
     * Recomputed by refreshView only while product is non-null; otherwise the last value,
     * initially false, is kept.
     */
    private boolean hasPromo = false;
    private CounterViewProductListener listener;
    private MixButtonViewProductListener mixListener;
    private Product product;

    /**
     * The quantity listener receives changes only after this call, and it gets this product back
     * in every callback.
     */
    public void setProductListener(Product p, CounterViewProductListener listener) {
        this.product = p;
        this.listener = listener;
    }

    private boolean clickLocked = false;

    private void disableClicksTemporarily() {
        if (!clickLocked)
            return;
        mPlusButton.setClickable(false);
        mPlusButtonArea.setClickable(false);
        mMinusButton.setClickable(false);
        mMinusButtonArea.setClickable(false);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mPlusButton.setClickable(true);
                mPlusButtonArea.setClickable(true);
                mMinusButton.setClickable(true);
                mMinusButtonArea.setClickable(true);
            }
        }, 500);
    }

    public interface CounterViewProductListener {
        void onNumberChanged(Product product, int newNumber, boolean added);
    }

    public CounterViewProduct(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public CounterViewProduct(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        if (attrs != null) {
            context.obtainStyledAttributes(attrs, R.styleable.CounterView, 0, 0).recycle();
        }
        View view = null;
        // Orientation is read only here, so the layout is fixed for the life of this instance.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            view = LayoutInflater.from(context).inflate(R.layout.view_counter_product_large, this);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.view_counter_product, this);
        }

        ButterKnife.bind(this, view);
        // refreshView needs the bound views, so it runs only after ButterKnife.bind.
        number = 0;
        refreshView();

    }


    @OnClick(R.id.view_counter_btn_minus)
    public void onMinusButtonClicked() {
        if (!isEnabled())
            return;
        setNumber(getNumber() - 1);
        // hideProgress makes the plus button clickable again after showProgress may have locked
        // it, before the listener hears of the decrement with added false.
        hideProgress();

        if (listener != null)
            listener.onNumberChanged(product, getNumber(), false);

        disableClicksTemporarily();
    }

    @OnClick(R.id.view_counter_btn_plus)
    public void onPlusButtonClicked() {
        if (!isEnabled())
            return;

        // Limit check: with maxValue 5 and count 5, 6 > 5 shows the basket limit message and
        // returns without changing the count or notifying. A maxValue of -1 or 0 skips the check.
        if (getNumber() + 1 > maxValue && maxValue > 0) {
            ITApplication.getApplication().showBasketLimitMessage(maxValue);
            return;
        }

        setNumber(getNumber() + 1);
        if (listener != null)
            listener.onNumberChanged(product, getNumber(), true);

        disableClicksTemporarily();
    }

    /**
     * Same steps as onPlusButtonClicked, for the plus button of the promotion layout shown before
     * any quantity is added.
     */
    @OnClick(R.id.view_counter_btn_plus_mix)
    public void onPlusButtonMixClicked() {
        if (!isEnabled())
            return;

        if (getNumber() + 1 > maxValue && maxValue > 0) {
            ITApplication.getApplication().showBasketLimitMessage(maxValue);
            return;
        }

        setNumber(getNumber() + 1);
        if (listener != null)
            listener.onNumberChanged(product, getNumber(), true);

        disableClicksTemporarily();
    }

    @OnClick(R.id.view_counter_tv_number)
    public void onTextViewClicked() {
        if (!isEnabled()) {
            return;
        }
        // The picker ranges from 0 to maxValue (or to 99 when maxValue is -1) and starts at the
        // current count.
        final NumberPicker np = new NumberPicker(this.getContext());
        np.setMinValue(0);
        np.setMaxValue(maxValue == -1 ? 99 : maxValue);
        np.setValue(getNumber());
        np.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        final AlertDialog.Builder builder = new AlertDialog.Builder(this.getContext())
                .setView(np)
                .setTitle(R.string.product_set_quantity)
                .setPositiveButton(R.string.product_set_quantity_ok, (dialog, which) -> onNumberPicked(np, dialog, which));
        builder.create().show();


    }

    private void onNumberPicked(NumberPicker numberPicker, DialogInterface dialogInterface, int i) {
        int newNumber = numberPicker.getValue();
        // The direction is computed before setNumber overwrites the count: 2 to 4 gives true, 4 to
        // 1 gives false, and an unchanged value gives false.
        boolean added = newNumber - getNumber() > 0;
        setNumber(newNumber);

        dialogInterface.dismiss();

        if (listener != null) {
            this.listener.onNumberChanged(product, this.getNumber(), added);
        }
    }

    private void refreshView() {
        mNumberTextView.setText(String.valueOf(number));

        // The plus button dims at the limit: maxValue 3 with count 3 gives alpha 0.5, while
        // maxValue -1 never dims.
        if (maxValue <= this.number && maxValue >= 0) {
            mPlusButton.setAlpha(0.5f);
        } else {
            mPlusButton.setAlpha(1.0f);
        }

        if (product != null) {
            // The promotion layouts need all of these: a discount, its hetero flag, an offer equal
            // to the fixed code below, and a stored user.
            hasPromo = product.getDiscount() != null
                    && product.getDiscount().isDiscountHeteroFlag()
                    && StringUtils.areEqual(product.getDiscount().getDiscountOffer(), "REM-MECAPRO")
                    && PreferencesHelper.getUser() != null
            ;
        }

        // A count of 0 shows the add-to-basket layout, and in landscape the promotion layout's
        // extra add button is also made visible. Any other count shows the quantity layout.
        if (number == 0) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                mButtonAddToBasketMix.setVisibility(View.VISIBLE);
            }

            setAddToBasketLayout(hasPromo);
        } else {
            setAddQuantityToBasketLayout(hasPromo);
        }

        mNumberTextView.setText(String.valueOf(number));
    }

    public int getMaxValue() {
        return maxValue;
    }


    public int getNumber() {
        return number;
    }

    /**
     * Undoes showProgress: hides the bar, restores the plus background, and makes the plus button
     * and its area clickable again.
     */
    public void hideProgress() {
        mProgressBar.setVisibility(View.GONE);
        mPlusButton.setBackground(getContext().getDrawable(R.drawable.counter_view_plus_background));
        mPlusButton.setClickable(true);
        mPlusButtonArea.setClickable(true);
    }

    /**
     * Shows the bar and locks the plus button and its area until hideProgress runs; a minus click
     * also calls hideProgress.
     */
    public void showProgress() {
        mProgressBar.setVisibility(View.VISIBLE);
        mPlusButton.setBackground(getContext().getDrawable(R.drawable.counter_view_minus_background));
        mPlusButton.setClickable(false);
        mPlusButtonArea.setClickable(false);
    }

    /**
     * This layout and the compose button below both forward to the mix listener, if one is set.
     */
    @OnClick(R.id.mix_button_layout)
    public void onMixButtonClick() {
        if (mixListener != null) {
            mixListener.onMixClicked();
        }
    }

    /**
     * Used for a count above zero: hides both add variants, shows the quantity layout, and shows
     * the promotion button only when hasPromotionMix is true.
     */
    public void setAddQuantityToBasketLayout(boolean hasPromotionMix) {
        mMixLayoutWithoutQuantity.setVisibility(GONE);
        mAddProductButton.setVisibility(GONE);

        mMixLayoutWithQuantity.setVisibility(VISIBLE);

        if (hasPromotionMix) {
            mMixButtonLayout.setVisibility(VISIBLE);
        } else {
            mMixButtonLayout.setVisibility(GONE);
        }
    }

    /**
     * Used for a count of zero: hides the quantity layout and shows exactly one of the promotion
     * add layout or the plain add button.
     */
    public void setAddToBasketLayout(boolean hasPromotionMix) {
        mMixLayoutWithQuantity.setVisibility(GONE);

        if (hasPromotionMix) {
            mMixLayoutWithoutQuantity.setVisibility(VISIBLE);
            mAddProductButton.setVisibility(GONE);
        } else {
            mMixLayoutWithoutQuantity.setVisibility(GONE);
            mAddProductButton.setVisibility(VISIBLE);
        }
    }

    public interface MixButtonViewProductListener {
        void onMixClicked();
    }

    /**
     * Writes the same product field as setProductListener, replacing whatever product that call
     * stored.
     */
    public void setProductMixListener(Product product, MixButtonViewProductListener productListener) {
        this.product = product;
        this.mixListener = productListener;
    }

    @OnClick(R.id.mix_button_with_text)
    public void onMixButtonWithTextClicked() {
        if (mixListener != null) {
            mixListener.onMixClicked();
        }
    }

    /**
     * The add buttons and the wider tap areas below reuse the plus and minus handlers, so they
     * share the enabled check, and the add buttons share the limit check.
     */
    @OnClick(R.id.button_add_to_basket_mix)
    public void onButtonAddToBasketMixClick() {
        onPlusButtonClicked();
    }

    @OnClick(R.id.add_product_to_basket_button)
    public void onAddProductClick() {
        onPlusButtonClicked();
    }

    @OnClick(R.id.view_counter_click_minus_area)
    public void onMinusAreaClicked() {
        onMinusButtonClicked();
    }

    @OnClick(R.id.view_counter_click_plus_area)
    public void onPlusAreaClicked() {
        onPlusButtonClicked();
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        refreshView();
    }

    public void setNumber(int number) {
        // Stores the count and redraws without notifying any listener; only the user-action
        // handlers notify.
        this.number = number;
        refreshView();
    }
}
