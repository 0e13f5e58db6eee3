/*
 * Animates a view's bottom margin from a start value to an end value. On every frame it rewrites
 * the view's layout params and requests a new layout.
 */
package fr.valtavik.casinodrive.presentation.utils.animations;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;

public class MarginBottomAnimation extends Animation {
    private View view;
    private int startMargin;
    private int endMargin;

    public MarginBottomAnimation(View view, int startMargin, int endMargin) {
        this.view = view;
        this.startMargin = startMargin;
        this.endMargin = endMargin;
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
        // The value is a linear blend cast to int. For example, going from 0 to 40 at time 0.5
        // gives 0 + (int)(40 * 0.5) = 20.
        int newMargin = startMargin + (int) ((endMargin - startMargin) * interpolatedTime);
        // The cast requires the view to sit in a LinearLayout; any other kind of layout params
        // throws ClassCastException.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.getLayoutParams();
        lp.bottomMargin = newMargin;
        view.requestLayout();
    }
}
