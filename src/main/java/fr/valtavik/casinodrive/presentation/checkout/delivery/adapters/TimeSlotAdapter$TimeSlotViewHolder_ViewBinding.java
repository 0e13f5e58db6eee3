/*
 * Finds a time slot row's text, radio image, container, affluence strip and selection marker by
 * id, stores them in the holder, and sets them to null on unbind. A second unbind throws
 * IllegalStateException because target is already null.
 */
package fr.valtavik.casinodrive.presentation.checkout.delivery.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.valtavik.casinodrive.R;

public class TimeSlotAdapter$TimeSlotViewHolder_ViewBinding implements Unbinder {
  private TimeSlotAdapter.TimeSlotViewHolder target;

  public TimeSlotAdapter$TimeSlotViewHolder_ViewBinding(TimeSlotAdapter.TimeSlotViewHolder target,
      View source) {
    this.target = target;

    // The typed lookups throw if the id is missing or the view has the wrong class; the three
    // plain Views below are only checked for presence.
    target.mTimeSlotTextView = Utils.findRequiredViewAsType(source, R.id.item_timeslot_tv_slot, "field 'mTimeSlotTextView'", TextView.class);
    target.mRadioButtonImageView = Utils.findRequiredViewAsType(source, R.id.item_timeslot_iv_radio, "field 'mRadioButtonImageView'", ImageView.class);
    target.mItemContainer = Utils.findRequiredView(source, R.id.item_timeslot_lyt, "field 'mItemContainer'");
    target.mAffluenceView = Utils.findRequiredView(source, R.id.item_timeslot_view_affluence, "field 'mAffluenceView'");
    target.mSelectedView = Utils.findRequiredView(source, R.id.item_timeslot_view_selected, "field 'mSelectedView'");
  }

  @Override
  public void unbind() {
    TimeSlotAdapter.TimeSlotViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTimeSlotTextView = null;
    target.mRadioButtonImageView = null;
    target.mItemContainer = null;
    target.mAffluenceView = null;
    target.mSelectedView = null;
  }
}
