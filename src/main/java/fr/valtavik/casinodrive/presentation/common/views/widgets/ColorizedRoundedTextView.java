/*
 * Text view drawn on a rounded, colored background, with padding taken from a dimension resource.
 * applyFont, called from both constructors, reads the background color resource and applies it
 * through setColorBackground, which can also be called later to recolor the view.
 */
package fr.valtavik.casinodrive.presentation.common.views.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import fr.valtavik.casinodrive.R;

public class ColorizedRoundedTextView extends FontTextView {
    private int backgroundColorRes;

    public ColorizedRoundedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont(context, attrs);
    }

    public ColorizedRoundedTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyFont(context, attrs);
    }

    @Override
    public void applyFont(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ColorizedRoundedTextView, 0, 0);
        this.setColorBackground(a.getResourceId(R.styleable.ColorizedRoundedTextView_roundedBackgroundColor, R.color.brown_casino));
        a.recycle();

        int padding = (int) getContext().getResources().getDimension(R.dimen.roundTextViewPadding);
        // Vertical padding is half the horizontal padding: a 16 px value gives 16 px left and
        // right and 8 px top and bottom.
        this.setPadding(padding, padding/2, padding, padding/2);
    }

    /**
     * Takes a color resource ID. Each call replaces the background with a new rounded drawable.
     */
    public void setColorBackground(int color){
        backgroundColorRes = color;

        GradientDrawable gd = new GradientDrawable();
        gd.setColor(getResources().getColor(backgroundColorRes));
        gd.setCornerRadius(getResources().getDimensionPixelSize(R.dimen.roundTextViewRadius));
        this.setBackground(gd);
    }
}
