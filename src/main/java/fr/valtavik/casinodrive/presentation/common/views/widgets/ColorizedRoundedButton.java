/*
 * Rounded button whose background is a GradientDrawable, filled and stroked with colors from
 * attributes. The stroke width and corner radius come from dimension resources. applyFont, run
 * from both constructors, reads the attributes and builds the drawable, and onTouchEvent dims the
 * button while it is pressed.
 */
package fr.valtavik.casinodrive.presentation.common.views.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import fr.valtavik.casinodrive.R;

public class ColorizedRoundedButton extends FontButton {
    private int fillColor;
    private int strokeColor;

    public ColorizedRoundedButton(Context context, AttributeSet attrs) {
        // Both constructors pass borderlessButtonStyle as the default style attribute.
        super(context, attrs, R.attr.borderlessButtonStyle);
        applyFont(context, attrs);
    }

    public ColorizedRoundedButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, R.attr.borderlessButtonStyle);
        applyFont(context, attrs);
    }

    @Override
    public void applyFont(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ColorizedRoundedButton, 0, 0);
        // These are color resource IDs, defaulting to a white fill and a black stroke when the
        // attributes are absent.
        fillColor = a.getResourceId(R.styleable.ColorizedRoundedButton_roundedFillColor, R.color.white);
        strokeColor = a.getResourceId(R.styleable.ColorizedRoundedButton_roundedStrokeColor, R.color.black);
        a.recycle();

        GradientDrawable gd = new GradientDrawable();
        gd.setColor(getResources().getColor(fillColor));
        gd.setStroke(getResources().getDimensionPixelSize(R.dimen.roundButtonStroke), getResources().getColor(strokeColor));
        gd.setCornerRadius(getResources().getDimensionPixelSize(R.dimen.roundButtonCornerRadius));
        this.setBackground(gd);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN){
            // Down fades the button to 75 percent opacity over 100 ms, and up or cancel fades it
            // back to full. The event still reaches the parent for click handling.
            this.animate().alpha((float)0.75).setDuration(100).start();
        }
        else if(event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP){
            this.animate().alpha(1).setDuration(100).start();
        }
        return super.onTouchEvent(event);
    }
}
