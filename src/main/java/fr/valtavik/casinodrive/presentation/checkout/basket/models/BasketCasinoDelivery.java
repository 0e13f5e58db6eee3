/*
 * Holds the store and the time slot chosen for a basket's delivery as one mutable pair. Nothing is
 * checked, so either value may be null.
 */
package fr.valtavik.casinodrive.presentation.checkout.basket.models;

import fr.valtavik.casinodrive.data.stores.entities.StoreEntity;
import fr.valtavik.casinodrive.data.stores.entities.StoreTimeSlotEntity;

public class BasketCasinoDelivery {
    StoreEntity storeEntity;
    StoreTimeSlotEntity storeTimeSlotEntity;

    /**
     * The argument order is time slot first and store second, the reverse of the field order.
     */
    public BasketCasinoDelivery(StoreTimeSlotEntity storeTimeSlotEntity, StoreEntity storeEntity) {
        this.storeTimeSlotEntity=storeTimeSlotEntity;
        this.storeEntity=storeEntity;
    }

    public StoreEntity getStoreEntity() {
        return storeEntity;
    }

    public StoreTimeSlotEntity getStoreTimeSlotEntity() {
        return storeTimeSlotEntity;
    }

    public void setStoreEntity(StoreEntity storeEntity) {
        this.storeEntity = storeEntity;
    }

    public void setStoreTimeSlotEntity(StoreTimeSlotEntity storeTimeSlotEntity) {
        this.storeTimeSlotEntity = storeTimeSlotEntity;
    }
}
