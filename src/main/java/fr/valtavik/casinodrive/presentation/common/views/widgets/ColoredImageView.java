/*
 * Image view tinted with a color from the imageColor attribute, white by default. The two-argument
 * constructor treats the attribute as a color value. The three-argument one prefers a color
 * resource ID and routes it through setAttributeColor. The color field therefore holds either a
 * raw color or a resource ID, depending on the constructor and branch, and getAttributeColor
 * returns it as stored.
 */
package fr.valtavik.casinodrive.presentation.common.views.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import fr.valtavik.casinodrive.R;

public class ColoredImageView extends AppCompatImageView {
    private int color;

    public ColoredImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ColoredImageView, 0, 0);
        try {
            color = a.getColor(R.styleable.ColoredImageView_imageColor, Color.WHITE);
            this.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        } finally {
            a.recycle();
        }
    }

    public ColoredImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ColoredImageView, 0, 0);
        try {
            // In this constructor the attribute is read as a color resource ID when it is one,
            // which setAttributeColor then resolves; otherwise it is read as a color value.
            int resId = a.getResourceId(R.styleable.ColoredImageView_imageColor, 0);
            if (resId != 0) {
                color = resId;
                this.setAttributeColor(color);
            } else {
                color = a.getColor(R.styleable.ColoredImageView_imageColor, Color.WHITE);
                this.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            }
        } finally {
            a.recycle();
        }
    }

    public int getAttributeColor() {
        return color;
    }

    /**
     * Expects a color resource ID, because the value is resolved with getColor before tinting. The
     * ID itself is kept as the new attribute color.
     */
    public void setAttributeColor(int color){
        this.color = color;

        this.setColorFilter(getContext().getResources().getColor(color), PorterDuff.Mode.SRC_ATOP);
    }
}
