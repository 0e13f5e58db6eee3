/*
 * Declares what an address fragment offers: whether it was opened for delivery, showing time slots
 * grouped by date, showing the address list, and refreshing the recap.
 */
package fr.valtavik.casinodrive.presentation.checkout.address.views.fragments;

import fr.valtavik.casinodrive.data.stores.entities.StoreTimeSlotEntity;
import fr.valtavik.casinodrive.data.users.entities.AddressUserEntity;
import fr.valtavik.casinodrive.presentation.common.views.IBaseView;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

public interface IAddressView extends IBaseView{

    public boolean isFromDelivery();
    /**
     * The `LinkedHashMap` keeps the dates in the order the caller inserted them, and each date
     * maps to its list of slots.
     */
    public void showTimeSlots(LinkedHashMap<Date, List<StoreTimeSlotEntity>> timeslots, Date firstSatisfyingTimeslot);
    public void showAddresses(List<AddressUserEntity> addresses);
    /**
     * Updates the recap total price.
     */
    public void updateRecap();

}
