/*
 * Implements the stores repository. Most calls are forwarded to the network data store, and the
 * init deeplink is kept as a field on the cache data store. The real logic is in
 * getShippingMethods. It fetches the shipping methods and filters them down to the requested
 * store's modes plus at most one fallback per known mode type. Each mode is then enriched with its
 * store details and available time slots from two zipped requests. Enrichment runs one mode at a
 * time in list order, and the result is emitted as a single list.
 */
package fr.valtavik.casinodrive.data.stores.repositories;

import fr.valtavik.casinodrive.data.basket.entities.BasketEntity;
import fr.valtavik.casinodrive.data.basket.entities.ShippingMethodEntity;
import fr.valtavik.casinodrive.data.product.entities.ShippingModes;
import fr.valtavik.casinodrive.data.stores.entities.GetLadStoresResponseEntity;
import fr.valtavik.casinodrive.data.stores.entities.StoreDetailEntity;
import fr.valtavik.casinodrive.data.stores.entities.StoreEntity;
import fr.valtavik.casinodrive.data.stores.entities.StoreTimeSlotEntity;
import fr.valtavik.casinodrive.data.stores.entities.SubjectEntity;
import fr.valtavik.casinodrive.data.stores.entities.WoosmapStoreResponseEntity;
import fr.valtavik.casinodrive.data.stores.repositories.datasource.NetworkStoresDataStore;
import fr.valtavik.casinodrive.data.stores.repositories.datasource.StoreCacheDataStore;
import fr.valtavik.casinodrive.domain.stores.enums.WoosmapStoreType;
import fr.valtavik.casinodrive.domain.stores.models.InitDeeplinkEntity;
import fr.valtavik.casinodrive.domain.stores.repositories.IStoresRepository;
import fr.valtavik.casinodrive.presentation.utils.preferences.PreferencesHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import rx.Observable;

public class StoresRepository implements IStoresRepository {

  private final NetworkStoresDataStore mNetworkStoresDataStore;
  private final StoreCacheDataStore mStoreCacheDataStore;

  public StoresRepository(NetworkStoresDataStore networkStoresDataStore, StoreCacheDataStore storeCacheDataStore) {
    mNetworkStoresDataStore = networkStoresDataStore;
    mStoreCacheDataStore = storeCacheDataStore;
  }

  @Override
  public Observable<StoreEntity> getDriveStore(String storeId) {
    return mNetworkStoresDataStore.getDriveStore(storeId);
  }

  @Override
  public Observable<List<StoreEntity>> getDriveStores() {
    return mNetworkStoresDataStore.getDriveStores();
  }

  /**
   * Reads the field that setInitStoreDeeplink writes on the cache data store. The value is shared
   * by everything holding that same cache instance.
   */
  @Override
  public InitDeeplinkEntity getInitStoreDeeplink() {
    return mStoreCacheDataStore.initStoreDeeplink;
  }

  @Override
  public Observable<GetLadStoresResponseEntity> getLadStores() {
    return mNetworkStoresDataStore.getLadStores();
  }

  @Override
  public Observable<List<SubjectEntity>> getMailSubject(String storeId) {
    return mNetworkStoresDataStore.getMailSubject(storeId);
  }

  @Override
  public Observable<List<StoreTimeSlotEntity>> getNextTimeSlot(String storeId, String shipCondCode, String transportZoneId) {
    return mNetworkStoresDataStore.getNextTimeSlot(storeId, shipCondCode, transportZoneId);
  }

  /**
   * The chain is: network call, then filtering into ShippingModes, then enrichment of each mode.
   * If the first call or any enrichment request fails, the whole Observable fails and no partial
   * list is emitted, because toList only emits on completion.
   */
  @Override
  public Observable<List<ShippingModes>> getShippingMethods(String storeId, String userId, String transportZoneId, BasketEntity basketEntity) {
    return mNetworkStoresDataStore.getShippingMethods(storeId, userId, transportZoneId, basketEntity)
            .map(shippingMethodEntities -> selectShippingModes(storeId, shippingMethodEntities))
            .flatMap(shippingModes -> getShippingDetail(shippingModes));
  }

  /**
   * Uses raw List types to bridge the map lambda's element types. It casts to
   * List<ShippingMethodEntity> and passes the arguments to getShippingModes in swapped order.
   */
  private List selectShippingModes(String storeId, List shippingMethodEntities) {
    return getShippingModes((List<ShippingMethodEntity>) shippingMethodEntities, storeId);
  }

  @Override
  public Observable<StoreDetailEntity> getStore(String storeId, String expand) {
    return mNetworkStoresDataStore.getStore(storeId, expand);
  }

  @Override
  public Observable<List<StoreTimeSlotEntity>> getTimeSlots(String storeId, String shipCondCode, String transportZoneId, boolean available, Integer limit) {
    return mNetworkStoresDataStore.getTimeSlots(storeId, shipCondCode, transportZoneId, available, limit);
  }

  @Override
  public Observable<WoosmapStoreResponseEntity> getWoosmapCities() {
    return mNetworkStoresDataStore.getWoosmapCities();
  }

  @Override
  public Observable<WoosmapStoreResponseEntity> getWoosmapCitiesWithQuery(String query) {
    return mNetworkStoresDataStore.getWoosmapCitiesWithQuery(query);
  }

  @Override
  public Observable<WoosmapStoreResponseEntity> getWoosmapStores() {
    return mNetworkStoresDataStore.getWoosmapStores();
  }

  @Override
  public Observable<WoosmapStoreResponseEntity> getWoosmapStoresWithQuery(String query) {
    return mNetworkStoresDataStore.getWoosmapStoresWithQuery(query);
  }

  @Override
  public Observable<WoosmapStoreResponseEntity> getWoosmapStoresWithQueryAndCoordinate(double latitude, double longuitude, int radius, String query, WoosmapStoreType storeType) {
    return mNetworkStoresDataStore.getWoosmapStoresWithQueryAndCoordinate(latitude, longuitude, radius, query, storeType);
  }

  @Override
  public void setInitStoreDeeplink(InitDeeplinkEntity initDeeplink) {
    mStoreCacheDataStore.initStoreDeeplink = initDeeplink;
  }

  /**
   * concatMap subscribes to one mode's requests only after the previous mode completes, so the
   * output order matches the input order. An empty input gives an empty list without any further
   * requests.
   */
  private Observable<List<ShippingModes>> getShippingDetail(List<ShippingModes> shippingModes) {
    return Observable.from(shippingModes)
            .concatMap(this::buildShippingMode)
            .toList();
  }

  /**
   * zip pairs the store detail (expand "All") with the available time slots for this mode's store
   * and shipping condition. Both sources are subscribed together, and one combined mode is
   * emitted. The transport zone comes from PreferencesHelper's selected zone at build time, not
   * from the zone given to getShippingMethods; it is null when no zone is selected. The label
   * joins brand title and name, so "A" and "B" give "A - B".
   */
  private Observable<ShippingModes> buildShippingMode(ShippingModes shippingModes) {
    return Observable.zip(
            mNetworkStoresDataStore.getStore(shippingModes.getStoreId(), "All"),
            mNetworkStoresDataStore.getTimeSlots(shippingModes.getStoreId(), shippingModes.getShipCondCode(), PreferencesHelper.getTransportZoneSelected() != null ? PreferencesHelper.getTransportZoneSelected().getId() : null, true, null),
            (storeDetailEntity, storeTimeSlotEntities) -> (new ShippingModes(shippingModes.getType(),
                    shippingModes.getShipCondCode(),
                    shippingModes.getStoreId(),
                    storeTimeSlotEntities,
                    storeDetailEntity,
                    storeDetailEntity.getBrandTitle() + " - " + storeDetailEntity.getName(),
                    storeDetailEntity.getWebshopId(),
                    storeDetailEntity.getFatherStoreId())));
  }

  /**
   * First pass: keep every method for the requested store, as described in the comment inside the
   * loop. Then, for Drive, Pedestrian, Locker and HomeDelivery in that order, if no kept mode has
   * that type, append the first method of that type from the response. For example, say store "S1"
   * is requested and offers only Drive, while "S2" offers Drive and Locker. The result is
   * [Drive/S1, Locker/S2].
   */
  private List<ShippingModes> getShippingModes(List<ShippingMethodEntity> shippingModesEntities, String storeId) {
    List<ShippingModes> shippingModes = new ArrayList<>();

    for (ShippingMethodEntity shippingMethodEntity : shippingModesEntities) {
      // Store ids are compared ignoring case. Entries without a shipping condition or type are
      // dropped here and never shown.
      if (shippingMethodEntity.getStoreId() != null && shippingMethodEntity.getStoreId().equalsIgnoreCase(storeId) && shippingMethodEntity.getShippingCondition() != null && shippingMethodEntity.getShippingCondition().getType() != null) {
        ShippingModes shippingModesSimple = new ShippingModes();

        shippingModesSimple.setShipCondCode(shippingMethodEntity.getShippingCondition().getCode());
        shippingModesSimple.setType(shippingMethodEntity.getShippingCondition().getType());
        shippingModesSimple.setStoreId(shippingMethodEntity.getStoreId());

        shippingModes.add(shippingModesSimple);
      }
    }

    // Every kept mode has a non-null type, so getType() here cannot be null. Any entry with a
    // matching store id and a typed condition was already kept, so a fallback always comes from a
    // store whose id differs, ignoring case.
    if (shippingModes.stream().noneMatch(sm -> sm.getType().equalsIgnoreCase("Drive"))) {
      Optional<ShippingMethodEntity> complementShippingMode = shippingModesEntities.stream()
              .filter(sme -> {
                if (sme.getShippingCondition() != null && sme.getShippingCondition().getType() != null && sme.getStoreId() != null)
                  return sme.getShippingCondition().getType().equalsIgnoreCase("Drive");

                return false;
              })
              .findFirst();

      if (complementShippingMode.isPresent()) {
        ShippingModes shippingModesSimple = new ShippingModes();
        ShippingMethodEntity entity = complementShippingMode.get();

        shippingModesSimple.setShipCondCode(entity.getShippingCondition().getCode());
        shippingModesSimple.setType(entity.getShippingCondition().getType());
        shippingModesSimple.setStoreId(entity.getStoreId());

        shippingModes.add(shippingModesSimple);
      }
    }

    // Same fallback for Pedestrian. The check also sees modes appended by earlier blocks, but each
    // block looks for a different type, so every type gets at most one fallback.
    if (shippingModes.stream().noneMatch(sm -> sm.getType().equalsIgnoreCase("Pedestrian"))) {
      Optional<ShippingMethodEntity> complementShippingMode = shippingModesEntities.stream()
              .filter(sme -> {
                if (sme.getShippingCondition() != null && sme.getShippingCondition().getType() != null && sme.getStoreId() != null)
                  return sme.getShippingCondition().getType().equalsIgnoreCase("Pedestrian");

                return false;
              })
              .findFirst();

      if (complementShippingMode.isPresent()) {
        ShippingModes shippingModesSimple = new ShippingModes();
        ShippingMethodEntity entity = complementShippingMode.get();

        shippingModesSimple.setShipCondCode(entity.getShippingCondition().getCode());
        shippingModesSimple.setType(entity.getShippingCondition().getType());
        shippingModesSimple.setStoreId(entity.getStoreId());

        shippingModes.add(shippingModesSimple);
      }
    }

    // Same fallback for Locker, again taking the first match in response order.
    if (shippingModes.stream().noneMatch(sm -> sm.getType().equalsIgnoreCase("Locker"))) {
      Optional<ShippingMethodEntity> complementShippingMode = shippingModesEntities.stream()
              .filter(sme -> {
                if (sme.getShippingCondition() != null && sme.getShippingCondition().getType() != null && sme.getStoreId() != null)
                  return sme.getShippingCondition().getType().equalsIgnoreCase("Locker");

                return false;
              }).findFirst();

      if (complementShippingMode.isPresent()) {
        ShippingModes shippingModesSimple = new ShippingModes();
        ShippingMethodEntity entity = complementShippingMode.get();

        shippingModesSimple.setShipCondCode(entity.getShippingCondition().getCode());
        shippingModesSimple.setType(entity.getShippingCondition().getType());
        shippingModesSimple.setStoreId(entity.getStoreId());

        shippingModes.add(shippingModesSimple);
      }
    }

    // Same fallback for HomeDelivery. A type outside these four is never added from another store.
    if (shippingModes.stream().noneMatch(sm -> sm.getType().equalsIgnoreCase("HomeDelivery"))) {
      Optional<ShippingMethodEntity> complementShippingMode = shippingModesEntities.stream()
              .filter(sme -> {
                if (sme.getShippingCondition() != null && sme.getShippingCondition().getType() != null && sme.getStoreId() != null)
                  return sme.getShippingCondition().getType().equalsIgnoreCase("HomeDelivery");

                return false;
              })
              .findFirst();

      if (complementShippingMode.isPresent()) {
        ShippingModes shippingModesSimple = new ShippingModes();
        ShippingMethodEntity entity = complementShippingMode.get();

        shippingModesSimple.setShipCondCode(entity.getShippingCondition().getCode());
        shippingModesSimple.setType(entity.getShippingCondition().getType());
        shippingModesSimple.setStoreId(entity.getStoreId());

        shippingModes.add(shippingModesSimple);
      }
    }

    // The list may hold several modes of one type for the requested store, but at most one of each
    // known type from other stores. The store's own modes come first, in response order, followed
    // by any fallbacks.
    return shippingModes;
  }
}
