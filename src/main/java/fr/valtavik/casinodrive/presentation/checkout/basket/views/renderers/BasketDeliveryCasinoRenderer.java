/*
 * Shows a store bar row with the store's shipping icon, a name line and a next-delivery-slot line,
 * and sends taps on the whole row to a listener. render() sets the row click first, then fills the
 * views from the delivery content. The name line prefers the transport zone saved in preferences
 * over the store's own name. The slot line is built from string resources, depending on whether
 * the slot is immediate, today, tomorrow or later. When no slot is given, the line switches to an
 * alert colour with icons.
 */
package fr.valtavik.casinodrive.presentation.checkout.basket.views.renderers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pedrogomez.renderers.Renderer;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.data.stores.entities.ShipCondEntity;
import fr.valtavik.casinodrive.data.stores.entities.StoreEntity;
import fr.valtavik.casinodrive.data.stores.entities.StoreTimeSlotEntity;
import fr.valtavik.casinodrive.data.stores.entities.TransportZoneEntity;
import fr.valtavik.casinodrive.presentation.checkout.basket.models.BasketCasinoDelivery;
import fr.valtavik.casinodrive.presentation.utils.calendar.DateTimeHelper;
import fr.valtavik.casinodrive.presentation.utils.preferences.PreferencesHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class BasketDeliveryCasinoRenderer extends Renderer<BasketCasinoDelivery> {

	@BindView(R.id.fragment_catalog_home_iv_icon_shop)
	ImageView mStoreIcon;
	@BindView(R.id.fragment_catalog_home_tv_name_shop)
	TextView mStoreNameTextView;
	@BindView(R.id.fragment_catalog_home_tv_hour_shop)
	TextView mStoreHoursTextView;

	/**
	 * Receives row taps through onRootClicked.
	 */
	OnClickListener listener;

	public BasketDeliveryCasinoRenderer(OnClickListener listener) {
		this.listener = listener;
	}

	@Override
	protected View inflate(LayoutInflater inflater, ViewGroup parent) {
		View rootView = inflater.inflate(R.layout.fragment_catalog_home_store_bar, parent, false);
		ButterKnife.bind(this, rootView);
		return rootView;
	}

	@Override
	public void render(List<Object> list) {
		BasketCasinoDelivery delivery = this.getContent();
		// Set on every render() call. setOnClickListener replaces the previous listener rather than
		// adding one.
		this.getRootView().setOnClickListener(this::onRootClicked);
		// Both helpers read the store entity, and bindStore dereferences it at once, so the
		// content must hold a non-null store. The time slot may be null.
		this.bindStore(delivery.getStoreEntity());
		this.bindDeliveryTime(delivery.getStoreTimeSlotEntity(), delivery.getStoreEntity());
	}

	public void bindStore(StoreEntity store) {
		this.mStoreIcon.setImageResource(store.getShipCondIconResId());
		// The preference is read twice. If no zone is saved, the store's usable name is shown
		// instead. Example: zip "75001" and city "Lyon" give "75001 - Lyon".
		if (PreferencesHelper.getTransportZoneSelected() != null) {
			TransportZoneEntity transport = PreferencesHelper.getTransportZoneSelected();
			String zipCode = transport.getZipCode();
			String city = transport.getCity();
			this.mStoreNameTextView.setText(zipCode + " - " + city);
		} else {
			this.mStoreNameTextView.setText(store.getUsableName());
		}
	}

	private void bindDeliveryTime(StoreTimeSlotEntity timeSlot, StoreEntity store) {
		// This default text remains only when timeSlot is null, because every non-null branch
		// overwrites it.
		String nextTimeSlot = this.getContext().getString(R.string.timeslots_not_available);

		if (timeSlot != null) {
			// Colour and drawables are reset to the available-slot look, since a reused row may
			// still carry the alert look set in the else branch.
			this.mStoreHoursTextView.setTextColor(ContextCompat.getColor(this.getContext(), R.color.green_casino));
			this.mStoreHoursTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

			if (timeSlot.isImmediateShip()) {
				nextTimeSlot = this.getContext().getString(R.string.catalog_store_delivery_immediate);
			} else {
				int param;
				// The Lad ship condition picks one template and every other condition picks the
				// drive template. Both templates take a day part and an hour.
				if (store.getShipCond() == ShipCondEntity.Lad) {
					param = R.string.catalog_store_delivery_LAD;
				} else {
					param = R.string.catalog_store_delivery_drive;
				}

				Date timeSlotDate = DateTimeHelper.parseDate(timeSlot.getDate());
				Date now = null;

				int daysNumber = DateTimeHelper.daysBetween(timeSlotDate, now);

				// The hour pattern comes from resources and is formatted in the default locale.
				SimpleDateFormat hourFormat = new SimpleDateFormat(this.getContext().getString(R.string.catalog_store_delivery_hour_format));
				// A result of 0 uses the today word, 1 uses the tomorrow word, and any other value
				// uses a formatted date. Each case then appends the slot start time in the hour
				// pattern.
				if (daysNumber == 0) {
					// requireNonNull makes an unparsable start time throw NullPointerException
					// instead of passing null to format.
					nextTimeSlot = this.getContext().getString(param,
							this.getContext().getString(R.string.catalog_store_delivery_today),
							hourFormat.format(Objects.requireNonNull(DateTimeHelper.parseDate(timeSlot.getStartTime()))));
				} else if (daysNumber == 1) {
					nextTimeSlot = this.getContext().getString(param,
							this.getContext().getString(R.string.catalog_store_delivery_tomorrow),
							hourFormat.format(Objects.requireNonNull(DateTimeHelper.parseDate(timeSlot.getStartTime()))));
				} else {

					// The date text is itself a resource filled with the formatted slot date, and
					// it is then used as the day part of the template.
					SimpleDateFormat dateFormat = new SimpleDateFormat(this.getContext().getString(R.string.catalog_store_delivery_date_format));

					nextTimeSlot = this.getContext().getString(param,
							this.getContext().getString(R.string.catalog_store_delivery_date,
									dateFormat.format(Objects.requireNonNull(DateTimeHelper.parseDate(timeSlot.getDate())))),
							hourFormat.format(Objects.requireNonNull(DateTimeHelper.parseDate(timeSlot.getStartTime()))));
				}
			}
		} else {
			// When there is no slot, a warning icon goes at the start, a chevron at the end, and
			// the text uses the alert colour.
			this.mStoreHoursTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_danger, 0, R.drawable.chevron, 0);
			this.mStoreHoursTextView.setTextColor(ContextCompat.getColor(this.getContext(), R.color.orange_alert_casino));
		}

		// The text is set once at the end, so every branch shares this single assignment.
		this.mStoreHoursTextView.setText(nextTimeSlot);
	}

	/**
	 * Target of the method reference set in render(). The clicked view is ignored.
	 */
	private void onRootClicked(View v) {
		listener.onStoreClicked2();
	}

	public interface OnClickListener {
		void onStoreClicked2();
	}
}
