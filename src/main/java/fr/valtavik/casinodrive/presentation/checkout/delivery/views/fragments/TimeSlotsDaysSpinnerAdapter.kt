/*
 * Feeds a spinner one row per day, labeling each date with formatRelativeDate. getItem returns the
 * Date itself, which the picker then uses as a key into its slot map.
 */
package fr.valtavik.casinodrive.presentation.checkout.delivery.views.fragments

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import fr.valtavik.casinodrive.R
import fr.valtavik.casinodrive.utils.extensions.formatRelativeDate
import java.util.Date

class TimeSlotsDaysSpinnerAdapter (private val context: Context, private val items: List<Date>) : BaseAdapter() {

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
     * Reuses the recycled row when one is given, otherwise inflates the shared spinner-item
     * layout, then writes the date label into its text view.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var item: View?
        if (convertView == null) {
            item = LayoutInflater.from(context).inflate(R.layout.timeslot_spinner_item, parent, false)
        }else
            item = convertView
        val slot = items[position]
        item?.findViewById<TextView>(R.id.text_view_spinner_item)?.text = slot.formatRelativeDate()
        return item!!
    }
}
