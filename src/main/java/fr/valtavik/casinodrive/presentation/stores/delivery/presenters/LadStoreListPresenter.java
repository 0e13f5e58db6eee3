/*
 * Drives the LAD store picker: name searches and zone choices go through the shared
 * woosmapStoresInteractor, and each response comes back to a private subscriber class that shows
 * progress, results or a zone-not-found message on the view. A name search caches the response's
 * features, which loadStoresForZone later reads to tell whether a single-store zone delivers
 * through OCADOSOLUTION. When onCheckFinished runs and checkVersionIfNeeded returns false, the
 * full LAD stores list is fetched and kept in stores, which setStore uses to match a picked store
 * by id before handing it to the superclass's selectStore. setView must be called before any
 * method that reaches the view, because the view field is null until then.
 */
package fr.valtavik.casinodrive.presentation.stores.delivery.presenters;

import fr.valtavik.casinodrive.data.stores.entities.GetLadStoresResponseEntity;
import fr.valtavik.casinodrive.data.stores.entities.ShipCondEntity;
import fr.valtavik.casinodrive.data.stores.entities.StoreEntity;
import fr.valtavik.casinodrive.data.stores.entities.TransportZoneEntity;
import fr.valtavik.casinodrive.data.stores.entities.WoosmapDeliveryStoresEntity;
import fr.valtavik.casinodrive.data.stores.entities.WoosmapStoreEntity;
import fr.valtavik.casinodrive.data.stores.entities.WoosmapStoreResponseEntity;
import fr.valtavik.casinodrive.data.stores.entities.WoosmapUrlsEntity;
import fr.valtavik.casinodrive.domain.basket.interactors.ResetLocaBasketInteractor;
import fr.valtavik.casinodrive.domain.common.interactors.DefaultSubscriber;
import fr.valtavik.casinodrive.domain.contribution.interactors.GetContributionsInteractor;
import fr.valtavik.casinodrive.domain.contribution.models.Contribution;
import fr.valtavik.casinodrive.domain.product.interactors.ResetCatalogInteractor;
import fr.valtavik.casinodrive.domain.stores.enums.WoosmapStoreType;
import fr.valtavik.casinodrive.domain.stores.interactors.GetLadStoresInteractor;
import fr.valtavik.casinodrive.domain.stores.interactors.GetWoosmapStoresWithQueryInteractor;
import fr.valtavik.casinodrive.domain.stores.interactors.SearchLadStoreInteractor;
import fr.valtavik.casinodrive.presentation.common.models.Statics;
import fr.valtavik.casinodrive.presentation.stores.common.SelectStorePresenter;
import fr.valtavik.casinodrive.presentation.stores.delivery.views.ILadStoreListView;
import fr.valtavik.casinodrive.presentation.utils.string.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class LadStoreListPresenter extends SelectStorePresenter implements ILadStoreListPresenter {

    private ILadStoreListView view;

    /**
     * Zone last passed to loadStoresForZone; setStore hands it to selectStore, and it is still
     * null if no zone has been loaded yet.
     */
    private TransportZoneEntity selectedTransportZone;
    /**
     * Features from the latest name search response; isOcadoDeliveryStore scans them, and while
     * this is null it always answers false.
     */
    private List<WoosmapStoreEntity> features;

    /**
     * Set from the LAD stores response at the same time as stores.
     */
    private List<TransportZoneEntity> transportZones;
    /**
     * Filled by GetLadStoresSubscriber after the version check finishes. It stays null until then,
     * and setStore's fallback loop matches nothing.
     */
    private List<StoreEntity> stores;

    private GetContributionsInteractor contributionsInteractor;
    private SearchLadStoreInteractor searchLadStoreInteractor;
    /**
     * Shared by searchByName and both zone queries in loadStoresForZone, each time with different
     * parameters and a different subscriber, so each use unsubscribes it first.
     */
    private GetWoosmapStoresWithQueryInteractor woosmapStoresInteractor;
    private GetLadStoresInteractor ladStoresInteractor;

    public LadStoreListPresenter(ResetLocaBasketInteractor resetBasketInteractor, ResetCatalogInteractor resetCatalogInteractor,
                                 GetContributionsInteractor contributionsInteractor,
                                 SearchLadStoreInteractor searchLadStoreInteractor,
                                 GetWoosmapStoresWithQueryInteractor woosmapStoresInteractor,
                                 GetLadStoresInteractor ladStoresInteractor) {
        // contributionsInteractor goes to the superclass and is also kept here for
        // loadContributions and destroy.
        super(resetBasketInteractor, resetCatalogInteractor, contributionsInteractor);
        this.contributionsInteractor = contributionsInteractor;
        this.searchLadStoreInteractor = searchLadStoreInteractor;
        this.woosmapStoresInteractor = woosmapStoresInteractor;
        this.ladStoresInteractor = ladStoresInteractor;
    }

    @Override
    public void loadStoresForZone(TransportZoneEntity abstractZone) {

        selectedTransportZone = abstractZone;
        // Branches on how many store ids the zone lists: none shows the not-found message, one is
        // checked for OCADO delivery or looked up alone, and several are looked up together.
        // getStores must be non-null here, since size() is called on it first.
        if(abstractZone.getStores().size()==0){
            view.showZoneNotFound();
        }else if(abstractZone.getStores().size()==1){
            // The OCADO check only succeeds if an earlier name search cached features for this
            // zone id; otherwise the single store is queried.
            if(isOcadoDeliveryStore(abstractZone.getId(),abstractZone.getStores().get(0))){
                loadCommercePopinContributions();
            }else {
                woosmapStoresInteractor.unsubscribe();
                // A single id is sent without brackets, so id 12 gives idstore:12, and
                // SingleLadStoreSubscriber then routes the first LAD result through setStore.
                woosmapStoresInteractor.setParameters("idstore:" + abstractZone.getStores().get(0), WoosmapStoreType.STORES);
                woosmapStoresInteractor.execute(new SingleLadStoreSubscriber());
            }
        }else {
            // Builds a "[id1,id2,...]" list for the idstore query
            String stores = "";
            if (abstractZone.getStores() != null) {
                for (String store : abstractZone.getStores()) {
                    // The first pass opens the bracket and later passes add a comma: ids 12 and 34
                    // give [12,34 here and idstore:[12,34] once the closing bracket is added
                    // below.
                    stores = stores == "" ? "[" : stores + ",";
                    stores += store;
                }
            }

            woosmapStoresInteractor.unsubscribe();
            woosmapStoresInteractor.setParameters("idstore:" + stores + "]",
                    WoosmapStoreType.STORES);
            // LadStoresListSubscriber shows every LAD store in the result as a list instead of
            // choosing one.
            woosmapStoresInteractor.execute(new LadStoresListSubscriber());
        }
    }

    @Override
    public void destroy() {
        // Superclass cleanup runs first, then each interactor held here is unsubscribed, skipping
        // any that is null.
        super.destroy();
        if (contributionsInteractor != null) {
            contributionsInteractor.unsubscribe();
        }

        if (searchLadStoreInteractor != null) {
            searchLadStoreInteractor.unsubscribe();
        }

        if (woosmapStoresInteractor != null) {
            woosmapStoresInteractor.unsubscribe();
        }

        if (ladStoresInteractor != null) {
            ladStoresInteractor.unsubscribe();
        }
    }

    @Override
    public void searchByName(String query) {

        // The query is sent even under three characters; the flag only travels to showZones, so
        // abc gives true and ab gives false. query must be non-null.
        boolean minLengthReached = query.length() >= 3;

        woosmapStoresInteractor.unsubscribe();
        // The CITIES query's response supplies both the zones shown to the user and the features
        // later read by isOcadoDeliveryStore.
        woosmapStoresInteractor.setParameters("name:" + query, WoosmapStoreType.CITIES);
        woosmapStoresInteractor.execute(new CityStoresSubscriber(minLengthReached));
    }

    @Override
    public void onCheckFinished() {
        // The LAD stores list is requested only when checkVersionIfNeeded returns false; otherwise
        // stores stays null and setStore's id fallback finds nothing.
        if (!checkVersionIfNeeded()) {
            ladStoresInteractor.execute(new GetLadStoresSubscriber());
        }
    }

    @Override
    public void loadContributions() {
        // A cached onboarding list in Statics skips the request; otherwise contributions are
        // fetched with the mcom and onboarding sources, and ContributionsSubscriber shows them, or
        // calls showContribution with null on error.
        if (Statics.getOnBoardingContributions() != null) {
            showContribution(Statics.getOnBoardingContributions());
        }else {
            contributionsInteractor.setRequestParams(Statics.mcomSource, Statics.mcomSource, null, Statics.onboardingSource);
            contributionsInteractor.execute(new ContributionsSubscriber());
        }
    }

    @Override
    public void setStore(StoreEntity store) {
        // Routes by solution. OCADOSOLUTION loads the commerce popin. VTEXSOLUTION and MCPSOLUTION
        // show their solution dialog, each with the HomeDelivery URL. Any other solution is matched
        // by id against the loaded stores.
        if (StringUtils.areEqual(store.getSolution(), "OCADOSOLUTION")) {
            loadCommercePopinContributions();
        }else if (StringUtils.areEqual(store.getSolution(), "VTEXSOLUTION")) {
            showVtexSolutionDialog(getHomeDeliveryUrl(store.getUrlsList()));
        }else if (StringUtils.areEqual(store.getSolution(), "MCPSOLUTION")) {
            showMcpSolutionDialog(getHomeDeliveryUrl(store.getUrlsList()));
        }else {
            // The matching entry from the LAD stores response is passed on, not the argument
            // itself; a null list makes the loop empty, so nothing happens.
            for (StoreEntity dbStore : stores != null ? stores : new ArrayList<StoreEntity>()) {
                if (dbStore != null && StringUtils.areEqual(dbStore.getStoreId(), store.getStoreId())) {
                    // FinishSubscriber closes the view once selection emits; selectedTransportZone
                    // may still be null here if no zone was loaded.
                    selectStore(dbStore, selectedTransportZone, view, new FinishSubscriber());
                    break;
                }
            }
        }
    }

    @Override
    public void setView(ILadStoreListView v) {
        // The same view goes to the superclass through both setView and setmView and is kept
        // locally for the subscribers below.
        super.setView(v);
        view = v;
        setmView(v);
    }

    /**
     * Receives the LAD stores list requested by onCheckFinished, with progress shown on start and
     * hidden on result or error; a null response leaves transportZones and stores unchanged.
     */
    private class GetLadStoresSubscriber extends DefaultSubscriber<GetLadStoresResponseEntity> {

        @Override
        public void onNext(GetLadStoresResponseEntity getLadStoresResponse) {
            super.onNext(getLadStoresResponse);
            view.hideProgress();
            if (getLadStoresResponse != null) {
                transportZones = getLadStoresResponse.getTransportZones();
                stores = getLadStoresResponse.getStores();
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.hideProgress();
        }

        @Override
        public void onStart() {
            super.onStart();
            view.showProgress();
        }
    }

    /**
     * Handles the single-store zone query: the first store whose ShipCond is Lad goes through
     * setStore, so its solution decides between popin, dialog or id match; no such store, or a
     * null response or store list, shows zone not found.
     */
    private class SingleLadStoreSubscriber extends DefaultSubscriber<WoosmapStoreResponseEntity> {

        @Override
        public void onNext(WoosmapStoreResponseEntity woosmapStoreResponse) {
            super.onNext(woosmapStoreResponse);
            view.hideProgress();
            if (woosmapStoreResponse != null && woosmapStoreResponse.getStores()!=null) {
                StoreEntity currentLADStore=null;
                for (StoreEntity store : woosmapStoreResponse.getStores()) {
                    if (store != null && store.getShipCond() != null && store.getShipCond() == ShipCondEntity.Lad) {
                        currentLADStore=store;
                        break;
                    }
                }
                if(currentLADStore!=null){
                    setStore(currentLADStore);
                }else {
                    view.showZoneNotFound();
                }
            }
            else {
                view.showZoneNotFound();
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.hideProgress();
        }

        @Override
        public void onStart() {
            super.onStart();
            view.showProgress();
        }
    }

    /**
     * Handles the multi-store zone query: keeps every non-null store whose ShipCond is Lad, in
     * response order, and shows them, or the not-found message when none remain.
     */
    private class LadStoresListSubscriber extends DefaultSubscriber<WoosmapStoreResponseEntity> {

        @Override
        public void onNext(WoosmapStoreResponseEntity woosmapStoreResponse) {
            super.onNext(woosmapStoreResponse);
            view.hideProgress();
            if (woosmapStoreResponse != null && woosmapStoreResponse.getStores()!=null) {
                List<StoreEntity> currentLADStores = new ArrayList<>();
                for (StoreEntity store : woosmapStoreResponse.getStores()) {
                    if (store != null && store.getShipCond()!= null && store.getShipCond() == ShipCondEntity.Lad) {
                        currentLADStores.add(store);
                    }
                }

                if (!currentLADStores.isEmpty()) {
                    view.showStores(currentLADStores);
                } else {
                    view.showZoneNotFound();
                }
            } else {
                view.showZoneNotFound();
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.hideProgress();
        }

        @Override
        public void onStart() {
            super.onStart();
            view.showProgress();
        }
    }

    /**
     * Handles name searches without a progress indicator; zones go to showZones with the length
     * flag and features are cached for isOcadoDeliveryStore, while a null response keeps the
     * previous features. Errors go to the base subscriber only.
     */
    private class CityStoresSubscriber extends DefaultSubscriber<WoosmapStoreResponseEntity> {

        /**
         * Fixed when the search starts, so the flag matches the query that produced this response.
         */
        boolean minLengthReached;

        public CityStoresSubscriber(boolean minLengthReached){
            this.minLengthReached = minLengthReached;

        }

        @Override
        public void onNext(WoosmapStoreResponseEntity woosmapStoreResponse) {
            super.onNext(woosmapStoreResponse);
            if (woosmapStoreResponse != null) {
                view.showZones(woosmapStoreResponse.getTransportZones(), minLengthReached);
            }
            if(woosmapStoreResponse != null){
                features = woosmapStoreResponse.getFeatures();
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }

        @Override
        public void onStart() {
            super.onStart();
        }
    }

    /**
     * Raw-typed subscriber for selectStore: any emitted value hides progress and closes the view,
     * while an error only hides progress and leaves the screen open.
     */
    private class FinishSubscriber extends DefaultSubscriber {

        @Override
        public void onNext(Object o) {
            super.onNext(o);
            view.hideProgress();
            view.finish();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.hideProgress();
        }

        @Override
        public void onStart() {
            super.onStart();
            view.showProgress();
        }
    }

    /**
     * Fetched contributions are shown on success; on error showContribution runs with null, so
     * showWebPage is still called with empty content and label.
     */
    private class ContributionsSubscriber extends DefaultSubscriber<List<Contribution>> {

        @Override
        public void onNext(List<Contribution> contributions) {
            super.onNext(contributions);
            view.hideProgress();
            showContribution(contributions);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.hideProgress();
            showContribution(null);
        }

        @Override
        public void onStart() {
            super.onStart();
            view.showProgress();
        }
    }

    /**
     * Shows the first action of the first contribution named Mob_ChoixRetraitLAD that has at least
     * one action; with a null list, no match or no actions, showWebPage gets empty content and an
     * empty label.
     */
    private void showContribution(List<Contribution> contributions) {

        boolean contributionExist = false;

        if (contributions != null) {
            for(Contribution contribution : contributions) {
                if (StringUtils.areEqual(contribution.getName(), "Mob_ChoixRetraitLAD") &&
                        contribution.getActions() != null &&
                        contribution.getActions().size() > 0){
                    view.showWebPage(contribution.getActions().get(0).getHtmlContent(), contribution.getActions().get(0).getLabel());
                    contributionExist = true;
                    break;
                }
            }
        }
        if (!contributionExist) {
            view.showWebPage("", "");
        }
    }

    /**
     * Returns the value of the first entry whose key is MobileApp and whose param is HomeDelivery,
     * both compared ignoring case, or the text none when no entry matches. The list and each
     * entry's key and param must be non-null, since they are dereferenced directly.
     */
    private String getHomeDeliveryUrl(List<WoosmapUrlsEntity> urls) {
        if (urls.stream().anyMatch(urlEntity -> urlEntity.getKey().equalsIgnoreCase("MobileApp") && urlEntity.getParam().equalsIgnoreCase("HomeDelivery"))) {
            return urls.stream().filter(urlEntity -> urlEntity.getKey().equalsIgnoreCase("MobileApp") && urlEntity.getParam().equalsIgnoreCase("HomeDelivery")).findFirst().get().getValue();
        }
        return "none";
    }

    /**
     * True only when a cached feature whose store id equals cityId, ignoring case, lists a
     * delivery store with storeId whose solution is OCADOSOLUTION; a null cache, an empty id or no
     * match gives false. Both ids must be non-null.
     */
    private boolean isOcadoDeliveryStore(String cityId, String storeId){
        if (features != null && !cityId.isEmpty() && !storeId.isEmpty()) {
            for (WoosmapStoreEntity woosmapStoreEntity : features) {
                if ((woosmapStoreEntity != null)
                        && (woosmapStoreEntity.getProperties()!= null)
                        && (cityId.equalsIgnoreCase(woosmapStoreEntity.getProperties().getStoreId()))
                        && woosmapStoreEntity.getProperties().getUserProperties() != null
                        && woosmapStoreEntity.getProperties().getUserProperties().getDeliveryStores() != null) {
                    for (WoosmapDeliveryStoresEntity woosmapDeliveryStoresEntity : woosmapStoreEntity.getProperties().getUserProperties().getDeliveryStores()) {
                        if (woosmapDeliveryStoresEntity != null && StringUtils.areEqual(woosmapDeliveryStoresEntity.getStoreId(), storeId)) {
                            // Returns on the first id match even when its solution is not
                            // OCADOSOLUTION, so later entries with the same id are never checked.
                            return StringUtils.areEqual(woosmapDeliveryStoresEntity.getSolution(), "OCADOSOLUTION");
                        }
                    }
                }
            }
        }
        return false;
    }

}
