/*
 * Spinner that reports a selection to its listener each time setSelection is called, including
 * when that position is already selected.
 */
package fr.valtavik.casinodrive.presentation.common.views.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;

import androidx.appcompat.widget.AppCompatSpinner;

/**
 * Spinner that notifies its listener on every selection
 */
public class SelectionSpinner extends AppCompatSpinner {
    AdapterView.OnItemSelectedListener onItemSelectedListener;

    public SelectionSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectionSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setOnItemSelectedListener(OnItemSelectedListener l) {
        // Not passed to the superclass, so the spinner's own selection callbacks never reach it;
        // setSelection below is its only caller.
        onItemSelectedListener = l;

    }

    @Override
    public void setSelection(int position) {
        super.setSelection(position);
        // Notify the listener even when the same position is selected again
        if (onItemSelectedListener != null && position == getSelectedItemPosition()) {
            // Listeners must accept a null parent and view and an id of 0 here; only the position
            // is given.
            onItemSelectedListener.onItemSelected(null, null, position, 0);
        }
    }


}
