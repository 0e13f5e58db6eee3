/*
 * Declares what a delivery-screen presenter offers its view on top of IBasePresenter. That covers
 * choosing an address or time slot, confirming delivery, loading addresses, reading the selected
 * address and the day-grouped slots, and supplying delivery modes ahead of loading.
 */
package fr.valtavik.casinodrive.presentation.checkout.delivery.presenters;

import fr.valtavik.casinodrive.data.stores.entities.ShipCondEntity;
import fr.valtavik.casinodrive.data.stores.entities.StoreDetailEntity;
import fr.valtavik.casinodrive.data.stores.entities.StoreTimeSlotEntity;
import fr.valtavik.casinodrive.data.users.entities.AddressUserEntity;
import fr.valtavik.casinodrive.domain.basket.models.DeliveryMode;
import fr.valtavik.casinodrive.presentation.checkout.delivery.views.IDeliveryView;
import fr.valtavik.casinodrive.presentation.common.presenters.IBasePresenter;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

public interface IDeliveryPresenter extends IBasePresenter<IDeliveryView> {

    public void selectAddress(AddressUserEntity address,String storeId);

    public void confirmDelivery(ShipCondEntity shipCond, StoreDetailEntity storeDetail);

    public void selectTimeSlot(StoreTimeSlotEntity timeSlot,ShipCondEntity shipCond);

    public void loadAddresses(String storeId, boolean autoSelect);

    public AddressUserEntity getSelectedAddress();

    public LinkedHashMap<Date, List<StoreTimeSlotEntity>> getTimeSlotsByDayMap();

    /**
     * In DeliveryPresenter, a non-empty list given here replaces the remote delivery-mode load.
     */
    void setDeliveryMode(List<DeliveryMode> deliveryModes);

}
