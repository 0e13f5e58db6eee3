/*
 * Network data source for store, time slot, shipping method, mail subject and Woosmap search data.
 * Every method forwards its arguments unchanged to the injected RestAPI and returns that
 * Observable as is. No caching, threading or error mapping happens here, so subscribers get the
 * RestAPI's behavior directly.
 */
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
 * Holds no state besides the RestAPI, so a single instance can serve any number of concurrent
 * calls.
 */
public class NetworkStoresDataStore {

	private final RestAPI mRestAPI;

	public NetworkStoresDataStore(RestAPI restAPI) {
		mRestAPI = restAPI;
	}

	public Observable<StoreEntity> getDriveStore(String storeId) {
		// Single-store lookup by id; getDriveStores below returns the full list in one emission
		// instead.
		return mRestAPI.getDriveStore(storeId);
	}

	public Observable<List<StoreEntity>> getDriveStores() {
		return mRestAPI.getDriveStores();
	}

	public Observable<GetLadStoresResponseEntity> getLadStores() {
		return mRestAPI.getLadStores();
	}

	public Observable<List<SubjectEntity>> getMailSubject(String storeId) {
		return mRestAPI.getMailSubject(storeId);
	}

	/**
	 * shipCond and transportZone are passed through as plain strings; callers must supply values
	 * the API accepts, because nothing is checked here.
	 */
	public Observable<List<StoreTimeSlotEntity>> getNextTimeSlot(String storeId, String shipCond, String transportZone) {
		return mRestAPI.getNextTimeSlot(storeId, shipCond, transportZone);
	}

	/**
	 * The basket entity is handed to RestAPI unchanged, together with the store, user and
	 * transport zone ids.
	 */
	public Observable<List<ShippingMethodEntity>> getShippingMethods(String storeId, String userId, String transportZoneId, BasketEntity basket) {
		return mRestAPI.getShippingMethods(storeId, userId, transportZoneId, basket);
	}

	/**
	 * expand is forwarded verbatim to RestAPI alongside the store id.
	 */
	public Observable<StoreDetailEntity> getStore(String storeId, String expand) {
		return mRestAPI.getStore(storeId, expand);
	}

	/**
	 * limit is boxed and forwarded as given, including null.
	 */
	public Observable<List<StoreTimeSlotEntity>> getTimeSlots(String storeId, String shipCond, String transportZone, boolean available, Integer limit) {
		return mRestAPI.getTimeSlots(storeId, shipCond, transportZone, available, limit);
	}

	public Observable<WoosmapStoreResponseEntity> getWoosmapCities() {
		return mRestAPI.getWoosmapCities();
	}

	/**
	 * Same response type as getWoosmapCities; the only difference is the extra query string
	 * forwarded to RestAPI.
	 */
	public Observable<WoosmapStoreResponseEntity> getWoosmapCitiesWithQuery(String query) {
		return mRestAPI.getWoosmapCitiesWithQuery(query);
	}

	public Observable<WoosmapStoreResponseEntity> getWoosmapStores() {
		return mRestAPI.getWoosmapStores();
	}

	/**
	 * Same as getWoosmapStores with an added query string; the coordinate variant below also takes
	 * a position, radius and store type.
	 */
	public Observable<WoosmapStoreResponseEntity> getWoosmapStoresWithQuery(String query) {
		return mRestAPI.getWoosmapStoresWithQuery(query);
	}

    /**
     * lat, lng and radius are forwarded in this order. Swapping lat and lng compiles but changes the
     * query.
     */
    public Observable<WoosmapStoreResponseEntity> getWoosmapStoresWithQueryAndCoordinate(double lat, double lng, int radius, String query, WoosmapStoreType storeType) {
        return mRestAPI.getWoosmapWithQuereAndCoordinate(lat, lng, radius, query, storeType);
    }

}
