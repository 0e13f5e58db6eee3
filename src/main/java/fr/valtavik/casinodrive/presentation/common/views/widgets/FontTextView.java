/*
 * Text view that takes its typeface from the customFont XML attribute through FontView and
 * forwards its size changes to a single optional listener. ExpandableTextView registers that
 * listener to show or hide its layer and button as the text height changes.
 */
package fr.valtavik.casinodrive.presentation.common.views.widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class FontTextView extends TextView {
    Typeface typeface;

    private OnSizeChangedListener sizeChangedListener;

    public FontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont(context, attrs);
    }

    public FontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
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

    public OnSizeChangedListener getOnSizeChangedListener(){
        return sizeChangedListener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The listener runs after the superclass has recorded the new size and gets the same four
        // values; with none set, size changes are not reported.
        if(sizeChangedListener!=null)
            sizeChangedListener.onSizeChanged(w,h,oldw,oldh);
    }

    /**
     * Replaces any earlier listener; null stops notifications.
     */
    public void setOnSizeChangedListener(OnSizeChangedListener sizeChangedListener){
        this.sizeChangedListener = sizeChangedListener;
    }


    //----------------- Listener  --------------------------
    interface OnSizeChangedListener {
        void onSizeChanged(int w, int h, int oldw, int oldh);
    }
}
