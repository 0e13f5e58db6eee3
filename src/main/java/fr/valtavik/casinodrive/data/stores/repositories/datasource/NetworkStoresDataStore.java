package fr.valtavik.casinodrive.data.stores.repositories.datasource;

import fr.valtavik.casinodrive.data.basket.entities.BasketEntity;
import fr.valtavik.casinodrive.data.basket.entities.ShippingMethodEntity;
import fr.valtavik.casinodrive.data.common.network.RestAPI;
import fr.valtavik.casinodrive.data.stores.entities.GetLadStoresResponseEntity;
import fr.valtavik.casinodrive.data.stores.entities.StoreDetailEntity;
import fr.valtavik.casinodrive.data.stores.entities.StoreEntity;
import fr.valtavik.casinodrive.data.stores.entities.StoreTimeSlotEntity;
import fr.valtavik.casinodrive.data.stores.entities.SubjectEntity;
import fr.valtavik.casinodrive.data.stores.entities.WoosmapStoreResponseEntity;
import fr.valtavik.casinodrive.domain.stores.enums.WoosmapStoreType;

import java.util.List;

import rx.Observable;

/**
 * Thin pass-through: each method returns the RestAPI observable unchanged, so threading, errors
 * and retries are whatever RestAPI gives.
 */
public class NetworkStoresDataStore {

	private final RestAPI mRestAPI;

	public NetworkStoresDataStore(RestAPI RestAPI) {
		mRestAPI = RestAPI;
	}

	public Observable<StoreEntity> getDriveStore(String storeId) {
		return mRestAPI.getDriveStore(storeId);
	}

	public Observable<List<StoreEntity>> getDriveStores() {
		return mRestAPI.getDriveStores();
	}

	public Observable<GetLadStoresResponseEntity> getLadStores() {
		return mRestAPI.getLadStores();
	}

	public Observable<List<SubjectEntity>> getMailSubject(String locale) {
		return mRestAPI.getMailSubject(locale);
	}

	/**
	 * All three arguments are Strings forwarded by position. Swapping two still compiles but sends
	 * the wrong values.
	 */
	public Observable<List<StoreTimeSlotEntity>> getNextTimeSlot(String storeId, String serviceType, String deliveryModeCode) {
		return mRestAPI.getNextTimeSlot(storeId, serviceType, deliveryModeCode);
	}

	public Observable<List<ShippingMethodEntity>> getShippingMethods(String storeId, String serviceType, String latitude, BasketEntity basket) {
		return mRestAPI.getShippingMethods(storeId, serviceType, latitude, basket);
	}

	public Observable<StoreDetailEntity> getStore(String storeId, String deliveryModeCode) {
		return mRestAPI.getStore(storeId, deliveryModeCode);
	}

	/**
	 * numberDays is boxed and forwarded as given, including null.
	 */
	public Observable<List<StoreTimeSlotEntity>> getTimeSlots(String storeId, String serviceType, String latitude, boolean showWeek, Integer numberDays) {
		return mRestAPI.getTimeSlots(storeId, serviceType, latitude, showWeek, numberDays);
	}

	public Observable<WoosmapStoreResponseEntity> getWoosmapCities() {
		return mRestAPI.getWoosmapCities();
	}

	public Observable<WoosmapStoreResponseEntity> getWoosmapCitiesWithQuery(String query) {
		return mRestAPI.getWoosmapCitiesWithQuery(query);
	}

	public Observable<WoosmapStoreResponseEntity> getWoosmapStores() {
		return mRestAPI.getWoosmapStores();
	}

	public Observable<WoosmapStoreResponseEntity> getWoosmapStoresWithQuery(String query) {
		return mRestAPI.getWoosmapStoresWithQuery(query);
	}

    /**
     * from, to and km are forwarded in this order. Swapping from and to compiles but changes the
     * query.
     */
    public Observable<WoosmapStoreResponseEntity> getWoosmapStoresWithQueryAndCoordinate(double from, double to, int km, String query, WoosmapStoreType storeType) {
        return mRestAPI.getWoosmapWithQuereAndCoordinate(from, to, km, query, storeType);
    }

}
