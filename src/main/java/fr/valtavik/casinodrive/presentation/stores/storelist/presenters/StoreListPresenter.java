/*
 * Finds stores for a list view around a point, by private store code or by geocoded address, and
 * hands a chosen store to the inherited selection flow. Each request runs through an interactor
 * whose subscriber reports to the view, and subscribers chain: a code search falls back to an
 * address lookup, which starts a nearby search, which reruns itself with a wider radius while
 * empty. Results are cached in shared Statics fields so onCheckFinished can redraw the list
 * without a new request. setView must come before any request, since every subscriber calls
 * storeListView.
 */
package fr.valtavik.casinodrive.presentation.stores.storelist.presenters;

import android.location.Address;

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
import fr.valtavik.casinodrive.presentation.common.ITApplication;
import fr.valtavik.casinodrive.presentation.common.models.Statics;
import fr.valtavik.casinodrive.presentation.stores.common.SelectStorePresenter;
import fr.valtavik.casinodrive.presentation.stores.storelist.views.IStoreListView;
import fr.valtavik.casinodrive.presentation.utils.configdepartments.DepartmentsHelper;
import fr.valtavik.casinodrive.presentation.utils.configdepartments.data.Department;
import fr.valtavik.casinodrive.presentation.utils.countries.CountriesHelper;
import fr.valtavik.casinodrive.presentation.utils.preferences.PreferencesHelper;
import fr.valtavik.casinodrive.presentation.utils.string.StringUtils;
import fr.valtavik.casinodrive.presentation.utils.zentatix.ZentaTixUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import retrofit2.adapter.rxjava.HttpException;

public class StoreListPresenter extends SelectStorePresenter implements IStoreListPresenter {

    /**
     * Same object as the view passed to the parent, kept with its own type for the
     * store-list-specific calls.
     */
    private IStoreListView storeListView;

    private GetMapsLocationInteractor mapsLocationInteractor;
    private GetDriveStoreInteractor driveStoreInteractor;
    private GetWoosmapStoresWithQueryAndCoordinateInteractor woosmapCoordinateInteractor;
    private GetWoosmapStoresWithQueryInteractor woosmapQueryInteractor;

    /**
     * Last list set by a nearby search or restored from Statics; isStoreListNullOrEmpty reads it.
     */
    private List<StoreEntity> stores;

    public StoreListPresenter(ResetLocaBasketInteractor resetBasketInteractor,
                              ResetCatalogInteractor resetCatalogInteractor,
                              GetMapsLocationInteractor mapsLocationInteractor,
                              GetDriveStoreInteractor driveStoreInteractor,
                              GetWoosmapStoresWithQueryAndCoordinateInteractor woosmapCoordinateInteractor,
							  GetContributionsInteractor getContributionsInteractor,
                              GetWoosmapStoresWithQueryInteractor woosmapQueryInteractor) {
        super(resetBasketInteractor, resetCatalogInteractor, getContributionsInteractor);
        this.mapsLocationInteractor = mapsLocationInteractor;
        this.driveStoreInteractor = driveStoreInteractor;
        this.woosmapCoordinateInteractor = woosmapCoordinateInteractor;
        this.woosmapQueryInteractor = woosmapQueryInteractor;
    }

    /**
     * Computes distances, sorts the given list in place by numeric zip code, then groups stores
     * under their department's string form. The LinkedHashMap keeps groups in the order each
     * department is first met, which follows the zip order. Stores without an address, or whose
     * zip code maps to no department, are left out.
     */
    private LinkedHashMap<String, List<StoreEntity>> groupByDepartment(List<StoreEntity> stores) {
        LinkedHashMap<String, List<StoreEntity>> datas = new LinkedHashMap<>();
        Statics.computeStoreDistances(stores);
        Collections.sort(stores, new Comparator<StoreEntity>() {
            @Override
            public int compare(StoreEntity o1, StoreEntity o2) {
                return Integer.compare(zipCodeOrder(o1), zipCodeOrder(o2));
            }
        });
        for (StoreEntity store : stores) {
            if (store.getAddress() != null) {
                Department department = DepartmentsHelper.findDepartment(store.getAddress().getZipCode());
                if (department != null) {
                    if (datas.containsKey(department.toString())) {
                        if (datas.get(department.toString()) != null) {
                            datas.get(department.toString()).add(store);
                        }
                    } else {
                        List<StoreEntity> data = new ArrayList<>();
                        data.add(store);
                        datas.put(department.toString(), data);
                    }
                }
            }
        }
        return datas;
    }

    /**
     * Numeric zip code of the store; stores without address or numeric zip code sort last.
     */
    private static int zipCodeOrder(StoreEntity store) {
        try {
            if (store.getAddress() != null) {
                // Example: "12345" gives 12345; a null or non-numeric zip code throws, is logged
                // and falls through to Integer.MAX_VALUE.
                return Integer.parseInt(store.getAddress().getZipCode());
            }
        } catch (Exception e) {
            ITApplication.logException(e);
            e.printStackTrace();
        }
        return Integer.MAX_VALUE;
    }

    /**
     * Returns the value of the first entry whose key is MobileApp and whose param is Drive or
     * Pedestrian, all compared ignoring case, or "none" when no entry matches; the list is scanned
     * twice, once to test and once to fetch.
     */
    private String findWoosmapUrl(List<WoosmapUrlsEntity> urlsList) {
        if (urlsList.stream().anyMatch(u -> u.getKey().equalsIgnoreCase("MobileApp") && (u.getParam().equalsIgnoreCase("Drive") || u.getParam().equalsIgnoreCase("Pedestrian")))) {
            return urlsList.stream().filter(u -> u.getKey().equalsIgnoreCase("MobileApp") && (u.getParam().equalsIgnoreCase("Drive") || u.getParam().equalsIgnoreCase("Pedestrian"))).findFirst().get().getValue();
        }
        return "none";
    }

    private void fetchStoresPage(double latitude, double longitude, boolean showNotFound, boolean searchMoreIfEmptyResult, int page) {
        // Cancels any page still in flight so only the latest search reaches the view. The radius
        // argument is 20000 times the page, so page 3 asks for 60000, and the filter query keeps
        // only non-private stores.
        woosmapCoordinateInteractor.unsubscribe();
        woosmapCoordinateInteractor.setParameters(latitude, longitude, 20000 * page, "NOT user.isPrivate:TRUE", WoosmapStoreType.STORES);
        woosmapCoordinateInteractor.execute(new NearbyStoresSubscriber(latitude, longitude, showNotFound, searchMoreIfEmptyResult, page));
    }

    private void searchAddress(String address) {
        // Appends the current country code to the text before geocoding and records the search
        // with ZentaTixUtils; AddressSubscriber turns the first resolved address into a nearby
        // search.
        String countryCode = CountriesHelper.getCurrentCountry().getCountryCode();
        ZentaTixUtils.trackEvent("Drive_List", "Search Bar_Research", address);
        mapsLocationInteractor.setParameters(address + ", " + countryCode);
        mapsLocationInteractor.execute(new AddressSubscriber());
    }

    @Override
    public void destroy() {
        // Cancels all four interactors so no subscriber calls the view after the presenter is
        // destroyed.
        super.destroy();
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

    @Override
    public void searchStoreByCode(String code) {
        // Looks for a private store whose store code equals the input; StoreQuerySubscriber falls
        // back to treating the same text as an address when nothing comes back.
        woosmapQueryInteractor.unsubscribe();
        woosmapQueryInteractor.setParameters("user.isPrivate:TRUE AND user.storeCode:" + code, WoosmapStoreType.STORES);
        woosmapQueryInteractor.execute(new StoreQuerySubscriber(code));
    }

    @Override
    public void onCheckFinished() {
        // Which version check runs depends on whether ErrorManager has recorded too many 403
        // errors; when the chosen check returns true, nothing else here runs.
        if (ErrorManager.getInstance().hasTooMuchContribError403() ? shouldCheckVersionDefault() : checkVersionIfNeeded()) {
            return;
        }
        // With no cached stores nothing happens; otherwise distances are recomputed for the cached
        // lists before they are shown again.
        if (Statics.storeEntities != null) {
            stores = Statics.storeEntities;
            Statics.computeStoreDistances(stores);
            if (Statics.filteredStores != null) {
                Statics.computeStoreDistances(Statics.filteredStores);
                // A filtered list whose size differs from the full one is shown as a single result
                // section, e.g. 12 of 30 stores under a title holding 12; equal sizes count as no
                // filter, and the full list is grouped by department.
                if (Statics.filteredStores.size() != stores.size()) {
                    LinkedHashMap<String, List<StoreEntity>> datas = new LinkedHashMap<>();
                    datas.put(storeListView.getViewContext().getString(R.string.store_list_search_result, Statics.filteredStores.size()), Statics.filteredStores);
                    storeListView.showStores(datas);
                } else {
                    Statics.filteredStores = stores;
                    storeListView.showStores(groupByDepartment(Statics.filteredStores));
                }
                return;
            }

            // Reached only when stores are cached but no filtered list exists; reruns the search
            // at the last saved position without a not-found error.
            searchStoresAround(Statics.userLatitude, Statics.userLongitude, false, true);
        }
    }

    @Override
    public void searchStoresAround(double latitude, double longitude, boolean showNotFound, boolean searchMoreIfEmptyResult) {
        // The position is saved in Statics so onCheckFinished can repeat this search later.
        Statics.userLatitude = latitude;
        Statics.userLongitude = longitude;
        fetchStoresPage(latitude, longitude, showNotFound, searchMoreIfEmptyResult, 1);
    }

    @Override
    public boolean isStoreListNullOrEmpty() {
        return stores == null || stores.isEmpty();
    }

    @Override
    public void loadStoreWithDistance(String storeId, float distanceWithUser, float distanceWithCurrentLocation) {
        // The fetched store gets the two given distances attached before the view shows it as the
        // selected store.
        driveStoreInteractor.unsubscribe();
        driveStoreInteractor.setParameters(storeId);
        driveStoreInteractor.execute(new DistanceStoreSubscriber(distanceWithUser, distanceWithCurrentLocation));
    }

    @Override
    public void setStore(StoreEntity store) {
        // Three solution values are handled by the inherited dialogs or the contributions popup
        // and never reach driveStoreInteractor; any other value clears the saved transport zone,
        // reloads the store by id and then runs selectStore.
        if (StringUtils.areEqual(store.getSolution(), "OCADOSOLUTION")) {
            loadCommercePopinContributions();
        } else if (StringUtils.areEqual(store.getSolution(), "VTEXSOLUTION")) {
            showVtexSolutionDialog(findWoosmapUrl(store.getUrlsList()));
        } else if (StringUtils.areEqual(store.getSolution(), "MCPSOLUTION")) {
            showMcpSolutionDialog(findWoosmapUrl(store.getUrlsList()));
        } else {
            PreferencesHelper.setTransportZoneSelected(null);
            driveStoreInteractor.unsubscribe();
            driveStoreInteractor.setParameters(store.getStoreId());
            driveStoreInteractor.execute(new StoreByIdSubscriber());
        }
    }

    @Override
    public void setView(IStoreListView view) {
        // Registers the view with both inherited setters and keeps the typed reference the
        // subscribers use.
        super.setView(view);
        storeListView = view;
        this.setmView(view);
    }

    /**
     * Carries the search arguments so a retry can reissue the same request with the next page.
     */
    private class NearbyStoresSubscriber extends DefaultSubscriber<WoosmapStoreResponseEntity> {

        private double latitude;
        private double longitude;
        private boolean showNotFound;
        private boolean searchMoreIfEmptyResult;
        private int page;

        public NearbyStoresSubscriber(double latitude, double longitude, boolean showNotFound, boolean searchMoreIfEmptyResult, int page) {
            this.latitude = latitude;
            this.longitude = longitude;
            this.showNotFound = showNotFound;
            this.searchMoreIfEmptyResult = searchMoreIfEmptyResult;
            this.page = page;
        }

        @Override
        public void onNext(WoosmapStoreResponseEntity storesFeatures) {
            super.onNext(storesFeatures);
            storeListView.hideProgress();
            // Widen the search radius page by page while no store is found
            if (storesFeatures != null && storesFeatures.getFeatures() != null && storesFeatures.getFeatures().isEmpty() && searchMoreIfEmptyResult && page < 100) {
                // Retries stop at page 100, whose radius is 2000000; a null features list skips
                // the retry and goes on to the list handling.
                fetchStoresPage(latitude, longitude, showNotFound, searchMoreIfEmptyResult, page + 1);
                return;
            }
            if (storesFeatures != null) {
                List<StoreEntity> list = new ArrayList<>();
                for (StoreEntity storeEntity : storesFeatures.getStores()) {
                    // Keeps only stores with a ship condition other than Lad; the retry above
                    // tests the features list while this list comes from getStores, so a non-empty
                    // response can still end up empty here.
                    if (storeEntity.getShipCond() != null && ShipCondEntity.Lad != storeEntity.getShipCond()) {
                        list.add(storeEntity);
                    }
                }
                // The not-found error appears only when showNotFound is set; the empty
                // list is shown either way.
                if (list.isEmpty() && showNotFound) {
                    storeListView.showError(R.string.store_map_store_not_found);
                }
                stores = list;
                // Full and filtered caches get the same list, so a later onCheckFinished sees
                // equal sizes and shows it grouped by department rather than as this single result
                // section.
                Statics.storeEntities = list;
                Statics.filteredStores = list;
                LinkedHashMap<String, List<StoreEntity>> datas = new LinkedHashMap<>();
                datas.put(storeListView.getViewContext().getString(R.string.store_list_search_result, list.size()), list);
                Statics.computeStoreDistances(list);
                storeListView.showStores(datas);
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            storeListView.hideProgress();
            if (e instanceof HttpException) {
                HttpException httpException = (HttpException) e;
                // A 403 is recorded with ErrorManager under the StoreList tag; other errors only
                // hide the progress.
                if (httpException.code() == 403) {
                    ErrorManager.getInstance().addError403("StoreList");
                }
            }
        }

        @Override
        public void onStart() {
            super.onStart();
            storeListView.showProgress();
        }
    }

    private class StoreQuerySubscriber extends DefaultSubscriber<WoosmapStoreResponseEntity> {

        private String query;

        public StoreQuerySubscriber(String query) {
            this.query = query;
        }

        @Override
        public void onNext(WoosmapStoreResponseEntity storesFeatures) {
            super.onNext(storesFeatures);
            // Null, missing or empty results fall back to an address search on the same text.
            if (storesFeatures == null || storesFeatures.getStores() == null || storesFeatures.getStores().isEmpty()) {
                storeListView.hideProgress();
                searchAddress(query);
            } else {
                // Only the first matching store is offered, through the private store dialog.
                StoreEntity store = storesFeatures.getStores().get(0);
                storeListView.showPrivateStoreDialog(store);
                storeListView.hideProgress();
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            storeListView.hideProgress();
            // Errors take the same address fallback as an empty result.
            searchAddress(query);
        }

        @Override
        public void onStart() {
            super.onStart();
            storeListView.showProgress();
        }
    }

    private class DistanceStoreSubscriber extends DefaultSubscriber<StoreEntity> {

        /**
         * Holds the two distances passed to loadStoreWithDistance until the store arrives.
         */
        private float distanceWithUser;
        private float distanceWithCurrentLocation;

        public DistanceStoreSubscriber(float distanceWithUser, float distanceWithCurrentLocation) {
            this.distanceWithUser = distanceWithUser;
            this.distanceWithCurrentLocation = distanceWithCurrentLocation;
        }

        @Override
        public void onNext(StoreEntity store) {
            super.onNext(store);
            storeListView.hideProgress();
            store.setDistanceWithUser(distanceWithUser);
            store.setDistanceWithCurrentLocation(distanceWithCurrentLocation);
            storeListView.showSelectedStore(store);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            storeListView.hideProgress();
        }

        @Override
        public void onStart() {
            super.onStart();
            storeListView.showProgress();
        }
    }

    private class AddressSubscriber extends DefaultSubscriber<List<Address>> {

        @Override
        public void onNext(List<Address> addresses) {
            super.onNext(addresses);
            storeListView.hideProgress();
            if (addresses != null) {
                Iterator<Address> iterator = addresses.iterator();
                // Only the first address is used; it starts a nearby search that does show the
                // not-found error, and clears isWalkerActive.
                if (iterator.hasNext()) {
                    Address address = iterator.next();
                    searchStoresAround(address.getLatitude(), address.getLongitude(), true, true);
                    Statics.isWalkerActive = false;
                    return;
                }
                // An empty list clears the shown stores and reports not found, while a null list
                // is treated as a network error.
                storeListView.clearStores();
                storeListView.showError(R.string.store_map_store_not_found);
            } else {
                storeListView.showError(R.string.store_map_network_error);
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            storeListView.hideProgress();
            storeListView.showError(R.string.store_map_network_error);
        }

        @Override
        public void onStart() {
            super.onStart();
            storeListView.showProgress();
        }
    }

    private class StoreByIdSubscriber extends DefaultSubscriber<StoreEntity> {

        @Override
        public void onNext(StoreEntity store) {
            super.onNext(store);
            storeListView.hideProgress();
            // A null store ends the flow silently; otherwise selectStore runs and reports through
            // StoreSelectionSubscriber.
            if (store != null) {
                selectStore(store, null, storeListView, new StoreSelectionSubscriber());
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            storeListView.hideProgress();
        }

        @Override
        public void onStart() {
            super.onStart();
            storeListView.showProgress();
        }
    }

    private class StoreSelectionSubscriber extends DefaultSubscriber {
        @Override
        public void onError(Throwable e) {
            super.onError(e);
            storeListView.hideProgress();
        }

        @Override
        public void onNext(Object item) {
            super.onNext(item);
            storeListView.hideProgress();
            // Any emitted item counts as a finished selection and sends the user to the home
            // screen.
            storeListView.goToHome();
        }

        @Override
        public void onStart() {
            super.onStart();
            storeListView.showProgress();
        }
    }
}
