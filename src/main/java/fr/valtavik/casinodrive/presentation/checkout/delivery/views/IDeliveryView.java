package fr.valtavik.casinodrive.presentation.checkout.delivery.views;

import fr.valtavik.casinodrive.data.orders.entities.PricingEntity;
import fr.valtavik.casinodrive.data.product.entities.ShippingModes;
import fr.valtavik.casinodrive.data.stores.entities.ShippingCost;
import fr.valtavik.casinodrive.data.stores.entities.StoreEntity;
import fr.valtavik.casinodrive.data.stores.entities.StoreTimeSlotEntity;
import fr.valtavik.casinodrive.data.users.entities.AddressUserEntity;
import fr.valtavik.casinodrive.domain.basket.models.DeliveryMode;
import fr.valtavik.casinodrive.presentation.common.views.IBaseView;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Interface exposing the view used by the Delivery MVP
 */
public interface IDeliveryView extends IBaseView {

    /**
     * Method displaying the list of all User's addresses
     * @param addresses the list of all addresses user added
     * @param autoSelect boolean indicating if the default address is selected and the delivery confirmed
     */
    void showAddresses(List<AddressUserEntity> addresses, boolean autoSelect);

    /**
     * Method displaying the basket prices details
     * @param pricings the object with basket info as prices and subtotal
     */
    void showPricing(PricingEntity pricings);

    /**
     * Method displaying the list of time slots, mapped with days
     * @param timeSlots the list of a store time slots, mapped with days
     * @param deliveryDate the selected day's date
     */
    void showTimeSlots(LinkedHashMap<Date, List<StoreTimeSlotEntity>> timeSlots, Date deliveryDate);

    /**
     * Method updating the recap and its total price
     */
    void updateRecap();

    /**
     * Method displaying the shipping costs
     * @param shippingCosts the list of shipping costs
     */
    void showShippingCosts(List <ShippingCost> shippingCosts);

    /**
     * Method setting the shipping modes
     * @param shippingModes the list of shipping modes that are available
     */
    void showShippingModes(List<ShippingModes> shippingModes);

    /**
     * Method indicating if the view is displayed from delivery
     * @return true if displayed from delivery, false otherwise
     */
    boolean isFromDelivery();

    /**
     * Method displaying the delivery modes of the current store
     * @param currentStore the current store
     * @param deliveryModes the delivery modes to display
     */
    void showStoreDeliveryModes(StoreEntity currentStore, List<DeliveryMode> deliveryModes);

    /**
     * Method displaying the delivery modes
     * @param deliveryModes the delivery modes to display
     */
    void showDeliveryModes(List<DeliveryMode> deliveryModes);
}
