/*
 * Edit text that takes its typeface from the customFont XML attribute through FontView, and offers
 * setError to put a drawable at the right end of the field.
 */
package fr.valtavik.casinodrive.presentation.common.views.widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.EditText;

public class FontEditText extends EditText {
    Typeface typeface;

    public FontEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont(context, attrs);
    }

    public FontEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyFont(context, attrs);
    }

    private void setFont(Typeface typeface){
        super.setTypeface(typeface);
    }

    public void applyFont(Context context, AttributeSet attrs){
        typeface = FontView.getTypeface(context, attrs);
        if( typeface != null) {
            setFont(typeface);
        }
    }

    /**
     * Fills only the right slot and clears the other three; the drawable must already have bounds
     * set, since setCompoundDrawables uses them as given, and null removes it.
     */
    public void setError(Drawable drawable) {
        setCompoundDrawables(null, null, drawable, null);
    }

}
