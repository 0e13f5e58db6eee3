/*
 * Shows a string split into its first character and the rest, each in its own text view inflated
 * from origine_view. set also hides the whole view when there is nothing to split, while
 * setWithoutEditVisibility only updates the text.
 */
package fr.valtavik.casinodrive.presentation.common.views.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.valtavik.casinodrive.R;

public class OriginView extends ConstraintLayout {

    /**
     * Holds the last string passed, even one that was not shown.
     */
    String origin;

    @BindView(R.id.initial_tv)
    TextView mInitialTv;
    @BindView(R.id.origin_tv)
    TextView mOriginTv;

    public OriginView(Context context, AttributeSet attrs) {
        super(context, attrs);

        bindViews(context);
    }

    public OriginView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        bindViews(context);
    }

    protected void bindViews(Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.origine_view, this);
        ButterKnife.bind(this, view);
    }

    public void set(String origin) {
        this.origin = origin;
        // At least two characters are needed so both parts are non-empty: "Abc" gives "A" and
        // "bc", while null, "" or "A" hides the view and leaves the old text in place.
        if (origin != null && origin.length() > 1) {
            mInitialTv.setText(this.origin.substring(0, 1));
            mOriginTv .setText(this.origin.substring(1));
            setVisibility(View.VISIBLE);
        } else {
            setVisibility(View.GONE);
        }
    }

    public void setWithoutEditVisibility(String origin) {
        this.origin = origin;
        if (origin != null && origin.length() > 1) {
            mInitialTv.setText(this.origin.substring(0, 1));
            mOriginTv .setText(this.origin.substring(1));
        } else {
            // Both text views are cleared here, unlike set, which keeps the old text when hiding.
            mInitialTv.setText("");
            mOriginTv .setText("");
        }
    }
}
