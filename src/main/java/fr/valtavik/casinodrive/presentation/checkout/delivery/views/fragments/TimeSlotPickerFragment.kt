/*
 * Shows a popup in which the user picks a day and then a time slot for it, and reports the choice
 * to a listener. newInstance puts the slots, the title and the type into the arguments and
 * attaches the listener. onCreateView reads them back, finds the views, maps the type to a drive
 * flag and calls setupViews. Choosing a day rebuilds the slot spinner for that day, and choosing a
 * slot stores it and turns the validate button green. Validating passes the stored slot and the
 * type to the listener, and every way out shrinks the popup before going back.
 */
package fr.valtavik.casinodrive.presentation.checkout.delivery.views.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.AdapterView
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import butterknife.ButterKnife
import fr.valtavik.casinodrive.R
import fr.valtavik.casinodrive.data.stores.entities.StoreTimeSlotEntity
import fr.valtavik.casinodrive.presentation.common.views.fragments.BaseFragment
import fr.valtavik.casinodrive.presentation.common.views.widgets.FontTextView
import fr.valtavik.casinodrive.presentation.utils.animations.ResizeHeightAnimation
import fr.valtavik.casinodrive.presentation.utils.ui.UiUtils
import java.util.Date

class TimeSlotPickerFragment : BaseFragment() {
    var mView: View? = null
    /**
     * Holds the last chosen slot: both spinner listeners write it, and only validateSelection
     * reads it.
     */
    var mSelectedTimeSlot: StoreTimeSlotEntity? = null
    /**
     * Maps each day to its slots; the LinkedHashMap keeps insertion order, which becomes the order
     * of the day spinner.
     */
    private var timeSlots: LinkedHashMap<Date, List<StoreTimeSlotEntity>>? = null

    private var title: String? = null
    var mTimeSlotsPopin: View? = null
    var mCloseButton: ImageView? = null
    var mDaySpinner: Spinner? = null
    var mTimeSlotSpinner: Spinner? = null
    var mValidateButton: Button? = null
    var mNoTimeSlotMsg: FontTextView? = null
    var mTimeSlotViewPicker: View? = null

    private var timeSlotListener: OnTimeSlotSelected? = null
    private var type: String? = null
    /**
     * True unless the type is Locker or HomeDelivery.
     */
    private var drive = true

    companion object {
        val TAG: String = TimeSlotPickerFragment::class.java.simpleName

        /**
         * The listener is kept in a plain field, not in the Bundle, so only this instance holds
         * it.
         */
        fun newInstance(timeSlots: LinkedHashMap<Date, List<StoreTimeSlotEntity>>, title : String, type : String, onTimeSlotSelected: OnTimeSlotSelected) : TimeSlotPickerFragment {
            val args = Bundle()
            args.putSerializable(ARGS_TIMESLOTS, timeSlots)
            args.putString(ARGS_TITLE , title)
            args.putString(ARGS_TYPE , type)
            val fragment = TimeSlotPickerFragment()
            fragment.arguments = args
            fragment.timeSlotListener = onTimeSlotSelected
            return fragment
        }

        private const val ARGS_TIMESLOTS = "ARGS_TIMESLOTS"
        private const val ARGS_TITLE = "ARGS_TITLE"
        private const val ARGS_TYPE = "ARGS_TYPE"
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        mView = inflater.inflate(R.layout.fragment_timeslot_pickup, container, false)
        // The binding fills the unbinder inherited from the base fragment, and the fields below
        // are still looked up by id.
        unbinder = ButterKnife.bind(this, mView!!)

        mTimeSlotsPopin = mView?.findViewById(R.id.timeslots_pickup_popin)
        mCloseButton = mView?.findViewById(R.id.delivery_timeslot_popin_close)
        mDaySpinner = mView?.findViewById(R.id.delivery_timeslot_day_spinner)
        mTimeSlotSpinner = mView?.findViewById(R.id.delivery_timeslot_spinner)
        mValidateButton = mView?.findViewById(R.id.delivery_timeslot_popin_validate_button)
        mNoTimeSlotMsg = mView?.findViewById(R.id.delivery_timeslot_popin_no_timeslot_msg)
        mTimeSlotViewPicker = mView?.findViewById<LinearLayout>(R.id.delivery_timeslot_popin_pickup_container)

        arguments?.let {
            // Restores the map packed by newInstance; the cast is unchecked, so the argument must
            // hold exactly this type.
            timeSlots = it.getSerializable(ARGS_TIMESLOTS) as LinkedHashMap<Date, List<StoreTimeSlotEntity>>
            title = it.getString(ARGS_TITLE)
            type = it.getString(ARGS_TYPE)
        }
        // Rebuilt from its arguments (a rotation), the picker answers the delivery step under the
        // checkout screen again, the one that opened it.
        if (timeSlotListener == null) timeSlotListener = parentFragmentManager.findFragmentByTag("CheckoutFragment")?.childFragmentManager?.findFragmentById(R.id.fragment_checkout_fl) as? OnTimeSlotSelected

        // Locker and HomeDelivery show slots as ranges, while Drive and Pedestrian show start
        // times; any other or missing type leaves drive at its default of true.
        when (type) {
            "Locker" -> drive = false
            "Drive" -> drive = true
            "Pedestrian" -> drive = true
            "HomeDelivery" -> drive = false
        }

        // The title is the localized prefix, a space and the lowercased title, so a title "Drive"
        // gives the prefix followed by " drive".
        val popinTitle = context?.getString(R.string.delivery_timeslot_popin_title) + " " + (title?.lowercase())
        mView?.findViewById<FontTextView>(R.id.delivery_timeslot_popin_title)?.text = popinTitle

        setupViews()

        return mView!!
    }

    /**
     * Shrinks the popup to zero height over 250 ms, and only when the animation ends does it call
     * the activity's back handling, which is how the picker closes.
     */
    private fun hidePopin() {
        val animation: Animation = ResizeHeightAnimation(mTimeSlotsPopin, 0)
        animation.duration = 250
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) { }
            override fun onAnimationRepeat(animation: Animation) { }
            override fun onAnimationEnd(animation: Animation) {
                baseActivity.onBackPressed()
            }
        })
        mTimeSlotsPopin?.startAnimation(animation)
    }

    // ====================================== ====================================== ======================================
    // ============================ Popin methods
    // ====================================== ====================================== ======================================

    private fun setupViews() {

        // Tapping the background root or the close button closes the popup without calling the
        // listener.
        mView?.setOnClickListener {
            hidePopin()
        }

        mCloseButton?.setOnClickListener {
            hidePopin()
        }

        // With no map, no adapters or listeners are set, and only the empty-state message below is
        // shown.
        if (timeSlots != null) {
            // The day adapter returns these Date keys themselves, so getItemAtPosition below can
            // look up that day's slots directly.
            val daysAdapter = TimeSlotsDaysSpinnerAdapter(viewContext, timeSlots!!.keys.toList())
            mDaySpinner?.adapter = daysAdapter
            mDaySpinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                    val day = parent.getItemAtPosition(position)
                    timeSlots?.get(day)?.apply {
                        // A new slot adapter for each chosen day resets the slot spinner, so the
                        // previous day's choice is dropped.
                        val slotsAdapter = TimeSlotsSpinnerAdapter(viewContext, this, drive)

                        mTimeSlotSpinner?.adapter = slotsAdapter
                        // Reads the slot spinner's selection right after the swap, so the stored
                        // slot follows the new day even before the slot listener runs.
                        mSelectedTimeSlot = mTimeSlotSpinner?.selectedItem as? StoreTimeSlotEntity
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>) {}
            }

            mTimeSlotSpinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                    // A pick made in the slot spinner stores that slot and makes the validate
                    // button clickable and green.
                    mSelectedTimeSlot = parent.getItemAtPosition(position) as StoreTimeSlotEntity
                    mValidateButton?.isClickable = true
                    mValidateButton?.setBackgroundResource(R.drawable.rounded_view_green_background)
                }

                override fun onNothingSelected(parent: AdapterView<*>) {}
            }
        }

        showPopin()

        mValidateButton?.setOnClickListener {
            validateSelection()
        }

        // A null or empty map hides the picker and the validate button and shows the no-slot
        // message instead.
        if (timeSlots.isNullOrEmpty()) {
            mTimeSlotViewPicker?.visibility = View.GONE
            mValidateButton?.visibility = View.GONE
            mNoTimeSlotMsg?.visibility = View.VISIBLE
        } else {
            mTimeSlotViewPicker?.visibility = View.VISIBLE
            mValidateButton?.visibility = View.VISIBLE
            mNoTimeSlotMsg?.visibility = View.GONE
        }
    }

    private fun showPopin() {
        // Grows the popup to 200 dp, converted to pixels for this screen, over the same 250 ms
        // that hidePopin uses.
        val animation: Animation = ResizeHeightAnimation(mTimeSlotsPopin, UiUtils.dpToPx(200f, viewContext).toInt())
        animation.duration = 250
        mTimeSlotsPopin?.startAnimation(animation)
    }

    /**
     * Notifies the listener only when both a slot and a type exist, but always closes the popup
     * afterwards.
     */
    private fun validateSelection() {
        if (mSelectedTimeSlot != null && type != null)
            timeSlotListener?.onTimeSlotPicked(mSelectedTimeSlot!!, type!!)
        hidePopin()
    }

    /**
     * Receives the chosen slot together with the type string the picker was opened with.
     */
    interface OnTimeSlotSelected {
        fun onTimeSlotPicked(timeSlot: StoreTimeSlotEntity, type: String)
    }
}
