/*
 * Declares what the checkout address screen asks of its presenter: loading and selecting delivery
 * addresses, confirming the choice, and picking a time slot from slots grouped by day, on top of
 * the base presenter contract typed to IAddressView.
 */
package fr.valtavik.casinodrive.presentation.checkout.address.presenters;

import fr.valtavik.casinodrive.data.stores.entities.StoreTimeSlotEntity;
import fr.valtavik.casinodrive.data.users.entities.AddressUserEntity;
import fr.valtavik.casinodrive.presentation.checkout.address.views.fragments.IAddressView;
import fr.valtavik.casinodrive.presentation.common.presenters.IBasePresenter;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

public interface IAddressPresenter extends IBasePresenter<IAddressView> {
  void getAddresses();

  void setSelectedAddress(AddressUserEntity address);

  AddressUserEntity getSelectedAddress();

  void confirmAddress();

  LinkedHashMap<Date, List<StoreTimeSlotEntity>> getTimeSlotsByDayMap();

  void selectTimeSlot(StoreTimeSlotEntity selectedTime);
}
