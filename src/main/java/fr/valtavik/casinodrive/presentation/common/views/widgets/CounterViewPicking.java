/*
 * A compact quantity counter that shows a number and lets the user set it through a number-picker
 * dialog opened by tapping the number. Every change goes through setNumber, setMaxValue or
 * setEnabled, and each of these stores its value and calls refresh. refresh redraws the whole
 * widget from the fields number, maxValue and enabled. When the dialog is confirmed,
 * onNumberPicked updates the number first and only then notifies the listener, if one is set, with
 * the product and whether the value went up. The bound view fields are filled by ButterKnife.bind
 * in init, so refresh can only run after that call.
 */
package fr.valtavik.casinodrive.presentation.common.views.widgets;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.domain.product.models.Product;

public class CounterViewPicking extends LinearLayout {
    @BindView(R.id.view_counter_root_layout)
    View mRootLayout;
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

    /**
     * Set from the counterBig attribute in init; it only decides which layout is inflated.
     */
    private boolean big = false;
    /**
     * The widget's own enabled flag. isEnabled returns it, the click handler tests it, and refresh
     * draws the dimmed look from it.
     */
    private boolean enabled = true;
    /**
     * Root layout width captured by refresh. While it is 0 it is read again on each refresh, and
     * it is restored whenever the widget is enabled.
     */
    private int layoutWidth = 0;
    /**
     * -1 means no limit: the picker then goes up to 99 and the plus button is never dimmed.
     */
    private int maxValue = -1;
    private int number;
    private Product product;
    private CounterViewPickingListener listener;

    public interface CounterViewPickingListener {
        void onNumberChanged(Product product, int newNumber, boolean added);
    }

    public CounterViewPicking(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CounterViewPicking(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CounterView, 0, 0);
            // counterBig decides between the big and normal layout, so
            // it must be read before inflating.
            big = typedArray.getBoolean(R.styleable.CounterView_counterBig, false);
            typedArray.recycle();
        }

        View view = big ? LayoutInflater.from(context).inflate(R.layout.view_counter_big, this) : LayoutInflater.from(context).inflate(R.layout.view_counter, this);
        ButterKnife.bind(this, view);

        // refresh must follow ButterKnife.bind, because it reads the bound views and captures
        // layoutWidth from the freshly inflated root.
        number = 0;
        refresh();
    }

    private void onNumberPicked(NumberPicker numberPicker, DialogInterface dialogInterface, int i) {
        int newNumber = numberPicker.getValue();
        // added is computed before setNumber overwrites number: going from 3 to 5 gives true, and
        // picking the same 3 again gives false.
        boolean added = newNumber - getNumber() > 0;
        setNumber(newNumber);

        dialogInterface.dismiss();

        if (listener != null) {
            this.listener.onNumberChanged(product, this.getNumber(), added);
        }
    }

    private void refresh() {

        // Captured before any disabled pass can run, because the disabled branch replaces the
        // width with the height.
        if (layoutWidth == 0)
            this.layoutWidth = this.mRootLayout.getLayoutParams().width;

        if (enabled) {
            this.setAlpha(1.0f);

            mPlusButton.setVisibility(View.GONE);
            mPlusButtonArea.setVisibility(View.VISIBLE);

            // Dimmed once the limit is reached: with maxValue 5 and number 5 the alpha is 0.5,
            // while maxValue -1 fails the second test and never dims.
            if (maxValue <= this.number && maxValue >= 0) {
                mPlusButton.setAlpha(0.5f);
            } else {
                mPlusButton.setAlpha(1.0f);
            }

            // At zero the counter collapses to the plus area on a transparent background. The
            // number text is hidden as well, so it cannot be tapped to open the picker.
            if (number <= 0) {
                mRootLayout.setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
                mMinusButton.setVisibility(View.GONE);
                mMinusButtonArea.setVisibility(View.GONE);
                mNumberTextView.setVisibility(View.GONE);

            } else {
                mRootLayout.setBackgroundResource(R.drawable.counter_view_background);
                mMinusButton.setVisibility(View.GONE);
                mMinusButtonArea.setVisibility(View.VISIBLE);
                mNumberTextView.setVisibility(View.VISIBLE);
            }

            this.mRootLayout.getLayoutParams().width = this.layoutWidth;
            this.mRootLayout.requestLayout();

        } else {

            // Disabled: all buttons and tap areas are hidden and the width is set to the height,
            // which makes the root square until refresh runs again with enabled true.
            mMinusButton.setVisibility(View.GONE);
            mPlusButton.setVisibility(View.GONE);
            mMinusButtonArea.setVisibility(View.GONE);
            mPlusButtonArea.setVisibility(View.GONE);

            this.mRootLayout.getLayoutParams().width = this.mRootLayout.getLayoutParams().height;
            this.mRootLayout.requestLayout();

            this.setAlpha(0.5f);
        }

        mNumberTextView.setText(String.valueOf(number));
    }

    public int getMaxValue() {
        return maxValue;
    }


    public int getNumber() {
        return number;
    }

    @Override
    public boolean isEnabled() {
        return this.enabled;
    }

    /**
     * Builds a new picker on each tap, ranging from 0 to maxValue (or 0 to 99 when maxValue is -1)
     * and starting at the current number.
     */
    @OnClick(R.id.view_counter_tv_number)
    public void onTextViewClicked() {
        if (!this.enabled) {
            return;
        }
        final NumberPicker np = new NumberPicker(this.getContext());
        np.setMinValue(0);
        np.setMaxValue(maxValue == -1 ? 99 : maxValue);
        np.setValue(getNumber());
        // Stops the picker's inner edit field from taking focus, so the value is chosen by
        // scrolling rather than by typing.
        np.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        final AlertDialog.Builder builder = new AlertDialog.Builder(this.getContext())
                .setView(np)
                .setTitle(R.string.product_set_quantity)
                .setPositiveButton(R.string.product_set_quantity_ok, (dialog, which) -> onNumberPicked(np, dialog, which));
        builder.create().show();


    }

    /**
     * Registering a handler makes the root clickable, so taps on it are consumed here and go no
     * further.
     */
    @OnClick(R.id.view_counter_root_layout)
    public void onLayoutClicked() {
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Only the local flag changes; the click handler and refresh read it instead of the View's
        // own enabled state.
        this.enabled = enabled;
        refresh();
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        refresh();
    }

    /**
     * Redraws but does not notify the listener; only a confirmed picker choice does that.
     */
    public void setNumber(int number) {
        this.number = number;
        refresh();
    }
}
