/*
 * Bullet-style button built from an inflated layout with a background image, a pressed background,
 * an icon and a label. Attributes are read first to fill in the label, icon and color. initView
 * then inflates and binds the views, tints everything with that color and hides the pressed
 * background. onTouchEvent switches between the pressed look (white icon over the green pressed
 * background) and the normal look as a touch goes down and ends.
 */
package fr.valtavik.casinodrive.presentation.common.views.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.valtavik.casinodrive.R;

public class ColorizedBulletButton extends LinearLayout {

    @BindView(R.id.bullet_button_iv_background)
    ImageView mBackgroundImageView;
    @BindView(R.id.bullet_button_iv_background_pressed)
    ImageView mBackgroundPressedImageView;
    @BindView(R.id.bullet_button_iv_icon)
    ImageView mIconImageView;
    @BindView(R.id.bullet_button_tv_label)
    TextView mLabelTextView;

    /**
     * Null when bulletLabel is absent, which leaves the label text empty.
     */
    private String label;

    private int iconResId;
    /**
     * Color resource ID shared by the label, icon and background, resolved with getColor each time
     * it is used.
     */
    private int color;


    public ColorizedBulletButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        initView(context);
    }

    public ColorizedBulletButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        initView(context);
    }

    /**
     * Must run after readAttributes, since it uses label, iconResId and color. The pressed
     * background is tinted green_casino once here, and afterwards only its visibility changes.
     */
    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_custom_bullet_button, this);
        ButterKnife.bind(this, view);
        mLabelTextView.setText(label);
        mLabelTextView.setTextColor(getResources().getColor(color));
        mIconImageView.setImageResource(iconResId);
        mIconImageView.setColorFilter(getResources().getColor(color), PorterDuff.Mode.SRC_ATOP);
        mBackgroundImageView.setColorFilter(getResources().getColor(color), PorterDuff.Mode.SRC_ATOP);
        mBackgroundPressedImageView.setColorFilter(getResources().getColor(R.color.green_casino), PorterDuff.Mode.SRC_ATOP);
        mBackgroundPressedImageView.setVisibility(GONE);
    }

    public void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ColorizedBulletButton, 0, 0);

        label = a.getString(R.styleable.ColorizedBulletButton_bulletLabel);
        iconResId = a.getResourceId( R.styleable.ColorizedBulletButton_bulletIcon, 0 );
        // color is a resource ID.
        color = a.getResourceId( R.styleable.ColorizedBulletButton_bulletColor, R.color.white );

        a.recycle();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // On press the icon turns white and the pressed background appears. Up or cancel restores
        // the icon color and hides that background again, so a gesture that ends in cancel does
        // not leave the button looking pressed.
        if (event.getAction() == MotionEvent.ACTION_DOWN){
            mIconImageView.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
            mBackgroundPressedImageView.setVisibility(VISIBLE);
        }
        else if(event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP){
            mIconImageView.setColorFilter(getResources().getColor(color), PorterDuff.Mode.SRC_ATOP);
            mBackgroundPressedImageView.setVisibility(GONE);
        }
        // The parent's handling still runs, so the LinearLayout keeps its own click behavior.
        return super.onTouchEvent(event);
    }
}
