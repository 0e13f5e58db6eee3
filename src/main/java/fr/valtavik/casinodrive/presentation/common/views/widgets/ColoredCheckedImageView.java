/*
 * Builds a checkable icon tile from an inflated layout of three stacked images: a grey-tinted
 * background, a selected background and the icon itself. The constructors read attributes first,
 * then inflate and bind the child views, tint them and draw the unchecked state. setChecked later
 * flips the flag and redraws through refreshState, and that flag is the only state that changes
 * after construction.
 */
package fr.valtavik.casinodrive.presentation.common.views.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fasterxml.jackson.annotation.JsonProperty;

import fr.valtavik.casinodrive.R;

public class ColoredCheckedImageView extends RelativeLayout {

    @BindView(R.id.checked_image_view_icon)
    ImageView mIconImageView;
    @BindView(R.id.checked_image_view_unselected_background)
    ImageView mBackgroundImageView;
    @BindView(R.id.checked_image_view_selected_background)
    ImageView mSelectedBackgroundImageView;

    /**
     * Set to false in initView and changed afterwards only by setChecked, so the view comes up
     * unchecked.
     */
    private boolean checked;

    private int iconResId;
    private int selectedColor;
    private int unselectedColor;


    public ColoredCheckedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        initView(context);
    }

    public ColoredCheckedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        initView(context);
    }

    /**
     * Needs readAttributes to have run first, because it uses iconResId and both color resource
     * IDs. SRC_ATOP recolors each drawable while keeping its shape.
     */
    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_colored_checked_mage_view, this);
        ButterKnife.bind(this, view);
        mIconImageView.setImageResource(iconResId);
        mBackgroundImageView.setColorFilter(getResources().getColor(unselectedColor), PorterDuff.Mode.SRC_ATOP);
        mSelectedBackgroundImageView.setColorFilter(getResources().getColor(selectedColor), PorterDuff.Mode.SRC_ATOP);

        checked = false;

        refreshState();
    }

    /**
     * Checked shows the selected background and turns the icon white. Unchecked hides that
     * background and tints the icon with the grey unselected color.
     */
    private void refreshState() {
        mSelectedBackgroundImageView.setVisibility(checked ? VISIBLE : GONE);
        mIconImageView.setColorFilter(getResources().getColor(checked ? R.color.white : unselectedColor), PorterDuff.Mode.SRC_ATOP);
    }

    public void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ColoredCheckedImageView, 0, 0);

        iconResId = a.getResourceId( R.styleable.ColoredCheckedImageView_checkableIcon, 0 );
        // Both colors are resource IDs that are resolved later with getColor. Without the
        // attribute, the selected color falls back to green_casino, and the unselected color is
        // never read from attributes.
        selectedColor = a.getResourceId( R.styleable.ColoredCheckedImageView_checkableColor, R.color.green_casino );
        unselectedColor = R.color.grey_casino;

        a.recycle();
    }

    /**
     * Jackson serializes this getter under the name mChecked.
     */
    @JsonProperty("mChecked")
    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        refreshState();
    }
}
