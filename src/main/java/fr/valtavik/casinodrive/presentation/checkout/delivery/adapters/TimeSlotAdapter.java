/*
 * Lists store time slots as tappable rows and reports the tapped slot to an OnTimeSlotSelected
 * listener. The adapter does not change selection itself: the caller sets the flags and passes the
 * slots to updateTimeSlots, which redraws every row. Each row shows a start–end range, or in drive
 * mode the start time alone or a "now" label for immediate slots. It also shows a selection marker
 * and an affluence colour strip. Binding reads a private list that copies the caller's elements,
 * and getTimeSlotList returns that same list.
 */
package fr.valtavik.casinodrive.presentation.checkout.delivery.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.data.stores.entities.Affluence;
import fr.valtavik.casinodrive.data.stores.entities.StoreTimeSlotEntity;

import java.util.ArrayList;
import java.util.List;

public class TimeSlotAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final OnTimeSlotSelected listener;
    /**
     * Holds the caller's slot objects, not copies of them; final, so getTimeSlotList always
     * returns the same list, which updateTimeSlots clears and refills.
     */
    private final List<StoreTimeSlotEntity> timeSlots = new ArrayList<>();
    private boolean isDrive;
    private Context context;
    /**
     * When true, each bound row hides its radio image.
     */
    private  boolean hideRadioButtons;

    public TimeSlotAdapter(Context context, List<StoreTimeSlotEntity> timeSlots, boolean isDrive, OnTimeSlotSelected listener, boolean hideRadioButtons) {
        this.context = context;
        this.listener = listener;
        this.timeSlots.addAll(timeSlots);
        this.isDrive = isDrive;
        this.hideRadioButtons = hideRadioButtons;
    }

    /**
     * Forwards the tapped slot unchanged; marking it selected is left to the listener.
     */
    private void onSlotClicked(StoreTimeSlotEntity item, View v) {
        listener.onTimeSlotSelected(item);
    }

    /**
     * Replaces the whole contents and refreshes every row through notifyDataSetChanged; each slot
     * keeps the selected flag it already has.
     */
    public void updateTimeSlots(boolean isDrive, List<StoreTimeSlotEntity> slots) {
        this.isDrive = isDrive;
        this.timeSlots.clear();
        this.timeSlots.addAll(slots);
        for (StoreTimeSlotEntity storeTimeSlotEntity : slots) {
            storeTimeSlotEntity.setSelected(storeTimeSlotEntity.isSelected());
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (timeSlots != null) {
            return timeSlots.size();
        }
        return 0;
    }

    /**
     * Returns the live internal list, so any change the caller makes appears at the next bind.
     */
    public List<StoreTimeSlotEntity> getTimeSlotList() {
        return timeSlots;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder baseHolder, int position) {

        final StoreTimeSlotEntity timeSlot = timeSlots.get(position);
        // A null slot or a holder of another type leaves the row untouched.
        if (timeSlot != null && baseHolder instanceof TimeSlotViewHolder) {
            final TimeSlotViewHolder holder = (TimeSlotViewHolder) baseHolder;
               if(hideRadioButtons) holder.mRadioButtonImageView.setVisibility(View.GONE);
            if (!isDrive) {

                // substring(0, 5) keeps the first five characters, e.g. "09:30:00" and "10:00:00"
                // give "09:30 - 10:00"; a time shorter than five characters throws
                // StringIndexOutOfBoundsException.
                holder.mTimeSlotTextView.setText(timeSlot.getStartTime().substring(0, 5) + " - " + timeSlot.getEndTime().substring(0, 5));
            } else {
                // In drive mode, an immediate slot shows the "now" label and any other slot
                // shows only its start time.
                if (timeSlot.isImmediateShip()) {
                    holder.mTimeSlotTextView.setText(R.string.checkout_delivery_timeslot_drv_now);
                } else {
                    holder.mTimeSlotTextView.setText(timeSlot.getStartTime().substring(0, 5));
                }
            }
            // Both branches set the marker and the image, so a recycled holder never keeps another
            // slot's selection look.
            if (timeSlot.isSelected()) {
                holder.mSelectedView.setVisibility(View.VISIBLE);
                holder.mRadioButtonImageView.setImageResource(R.drawable.bullet_actif);
            } else {
                holder.mSelectedView.setVisibility(View.GONE);
                holder.mRadioButtonImageView.setImageResource(R.drawable.radio_selector_timeslot);
            }
            // A fresh click listener on each bind captures this row's slot, so a recycled row
            // reports the slot it shows now.
            holder.mItemContainer.setOnClickListener(view -> {
                onSlotClicked(timeSlot, view);
            });

            // Normal gives green, any other known affluence gives orange, and null or Unknow gives
            // white.
            if (timeSlot.getAffluence() != null && timeSlot.getAffluence() != Affluence.Unknow) {
                if (timeSlot.getAffluence() == Affluence.Normal) {
                    holder.mAffluenceView.setBackgroundColor(context.getResources().getColor(R.color.green_casino));
                } else {
                    holder.mAffluenceView.setBackgroundColor(context.getResources().getColor(R.color.orange_casino));
                }
            } else {
                holder.mAffluenceView.setBackgroundColor(context.getResources().getColor(R.color.white));
            }

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Both drive and non-drive rows use this one layout.
        final View timeSlotView = LayoutInflater.from(context).inflate(R.layout.item_timeslot_drv, parent, false);
        return new TimeSlotViewHolder(timeSlotView);
    }

    @Override
    public int getItemViewType(int position) {
        return -1;
    }


    /**
     * Implemented by the caller to learn which slot was tapped.
     */
    public interface OnTimeSlotSelected {
        void onTimeSlotSelected(StoreTimeSlotEntity item);
    }

    class TimeSlotViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.item_timeslot_view_affluence)
        View mAffluenceView;
        @BindView(R.id.item_timeslot_tv_slot)
        TextView mTimeSlotTextView;
        @BindView(R.id.item_timeslot_iv_radio)
        ImageView mRadioButtonImageView;
        @BindView(R.id.item_timeslot_lyt)
        View mItemContainer;
        @BindView(R.id.item_timeslot_view_selected)
        View mSelectedView;

        public TimeSlotViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
