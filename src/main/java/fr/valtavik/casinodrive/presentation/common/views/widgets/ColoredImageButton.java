/*
 * Image button whose background drawable is tinted with a color read from the imageButtonColor
 * attribute, or white when the attribute is absent. Both constructors do the same read and tint,
 * and the image itself is left untouched.
 */
package fr.valtavik.casinodrive.presentation.common.views.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

import fr.valtavik.casinodrive.R;

public class ColoredImageButton extends AppCompatImageButton {
    private int color;

    public ColoredImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // imageButtonColor is read here as a color value, not as a resource ID.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ColoredImageButton, 0, 0);
        // The finally block recycles the TypedArray even if reading or tinting throws.
        try {
            color = a.getColor(R.styleable.ColoredImageButton_imageButtonColor, Color.WHITE);
            // SRC_ATOP recolors the background's visible pixels while keeping its shape and
            // transparency.
            getBackground().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        } finally {
            a.recycle();
        }
    }

    public ColoredImageButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ColoredImageButton, 0, 0);
        try {
            color = a.getColor(R.styleable.ColoredImageButton_imageButtonColor, Color.WHITE);
            this.getBackground().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        } finally {
            a.recycle();
        }
    }
}
