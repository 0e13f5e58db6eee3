/*
 * Extends the sliding panel so that tapping the drag handle toggles the panel between fully
 * expanded and anchored, in addition to the dragging the base class supports.
 */
package fr.valtavik.casinodrive.presentation.common.views.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class CustomSlidingUpPanelLayout extends SlidingUpPanelLayout {

    public CustomSlidingUpPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomSlidingUpPanelLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setDragView(View dragView) {
        // The base class is told about the handle first, even when it is null. Only a non-null
        // handle gets the click listener.
        super.setDragView(dragView);
        if (dragView == null)
            return;

        // This replaces any click listener already set on the handle view.
        dragView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CustomSlidingUpPanelLayout.this.isEnabled() && CustomSlidingUpPanelLayout.this
                        .isTouchEnabled()) {

                    // Only EXPANDED and ANCHORED swap. In any other state, such as COLLAPSED,
                    // HIDDEN or DRAGGING, a tap does nothing, and the same holds when the layout
                    // or touch is disabled.
                    if (CustomSlidingUpPanelLayout.this.getPanelState() == PanelState.EXPANDED) {
                        CustomSlidingUpPanelLayout.this.setPanelState(PanelState.ANCHORED);
                    } else if (CustomSlidingUpPanelLayout.this.getPanelState() == PanelState.ANCHORED) {
                        CustomSlidingUpPanelLayout.this.setPanelState(PanelState.EXPANDED);
                    }
                }
            }
        });
    }
}
