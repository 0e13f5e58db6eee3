/*
 * Quantity counter for a Product, with plus and minus controls, a number label and a progress bar,
 * inflated from a normal or big layout. Click methods bound by ButterKnife change the number
 * through setNumber, which redraws through updateView, and then report the new value to the
 * listener set by setProductAndListener. maxValue caps increases when it is zero or more, and -1
 * means no cap. The enabled flag, hasDelai and the loading methods control whether the buttons
 * respond.
 */
package fr.valtavik.casinodrive.presentation.common.views.widgets;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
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

public class CounterView extends LinearLayout {

    private boolean useBigLayout = false;
    @BindView(R.id.view_counter_root_layout)
    View mRootLayout;
    @BindView(R.id.view_counter_tv_number)
    TextView mNumberTextView;
    @BindView(R.id.view_counter_btn_plus)
    View mPlusButton;
    @BindView(R.id.view_counter_btn_minus)
    View mMinusButton;
    @BindView(R.id.view_counter_click_plus_area)
    View mPlusButtonArea;
    @BindView(R.id.view_counter_click_minus_area)
    View mMinusButtonArea;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;
    private int number;
    private boolean enabled = true;
    /**
     * Width of the root layout as inflated, captured on the first updateView. The enabled state
     * restores it after the disabled state has made the layout square.
     */
    private int defaultWidth = 0;
    private int maxValue = -1;
    /**
     * When true, each plus or minus click blocks further clicks for 500 ms.
     */
    private boolean hasDelai = false;

    private Product product;
    private CounterViewListener listener;

    public interface CounterViewListener {
        void onNumberChanged(Product product, int number, boolean increased);
    }

    /**
     * Makes all four plus and minus click targets unclickable, then posts a task on the current
     * thread's looper that makes them clickable again after 500 ms. Does nothing when hasDelai is
     * false.
     */
    private void disableClicksTemporarily() {
        if(hasDelai) {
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
    }

    public CounterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public CounterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * The views must be bound before updateView reads them.
     */
    private void initView(Context context, AttributeSet attrs) {
        if(attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CounterView, 0, 0);
            // counterBig selects the big layout; without attributes the normal layout is used.
            useBigLayout = a.getBoolean(R.styleable.CounterView_counterBig, false);
            a.recycle();
        }
        View view;
        if(useBigLayout)
            view = LayoutInflater.from(context).inflate(R.layout.view_counter_big, this);
        else
            view = LayoutInflater.from(context).inflate(R.layout.view_counter, this);
        ButterKnife.bind(this, view);
        number = 0;
        updateView();
    }

    /**
     * Enables or disables the counter.
     * @param enabled is enabled
     */
    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        updateView();
    }

    /**
     * Tells if the counter is enabled.
     */
    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @OnClick(R.id.view_counter_btn_minus)
    public void onMinusButtonClicked() {
        // The minus controls are shown only while number is above zero, so a click from the UI
        // starts from one or more. After the decrement, hideLoading restores the plus button and
        // the listener receives increased as false.
        if(!isEnabled())
            return;
        setNumber(getNumber() - 1);
        hideLoading();
        if(listener != null)
            listener.onNumberChanged(product, getNumber(), false);
        disableClicksTemporarily();
    }

    @OnClick(R.id.view_counter_click_minus_area)
    public void onMinusAreaClicked() {
        onMinusButtonClicked();
    }

    @OnClick(R.id.view_counter_btn_plus)
    public void onPlusButtonClicked() {
        if(!isEnabled())
            return;
        // The limit applies whenever maxValue is not negative. With maxValue 5 and number 5, the
        // message is shown and the count stays at 5.
        if((getNumber() + 1) > maxValue && maxValue >= 0){
            ITApplication.getApplication().showBasketLimitMessage(maxValue);
            return;
        }
        setNumber(getNumber()+1);
        if(listener != null)
            listener.onNumberChanged(product, getNumber(), true);
        disableClicksTemporarily();
    }

    @OnClick(R.id.view_counter_click_plus_area)
    public void onPlusAreaClicked() {
        onPlusButtonClicked();
    }

    /**
     * The click binding makes the root layout clickable, so taps on its empty area are consumed
     * here instead of reaching parent views.
     */
    @OnClick(R.id.view_counter_root_layout)
    public void onLayoutClicked(){
    }

    /**
     * When enabled, the view shows the plus controls and restores the default width, and shows the
     * minus controls and the number only when number is above zero. When disabled, it hides all
     * controls, sets the width equal to the height and dims the whole view. The text is updated in
     * both cases.
     */
    private void updateView() {
        if(defaultWidth == 0)
            defaultWidth = mRootLayout.getLayoutParams().width;

        if(isEnabled()) {
            this.setAlpha(1.0f);
            mPlusButton.setVisibility(VISIBLE);
            mPlusButtonArea.setVisibility(VISIBLE);
            // With maxValue 5, a number of 5 dims the plus button and 4 leaves it opaque. A
            // maxValue of -1 never dims it.
            if(maxValue <= number && maxValue >= 0) {
                mPlusButton.setAlpha(0.5f);
            }
            else {
                mPlusButton.setAlpha(1.0f);
            }
            if(number <= 0)
            {
                mRootLayout.setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
                mMinusButton.setVisibility(GONE);
                mMinusButtonArea.setVisibility(GONE);
                mNumberTextView.setVisibility(GONE);
            }
            else
            {
                mRootLayout.setBackgroundResource(R.drawable.counter_view_background);
                mMinusButton.setVisibility(VISIBLE);
                mMinusButtonArea.setVisibility(VISIBLE);
                mNumberTextView.setVisibility(VISIBLE);
            }
            mRootLayout.getLayoutParams().width = defaultWidth;
            mRootLayout.requestLayout();
        }
        else {
            mMinusButton.setVisibility(GONE);
            mPlusButton.setVisibility(GONE);
            mMinusButtonArea.setVisibility(GONE);
            mPlusButtonArea.setVisibility(GONE);
            mRootLayout.getLayoutParams().width = mRootLayout.getLayoutParams().height;
            mRootLayout.requestLayout();
            this.setAlpha(0.5f);
        }

        mNumberTextView.setText(String.valueOf(number));
    }

    /**
     * Lets the user pick the quantity in a dialog.
     */
    @OnClick(R.id.view_counter_tv_number)
    public void onTextViewClicked() {
        if(!enabled)
            return;
        NumberPicker numberPicker = new NumberPicker(getContext());
        // The range is 0 to maxValue, or 0 to 99 when maxValue is -1, and the picker starts on the
        // current number.
        numberPicker.setMinValue(0);
        numberPicker.setMaxValue(maxValue == -1 ? 99 : maxValue);
        numberPicker.setValue(getNumber());
        numberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setView(numberPicker);
        builder.setTitle(R.string.product_set_quantity);
        builder.setPositiveButton(R.string.product_set_quantity_ok, (dialog, which) -> onNumberPicked(numberPicker, dialog, which));

        builder.create().show();
    }

    /**
     * increased is true only when the new value is larger: from 3, picking 5 gives true, while
     * picking 3 or 1 gives false. The listener is called even when the value is unchanged.
     */
    private void onNumberPicked(NumberPicker numberPicker, DialogInterface dialog, int which) {
        int newValue = numberPicker.getValue();
        boolean plus = newValue - getNumber() > 0;
        setNumber(newValue);
        dialog.dismiss();
        if(listener != null)
            listener.onNumberChanged(product, getNumber(), plus);
    }

    public void setProductAndListener(Product product, CounterViewListener listener) {
        this.product = product;
        this.listener = listener;
    }

    public int getNumber() {
        return number;
    }

    /**
     * Sets the value with no bounds check and no listener call, then redraws.
     */
    public void setNumber(int number) {
        this.number = number;
        updateView();
    }

    /**
     * showLoading does the reverse of this method, and neither touches the minus controls.
     */
    public void hideLoading() {
        mProgressBar.setVisibility(GONE);
        mPlusButton.setBackground(getContext().getDrawable(R.drawable.counter_view_plus_background));
        mPlusButton.setClickable(true);
        mPlusButtonArea.setClickable(true);
    }

    public void showLoading() {
        mProgressBar.setVisibility(VISIBLE);
        mPlusButton.setBackground(getContext().getDrawable(R.drawable.counter_view_minus_background));
        mPlusButton.setClickable(false);
        mPlusButtonArea.setClickable(false);
    }

    public int getMaxValue() {
        return maxValue;
    }

    /**
     * Redraws at once, so the plus button's dimming follows the new cap.
     */
    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        updateView();
    }

    public CounterViewListener getCounterViewListener() {
        return listener;
    }

    public void sethasDelai(boolean hasDelai) {
        this.hasDelai = hasDelai;
    }
}
