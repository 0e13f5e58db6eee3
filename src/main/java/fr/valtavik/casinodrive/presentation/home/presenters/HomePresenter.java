/*
 * Drives the home screen: each public load or set method reads the selected store or user from
 * PreferencesHelper, configures one of the injected interactors and executes it with a private
 * subscriber, and that subscriber passes the result to the IHomeView given through setView. The
 * catalog, the basket and the home contributions are stored in Statics, and contribution lists
 * found there are reused instead of being requested again. Selecting a store through setStore ends
 * in a reload of loyalty, time slot, catalog, contributions, orders and basket, and a successful
 * catalog load also requests the home contributions. setView must be called before any load, since
 * every callback writes to homeView, and destroy unsubscribes every interactor.
 */
package fr.valtavik.casinodrive.presentation.home.presenters;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.data.contribution.dto.CustomData;
import fr.valtavik.casinodrive.data.orders.entities.NewOrderEntity;
import fr.valtavik.casinodrive.data.stores.entities.StoreEntity;
import fr.valtavik.casinodrive.data.stores.entities.StoreTimeSlotEntity;
import fr.valtavik.casinodrive.data.users.entities.LoyaltyEntity;
import fr.valtavik.casinodrive.data.users.entities.PreferenceEntity;
import fr.valtavik.casinodrive.data.users.entities.UserEntity;
import fr.valtavik.casinodrive.domain.basket.interactors.GetRemoteBasketInteractor;
import fr.valtavik.casinodrive.domain.basket.interactors.SetBasketItemInteractor;
import fr.valtavik.casinodrive.domain.basket.interactors.UpdateLocalBasketInteractor;
import fr.valtavik.casinodrive.domain.basket.models.BasketAndCart;
import fr.valtavik.casinodrive.domain.common.interactors.DefaultSubscriber;
import fr.valtavik.casinodrive.domain.contribution.interactors.GetContributionsInteractor;
import fr.valtavik.casinodrive.domain.contribution.interactors.GetContributionsSlidersInteractor;
import fr.valtavik.casinodrive.domain.contribution.models.Contribution;
import fr.valtavik.casinodrive.domain.contribution.models.ContributionActions;
import fr.valtavik.casinodrive.domain.orders.interactors.GetAllBoughtProductsInteractor;
import fr.valtavik.casinodrive.domain.orders.interactors.GetOrdersInteractor;
import fr.valtavik.casinodrive.domain.product.interactors.GetCatalogInteractor;
import fr.valtavik.casinodrive.domain.product.interactors.GetProductsByIdsInteractor;
import fr.valtavik.casinodrive.domain.product.models.Catalog;
import fr.valtavik.casinodrive.domain.product.models.Product;
import fr.valtavik.casinodrive.domain.stores.interactors.ConsumInitDeeplinkInteractor;
import fr.valtavik.casinodrive.domain.stores.interactors.GetStoreNextTimeSlotInteractor;
import fr.valtavik.casinodrive.domain.stores.interactors.SelectStoreInteractor;
import fr.valtavik.casinodrive.domain.stores.models.InitDeeplinkEntity;
import fr.valtavik.casinodrive.domain.user.interactors.GetLoyaltyInteractor;
import fr.valtavik.casinodrive.domain.user.interactors.GetUserInteractor;
import fr.valtavik.casinodrive.domain.user.interactors.SetOptinsInteractor;
import fr.valtavik.casinodrive.presentation.checkout.common.models.EventBasketAndCart;
import fr.valtavik.casinodrive.presentation.common.ITApplication;
import fr.valtavik.casinodrive.presentation.common.executors.RxBus;
import fr.valtavik.casinodrive.presentation.common.models.Statics;
import fr.valtavik.casinodrive.presentation.common.presenters.AddProductToBasketPresenter;
import fr.valtavik.casinodrive.presentation.home.views.IHomeView;
import fr.valtavik.casinodrive.presentation.utils.batch.BatchTracking;
import fr.valtavik.casinodrive.presentation.utils.preferences.PreferencesHelper;
import fr.valtavik.casinodrive.presentation.utils.string.StringUtils;
import fr.valtavik.casinodrive.presentation.utils.sync.models.CheckCatalogUpdatesTaskParameters;
import fr.valtavik.casinodrive.presentation.utils.sync.models.SYNC_ACTION;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import rx.Subscriber;
import timber.log.Timber;

/**
 * Presenter for the home view; adding products to the basket is delegated to the inherited
 * AddProductToBasketPresenter logic, and this class only adds a product-list refresh after each
 * add.
 */
public class HomePresenter extends AddProductToBasketPresenter implements IHomePresenter {

    /*pvt vars*/
    private final GetCatalogInteractor catalogInteractor;
    private final GetRemoteBasketInteractor remoteBasketInteractor;
    /**
     * Used for home contributions, deeplink content and RGPD content alike; each use calls
     * setRequestParams just before execute, and the same instance is also handed to the parent
     * constructor.
     */
    private final GetContributionsInteractor contributionsInteractor;
    private final GetStoreNextTimeSlotInteractor storeTimeSlotInteractor;
    private final GetLoyaltyInteractor loyaltyInteractor;
    private final GetOrdersInteractor ordersInteractor;
    private final GetProductsByIdsInteractor productsByIdsInteractor;
    private final GetAllBoughtProductsInteractor boughtProductsInteractor;
    private final SetOptinsInteractor optinsInteractor;
    private final ConsumInitDeeplinkInteractor deeplinkInteractor;
    private final SelectStoreInteractor selectStoreInteractor;
    private final GetUserInteractor userInteractor;
    private final GetContributionsSlidersInteractor contributionsSlidersInteractor;
    /**
     * Null until setView runs; every helper and subscriber callback below dereferences it without
     * a check.
     */
    private IHomeView homeView;
    /**
     * Filled by openContribution only when a deeplink is requested; deeplinkContributionName is
     * read later by showDeeplinkContent to choose which contribution in the response holds the
     * content.
     */
    private String deeplinkUrl;
    private String deeplinkContributionName;
    private boolean deeplinkIsMcom;

    /*ctor*/
    public HomePresenter(GetCatalogInteractor catalogInteractor,
                         GetRemoteBasketInteractor remoteBasketInteractor,
                         GetContributionsInteractor contributionsInteractor,
                         GetStoreNextTimeSlotInteractor storeTimeSlotInteractor,
                         GetLoyaltyInteractor loyaltyInteractor,
                         SetBasketItemInteractor setBasketItemInteractor,
                         GetProductsByIdsInteractor productsByIdsInteractor,
                         GetOrdersInteractor ordersInteractor,
                         GetAllBoughtProductsInteractor boughtProductsInteractor,
                         SetOptinsInteractor optinsInteractor,
                         ConsumInitDeeplinkInteractor deeplinkInteractor,
                         SelectStoreInteractor selectStoreInteractor,
                         GetUserInteractor userInteractor,
                         GetContributionsSlidersInteractor contributionsSlidersInteractor,
                         UpdateLocalBasketInteractor updateLocalBasketInteractor) {
        // The parent receives the basket-item, contributions and local-basket interactors, so the
        // contributions interactor is held by both this class and its parent.
        super(setBasketItemInteractor, contributionsInteractor, updateLocalBasketInteractor);
        this.catalogInteractor = catalogInteractor;
        this.remoteBasketInteractor = remoteBasketInteractor;
        this.contributionsInteractor = contributionsInteractor;
        this.storeTimeSlotInteractor = storeTimeSlotInteractor;
        this.loyaltyInteractor = loyaltyInteractor;
        this.productsByIdsInteractor = productsByIdsInteractor;
        this.ordersInteractor = ordersInteractor;
        this.boughtProductsInteractor = boughtProductsInteractor;
        this.optinsInteractor = optinsInteractor;
        this.deeplinkInteractor = deeplinkInteractor;
        this.selectStoreInteractor = selectStoreInteractor;
        this.userInteractor = userInteractor;
        this.contributionsSlidersInteractor = contributionsSlidersInteractor;
    }

    /*local methods*/
    private void loadPushProducts(Contribution c) {
        // Only the first action of the contribution is read; both callers have already checked
        // that the action list is non-empty. With no product list, nothing is requested and the
        // view is not updated.
        if (c.getActions().get(0).getProducts() != null) {
            List<String> proIds = new ArrayList<>();
            for (Product p: c.getActions().get(0).getProducts())
                proIds.add(p.getProductId());

            // Read before the request so PushProductSubscriber can still pass the label to the
            // view if the request fails.
            final String frontLabel = c.getActions().get(0).getFrontLabel();

            // The ids keep the order of the contribution's products, for example products P1, P2
            // give ["P1", "P2"].
            productsByIdsInteractor.setParameters(proIds);
            productsByIdsInteractor.execute(new PushProductSubscriber(c, frontLabel));
        }
    }

    /**
     * Splits one contribution list between the view's banner slider and its two bottom sliders; a
     * null list means the request failed and leaves the view as it is.
     */
    private void applyHomeContributions(List<Contribution> contributions) {
        if (contributions == null) { // impossible to get contributions
            return;
        }

        // setup the banner slider
        List<ContributionActions> actions = contributions.stream()
                .filter(p -> p.getName() != null && p.getName().contains("Mob_Banniere"))
                .map(Contribution::getActions)
                .filter(a -> a != null && !a.isEmpty())
                .map(a -> a.get(0))
                .collect(Collectors.toList());
        // Called even when no banner matched, with an empty list. Example: Mob_Banniere1 with two
        // actions and Mob_Banniere2 with none yield a list holding only the first action of
        // Mob_Banniere1.
        homeView.setBanners(actions);

        // setup the slider 1/2
        for (Contribution b: contributions) {
            if (b.getActions() != null &&
                    b.getActions().size() > 0) {
                if (StringUtils.equalsName(b.getName(), "Mob_SliderBottom1")) {
                    homeView.showContributionDetail(b.getActions().get(0));
                } else if (StringUtils.matches(b.getName(), "Mob_SliderBottom2")) {
                    homeView.showContribution(b.getActions().get(0));
                }
            }
        }
    }

    /**
     * Searches the deeplink response for the content to show in a message; exactly one of
     * showMessage or showError is called per response.
     */
    private void showDeeplinkContent(List<Contribution> contributions, String label) {
        if (contributions != null) {
            for (Contribution b : contributions) {
                // The contribution name is compared with deeplinkContributionName, which
                // openContribution sets before it starts the request whose result arrives here.
                if (StringUtils.matches(b.getName(), deeplinkContributionName)) {
                    if (b.getActions() != null &&
                            b.getActions().size() > 0) {
                        // Without a label, the first action wins as long as it has HTML content.
                        // Otherwise the actions are searched by label.
                        if (!StringUtils.hasValue(label) && b.getActions().get(0).getHtmlContent() != null) {
                            homeView.showMessage(b.getActions().get(0).getHtmlContent(), b.getActions().get(0).getLabel());
                            return;
                        } else {
                            // If no action of this contribution matches the label, the loop
                            // continues with the next contribution of the same name.
                            for (ContributionActions a: b.getActions()) {
                                if (StringUtils.matches(a.getLabel(), label)) {
                                    homeView.showMessage(a.getHtmlContent(), a.getLabel());
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached when the list is null, no contribution name matches, or no action matches the
        // label.
        homeView.showError(R.string.home_content_not_found);
    }

    /**
     * Starts one product request per push-product or selection contribution that has actions;
     * results arrive asynchronously in PushProductSubscriber.
     */
    private void applyMobContributions(List<Contribution> contributions) {
        if (contributions == null) { // impossible to get contributions
            return;
        }

        for (Contribution b: contributions) {
            if (b.getActions() != null &&
                    b.getActions().size() > 0) {
                if (StringUtils.equalsName(b.getName(), "Mob_PushProduct")) {
                    loadPushProducts(b);
                } else if (StringUtils.matches(b.getName(), "Mob_SelectionnesPourVous")) {
                    loadPushProducts(b);
                }
            }
        }
    }

    /**
     * Shows the first action of the first SP_RGPD_Contenu contribution that has actions.
     */
    private void showRgpdContent(List<Contribution> contributions) {
        if (contributions != null) {
            for (Contribution b: contributions) {
                if (StringUtils.matches(b.getName(), "SP_RGPD_Contenu")) {
                    if (b.getActions() != null &&
                            b.getActions().size() > 0) {
                        homeView.showDialog(b.getActions().get(0).getHtmlContent(),
                                b.getActions().get(0).getLabel());
                        return;
                    }
                }
            }
        }

        // Used for a null list, for a failed request (see RgpdContributionsSubscriber) and when
        // nothing matches, so the view always gets a dialog call.
        homeView.showDialog("", "");
    }

    /*pub methods*/
    @Override
    public void openContribution(String url, String contributionName, boolean isMcom, String label) {
        // Both cached lists must be present; if either is missing, both requests run again.
        if (Statics.getHomeContributions() != null && Statics.getHomeMobContributions() != null) { // do not download contributions twice
            applyHomeContributions(Statics.getHomeContributions());
            applyMobContributions(Statics.getHomeMobContributions());
        } else {
            // Without a selected store no contribution request is made, and the view keeps its
            // current content.
            StoreEntity currentStore = PreferencesHelper.getStoreSelected();
            if (currentStore != null) {
                contributionsSlidersInteractor.setRequestParams(currentStore.getStoreId(), Statics.homeMobSource);
                contributionsSlidersInteractor.execute(new HomeMobContributionsSubscriber());

                contributionsInteractor.setRequestParams(currentStore.getStoreId(),
                        currentStore.getFatherStoreId(),
                        currentStore.getShipCond().getKey(),
                        Statics.homeSource);
                contributionsInteractor.execute(new HomeContributionsSubscriber());
            }
        }

        // The deeplink request runs only when both url and contribution name are given.
        // loadHomeContributions passes nulls and so only loads the home contributions.
        if (url != null && contributionName != null) {
            this.deeplinkUrl = url;
            this.deeplinkContributionName = contributionName;
            this.deeplinkIsMcom = isMcom;

            // Mcom content is not tied to a store: the mcom resource string is used for both store
            // ids, no shipping condition is sent and the deeplink url is the source.
            if (isMcom) {
                contributionsInteractor.setRequestParams(
                    homeView.getViewContext().getString( R.string.contributions_deeplink_mcom),
                    homeView.getViewContext().getString( R.string.contributions_deeplink_mcom),
                    null, deeplinkUrl);
                contributionsInteractor.execute(new DeeplinkContentSubscriber(label));
            } else {
                // Store deeplinks use the selected store's ids and shipping key, with the url as
                // the source; with no store selected, nothing is shown and no error is raised.
                StoreEntity currentStore = PreferencesHelper.getStoreSelected();
                if (currentStore != null) {
                    contributionsInteractor.setRequestParams(currentStore.getStoreId(),
                            currentStore.getFatherStoreId(),
                            currentStore.getShipCond().getKey(),
                            url);
                    contributionsInteractor.execute(new DeeplinkContentSubscriber(label));
                }
            }
        }
    }

    @Override
    public void loadOrders(int tabPosition) {
        // Only the tab position is set; the other filters are passed as null.
        ordersInteractor.setFilters(null, tabPosition, null, null, null);

        ordersInteractor.execute(new OrdersSubscriber(true));
    }

    @Override
    public void loadBasket() {
        // do not reload basket twice
        if (Statics.getCurrentBasketAndCart().isEmpty()) {
            // On this path BasketSubscriber only stores the fetched basket in Statics; no
            // EventBasketAndCart is posted, unlike the cached path below.
            remoteBasketInteractor.execute(new BasketSubscriber());
        } else {
            postBasketEvent();
        }
    }

    /**
     * Broadcasts the basket held in Statics so bus subscribers can update the cart status without
     * another request.
     */
    public void postBasketEvent() {
        BasketAndCart basketAndCart = Statics.getCurrentBasketAndCart();

        // update the shopping cart status
        RxBus.getInstance().post(new EventBasketAndCart(basketAndCart));
    }

    @Override
    public void destroy() {
        // The parent tears down its own state first; each injected interactor is then unsubscribed
        // so no subscriber calls homeView after the view is gone.
        super.destroy();

        if (catalogInteractor != null) catalogInteractor.unsubscribe();
        if (remoteBasketInteractor != null) remoteBasketInteractor.unsubscribe();
        if (contributionsInteractor != null) contributionsInteractor.unsubscribe();
        if (storeTimeSlotInteractor != null) storeTimeSlotInteractor.unsubscribe();
        if (loyaltyInteractor != null) loyaltyInteractor.unsubscribe();
        if (ordersInteractor != null) ordersInteractor.unsubscribe();
        if (boughtProductsInteractor != null) boughtProductsInteractor.unsubscribe();
        if (productsByIdsInteractor != null) productsByIdsInteractor.unsubscribe();
        if (optinsInteractor != null) optinsInteractor.unsubscribe();
        if (deeplinkInteractor != null) deeplinkInteractor.unsubscribe();
        if (selectStoreInteractor != null) selectStoreInteractor.unsubscribe();
        if (userInteractor != null) userInteractor.unsubscribe();
        if (contributionsSlidersInteractor != null) contributionsSlidersInteractor.unsubscribe();
    }

    @Override
    public void loadBoughtProducts() {
        // The result list goes straight to showProducts through ProductsSubscriber.
        boughtProductsInteractor.setParameters(30);
        boughtProductsInteractor.execute(new ProductsSubscriber());
    }

    @Override
    public void addProductToBasket(Product product, int quantity, boolean disableLimit) {
        // The AddBasketItemSubscriber keeps the parent's item handling and then refreshes the home
        // product lists.
        super.addProductWithSubscriber(product, quantity, disableLimit, new AddBasketItemSubscriber(disableLimit));
    }

    @Override
    public void onCheckFinished() {
        // checkVersionIfNeeded is inherited; after it, the stored user is reloaded from the
        // server.
        checkVersionIfNeeded();

        UserEntity user = PreferencesHelper.getUser();
        if (user != null) {
            List<String> cgvs = new ArrayList<>();
            cgvs.add("Cgvs");
            // The list holds the single entry "Cgvs"; with no stored user, nothing is requested.
            userInteractor.setUserParameters(user.getUserid(), cgvs);
            userInteractor.execute(new UserSubscriber());
        }
    }

    @Override
    public void loadHomeContributions() {
        // Null url and name skip the deeplink branch, so only the home and mob contributions are
        // loaded or reapplied from Statics.
        this.openContribution(null, null, false, null);
    }

    @Override
    public void loadNextTimeSlot() {
        StoreEntity currentStore = PreferencesHelper.getStoreSelected();
        if (currentStore != null) {
            // The store read here is also handed to TimeSlotSubscriber, so the view shows the slot
            // next to the same store that was queried.
            storeTimeSlotInteractor.setParameters(currentStore.getStoreId(), currentStore.getShipCond().getKey());
            storeTimeSlotInteractor.execute(new TimeSlotSubscriber(currentStore));
        }
    }

    @Override
    public void loadCatalog() {
        StoreEntity currentStore = PreferencesHelper.getStoreSelected();
        if (currentStore != null) {
            // The father store id comes first and the store id second.
            catalogInteractor.configure(currentStore.getFatherStoreId(), currentStore.getStoreId(), true, true);
            catalogInteractor.execute(new CatalogSubscriber());
        }
    }

    @Override
    public void loadRgpdContent() {
        // Reuses RGPD contributions already held in Statics; otherwise they are requested with the
        // mcom source for both ids and the RGPD source.
        if (Statics.getRGPDContributions() != null) { // do not download contributions twice
            showRgpdContent(Statics.getRGPDContributions());
        } else {
            contributionsInteractor.setRequestParams(Statics.mcomSource, Statics.mcomSource, null, Statics.rgpdSource);
            contributionsInteractor.execute(new RgpdContributionsSubscriber());
        }
    }

    @Override
    public void loadLoyalty() {
        // No parameters are set here; LoyaltySubscriber falls back to the stored loyalty data when
        // the call fails or returns null.
        loyaltyInteractor.execute(new LoyaltySubscriber());
    }

    @Override
    public void setNotifications(boolean state) {
        UserEntity user = PreferencesHelper.getUser();
        if (user != null) {
            // All three notification opt-ins are set to the same state in one request.
            Map<String, Boolean> params = new HashMap<>();
            params.put("NOTIF_CDES", state);
            params.put("NOTIF_DRIVE", state);
            params.put("NOTIF_PROMOS", state);

            // The response is read by NotificationsSubscriber, which forwards the resulting flags
            // to BatchTracking.
            optinsInteractor.setOptinParameters(user.getUserid(), params);
            optinsInteractor.execute(new NotificationsSubscriber());
        } else {
            // Without a stored user no request is possible, so the view gets an error at once.
            homeView.showError(R.string.newsletters_error_unknown_set);
        }
    }

    @Override
    public void setRgpd(boolean state) {
        UserEntity user = PreferencesHelper.getUser();
        if (user != null) {
            Map<String, Boolean> params = new HashMap<>();
            // Only the RGPD opt-in is sent; with no stored user, the method does nothing.
            params.put("OPTIN_RGPD_ECO", state);

            optinsInteractor.setOptinParameters(user.getUserid(), params);
            optinsInteractor.execute(new RgpdOptinSubscriber());
        }
    }

    @Override
    public void setView(IHomeView view) {
        // The parent keeps its own reference to the view; this one is typed as IHomeView for the
        // home-specific calls.
        super.setView(view);

        this.homeView = view;
    }

    @Override
    public void setStore(InitDeeplinkEntity entity) {
        // The deeplink entity supplies the store, delivery type, city and zip code for the
        // selection.
        selectStoreInteractor.setParameters(
                entity.getStoreId(),
                entity.getDeliveryType(),
                entity.getCity(),
                entity.getZipCode());
        // SetStoreSubscriber reloads the whole home screen once the selection completes.
        selectStoreInteractor.execute(new SetStoreSubscriber());
    }

    @Override
    public void loadInitDeeplink() {
        // An inline subscriber is used because an error here means no usable store, which the view
        // handles with showNoStore.
        deeplinkInteractor.execute(new Subscriber<InitDeeplinkEntity>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                homeView.showNoStore();
            }

            @Override
            public void onNext(InitDeeplinkEntity entity) {
                // A null entity leaves the view unchanged.
                if (entity != null) {
                    StoreEntity storeSelected = PreferencesHelper.getStoreSelected();
                    String storeSelectedId = (storeSelected != null ? storeSelected.getStoreId() : null);

                    // entity.getStoreId() is called on the entity's id, so that id must be
                    // non-null. Example: selected store "A" and entity store "A" show nothing;
                    // selected store "A" and entity "B", or no selected store at all, show the
                    // deeplink.
                    if (!entity.getStoreId().equals(storeSelectedId)) {
                        homeView.showDeeplink(entity);
                    }
                }
            }
        });
    }

    /**
     * Reads the opt-in states returned after setNotifications and pushes them to BatchTracking.
     */
    private class NotificationsSubscriber extends DefaultSubscriber<List<PreferenceEntity>> {

        @Override
        public void onStart() {
            super.onStart();

            homeView.showProgress();
        }

        @Override
        public void onNext(List<PreferenceEntity> data) {
            super.onNext(data);

            homeView.hideProgress();

            boolean messages = false;
            boolean drivePreprod = false;
            boolean promos = false;

            // Fewer than three entries means no tracking update; names other than the three known
            // ones are ignored, and a known name that is absent leaves its flag false.
            if (data != null && data.size() >= 3) {
                for (PreferenceEntity p: data) {
                    if (StringUtils.matches(p.getName(), "NOTIF_CDES"))
                        messages = p.isEnabled();
                    else if (StringUtils.matches(p.getName(), "NOTIF_DRIVE"))
                        drivePreprod = p.isEnabled();
                    else if (StringUtils.matches(p.getName(), "NOTIF_PROMOS"))
                        promos = p.isEnabled();
                }

                // The three flags are passed in the order orders, drive, promos.
                BatchTracking.setPushOptins(messages, drivePreprod, promos);
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);

            homeView.hideProgress();

            homeView.showError(R.string.notifications_error_service);
        }
    }

    /**
     * Stores the RGPD opt-in returned after setRgpd; only the first matching entry counts.
     */
    private class RgpdOptinSubscriber extends DefaultSubscriber<List<PreferenceEntity>> {

        @Override
        public void onStart() {
            super.onStart();

            homeView.showProgress();
        }

        @Override
        public void onNext(List<PreferenceEntity> data) {
            super.onNext(data);

            homeView.hideProgress();

            if (data != null) {
                for (PreferenceEntity p: data) {
                    // isEnabledOrNull lets Statics hold an undecided value as well as true or
                    // false.
                    if (StringUtils.matches(p.getName(), "OPTIN_RGPD_ECO")) {
                        Statics.setCurrentUserRgpd(p.isEnabledOrNull());
                        return;
                    }
                }
            }

            // Reached for a null list or when no entry carries the RGPD name.
            homeView.showEmptyState();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);

            homeView.hideProgress();

            homeView.showEmptyState();
        }
    }

    /**
     * Shows loyalty data, preferring the fresh value and keeping it in PreferencesHelper for later
     * failures.
     */
    private class LoyaltySubscriber extends DefaultSubscriber<LoyaltyEntity> {
        @Override
        public void onStart() {
            super.onStart();
        }

        @Override
        public void onNext(LoyaltyEntity loyaltyEntity) {
            super.onNext(loyaltyEntity);

            // A fresh value is shown and stored; a null result falls back to the stored value, and
            // showLoyalty(null) is called when none is stored.
            if (loyaltyEntity != null) {
                homeView.showLoyalty(loyaltyEntity);
                PreferencesHelper.setLoyalty(loyaltyEntity);
            } else {
                if (PreferencesHelper.getLoyalty() != null)
                    homeView.showLoyalty(PreferencesHelper.getLoyalty());
                else
                    homeView.showLoyalty(null);
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);

            // Same fallback as a null result: stored loyalty if any, else null.
            if (PreferencesHelper.getLoyalty() != null)
                homeView.showLoyalty(PreferencesHelper.getLoyalty());
            else
                homeView.showLoyalty(null);
        }
    }

    /**
     * Passes the orders list to the view; the list is forwarded as received, null included.
     */
    private class OrdersSubscriber extends DefaultSubscriber<List<NewOrderEntity>> {

        /**
         * Only decides whether onError hides the progress indicator.
         */
        boolean showLoader;

        public OrdersSubscriber(boolean loader) {
            showLoader = loader;
        }

        @Override
        public void onStart() {
            super.onStart();
        }

        @Override
        public void onNext(List<NewOrderEntity> data) {
            super.onNext(data);

            homeView.hideProgress();

            homeView.showOrders(data);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);

            // Progress is hidden on error only when the subscriber was built with the loader flag,
            // while onNext always hides it. loadOrders always passes true.
            if (showLoader) {
                homeView.hideProgress();
            }

            homeView.showError(R.string.account_order_error_unknown_get);
        }
    }

    /**
     * Handles the home catalog: caches it, schedules a catalog update check and then loads the
     * home contributions.
     */
    private class CatalogSubscriber extends DefaultSubscriber<Catalog> {

        @Override
        public void onStart() {
            super.onStart();
        }

        @Override
        public void onNext(Catalog catalog) {
            super.onNext(catalog);
            // Progress is hidden before the null check, so it is cleared on both outcomes.
            homeView.hideProgress();

            if (catalog == null) { // Impossible to get catalog
                homeView.showError(R.string.catalog_load_failed_error);
                return;
            }

            // Enqueue a catalog update check on the sync worker and start it
            StoreEntity currentStore = PreferencesHelper.getStoreSelected();

            if (currentStore != null) {
                // The check uses the store selected at the time of the result, which may differ
                // from the one used for the request; with no store selected, no check is queued.
                ITApplication.getApplication().getSyncWorker().addTask(SYNC_ACTION.CHECK_CATALOG_UPDATES, new CheckCatalogUpdatesTaskParameters(
                    currentStore.getStoreId(), currentStore.getFatherStoreId()));

                ITApplication.getApplication().getSyncWorker().startProcessing();
            }

            // The catalog is stored in Statics before showCatalog, so code run from the view can
            // already read it.
            Statics.setCurrentCatalog(catalog);

            homeView.showCatalog(catalog);
            // After the catalog is shown, the home contributions are requested
            // (loadHomeContributions only opens contributions, without a deeplink).
            loadHomeContributions();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            Timber.e(e);

            homeView.hideProgress();
            // Once a catalog has been retrieved, later failures stay silent and the view keeps
            // showing what it has.
            if (!PreferencesHelper.isCatalogRetrievedOnce())
                homeView.showError(R.string.catalog_load_failed_error);
        }
    }

    /**
     * Wraps the RGPD contribution request with a progress indicator; both outcomes end in
     * showRgpdContent, so the dialog always appears.
     */
    private class RgpdContributionsSubscriber extends DefaultSubscriber<List<Contribution>> {
        @Override
        public void onStart() {
            super.onStart();

            homeView.showProgress();
        }

        @Override
        public void onNext(List<Contribution> data) {
            super.onNext(data);

            homeView.hideProgress();

            showRgpdContent(data);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);

            homeView.hideProgress();

            showRgpdContent(null);
        }
    }

    /**
     * Carries the requested action label to showDeeplinkContent; each deeplink request gets its
     * own instance.
     */
    private class DeeplinkContentSubscriber extends DefaultSubscriber<List<Contribution>> {

        String label;

        public DeeplinkContentSubscriber(String contribLabel) {
            this.label = contribLabel;
        }

        @Override
        public void onStart() {
            super.onStart();
        }

        @Override
        public void onNext(List<Contribution> data) {
            super.onNext(data);

            // Success and failure both end in either a message or the content-not-found error.
            showDeeplinkContent(data, label);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);

            homeView.showError(R.string.home_content_not_found);
        }
    }

    /**
     * Caches the home contribution list in Statics before applying it, so openContribution can
     * reuse it later.
     */
    private class HomeContributionsSubscriber extends DefaultSubscriber<List<Contribution>> {
        @Override
        public void onStart() {
            super.onStart();
        }

        @Override
        public void onNext(List<Contribution> data) {
            super.onNext(data);

            // The list is stored even when null; openContribution then treats the cache as missing
            // and requests again.
            Statics.setHomeContributions(data);

            applyHomeContributions(data);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);

            applyHomeContributions(null);
        }
    }

    /**
     * Applies the mob contribution list, which starts the push-product requests; this list is not
     * stored in Statics here.
     */
    private class HomeMobContributionsSubscriber extends DefaultSubscriber<List<Contribution>> {
        @Override
        public void onStart() {
            super.onStart();
        }

        @Override
        public void onNext(List<Contribution> data) {
            super.onNext(data);

            applyMobContributions(data);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // A null list makes applyHomeContributions return at once, so a failed request leaves
            // the view unchanged.
            applyHomeContributions(null);
        }
    }

    /**
     * Shows the earliest returned slot for the store captured when the request was made.
     */
    private class TimeSlotSubscriber extends DefaultSubscriber<List<StoreTimeSlotEntity>> {

        private StoreEntity storeSelected;

        public TimeSlotSubscriber(StoreEntity store) {
            storeSelected = store;
        }

        @Override
        public void onNext(List<StoreTimeSlotEntity> data) {
            super.onNext(data);

            // An empty or null list still calls the view, with a null slot, so it can show that no
            // slot is available.
            if (data != null && data.size() > 0) {
                homeView.showNextTimeSlot(data.get(0), storeSelected);
            } else {
                homeView.showNextTimeSlot(null, storeSelected);
            }
        }
    }

    /**
     * Forwards the bought-products list to the view as received.
     */
    private class ProductsSubscriber extends DefaultSubscriber<List<Product>> {

        @Override
        public void onNext(List<Product> products) {
            super.onNext(products);

            homeView.showProducts(products);
        }
    }

    /**
     * Routes the products of one push contribution to a view list chosen by the contribution's
     * name.
     */
    private class PushProductSubscriber extends DefaultSubscriber<List<Product>> {

        private Contribution contribution;
        private String frontLabel;

        public PushProductSubscriber(Contribution c, String frontLabel) {
            this.contribution = c;
            this.frontLabel = frontLabel;
        }

        @Override
        public void onStart() {
            super.onStart();
        }

        @Override
        public void onNext(List<Product> data) {
            super.onNext(data);

            // A null result uses the same empty call as a failure, with the label captured at
            // request time.
            if (data == null) {
                homeView.showProductsByCategory(null, frontLabel);
                return;
            }

            // Null entries are dropped, so the view only receives real products.
            List<Product> products = new ArrayList<>();
            for (Product p: data) {
                if (p != null) {
                    products.add(p);
                }
            }

            // This local label, read again from the contribution's first action, shadows the
            // field; the field is used only for the selection case below.
            String frontLabel = contribution.getActions().get(0).getFrontLabel();
            List<CustomData> customData = contribution.getActions().get(0).getCustomData();

            // Matched by exact name; any other name, such as a plain Mob_PushProduct, produces no
            // view call.
            switch(contribution.getName()) {
                case "Mob_SelectionnesPourVous" :
                    homeView.showProductsByCategory(products, this.frontLabel);
                    break;
                case "Mob_PushProduct1" :
                    homeView.showSearchResults(products, frontLabel, customData);
                    break;
                case "Mob_PushProduct2" :
                    homeView.showProductList(products, frontLabel, customData);
                    break;
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);

            homeView.showProductsByCategory(null, frontLabel);
        }
    }

    /**
     * Stores the fetched basket and its control data in Statics; nothing is shown and errors are
     * only passed to the parent.
     */
    private class BasketSubscriber extends DefaultSubscriber<BasketAndCart> {
        @Override
        public void onStart() {
            super.onStart();
        }

        @Override
        public void onNext(BasketAndCart basketAndCart) {
            super.onNext(basketAndCart);

            // Update local status
            Statics.setCurrentBasketAndCart(basketAndCart);
            // getBasket() is called on the result without a null check, so the result must carry a
            // basket.
            Statics.setBasketControl(basketAndCart.getBasket().getControlBasket());
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }
    }

    /**
     * Adds a product-list refresh after the parent's handling of the added item.
     */
    private class AddBasketItemSubscriber extends DefaultSetBasketItemSubscriber {

        public AddBasketItemSubscriber(boolean disableLimit) {
            super(disableLimit);
        }

        @Override
        public void onNext(BasketAndCart basketAndCart) {
            super.onNext(basketAndCart);
            // The parent's handling of the added item runs before the product lists are
            // refreshed.
            homeView.refreshProductLists();
        }
    }

    /**
     * Reloads the user for onCheckFinished; any failure closes the home view after an error.
     */
    private class UserSubscriber extends DefaultSubscriber<UserEntity> {
        @Override
        public void onStart() {
            super.onStart();

            homeView.showProgress();
        }

        @Override
        public void onNext(UserEntity userEntity) {
            super.onNext(userEntity);

            homeView.hideProgress();

            // A fresh user is shown and stored in PreferencesHelper; a null user is treated like a
            // service error.
            if (userEntity != null) {
                homeView.showUser(userEntity);
                PreferencesHelper.setUser(userEntity);
            } else {
                homeView.showError(R.string.account_edit_get_service_error);
                homeView.close();
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);

            homeView.hideProgress();
            homeView.showError(R.string.account_edit_get_service_error);
            homeView.close();
        }
    }

    /**
     * Reacts only to completion of the store selection; onNext values are ignored.
     */
    private class SetStoreSubscriber extends Subscriber {
        @Override
        public void onCompleted() {
            // The reload runs in this order, and loadCatalog on success calls
            // loadHomeContributions again, which may then reuse the lists cached by the call
            // below.
            homeView.hideLoading();
            loadLoyalty();
            loadNextTimeSlot();
            loadCatalog();
            loadHomeContributions();
            // Tab position 0 is used for the orders reload.
            loadOrders(0);
            loadBasket();
        }

        @Override
        public void onStart() {
            super.onStart();
            homeView.showProgress();
        }

        /**
         * A failed selection leaves the user without a store, so the view is told to show the
         * no-store state.
         */
        @Override
        public void onError(Throwable e) {
            homeView.hideProgress();
            homeView.showNoStore();
        }

        @Override
        public void onNext(Object o) {

        }
    }
}
