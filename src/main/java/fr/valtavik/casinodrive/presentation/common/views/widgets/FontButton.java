/*
 * Button that takes its typeface from the customFont attribute in its XML through FontView;
 * without a recognised value it keeps the button's default typeface.
 */
package fr.valtavik.casinodrive.presentation.common.views.widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Font button to set custom font from xml
 */
public class FontButton extends Button {
    Typeface typeface;

    public FontButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont(context, attrs);
    }

    public FontButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyFont(context, attrs);
    }

    private void setFont(Typeface typeface) {
        super.setTypeface(typeface);
    }

    public void applyFont(Context context, AttributeSet attrs){
        // The field is overwritten even with null, but the view's typeface changes only when a
        // font was found.
        typeface = FontView.getTypeface(context, attrs);
        if( typeface != null) {
            setFont(typeface);
        }
    }
}
