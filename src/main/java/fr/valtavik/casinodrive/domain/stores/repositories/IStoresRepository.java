package fr.valtavik.casinodrive.domain.stores.repositories;

import fr.valtavik.casinodrive.data.basket.entities.BasketEntity;
import fr.valtavik.casinodrive.data.product.entities.ShippingModes;
import fr.valtavik.casinodrive.data.stores.entities.GetLadStoresResponseEntity;
import fr.valtavik.casinodrive.data.stores.entities.StoreDetailEntity;
import fr.valtavik.casinodrive.data.stores.entities.StoreEntity;
import fr.valtavik.casinodrive.data.stores.entities.StoreTimeSlotEntity;
import fr.valtavik.casinodrive.data.stores.entities.SubjectEntity;
import fr.valtavik.casinodrive.data.stores.entities.WoosmapStoreResponseEntity;
import fr.valtavik.casinodrive.domain.stores.enums.WoosmapStoreType;
import fr.valtavik.casinodrive.domain.stores.models.InitDeeplinkEntity;

import java.util.List;

import rx.Observable;

/**
 * Store lookups. Every member returns an Observable except the deeplink pair, which reads and writes
 * synchronously.
 */
public interface IStoresRepository {
  Observable<List<StoreEntity>> getDriveStores();

  Observable<StoreEntity> getDriveStore(String storeId);

  /**
   * Keeps the deeplink values so getInitStoreDeeplink can hand them back later.
   */
  void setInitStoreDeeplink(InitDeeplinkEntity entity);
  InitDeeplinkEntity getInitStoreDeeplink();

  Observable<StoreDetailEntity> getStore(String storeId, String expand);

  Observable<GetLadStoresResponseEntity> getLadStores();

  Observable<WoosmapStoreResponseEntity> getWoosmapStores();

  Observable<WoosmapStoreResponseEntity> getWoosmapStoresWithQuery(String query);

  /**
   * The query, the type and both coordinates travel together with the distance in one call.
   */
  Observable<WoosmapStoreResponseEntity> getWoosmapStoresWithQueryAndCoordinate(double latitude,
      double longitude, int distance, String query, WoosmapStoreType type);

  Observable<WoosmapStoreResponseEntity> getWoosmapCities();

  Observable<WoosmapStoreResponseEntity> getWoosmapCitiesWithQuery(String query);

  Observable<List<SubjectEntity>> getMailSubject(String storeId);

  /**
   * limit is an Integer rather than an int, so null is a legal argument here.
   */
  Observable<List<StoreTimeSlotEntity>> getTimeSlots(String storeId, String shipCond, String transportZoneId,
      boolean available, Integer limit);

  Observable<List<StoreTimeSlotEntity>> getNextTimeSlot(String storeId, String shipCond, String transportZoneId);

  /**
   * Takes the whole basket as well as the store, user and transport zone.
   */
  Observable<List<ShippingModes>> getShippingMethods(String storeId, String userId, String transportZoneId,
      BasketEntity basket);
}
