// Stand-in for the slidinguppanel library's SlidingUpPanelLayout (its 3.4.0 build needs android.support), written from this app's callers; not the vendor's code.
package com.sothree.slidinguppanel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Two children: the main content (first) fills the layout, the panel (second) rises from the
 * bottom edge. The panel's state places it: HIDDEN below the edge, COLLAPSED showing panelHeight,
 * ANCHORED at anchorPoint of its travel, EXPANDED fully shown. There is no finger dragging: the
 * state changes through setPanelState. The drag view is the one the layout's res-auto
 * attribute umanoDragView names.
 */
public class SlidingUpPanelLayout extends ViewGroup {

    public enum PanelState {
        EXPANDED,
        COLLAPSED,
        ANCHORED,
        HIDDEN,
        DRAGGING
    }

    public interface PanelSlideListener {
        void onPanelSlide(View panel, float slideOffset);

        void onPanelStateChanged(View panel, PanelState previousState, PanelState newState);
    }

    private static final String RES_AUTO = "http://schemas.android.com/apk/res-auto";

    private final List<PanelSlideListener> panelSlideListeners = new ArrayList<>();
    private final int dragViewResId;
    private PanelState panelState = PanelState.COLLAPSED;
    private int panelHeight;
    private float anchorPoint = 1f;
    private int coveredFadeColor = 0x99000000;
    private boolean touchEnabled = true;

    public SlidingUpPanelLayout(Context context) {
        this(context, null);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Only umanoDragView is read from XML; the library also reads attributes such as
        // umanoPanelHeight, so here the panel height stays 0 until setPanelHeight, where the
        // library defaults it to 68dp.
        dragViewResId = attrs == null ? 0 : attrs.getAttributeResourceValue(RES_AUTO, "umanoDragView", 0);
        setWillNotDraw(false);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (dragViewResId != 0) {
            setDragView(findViewById(dragViewResId));
        }
    }

    /**
     * Empty in this stub, which has no dragging; in the library the given view becomes the handle
     * the user drags the panel by.
     */
    public void setDragView(View dragView) {
    }

    public boolean isTouchEnabled() {
        return touchEnabled && getPanel() != null;
    }

    public void addPanelSlideListener(PanelSlideListener listener) {
        panelSlideListeners.add(listener);
    }

    public void removePanelSlideListener(PanelSlideListener listener) {
        panelSlideListeners.remove(listener);
    }

    public void setPanelHeight(int height) {
        panelHeight = height;
        requestLayout();
    }

    public void setCoveredFadeColor(int color) {
        coveredFadeColor = color;
        invalidate();
    }

    public void setAnchorPoint(float anchorPoint) {
        if (anchorPoint > 0 && anchorPoint <= 1) {
            this.anchorPoint = anchorPoint;
            if (panelState == PanelState.ANCHORED) {
                requestLayout();
            }
        }
    }

    public float getAnchorPoint() {
        return anchorPoint;
    }

    public PanelState getPanelState() {
        return panelState;
    }

    public void setPanelState(PanelState state) {
        // The library throws on a null or DRAGGING state and slides the panel there in steps,
        // calling onPanelSlide many times; this stub ignores those states and jumps, with one
        // onPanelSlide and one onPanelStateChanged.
        if (state == null || state == PanelState.DRAGGING || state == panelState) {
            return;
        }
        PanelState previous = panelState;
        panelState = state;
        requestLayout();
        invalidate();
        View panel = getPanel();
        float offset = slideOffset(state);
        for (PanelSlideListener listener : new ArrayList<>(panelSlideListeners)) {
            listener.onPanelSlide(panel, offset);
            listener.onPanelStateChanged(panel, previous, state);
        }
    }

    private View getPanel() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    /** 0 collapsed, 1 expanded, anchorPoint anchored; below 0 when hidden. */
    private float slideOffset(PanelState state) {
        switch (state) {
            case EXPANDED:
                return 1f;
            case ANCHORED:
                return anchorPoint;
            case HIDDEN:
                View panel = getPanel();
                int range = slideRange();
                return range > 0 && panel != null ? -(float) panelHeight / range : -1f;
            default:
                return 0f;
        }
    }

    private int slideRange() {
        View panel = getPanel();
        return panel == null ? 0 : Math.max(panel.getMeasuredHeight() - panelHeight, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                // Each child gets the full height here; unless overlay is set, the library
                // shortens the main content by the panel height while the panel is not hidden.
                measureChildWithMargins(child, MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), 0,
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY), 0);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
            int top = params.topMargin;
            if (i == 1) {
                int collapsedTop = height - panelHeight;
                top = Math.max(collapsedTop - Math.round(slideOffset(panelState) * slideRange()), params.topMargin);
            }
            child.layout(params.leftMargin, top, params.leftMargin + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        boolean result = super.drawChild(canvas, child, drawingTime);
        float offset = slideOffset(panelState);
        if (child == getChildAt(0) && coveredFadeColor != 0 && offset > 0) {
            int alpha = Math.round(Color.alpha(coveredFadeColor) * offset);
            canvas.drawColor((alpha << 24) | (coveredFadeColor & 0xffffff));
        }
        return result;
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) p) : new LayoutParams(p);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    public static class LayoutParams extends ViewGroup.MarginLayoutParams {

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }
    }
}
