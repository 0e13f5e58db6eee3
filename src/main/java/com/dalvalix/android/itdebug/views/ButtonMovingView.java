/*
 * A layout holding a draggable floating button, a drop target that hides it, and a dim background
 * shown during long drags. The button starts hidden; shaking the device, detected in
 * onSensorChanged from accelerometer readings, shows it centred. Touches on the button split into
 * taps, which fire the listener set through setOnClickListener, and drags that move it by margins
 * and hide it when released over the delete view. Accelerometer listening starts in the
 * constructor, is registered again on window attach and is removed on detach.
 */
package com.dalvalix.android.itdebug.views;

import android.content.Context;
import android.hardware.SensorListener;
import android.hardware.SensorManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvalix.android.itdebug.R;

import java.util.concurrent.TimeUnit;

public class ButtonMovingView extends RelativeLayout implements SensorListener {

    @BindView(R.id.view_button_moving_btn)
    View mButton;
    @BindView(R.id.view_button_moving_delete_view)
    View mDeleteView;
    @BindView(R.id.view_button_moving_black_brackground)
    View mBlackBackground;

    /**
     * The previous accelerometer sample, used for shake speed. The -1 start values only feed the
     * first sample, and the huge time gap since zero makes that first speed near zero.
     */
    private float lastX = -1.0f, lastY = -1.0f, lastZ = -1.0f;
    private long lastSensorTime = 0;
    private long lastShakeTime = 0;
    private long lastShakeStartTime = 0;
    private int shakeCount = 0;
    /**
     * The finger's offset inside the button at touch-down. Keeping it lets a drag move the button
     * without its corner jumping to the finger.
     */
    private float touchX;
    private float touchY;
    private long touchDownTime;

    private android.hardware.SensorManager sensorManager;

    public ButtonMovingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ButtonMovingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        View root = LayoutInflater.from(context).inflate(R.layout.view_button_moving_view, this);
        ButterKnife.bind(this, root);

        mButton.setVisibility(GONE);
        mBlackBackground.setVisibility(GONE);

        mButton.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        touchX = motionEvent.getX();
                        touchY = motionEvent.getY();
                        touchDownTime = System.nanoTime();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float x = mButton.getLeft() + motionEvent.getX();
                        float y = mButton.getTop() + motionEvent.getY();
                        // The margins place the button's top-left at the finger position in this
                        // layout minus the grab offset, less this view's own left and top.
                        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(mButton.getLayoutParams());
                        lp.setMargins(
                                    (int) (x - touchX - ButtonMovingView.this.getLeft()),
                                (int) (y - touchY - ButtonMovingView.this.getTop()),
                                0,
                                0);
                        // Fresh RelativeLayout params carry no rules, which drops the centring
                        // rule a shake adds, so the margins take effect.
                        RelativeLayout.LayoutParams paramsLeft = new RelativeLayout.LayoutParams(lp);

                        mButton.setLayoutParams(paramsLeft);

                        long currTime = System.nanoTime();
                        // Only when the finger has been down more than 250 ms does the drag dim
                        // the background.
                        if (TimeUnit.NANOSECONDS.toMillis(currTime - touchDownTime) > 250) {
                            mBlackBackground.setVisibility(VISIBLE);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        mBlackBackground.setVisibility(GONE);
                        long timeDiff = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - touchDownTime);
                        // A release within 250 ms of touch-down counts as a tap even if the finger
                        // moved, and fires the click listener.
                        if (timeDiff < 250) {
                            mButton.performClick();
                            return false;
                        }
                        float bx = mButton.getLeft() + motionEvent.getX();
                        float by = mButton.getTop() + motionEvent.getY();
                        float dx = mDeleteView.getLeft();
                        float dy = mDeleteView.getTop();
                        float dw = mDeleteView.getWidth();
                        float dh = mDeleteView.getHeight();
                        // Hides the button when the release point lies strictly inside the delete
                        // view's bounds, in this layout's coordinates.
                        if(bx>dx && bx<(dx+dw) && by>dy&&by<(dy+dh)) {
                            mButton.setVisibility(GONE);
                            return false;
                        }
                }
                // Returning true keeps the rest of the gesture coming to this listener; the tap
                // and delete branches return false once handled.
                return true;
            }
        });
        // Construction throws UnsupportedOperationException when there is no sensor service or no
        // accelerometer, so this view can't be inflated on such devices.
        sensorManager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager == null)
            throw new UnsupportedOperationException("Sensors not supported");

        boolean supported = (sensorManager).registerListener(this,
                SensorManager.SENSOR_ACCELEROMETER, SensorManager.SENSOR_DELAY_GAME);

        if (!supported) {
            (sensorManager).unregisterListener(this, SensorManager.SENSOR_ACCELEROMETER);
            throw new UnsupportedOperationException("Accelerometer not supported");
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering again on attach restores the listener that onDetachedFromWindow removes.
        sensorManager.registerListener(this,
                SensorManager.SENSOR_ACCELEROMETER, SensorManager.SENSOR_DELAY_GAME);
    }

    @Override
    protected void onDetachedFromWindow() {
        sensorManager.unregisterListener(this);
        super.onDetachedFromWindow();
    }

    @Override
    public void onAccuracyChanged(int sensor, int accuracy) {
    }

    // Shake detection: shows the button after repeated sharp accelerometer changes.
    @Override
    public void onSensorChanged(int sensor, float[] values) {
        // Speed is the change in the summed x, y and z readings divided by the time gap, then
        // scaled. A summed change of 5 over 140 ms gives 5 / 140 * 10000, about 357, which is
        // above 350 and counts as one shake.
        int SHAKE_THRESHOLD = 350;
        if (sensor != SensorManager.SENSOR_ACCELEROMETER) {
            return;
        }
        long currTime = System.currentTimeMillis();
        // A gap of more than 500 ms since the last counted shake restarts the count, so the shakes
        // must come in an unbroken run.
        if ((currTime - lastShakeStartTime) > 500) {
            shakeCount = 0;
        }
        // Samples 100 ms or less after the last accepted one are ignored entirely, so eight
        // counted shakes take roughly 0.8 s at least.
        if ((currTime - lastSensorTime) > 100) {
            long timeDiff = currTime - lastSensorTime;
            float speed = Math.abs(values[0] + values[1] + values[2] - lastX - lastY - lastZ) / timeDiff * 10000;
            if (speed > SHAKE_THRESHOLD) {
                shakeCount++;
                // Eight shakes in a run show the button, at most once per second, and the count
                // then starts over.
                if (shakeCount >= 8 && (currTime - lastShakeTime) > 1000) {
                    lastShakeTime = currTime;
                    shakeCount = 0;
                    mButton.setVisibility(VISIBLE);
                    RelativeLayout.LayoutParams paramsLeft = (RelativeLayout.LayoutParams) mButton.getLayoutParams();
                    paramsLeft.addRule(RelativeLayout.CENTER_IN_PARENT, 1);
                    mButton.setLayoutParams(paramsLeft);
                }
                lastShakeStartTime = currTime;
            }
            lastSensorTime = currTime;
            lastX = values[0];
            lastY = values[1];
            lastZ = values[2];
        }
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        mButton.setOnClickListener(l);
    }
}
