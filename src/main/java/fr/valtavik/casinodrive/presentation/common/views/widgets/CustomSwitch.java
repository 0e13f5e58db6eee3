/*
 * Builds a labelled switch row from XML. readAttributes captures the title, description, initial
 * checked state and a text color resource; initViews then inflates the layout, binds the three
 * child views and applies those values. After construction, the row only delegates to the inner
 * SwitchCompat, whose checked state, id and change listener it exposes.
 */
package fr.valtavik.casinodrive.presentation.common.views.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.presentation.utils.string.StringUtils;

public class CustomSwitch extends LinearLayout {

    @BindView(R.id.custom_switch_sw_component)
    SwitchCompat mSwitch;

    @BindView(R.id.custom_switch_tv_title)
    TextView mTitleTextView;

    @BindView(R.id.custom_switch_tv_description)
    TextView mDescriptionTextView;

    private String title;
    private String description;
    /**
     * Defaults to false when android:checked is absent. It is applied before any listener can be
     * attached, so construction never fires a change callback.
     */
    private boolean checked;

    /**
     * A color resource id, not a color value. It defaults to R.color.black and is resolved through
     * getResources() when applied to both texts.
     */
    private int textColorRes;

    public CustomSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        initViews(context);
    }

    public CustomSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_custom_switch, this);

        ButterKnife.bind(this, view);

        mTitleTextView.setText(title);
        mDescriptionTextView.setText(description);

        mSwitch.setChecked(checked);

        mTitleTextView.setTextColor(getResources().getColor(textColorRes));
        mDescriptionTextView.setTextColor(getResources().getColor(textColorRes));

        // The description row is hidden for an empty description, and nothing here shows it again,
        // so the choice is fixed at construction.
        if (StringUtils.isEmpty(description)) {
            mDescriptionTextView.setVisibility(GONE);
        }
    }

    public void readAttributes(Context context, AttributeSet attrs) {
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.CustomSwitch, 0, 0);
        // Indices into R.styleable.CustomSwitch
        title = attributes.getString(R.styleable.CustomSwitch_switchTitle);
        description = attributes.getString(R.styleable.CustomSwitch_switchDescription);
        checked = attributes.getBoolean(R.styleable.CustomSwitch_android_checked, false);
        textColorRes = attributes.getResourceId(R.styleable.CustomSwitch_switchTextColor, R.color.black);
        attributes.recycle();
    }

    /**
     * Returns the id of the inner SwitchCompat, which is also the button passed to a change
     * listener. Callers can compare ids to tell several switches apart.
     */
    public int getSwitchId() {
        return mSwitch.getId();
    }

    public boolean isChecked() {
        return mSwitch.isChecked();
    }

    /**
     * Changing the state through this method notifies any listener set via
     * setOnCheckedChangedListener, because CompoundButton calls it on every actual change of
     * state.
     */
    public void setChecked(boolean checked) {
        mSwitch.setChecked(checked);
    }

    public void setOnCheckedChangedListener(CompoundButton.OnCheckedChangeListener aListener) {
        mSwitch.setOnCheckedChangeListener(aListener);
    }
}
