/*
 * Holds one shipping option together with the store it applies to: a type and a shipping-condition
 * code, the store's identifiers and name, its detail and its list of time slots. It is a plain
 * mutable bean with no logic. Values are filled either through the full constructor or through the
 * setters after the no-argument constructor.
 */
package fr.valtavik.casinodrive.data.product.entities;

import fr.valtavik.casinodrive.data.stores.entities.StoreDetailEntity;
import fr.valtavik.casinodrive.data.stores.entities.StoreTimeSlotEntity;

import java.util.List;

/**
 * ShippingModes model class that contains information about the shipping modes.
 */
public class ShippingModes {
    /**
     * All six identifiers are plain strings, so nothing in the types stops a store id from being
     * stored where a web-shop id is expected.
     */
    private String type, shipCondCode, storeId, storeName, webShopId, fatherStoreID;
    /**
     * The list is held by reference as passed in, and the getter returns that same list, so
     * changes a caller makes to it are visible here.
     */
    private List<StoreTimeSlotEntity> storeTimeSlotEntity;
    private StoreDetailEntity store;

    public ShippingModes() {
    }

    public String getFatherStoreID() {
        return fatherStoreID;
    }

    public String getShipCondCode() {
        return shipCondCode;
    }

    public StoreDetailEntity getStore() {
        return store;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public List<StoreTimeSlotEntity> getStoreTimeSlotEntity() {
        return storeTimeSlotEntity;
    }

    public String getType() {
        return type;
    }

    public String getWebShopId() {
        return webShopId;
    }

    public void setFatherStoreID(String fatherStoreID) {
        this.fatherStoreID = fatherStoreID;
    }

    public void setShipCondCode(String shipCondCode) {
        this.shipCondCode = shipCondCode;
    }

    public void setStore(StoreDetailEntity store) {
        this.store = store;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setStoreTimeSlotEntity(List<StoreTimeSlotEntity> storeTimeSlotEntity) {
        this.storeTimeSlotEntity = storeTimeSlotEntity;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setWebShopId(String webShopId) {
        this.webShopId = webShopId;
    }

    /**
     * The argument order differs from the field order: storeTimeSlotEntity and store come between
     * storeId and storeName. Since six of the eight arguments are Strings, swapped arguments still
     * compile without error.
     */
    public ShippingModes(String type, String shipCondCode, String storeId, List<StoreTimeSlotEntity> storeTimeSlotEntity, StoreDetailEntity store, String storeName, String webShopId, String fatherStoreID) {
        this.type = type;
        this.shipCondCode = shipCondCode;
        this.storeId = storeId;
        this.storeTimeSlotEntity = storeTimeSlotEntity;
        this.store = store;
        this.storeName = storeName;
        this.webShopId = webShopId;
        this.fatherStoreID = fatherStoreID;
    }
}
