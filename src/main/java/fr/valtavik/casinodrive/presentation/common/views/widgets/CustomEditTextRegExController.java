/*
 * Labelled bullet that shows whether a text satisfies one rule. It reads its label and colours
 * from XML, inflates its layout and starts in the inactive state. Callers pass a text and a regex
 * to updateValidity, which swaps the bullet image and tint and records the result that isValid
 * returns.
 */
package fr.valtavik.casinodrive.presentation.common.views.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.valtavik.casinodrive.R;

import java.util.regex.Pattern;

public class CustomEditTextRegExController extends LinearLayout {

    @BindView(R.id.view_custom_edittext_regex_controller_label) TextView mLabelTextView;
    @BindView(R.id.view_custom_edittext_regex_controller_img) ImageView mImageView;
    private String label;
    private int labelColorRes;
    private int iconColorRes;
    /**
     * False until updateValidity finds a match, which agrees with the inactive bullet set in
     * initViews.
     */
    private boolean valid = false;

    public CustomEditTextRegExController(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.view_custom_edittext_regex_controller, this));
        mLabelTextView.setText(label);
        mLabelTextView.setTextColor(getResources().getColor(labelColorRes));
        mImageView.setImageResource(R.drawable.bullet_inactif);
        mImageView.setColorFilter(getResources().getColor(iconColorRes), PorterDuff.Mode.SRC_ATOP);
    }

    public void updateValidity(String text, String regEx) {
        // Uses find, so a match anywhere in the text is enough: regex [0-9] succeeds on "abc1",
        // unlike the whole-text match in CustomEditText.isValid. The pattern is compiled on each
        // call.
        if (Pattern.compile(regEx).matcher(text).find()) {
            valid = true;
            mImageView.setImageResource(R.drawable.bullet_actif);
            // The active bullet keeps its own colours; the tint is put back only for the inactive
            // state.
            mImageView.clearColorFilter();
        } else {
            valid = false;
            mImageView.setImageResource(R.drawable.bullet_inactif);
            mImageView.setColorFilter(getResources().getColor(iconColorRes), PorterDuff.Mode.SRC_ATOP);
        }
    }

    /**
     * Both colours default to black.
     */
    public void readAttributes(Context context, AttributeSet attrs) {
        // Read before initViews, which applies the label and both colours.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CustomEditTextRegExController, 0, 0);
        this.label = ta.getString(R.styleable.CustomEditTextRegExController_regexLabel);
        this.labelColorRes = ta.getResourceId(R.styleable.CustomEditTextRegExController_regexLabelColor, R.color.black);
        this.iconColorRes = ta.getResourceId(R.styleable.CustomEditTextRegExController_regexIconColor, R.color.black);
        ta.recycle();
    }

    public boolean isValid() {
        return valid;
    }

    public CustomEditTextRegExController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        initViews(context);
    }
}
