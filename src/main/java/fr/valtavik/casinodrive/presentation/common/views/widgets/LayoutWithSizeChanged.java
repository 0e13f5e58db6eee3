/*
 * LinearLayout that caps its own height at a maximum and forwards its size changes to one optional
 * listener. The maximum comes from the layoutMaxHeight attribute or from setMaxHeight. After each
 * global layout, a listener compares the height with it and switches the layout params between
 * that maximum and WRAP_CONTENT.
 */
package fr.valtavik.casinodrive.presentation.common.views.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import fr.valtavik.casinodrive.R;

/**
 * Linear layout whose height can be limited and which reports its size changes
 */
public class LayoutWithSizeChanged extends LinearLayout {
    /**
     * In pixels; -1 when the attribute is absent and 0 when no attributes were given; any value of
     * 0 or below means no cap.
     */
    private int     maxHeight;
    /**
     * True while the layout params hold maxHeight, so the cap is applied once rather than on every
     * pass.
     */
    boolean         heightLimited =false;
    private OnSizeChangedListener sizeChangedListener;

    public LayoutWithSizeChanged(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes( attrs );
    }

    public LayoutWithSizeChanged(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes( attrs );
    }

    //----------------- Layout lifecycle  --------------------------
    public void applyAttributes(AttributeSet attrs){
        if( attrs != null) {
            TypedArray attributesToApply = getContext().obtainStyledAttributes(attrs, R.styleable.LayoutWithSizeChanged, 0, 0);
            maxHeight = attributesToApply.getDimensionPixelSize(R.styleable.LayoutWithSizeChanged_layoutMaxHeight, -1);
            attributesToApply.recycle();
        }

        // Each call of this public method registers one more listener.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Limit the height of this layout if it's too high and if it was not already limited
                if(getHeight() > maxHeight
                        && maxHeight > 0
                        && !heightLimited){
                    // Example: with maxHeight 300 and a height of 450, this sets 300; later passes
                    // see 300, which is not above 300, and change nothing.
                    getLayoutParams().height = maxHeight;
                    heightLimited=true;
                }
                // Remove height limitation if it was already limited and no max height is set anymore
                else if( heightLimited && maxHeight <=0){
                    // While heightLimited is true, a new positive maximum is not applied; only a
                    // maximum of 0 or below restores WRAP_CONTENT.
                    getLayoutParams().height = LayoutParams.WRAP_CONTENT;
                    heightLimited=false;
                }

                requestLayout();
            }
        });

    }

    //----------------- Getter setter  --------------------------
    public int getMaxHeight(){
        return maxHeight;
    }

    public OnSizeChangedListener getOnSizeChangedListener(){ return sizeChangedListener; }
    public void setMaxHeight(int maxHeight){ this.maxHeight = maxHeight; }
    public void setOnSizeChangedListener(OnSizeChangedListener sizeChangedListener){
        this.sizeChangedListener = sizeChangedListener;
    }

    //----------------- Layout life cycle  --------------------------
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        if(sizeChangedListener!=null)
            sizeChangedListener.onSizeChanged(w, h, oldw, oldh);
    }

    //----------------- Listener  --------------------------
    interface OnSizeChangedListener {
        void onSizeChanged(int w, int h, int oldw, int oldh);
    }

}
