/*
 * Animates a view's height from its current height to a target height. Each frame it sets the
 * height in the layout params and requests layout, then calls the optional update listener after
 * every step.
 */
package fr.valtavik.casinodrive.presentation.utils.animations;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class ResizeHeightAnimation extends Animation {
    private View view;
    private int startHeight;
    private int targetHeight;

    public ResizeHeightAnimation(View view, int targetHeight) {
        this.view = view;
        this.targetHeight = targetHeight;
        // The start height is read once, here, so build the animation after the view is measured.
        // A height of 0, or a null view, starts from 1 instead.
        this.startHeight = view != null ? view.getHeight() : 0;

        if (startHeight == 0) {
            startHeight = 1;
        }
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // For example, going from 1 to 300 at time 0.5 gives 1 + (int)(299 * 0.5) = 150.
        int newHeight = startHeight + (int) ((targetHeight - startHeight) * interpolatedTime);
        view.getLayoutParams().height = newHeight;
        view.requestLayout();
        if (listener != null) {
            listener.onUpdate();
        }
    }

    public void setOnAnimationUpdatedListener(OnAnimationUpdatedListener listener) {
        this.listener = listener;
    }

    public OnAnimationUpdatedListener getOnAnimationUpdatedListener() {
        return listener;
    }

    private OnAnimationUpdatedListener listener;

    public interface OnAnimationUpdatedListener {
        void onUpdate();
    }
}
