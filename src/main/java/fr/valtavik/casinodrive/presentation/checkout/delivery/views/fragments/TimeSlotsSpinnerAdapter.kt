/*
 * Feeds a spinner one row per time slot and reuses the row layout of the day adapter. getItem
 * returns the slot entity, and isDrive decides whether a row shows a time range or a single start
 * time.
 */
package fr.valtavik.casinodrive.presentation.checkout.delivery.views.fragments

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import fr.valtavik.casinodrive.R
import fr.valtavik.casinodrive.data.stores.entities.StoreTimeSlotEntity

class TimeSlotsSpinnerAdapter (private val context: Context, private val items: List<StoreTimeSlotEntity>, private val isDrive : Boolean) : BaseAdapter() {


    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(position: Int): Any {
        return items[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Reuses the recycled row or inflates a new one, then chooses the label according to the mode
     * and the slot.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var item: View?
        if (convertView == null) {
            item = LayoutInflater.from(context).inflate(R.layout.timeslot_spinner_item, parent, false)
        }else
            item = convertView
        val slot = items[position]
        val textView = item?.findViewById<TextView>(R.id.text_view_spinner_item)
        // Drive slots show only the start time, or a "now" label for immediate pickup
        if(!isDrive)
            // Shows the first five characters of each time, so "08:30:00" and "10:00:00" give
            // "08:30  10:00"; each time string needs at least five characters, or substring
            // throws.
            textView?.text =  slot.startTime.substring(0,5) + "  " + slot.endTime.substring(0,5)
        else
           if(slot.isImmediateShip)
                textView?.setText(R.string.checkout_delivery_timeslot_drv_now)
           else
               textView?.text =  slot.startTime.substring(0,5)
        return item!!
    }
}
