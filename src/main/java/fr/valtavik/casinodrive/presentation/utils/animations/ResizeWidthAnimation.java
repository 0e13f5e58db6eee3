/*
 * Animates a view's width from its width at construction to a target width. Each frame it sets the
 * width in the layout params and requests layout.
 */
package fr.valtavik.casinodrive.presentation.utils.animations;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class ResizeWidthAnimation extends Animation {
    private View view;
    private int startWidth;
    private int targetWidth;

    public ResizeWidthAnimation(View view, int targetWidth) {
        this.view = view;
        this.targetWidth = targetWidth;
        // The width is read once, here, so a view that is not yet laid out starts from 0.
        this.startWidth = view.getWidth();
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
        // For example, going from 100 to 200 at time 0.25 gives 100 + (int)(100 * 0.25) = 125.
        int newWidth = startWidth + (int) ((targetWidth - startWidth) * interpolatedTime);
        view.getLayoutParams().width = newWidth;
        view.requestLayout();
    }
}
