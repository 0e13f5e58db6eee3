/*
 * Drives the store map screen by starting store searches through the injected interactors. Its
 * inner subscribers turn each result into calls on the map view and into the shared Statics store
 * lists. A store code search falls back to a geocoded address search, which feeds a nearby search
 * whose radius grows page by page until stores appear. Choosing a store either opens a dialog for
 * some solutions, or fetches the full store and hands it to the superclass selection flow, which
 * ends on the home screen. setView must run before any search, since every subscriber calls the
 * view it stores.
 */
package fr.valtavik.casinodrive.presentation.stores.storemap.presenters;

import android.location.Address;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.data.common.network.ErrorManager;
import fr.valtavik.casinodrive.data.stores.entities.ShipCondEntity;
import fr.valtavik.casinodrive.data.stores.entities.StoreEntity;
import fr.valtavik.casinodrive.data.stores.entities.WoosmapStoreResponseEntity;
import fr.valtavik.casinodrive.data.stores.entities.WoosmapUrlsEntity;
import fr.valtavik.casinodrive.domain.basket.interactors.ResetLocaBasketInteractor;
import fr.valtavik.casinodrive.domain.common.interactors.DefaultSubscriber;
import fr.valtavik.casinodrive.domain.contribution.interactors.GetContributionsInteractor;
import fr.valtavik.casinodrive.domain.product.interactors.ResetCatalogInteractor;
import fr.valtavik.casinodrive.domain.stores.enums.WoosmapStoreType;
import fr.valtavik.casinodrive.domain.stores.interactors.GetDriveStoreInteractor;
import fr.valtavik.casinodrive.domain.stores.interactors.GetMapsLocationInteractor;
import fr.valtavik.casinodrive.domain.stores.interactors.GetWoosmapStoresWithQueryAndCoordinateInteractor;
import fr.valtavik.casinodrive.domain.stores.interactors.GetWoosmapStoresWithQueryInteractor;
import fr.valtavik.casinodrive.presentation.common.models.Statics;
import fr.valtavik.casinodrive.presentation.stores.common.SelectStorePresenter;
import fr.valtavik.casinodrive.presentation.stores.storemap.views.IStoreMapView;
import fr.valtavik.casinodrive.presentation.utils.countries.CountriesHelper;
import fr.valtavik.casinodrive.presentation.utils.preferences.PreferencesHelper;
import fr.valtavik.casinodrive.presentation.utils.string.StringUtils;
import fr.valtavik.casinodrive.presentation.utils.zentatix.ZentaTixUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import retrofit2.adapter.rxjava.HttpException;

public class StoreMapPresenter extends SelectStorePresenter
    implements IStoreMapPresenter {

  /**
   * Last filtered store list shown on the map. Both nearby subscribers set it, and onCheckFinished
   * copies it from Statics; it stays null until one of them runs.
   */
  private List<StoreEntity> storeList;
  /**
   * Same object as the view passed to setView, kept with its map-specific type; it stays null
   * until setView is called.
   */
  private IStoreMapView mapView;
  private GetMapsLocationInteractor mapsLocationInteractor;
  private GetDriveStoreInteractor driveStoreInteractor;
  private GetWoosmapStoresWithQueryAndCoordinateInteractor woosmapCoordinateInteractor;
  private GetWoosmapStoresWithQueryInteractor woosmapQueryInteractor;

  public StoreMapPresenter(ResetLocaBasketInteractor resetLocaBasketInteractor,
      ResetCatalogInteractor resetCatalogInteractor,
      GetMapsLocationInteractor mapsLocationInteractor,
      GetDriveStoreInteractor driveStoreInteractor,
      GetWoosmapStoresWithQueryAndCoordinateInteractor woosmapCoordinateInteractor,
      GetContributionsInteractor getContributionsInteractor,
      GetWoosmapStoresWithQueryInteractor woosmapQueryInteractor) {
    super(resetLocaBasketInteractor, resetCatalogInteractor,
        getContributionsInteractor);
    this.mapsLocationInteractor = mapsLocationInteractor;
    this.driveStoreInteractor = driveStoreInteractor;
    this.woosmapCoordinateInteractor = woosmapCoordinateInteractor;
    this.woosmapQueryInteractor = woosmapQueryInteractor;
  }

  /**
   * Returns the value of the first URL entry whose key is MobileApp and whose param is Drive or
   * Pedestrian, all compared ignoring case, or "none" when no entry matches. The anyMatch pass
   * guards the findFirst().get() below, which would throw on an empty Optional. Example: entries
   * (MobileApp, web, a) then (MobileApp, drive, b) give b.
   */
  private String getMobileAppUrl(List<WoosmapUrlsEntity> urlsList) {
    if (urlsList.stream().anyMatch(
        urlsEntity -> urlsEntity.getKey().equalsIgnoreCase("MobileApp") && (
            urlsEntity.getParam().equalsIgnoreCase("Drive")
                || urlsEntity.getParam().equalsIgnoreCase("Pedestrian")))) {
      return urlsList.stream()
          .filter(urlsEntity -> urlsEntity.getKey().equalsIgnoreCase("MobileApp") && (
              urlsEntity.getParam().equalsIgnoreCase("Drive")
                  || urlsEntity.getParam().equalsIgnoreCase("Pedestrian")))
          .findFirst().get().getValue();
    }
    return "none";
  }

  /**
   * Runs one page of a nearby search with a radius of page * 20000, so page 1 asks for 20000, page
   * 2 for 40000, and so on; the query excludes stores whose user.isPrivate is TRUE.
   */
  private void searchWoosmapStores(double latitude, double longitude,
      boolean showNotFound, boolean pagingEnabled, int page) {
    // Dropping the previous subscription first keeps an older, still running search from
    // delivering its stores after this one.
    woosmapCoordinateInteractor.unsubscribe();
    woosmapCoordinateInteractor.setParameters(latitude, longitude,
        page * 20000, "NOT user.isPrivate:TRUE", WoosmapStoreType.STORES);
    woosmapCoordinateInteractor.execute(
        new NearbyStoresPagingSubscriber(latitude, longitude, showNotFound,
            pagingEnabled, page));
  }

  /**
   * Geocodes free text after appending the current country code, so a query Lyon becomes "Lyon, "
   * followed by that code; the raw query is logged as a tracking event first.
   */
  private void searchByAddress(String query) {
    String countryCode = CountriesHelper.getCurrentCountry().getCountryCode();
    ZentaTixUtils.trackEvent("Drive_Map", "Search Bar_Research", query);
    mapsLocationInteractor.setParameters(query + ", " + countryCode);
    mapsLocationInteractor.execute(new AddressSearchSubscriber());
  }

  /**
   * Clean all
   */
  @Override public void destroy() {
    super.destroy();
    // Each interactor is unsubscribed after the base cleanup, so no subscriber reaches the view
    // once the screen is gone; the null checks tolerate interactors injected as null.
    if (mapsLocationInteractor != null) {
      mapsLocationInteractor.unsubscribe();
    }
    if (driveStoreInteractor != null) {
      driveStoreInteractor.unsubscribe();
    }
    if (woosmapCoordinateInteractor != null) {
      woosmapCoordinateInteractor.unsubscribe();
    }
    if (woosmapQueryInteractor != null) {
      woosmapQueryInteractor.unsubscribe();
    }
  }

  /**
   * Turns the visible bounds into a center and a radius reaching the northeast corner, then runs
   * one unpaged search there whose result replaces the shown stores without recentring the map.
   */
  @Override public void searchInBounds(LatLngBounds bounds) {
    LatLng corner = bounds.northeast;
    LatLng searchCenter = bounds.getCenter();

    // Approximate radius in meters from the degree differences
    Double lat = Double.valueOf(searchCenter.latitude - corner.latitude);
    // Longitude degrees shrink with latitude, so the longitude difference is scaled by the cosine
    // of the mean latitude before Pythagoras; both differences are negative, but squaring removes
    // the sign.
    Double lon = (searchCenter.longitude - corner.longitude) * Math.cos(
        Math.toRadians((searchCenter.latitude + corner.latitude) / 2));
    // 111120 is roughly the meters in one degree of latitude. Example: center (48.0, 2.0) and
    // corner (48.5, 2.5) give lat -0.5 and lon -0.5 * cos(48.25°) ≈ -0.333, so sqrt(0.25 + 0.111)
    // ≈ 0.601 degrees, about 66,750 meters.
    Double distance = Math.sqrt((Math.pow(lon, 2)) + (Math.pow(lat, 2))) * 111120;

    //Search
    woosmapCoordinateInteractor.unsubscribe();
    // The radius is truncated to an int. showNotFound is false, so an empty viewport shows no
    // error.
    woosmapCoordinateInteractor.setParameters(searchCenter.latitude, searchCenter.longitude,
        (int) distance.floatValue(), "NOT user.isPrivate:TRUE",
        WoosmapStoreType.STORES);
    woosmapCoordinateInteractor.execute(
        new NearbyStoresSubscriber(searchCenter.latitude, searchCenter.longitude, false));
  }

  /**
   * Makes a search on woosmap for an existing store code
   *
   * @param storeCode the store code we need to find woosmap stores for
   */
  @Override public void searchByStoreCode(String storeCode) {
    // Looks only for private stores carrying this code; StoreCodeSearchSubscriber falls back to an
    // address search with the same text when nothing is found or the call fails.
    woosmapQueryInteractor.unsubscribe();
    woosmapQueryInteractor.setParameters(
        "user.isPrivate:TRUE AND user.storeCode:" + storeCode,
        WoosmapStoreType.STORES);
    woosmapQueryInteractor.execute(new StoreCodeSearchSubscriber(storeCode));
  }

  /**
   * Continues only when the chosen check returns false: shouldCheckVersionDefault when
   * ErrorManager reports no excess of contribution 403 errors, otherwise checkVersionIfNeeded. It
   * then reuses stores kept in Statics instead of querying again, and does nothing when Statics
   * holds none.
   */
  @Override public void onCheckFinished() {
    if ((!ErrorManager.getInstance().hasTooMuchContribError403())
        ? !shouldCheckVersionDefault() : !checkVersionIfNeeded()) {
      if (Statics.storeEntities != null) {
        storeList = Statics.storeEntities;
        Statics.computeStoreDistances(Statics.storeEntities);
        // A kept filtered list is redisplayed as it is; only without one does a new search start.
        if (Statics.filteredStores != null) {
          Statics.computeStoreDistances(Statics.filteredStores);
          mapView.showStores(Statics.filteredStores, true);
        } else {
          // A coordinate of exactly 0 counts as unknown, so a user on the equator or the prime
          // meridian gets a search around the map's last location instead.
          if (Statics.userLongitude != 0 && Statics.userLatitude != 0) {
            // Nearby search without the not-found error and without paging, so an empty area
            // simply shows no stores.
            searchNearby(Statics.userLatitude, Statics.userLongitude, false, false);
          } else {
            mapView.searchAroundLastLocation();
          }
        }
      }
    }
  }

  /**
   * Records the point in Statics before searching, so onCheckFinished can search around it again
   * later; the search always starts at page 1.
   */
  @Override public void searchNearby(double latitude, double longitude,
      boolean showNotFound, boolean pagingEnabled) {
    Statics.userLatitude = latitude;
    Statics.userLongitude = longitude;
    searchWoosmapStores(latitude, longitude, showNotFound, pagingEnabled, 1);
  }

  @Override public boolean isStoreListNullOrEmpty() {
    // Null until a search or onCheckFinished has stored a list; an empty list means no store
    // passed the ship condition filter.
    return storeList == null || storeList.isEmpty();
  }

  @Override public void loadStoreWithDistances(String storeId,
      float distanceWithUser, float distanceWithCurrentLocation) {
    // No distances are computed here; StoreDistanceSubscriber copies the given values onto the
    // fetched store before the view displays it.
    driveStoreInteractor.unsubscribe();
    driveStoreInteractor.setParameters(storeId);
    driveStoreInteractor.execute(
        new StoreDistanceSubscriber(distanceWithUser,
            distanceWithCurrentLocation));
  }

  /**
   * Dispatches on the store's solution. OCADOSOLUTION loads the commerce popin contributions,
   * while VTEXSOLUTION and MCPSOLUTION open their dialog with the store's mobile app URL or
   * "none". Any other store is fetched by id and selected.
   */
  @Override public void setStore(StoreEntity store) {
    if (StringUtils.matches(store.getSolution(), "OCADOSOLUTION")) {
      loadCommercePopinContributions();
    } else if (StringUtils.matches(store.getSolution(), "VTEXSOLUTION")) {
      showVtexSolutionDialog(
          getMobileAppUrl(store.getUrlsList()));
    } else if (StringUtils.matches(store.getSolution(), "MCPSOLUTION")) {
      showMcpSolutionDialog(
          getMobileAppUrl(store.getUrlsList()));
    } else {
      // Only this path clears the selected transport zone, before the store is fetched and
      // selected through StoreSelectSubscriber.
      PreferencesHelper.setTransportZoneSelected(null);
      driveStoreInteractor.unsubscribe();
      driveStoreInteractor.setParameters(store.getStoreId());
      driveStoreInteractor.execute(new StoreSelectSubscriber());
    }
  }

  /**
   * Besides the base registration, the view is kept as mapView and passed to setmView; every
   * subscriber in this class calls mapView, so this must run before any search.
   */
  @Override public void setView(IStoreMapView view) {
    super.setView(view);
    this.mapView = view;
    this.setmView(view);
  }

  /**
   * Handles one page of a nearby search and, when paging is on, chains the next page itself.
   */
  private class NearbyStoresPagingSubscriber
      extends DefaultSubscriber<WoosmapStoreResponseEntity> {
    private double latitude;
    private double longitude;
    private boolean showNotFound;
    private boolean pagingEnabled;
    /**
     * 1-based page index, which also scales the radius in searchWoosmapStores.
     */
    private int page;

    /**
     * Searches around the given point, widening the radius page by page
     * while no feature is found and paging is enabled.
     *
     * @param latitude the given latitude
     * @param longitude the given longitude
     * @param showNotFound the given showNotFound
     */
    public NearbyStoresPagingSubscriber(double latitude, double longitude,
        boolean showNotFound, boolean pagingEnabled, int page) {
      this.latitude = latitude;
      this.longitude = longitude;
      this.showNotFound = showNotFound;
      this.pagingEnabled = pagingEnabled;
      this.page = page;
    }

    @Override public void onNext(WoosmapStoreResponseEntity result) {
      super.onNext(result);
      // An empty feature list, with paging on and page below 100, requests the next page with the
      // same settings, so the widest radius asked for is 100 * 20000. At page 100, or with paging
      // off, an empty result falls through and is shown, raising the not-found error when
      // showNotFound is set; a null features list skips paging too.
      if (result != null && result.getFeatures() != null && result.getFeatures()
          .isEmpty()
          && pagingEnabled && page < 100) {
        searchWoosmapStores(latitude, longitude, showNotFound,
            pagingEnabled, page + 1);
      } else if (result != null) {
        // Progress is hidden only here, on the final page; intermediate pages leave the indicator
        // shown by each onStart.
        mapView.hideProgress();
        List<StoreEntity> list = new ArrayList<>();
        for (StoreEntity store : result.getStores()) {
          // Keeps only stores whose ship condition is set and is not Lad; stores without one are
          // dropped as well.
          if (store.getShipCond() != null
              && ShipCondEntity.Lad != store.getShipCond()) {
            list.add(store);
          }
        }
        if (list.isEmpty() && showNotFound) {
          mapView.showError(R.string.store_map_store_not_found);
        }
        // The same list becomes the presenter's list and both Statics lists, which onCheckFinished
        // later reuses.
        storeList = list;
        Statics.storeEntities = list;
        Statics.filteredStores = list;
        LinkedHashMap<String, List<StoreEntity>> searchResults =
            new LinkedHashMap<>();
        searchResults.put(
            mapView.getViewContext().getString(R.string.store_list_search_result,
                list.size()), list);
        Statics.computeStoreDistances(list);
        // Unlike the bounds search, this centres the map on the searched point before drawing the
        // stores.
        mapView.centerMap(latitude, longitude);
        mapView.showStores(list, true);
      }
    }

    @Override public void onError(Throwable e) {
      super.onError(e);
      mapView.hideProgress();
      // A 403 is recorded in ErrorManager under StoreList; other errors only hide progress.
      if (e instanceof HttpException) {
        int code = ((HttpException) e).code();
        if (code == 403) {
          ErrorManager.getInstance().addError403("StoreList");
        }
      }
    }

    @Override public void onStart() {
      super.onStart();
      mapView.showProgress();
    }
  }

  /**
   * Single-shot search used by searchInBounds, with no paging, no progress indicator and no
   * recentring.
   */
  private class NearbyStoresSubscriber
      extends DefaultSubscriber<WoosmapStoreResponseEntity> {
    private double latitude;
    private double longitude;
    private boolean showNotFound;

    public NearbyStoresSubscriber(double latitude, double longitude,
        boolean showNotFound) {
      this.latitude = latitude;
      this.longitude = longitude;
      this.showNotFound = showNotFound;
    }

    @Override public void onNext(WoosmapStoreResponseEntity result) {
      super.onNext(result);
      if (result != null) {
        List<StoreEntity> list = new ArrayList<>();
        for (StoreEntity store : result.getStores()) {
          if (store.getShipCond() != null
              && ShipCondEntity.Lad != store.getShipCond()) {
            list.add(store);
          }
        }
        if (list.isEmpty() && showNotFound) {
          mapView.showError(R.string.store_map_store_not_found);
        }
        storeList = list;
        Statics.storeEntities = list;
        Statics.filteredStores = list;
        // The bounds center is stored as the user point, as searchNearby does for its point.
        Statics.userLatitude = latitude;
        Statics.userLongitude = longitude;
        LinkedHashMap<String, List<StoreEntity>> searchResults =
            new LinkedHashMap<>();
        searchResults.put(
            mapView.getViewContext().getString(R.string.store_list_search_result,
                list.size()), list);
        Statics.computeStoreDistances(list);
        mapView.showStores(list, false);
      }
    }

    @Override public void onError(Throwable e) {
      super.onError(e);
      // Same 403 bookkeeping as the paging search; no progress was shown, so none is hidden.
      if (e instanceof HttpException) {
        int code = ((HttpException) e).code();
        if (code == 403) {
          ErrorManager.getInstance().addError403("StoreList");
        }
      }
    }

    @Override public void onStart() {
      super.onStart();
    }
  }

  /**
   * Completes loadStoreWithDistances by stamping the caller's two distances onto the fetched
   * store.
   */
  private class StoreDistanceSubscriber extends DefaultSubscriber<StoreEntity> {
    private float distanceWithUser;
    private float distanceWithCurrentLocation;

    public StoreDistanceSubscriber(float distanceWithUser,
        float distanceWithCurrentLocation) {
      this.distanceWithUser = distanceWithUser;
      this.distanceWithCurrentLocation = distanceWithCurrentLocation;
    }

    @Override public void onNext(StoreEntity result) {
      super.onNext(result);
      mapView.hideProgress();
      result.setDistanceWithUser(distanceWithUser);
      result.setDistanceWithCurrentLocation(distanceWithCurrentLocation);
      mapView.displayStore(result);
    }

    @Override public void onError(Throwable e) {
      super.onError(e);
      mapView.hideProgress();
    }

    @Override public void onStart() {
      super.onStart();
      mapView.showProgress();
    }
  }

  /**
   * Completes the generic setStore path by passing the fetched store and this view to the
   * superclass selectStore; a null result only hides progress.
   */
  private class StoreSelectSubscriber extends DefaultSubscriber<StoreEntity> {

    @Override public void onNext(StoreEntity result) {
      super.onNext(result);
      mapView.hideProgress();
      if (result != null) {
        // Once the selection completes, ActionCompleteSubscriber opens the home screen.
        selectStore(result, null, mapView,
            new ActionCompleteSubscriber());
      }
    }

    @Override public void onError(Throwable e) {
      super.onError(e);
      mapView.hideProgress();
    }

    @Override public void onStart() {
      super.onStart();
      mapView.showProgress();
    }
  }

  /**
   * Raw DefaultSubscriber, so any emitted object counts as completion and sends the user home.
   */
  private class ActionCompleteSubscriber extends DefaultSubscriber {
    @Override public void onNext(Object object) {
      super.onNext(object);
      mapView.hideProgress();
      mapView.goToHome();
    }

    @Override public void onError(Throwable e) {
      super.onError(e);
      mapView.hideProgress();
    }

    @Override public void onStart() {
      super.onStart();
      mapView.showProgress();
    }
  }

  /**
   * Uses only the first geocoded address and starts a paged nearby search there that reports an
   * empty result. A null list is treated as a network error and an empty one as not found.
   */
  private class AddressSearchSubscriber
      extends DefaultSubscriber<List<Address>> {
    @Override public void onNext(List<Address> result) {
      super.onNext(result);
      mapView.hideProgress();
      if (result != null) {
        Iterator<Address> iterator = result.iterator();
        if (iterator.hasNext()) {
          Address address = iterator.next();
          // The isWalkerActive flag is cleared before searching around the typed address.
          Statics.isWalkerActive = false;
          searchNearby(address.getLatitude(), address.getLongitude(), true, true);
        } else {
          mapView.showError(R.string.store_map_store_not_found);
        }
      } else {
        mapView.showError(R.string.store_map_network_error);
      }
    }

    /**
     * Any geocoding failure is reported as a network error.
     */
    @Override public void onError(Throwable e) {
      super.onError(e);
      mapView.hideProgress();
      mapView.showError(R.string.store_map_network_error);
    }

    @Override public void onStart() {
      super.onStart();
      mapView.showProgress();
    }
  }

  /**
   * Ends a store code search: a hit opens the private store dialog, while no hit or an error
   * retries the same text as an address.
   */
  private class StoreCodeSearchSubscriber
      extends DefaultSubscriber<WoosmapStoreResponseEntity> {

    private String storeCode;

    public StoreCodeSearchSubscriber(String storeCode) {
      this.storeCode = storeCode;
    }

    @Override public void onNext(WoosmapStoreResponseEntity results) {
      super.onNext(results);
      if (results != null && results.getStores() != null
          && !results.getStores().isEmpty()) {
        // The first matching store is offered in the private-store dialog; any further matches are ignored.
        final StoreEntity entity = results.getStores().get(0);
        mapView.showPrivateStoreDialog(entity);
        // Progress is hidden only on a hit; on the fallback, the address search shows and hides it
        // itself.
        mapView.hideProgress();
      } else {
        // Example: a code that matches no private store, such as a town name, is geocoded with the
        // country code appended and then searched nearby.
        searchByAddress(storeCode);
      }
    }

    @Override public void onError(Throwable throwable) {
      super.onError(throwable);
      searchByAddress(storeCode);
    }

    @Override public void onStart() {
      super.onStart();
      mapView.showProgress();
    }
  }
}
