// Stand-in for the speechrecognitionview library's RecognitionProgressView (not served), written from this app's callers; not the vendor's code.
package com.github.zagum.speechrecognitionview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of rounded bars, one colour each, that sway gently while playing, to show that the
 * microphone listens.
 */
public class RecognitionProgressView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private int[] colors = {0xFF4285F4, 0xFFDB4437, 0xFFF4B400, 0xFF0F9D58};
    private int[] barMaxHeightsDp = {20, 20, 20, 20};
    private float circleRadius;
    private float spacing;
    private float idleAmplitude;
    private float rotationRadius;
    private boolean playing;

    public RecognitionProgressView(Context context) {
        this(context, null);
    }

    public RecognitionProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecognitionProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        circleRadius = 5 * density;
        spacing = 11 * density;
        idleAmplitude = 2 * density;
        rotationRadius = 25 * density;
    }

    public void setColors(int[] colors) {
        this.colors = colors;
    }

    public void setBarMaxHeightsInDp(int[] heights) {
        barMaxHeightsDp = heights;
    }

    public void setCircleRadiusInDp(int radius) {
        circleRadius = radius * density;
    }

    public void setSpacingInDp(int spacing) {
        this.spacing = spacing * density;
    }

    public void setIdleStateAmplitudeInDp(int amplitude) {
        idleAmplitude = amplitude * density;
    }

    /**
     * Only stored in this stub: onDraw never reads the radius, whereas the library rotates the
     * bars around it in its rotating animation.
     */
    public void setRotationRadiusInDp(int radius) {
        rotationRadius = radius * density;
    }

    /**
     * The bars only sway on a sine wave here; unlike the library, whose bars follow the
     * recognizer's sound level, this stub has no way to receive sound levels.
     */
    public void play() {
        playing = true;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = Math.min(colors.length, barMaxHeightsDp.length);
        float width = count * 2 * circleRadius + (count - 1) * spacing;
        float left = (getWidth() - width) / 2f + circleRadius;
        float centerY = getHeight() / 2f;
        double phase = playing ? SystemClock.uptimeMillis() / 150.0 : 0;
        for (int i = 0; i < count; i++) {
            float half = barMaxHeightsDp[i] * density / 2f + (float) (idleAmplitude * Math.sin(phase + i));
            float x = left + i * (2 * circleRadius + spacing);
            paint.setColor(colors[i]);
            canvas.drawRoundRect(x - circleRadius, centerY - half - circleRadius,
                    x + circleRadius, centerY + half + circleRadius, circleRadius, circleRadius, paint);
        }
        if (playing) {
            postInvalidateOnAnimation();
        }
    }
}
