/*
 * Drives the basket screen. It loads the selected store's details, its next time slot, the remote
 * basket, eco casino suggestions and recommendations through interactors, and keeps each result in
 * a field. It then repaints the summary with whatever has arrived, so these loads may finish in
 * any order. Quantity changes update the local basket, then the remote one, and validation
 * compares the server's control basket with the local line items to report changed or removed
 * quantities. Checkout runs validation, then a user fetch with CGVs, builds the preorder and opens
 * either the CGV dialog or checkout. Statics and PreferencesHelper hold shared state, and
 * basketLoading with BasketLoading bus events makes emptyBasket wait for a running load.
 */
package fr.valtavik.casinodrive.presentation.checkout.basket.presenters;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.data.orders.entities.AnalyticsEntity;
import fr.valtavik.casinodrive.data.orders.entities.CustomerEntity;
import fr.valtavik.casinodrive.data.orders.entities.OrderEntity;
import fr.valtavik.casinodrive.data.orders.entities.OrderProductEntity;
import fr.valtavik.casinodrive.data.orders.entities.PricingEntity;
import fr.valtavik.casinodrive.data.product.entities.ProductEntity;
import fr.valtavik.casinodrive.data.stores.entities.AvailableShipCondition;
import fr.valtavik.casinodrive.data.stores.entities.ShipCondEntity;
import fr.valtavik.casinodrive.data.stores.entities.ShippingCost;
import fr.valtavik.casinodrive.data.stores.entities.StoreDetailEntity;
import fr.valtavik.casinodrive.data.stores.entities.StoreEntity;
import fr.valtavik.casinodrive.data.stores.entities.StoreTimeSlotEntity;
import fr.valtavik.casinodrive.data.users.entities.CgvsEntity;
import fr.valtavik.casinodrive.data.users.entities.UserEntity;
import fr.valtavik.casinodrive.domain.basket.interactors.GetRemoteBasketInteractor;
import fr.valtavik.casinodrive.domain.basket.interactors.ResetBasketInteractor;
import fr.valtavik.casinodrive.domain.basket.interactors.ResetCartModificationsInteractor;
import fr.valtavik.casinodrive.domain.basket.interactors.SetBasketItemInteractor;
import fr.valtavik.casinodrive.domain.basket.interactors.UpdateLocalBasketInteractor;
import fr.valtavik.casinodrive.domain.basket.interactors.ValidateBasketInteractor;
import fr.valtavik.casinodrive.domain.basket.interactors.ValidateCGVInteractor;
import fr.valtavik.casinodrive.domain.basket.models.Basket;
import fr.valtavik.casinodrive.domain.basket.models.BasketAndCart;
import fr.valtavik.casinodrive.domain.basket.models.CartEntry;
import fr.valtavik.casinodrive.domain.basket.models.LineItem;
import fr.valtavik.casinodrive.domain.common.interactors.DefaultSubscriber;
import fr.valtavik.casinodrive.domain.contribution.interactors.GetContributionsInteractor;
import fr.valtavik.casinodrive.domain.contribution.models.Contribution;
import fr.valtavik.casinodrive.domain.product.interactors.GetEcoCasinoInteractor;
import fr.valtavik.casinodrive.domain.product.interactors.GetProductsByIdsInteractor;
import fr.valtavik.casinodrive.domain.product.interactors.GetProductsRecommendationInteractor;
import fr.valtavik.casinodrive.domain.product.models.DeliveryMethod;
import fr.valtavik.casinodrive.domain.product.models.EcoCasino;
import fr.valtavik.casinodrive.domain.product.models.Product;
import fr.valtavik.casinodrive.domain.product.models.ProductLimitation;
import fr.valtavik.casinodrive.domain.stores.interactors.GetStoreInteractor;
import fr.valtavik.casinodrive.domain.stores.interactors.GetStoreNextTimeSlotInteractor;
import fr.valtavik.casinodrive.domain.user.interactors.GetUserInteractor;
import fr.valtavik.casinodrive.presentation.checkout.basket.models.Option;
import fr.valtavik.casinodrive.presentation.checkout.basket.views.IBasketView;
import fr.valtavik.casinodrive.presentation.checkout.common.models.BasketLoading;
import fr.valtavik.casinodrive.presentation.checkout.common.views.activities.CheckoutActivity;
import fr.valtavik.casinodrive.presentation.common.executors.RxBus;
import fr.valtavik.casinodrive.presentation.common.models.CustomHttpError;
import fr.valtavik.casinodrive.presentation.common.models.Statics;
import fr.valtavik.casinodrive.presentation.common.presenters.AddProductToBasketPresenter;
import fr.valtavik.casinodrive.presentation.fastshopping.common.models.NumberProduct;
import fr.valtavik.casinodrive.presentation.utils.batch.BatchTracking;
import fr.valtavik.casinodrive.presentation.utils.json.JsonUtils;
import fr.valtavik.casinodrive.presentation.utils.preferences.PreferencesHelper;
import fr.valtavik.casinodrive.presentation.utils.product.ProductUtils;
import fr.valtavik.casinodrive.presentation.utils.string.StringUtils;
import fr.valtavik.casinodrive.presentation.utils.ui.UiUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.HttpException;

/**
 * Contrôleur chargeant les articles et lançant leur validation dans le panier
 */
public class BasketPresenter extends AddProductToBasketPresenter implements IBasketPresenter {

    // Interacteurs
    private final GetUserInteractor getUserInteractor;
    /**
     * Fetches the store's upcoming time slots; TimeSlotSubscriber keeps only the first one
     * returned.
     */
    private final GetStoreNextTimeSlotInteractor storeNextTimeSlotInteractor;
    private final GetProductsByIdsInteractor productsByIdsInteractor;
    /**
     * Source of the basket for updateActions; each call hands its result to a new
     * BasketLoadSubscriber.
     */
    private final GetRemoteBasketInteractor getRemoteBasketInteractor;
    /**
     * Same instance as the one handed to the parent constructor, so configure calls made here and
     * in the parent act on one interactor.
     */
    private final SetBasketItemInteractor setBasketItemInteractor;
    /**
     * Empties the basket; emptyBasket sets its parameter to true before it runs, whether it runs
     * at once or after a running load ends.
     */
    private final ResetBasketInteractor resetBasketInteractor;
    /**
     * Used by two flows with different subscribers: validateBasket on the checkout path, and
     * post-load validation started from BasketLoadSubscriber.
     */
    private final ValidateBasketInteractor validateBasketInteractor;
    /**
     * Run by acceptCgv with the selected store's sale condition key.
     */
    private final ValidateCGVInteractor validateCgvInteractor;
    /**
     * Shared with the parent like setBasketItemInteractor; loadContributions and loadCgvPopup both
     * set its request parameters before executing it.
     */
    private final GetContributionsInteractor contributionsInteractor;
    /**
     * Guarded by ecoLoading, so basket loads start at most one eco fetch at a time.
     */
    private final GetEcoCasinoInteractor getEcoCasinoInteractor;
    /**
     * Run only by resetCartModifications.
     */
    private final ResetCartModificationsInteractor resetCartModificationsInteractor;
    /**
     * Run by loadRecommendations with the collected ids, the father store id and the user id.
     */
    private final GetProductsRecommendationInteractor getProductsRecommendationInteractor;
    /**
     * Run by loadBasket to fetch the selected store's details.
     */
    private final GetStoreInteractor storeInteractor;
    /**
     * Also passed to the parent; updateProductQuantity sets its line items and cart entries before
     * each run.
     */
    private final UpdateLocalBasketInteractor updateLocalBasketInteractor;

    /**
     * Typed copy of the view that the parent also receives in setView; every subscriber
     * dereferences it, so it must be set before any load starts.
     */
    private IBasketView basketView;

    // Informations liées au panier
    private BasketAndCart basketAndCart;
    /**
     * First slot from the last refreshBasket; null until one arrives, and passed as is to every
     * summary repaint.
     */
    private StoreTimeSlotEntity timeSlot;

    /**
     * Formatted HTML of the first action of the "Mob_BasketContent" contribution; stays null while
     * no such contribution has been found.
     */
    private String contributionBannerHtml;
    /**
     * Recommended products with null entries filtered out; null until ProductsSubscriber receives
     * a non-null list.
     */
    private List<Product> products;
    /**
     * Selected store as of the last loadBasket or refreshBasket; not updated when no store is
     * selected.
     */
    private StoreEntity store;
    /**
     * Minimum order amount of a zero-cost shipping entry under the Lad ship condition, found by
     * StoreDetailSubscriber; keeps its earlier value when a new store detail has none.
     */
    private Double minAmount;
    /**
     * Suggestions from the eco fetch. The list is null before the fetch returns, after an error
     * and after emptyBasket, and updateOptions counts null as zero.
     */
    private List<EcoCasino> ecoCasinos;
    private boolean timeSlotLoading;

    /**
     * Set only in emptyBasket while a load is running, and released by EmptyCartSubscriber.
     */
    private rx.Subscription subscription;
    // Indique si la validation distante a déjà été relancée avec les données locales
    private boolean remoteRetried = false;
    // Indique si la validation après chargement a déjà été relancée avec les données locales
    private boolean validateRetried = false;

    // Indique si un chargement des eco casinos est en cours
    private boolean ecoLoading = false;

    // Indique si un chargement du panier est en cours
    private boolean basketLoading = false;

    /**
     * FALSE while a basket load or an item update is in flight and TRUE once it ends, on error
     * too, exposed through getIsOnlineLoaded; a load that returns an empty basket leaves it FALSE.
     */
    private androidx.lifecycle.MutableLiveData<Boolean> isOnlineLoaded = new androidx.lifecycle.MutableLiveData<>(Boolean.FALSE);

    /**
     * The three interactors passed to super are the same objects stored in the fields below, so
     * the parent and this class share them.
     */
    public BasketPresenter(GetStoreNextTimeSlotInteractor storeNextTimeSlotInteractor,
                           GetProductsByIdsInteractor productsByIdsInteractor,
                           GetRemoteBasketInteractor getRemoteBasketInteractor,
                           SetBasketItemInteractor setBasketItemInteractor,
                           ResetBasketInteractor resetBasketInteractor,
                           ValidateBasketInteractor validateBasketInteractor,
                           ValidateCGVInteractor validateCgvInteractor,
                           GetUserInteractor getUserInteractor,
                           GetContributionsInteractor contributionsInteractor,
                           GetEcoCasinoInteractor getEcoCasinoInteractor,
                           ResetCartModificationsInteractor resetCartModificationsInteractor,
                           GetProductsRecommendationInteractor getProductsRecommendationInteractor,
                           GetStoreInteractor storeInteractor,
                           UpdateLocalBasketInteractor updateLocalBasketInteractor) {
        super(setBasketItemInteractor, contributionsInteractor, updateLocalBasketInteractor);
        this.getUserInteractor = getUserInteractor;
        this.storeNextTimeSlotInteractor = storeNextTimeSlotInteractor;
        this.productsByIdsInteractor = productsByIdsInteractor;
        this.getRemoteBasketInteractor = getRemoteBasketInteractor;
        this.setBasketItemInteractor = setBasketItemInteractor;
        this.resetBasketInteractor = resetBasketInteractor;
        this.validateBasketInteractor = validateBasketInteractor;
        this.validateCgvInteractor = validateCgvInteractor;
        this.contributionsInteractor = contributionsInteractor;
        this.getEcoCasinoInteractor = getEcoCasinoInteractor;
        this.resetCartModificationsInteractor = resetCartModificationsInteractor;
        this.getProductsRecommendationInteractor = getProductsRecommendationInteractor;
        this.storeInteractor = storeInteractor;
        this.updateLocalBasketInteractor = updateLocalBasketInteractor;
    }

    @Override
    public void setView(IBasketView view) {
        // Both the parent and this class keep the view; call this before loadBasket,
        // onCheckFinished or any other method that shows something.
        super.setView(view);
        this.basketView = view;
    }

    /**
     * Convertir une liste de produits et quantités en lineItems.
     *
     * @param items liste de produits
     * @return lineItems
     */
    private List<LineItem> toLineItems(List<NumberProduct> items) {
        // Builds one LineItem per entry through ProductUtils, keeping input order; an empty list
        // gives an empty result. Used only for non-marketplace products in updateProductQuantity.
        List<LineItem> lineItems = new ArrayList<>();
        for (NumberProduct item : items) {
            Product product = item.getProduct();
            int quantity = item.getQuantity();
            lineItems.add(ProductUtils.Companion.createLineItem(product, quantity));
        }
        return lineItems;
    }

    /**
     * Mettre à jour les options du panier.
     */
    private void updateOptions() {
        // Rebuilds the option list from scratch on each call. Substitution appears only when the
        // selected store's services enable it, and the list option is added on every call. The eco
        // option carries the suggestion count: three suggestions give 3 and a null list gives 0.
        StoreEntity store = PreferencesHelper.getStoreSelected();
        List<Option> options = new ArrayList<>();
        if (store != null && store.getServices() != null && store.getServices().isSubstitutionEnabled()) {
            options.add(new Option(R.string.basket_options_replace, R.drawable.options_substitution, Option.Action.Substitution));
        }
        options.add(new Option(R.string.basket_options_eco, R.drawable.options_euro, Option.Action.Economy, this.ecoCasinos != null ? this.ecoCasinos.size() : 0));
        options.add(new Option(R.string.basket_options_tolist, R.drawable.ic_listes_courses_medium, Option.Action.BasketToList));
        this.basketView.showOptions(options);
    }

    /**
     * Charger le bandeau de contribution.
     *
     * @param contributions les contributions du panier
     */
    private void loadContributionBanner(List<Contribution> contributions) {
        // The first contribution named "Mob_BasketContent" with at least one action wins and the
        // loop stops; when none matches, contributionBannerHtml keeps its earlier value. Expects a
        // non-null list.
        for (Contribution item : contributions) {
            if (StringUtils.areEqual(item.getName(), "Mob_BasketContent") && item.getActions() != null && item.getActions().size() > 0) {
                this.contributionBannerHtml = item.getActions().get(0).getFormattedHtml();
                break;
            }
        }
    }

    /**
     * Surveiller le chargement du panier afin de pouvoir le vider si nécessaire.
     *
     * @param o objet
     */
    private void onBasketLoadingEvent(Object o) {
        // Listens on the bus while emptyBasket waits. Only a BasketLoading event reporting false
        // starts the reset; BasketLoadSubscriber posts that event when a load ends, on success or
        // error. True events and other bus objects are ignored.
        if (o instanceof BasketLoading && !((BasketLoading) o).getBasketLoading()) {
            this.resetBasketInteractor.execute(new EmptyCartSubscriber());
        }
    }

    /**
     * Afficher la popup de contribution associée aux CGV après une modification du panier.
     *
     * @param contributions les contributions associées à la modification du panier
     */
    private void showCgvPopup(List<Contribution> contributions) {
        // A null list, or no "Mob_PopupCGV" contribution with an action, falls through to the
        // error message and showPendingCgvDialog.
        if (contributions != null) {
            // Same search as the banner, but it uses the raw HTML content of the first
            // "Mob_PopupCGV" action and returns at once, so the failure message below appears only
            // when nothing matched.
            for (Contribution item : contributions) {
                if (StringUtils.areEqual(item.getName(), "Mob_PopupCGV") && item.getActions() != null && item.getActions().size() > 0) {
                    this.basketView.showCgvPage(item.getActions().get(0).getHtmlContent());
                    return;
                }
            }
        }

        this.basketView.showError(R.string.cgv_loading_failed);
        this.basketView.showPendingCgvDialog();
    }

    @Override
    public void loadBasket() {
        // Fetches store details to derive minAmount; with no selected store nothing is requested
        // and the store field keeps its previous value.
        StoreEntity store = PreferencesHelper.getStoreSelected();
        if (store != null) {
            this.store = store;
            this.storeInteractor.setParameters(store.getStoreId());
            this.storeInteractor.execute(new StoreDetailSubscriber());
        }
    }

    @Override
    public void resetCartModifications() {
        // Both overrides only defer to DefaultSubscriber, so the view is told nothing of the
        // outcome.
        resetCartModificationsInteractor.execute(new DefaultSubscriber() {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
            }
        });
    }

    @Override
    public void loadContributions() {
        // Cached checkout contributions from Statics are used when present. Otherwise they are
        // fetched for the selected store, and the result is not written back to Statics. Fetch
        // errors are swallowed and leave the banner unchanged.
        List<Contribution> mContributions = Statics.getCheckoutContributions();
        if (mContributions != null) {
            this.loadContributionBanner(mContributions);
        } else {
            StoreEntity store = PreferencesHelper.getStoreSelected();
            if (store != null) {
                // Requires the selected store to have a ship condition, since its key is read
                // without a null check.
                this.contributionsInteractor.setRequestParams(store.getStoreId(), store.getFatherStoreId(), store.getShipCond().getKey(), Statics.checkoutSource);
                this.contributionsInteractor.execute(new rx.Subscriber<List<Contribution>>() {
                    @Override
                    public void onNext(List<Contribution> contributions) {
                        loadContributionBanner(contributions);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
            }
        }
    }

    @Override
    public void acceptCgv() {
        // Validates the CGV identified by the store's sale condition key; success leads straight
        // to checkout through CgvSubscriber, and failure shows the CGV dialog error.
        StoreEntity store = PreferencesHelper.getStoreSelected();
        if (store != null) {
            this.validateCgvInteractor.setParams(store.getSaleCond().getKey());
            this.validateCgvInteractor.execute(new CgvSubscriber());
        }
    }

    @Override
    public void onItemsRemoved(List<LineItem> lineItems) {
        // Each removed line becomes a quantity of 0, and its product's chosen delivery method is
        // dropped from the shared map. The whole batch then goes out in one set-item request, with
        // the third configure argument and the subscriber flag both false.
        List<NumberProduct> numberProducts = new ArrayList<>();
        Map<String, DeliveryMethod> selectedDeliveryMethodList = Statics.getSelectedDeliveryMethodList();
        for (LineItem item : lineItems) {
            numberProducts.add(new NumberProduct(item.getProduct(), 0));
            if (selectedDeliveryMethodList != null && selectedDeliveryMethodList.containsKey(item.getProduct().getProductId())) {
                selectedDeliveryMethodList.remove(item.getProduct().getProductId());
            }
        }
        Statics.setSelectedDeliveryMethodList(selectedDeliveryMethodList);
        this.setBasketItemInteractor.configure(numberProducts, true, false);
        this.setBasketItemInteractor.execute(new SetItemSubscriber(false));

        // Sent once per call, whatever the removed items are.
        BatchTracking.trackEvent("removed_article_eco_casino");
    }

    @Override
    public void destroy() {
        // After the parent's own cleanup, unsubscribes the listed interactors and the bus
        // subscription that emptyBasket may hold.
        super.destroy();
        if (this.productsByIdsInteractor != null) {
            this.productsByIdsInteractor.unsubscribe();
        }
        if (this.setBasketItemInteractor != null) {
            this.setBasketItemInteractor.unsubscribe();
        }
        if (this.storeNextTimeSlotInteractor != null) {
            this.storeNextTimeSlotInteractor.unsubscribe();
        }
        if (this.storeInteractor != null) {
            this.storeInteractor.unsubscribe();
        }
        if (this.resetBasketInteractor != null) {
            this.resetBasketInteractor.unsubscribe();
        }
        if (this.validateBasketInteractor != null) {
            this.validateBasketInteractor.unsubscribe();
        }
        if (this.validateCgvInteractor != null) {
            this.validateCgvInteractor.unsubscribe();
        }
        if (this.getUserInteractor != null) {
            this.getUserInteractor.unsubscribe();
        }
        if (this.contributionsInteractor != null) {
            this.contributionsInteractor.unsubscribe();
        }
        if (this.getEcoCasinoInteractor != null) {
            this.getEcoCasinoInteractor.unsubscribe();
        }
        if (this.subscription != null) {
            this.subscription.unsubscribe();
        }
    }

    @Override
    public void validateBasket() {
        // Without a loaded basket, no validation is started.
        if (this.basketAndCart != null) {
            // Checkout entry point; RemoteBasketSubscriber chooses between reporting modifications
            // and moving on to the CGV check.
            this.validateBasketInteractor.setParams(this.basketAndCart.getBasket());
            this.validateBasketInteractor.execute(new RemoteBasketSubscriber());
        }
    }

    @Override
    public void onCheckFinished() {
        // Runs only when the parent's checkVersionIfNeeded returns false. It rebuilds the options,
        // sets the error banner from the current Statics basket, then reloads the basket with
        // progress shown and validation after load.
        if (!this.checkVersionIfNeeded()) {
            this.updateOptions();
            // Reads Statics rather than the basketAndCart field. The banner shows when the basket
            // is flagged not synced, or when its local validate call returns anything non-null;
            // validate runs with the view context and both flags false.
            if (Statics.getCurrentBasketAndCart().isNotSynced() || (Statics.getCurrentBasketAndCart() != null && Statics.getCurrentBasketAndCart().getBasket() != null && Statics.getCurrentBasketAndCart().getBasket().validate(this.basketView.getViewContext(), false, false) != null)) {
                this.basketView.showErrorBanner();
            } else {
                this.basketView.hideErrorBanner();
            }
            this.updateActions(true, true);
        }
    }

    @Override
    public void updateActions(boolean showProgress, boolean validateAfterLoad) {
        // Each call starts a fresh load; showProgress only toggles the progress view, and
        // validateAfterLoad makes the load chain a ValidateBasketSubscriber run.
        this.getRemoteBasketInteractor.execute(new BasketLoadSubscriber(showProgress, validateAfterLoad));
    }

    @Override
    public void refreshBasket() {
        // Needs a sale condition on the store to proceed, yet queries slots by the ship condition
        // key, so both must be set.
        StoreEntity store = PreferencesHelper.getStoreSelected();
        if (store != null && store.getSaleCond() != null) {
            this.store = store;
            this.storeNextTimeSlotInteractor.setParameters(store.getStoreId(), store.getShipCond().getKey());
            this.storeNextTimeSlotInteractor.execute(new TimeSlotSubscriber());
        }
    }

    @Override
    public void updateProductQuantity(NumberProduct product, int quantity, boolean checkProduct) {
        // The limit is checked only when checkProduct is true and the product is non-null.
        // Example: a store limit of 5 with quantity 6 shows the plural message built from 5 and
        // returns before any update, while quantity 5 passes.
        if (checkProduct) {
            if (product.getProduct() != null) {
                ProductLimitation limitation = product.getProduct().getLimitationForStore(PreferencesHelper.getStoreSelected());
                if (limitation != null && limitation.getProductQuantityLimitation() != null && limitation.getProductQuantityLimitation() < quantity) {
                    this.basketView.showMessage(this.basketView.getViewContext().getResources().getQuantityString(R.plurals.basket_add_product_limit_reached, limitation.getProductQuantityLimitation(), limitation.getProductQuantityLimitation()));
                    return;
                }
            }
        }

        List<NumberProduct> numberProducts = new ArrayList<>();
        // Mutates the caller's NumberProduct, so its quantity stays changed after this call.
        product.setQuantity(quantity);
        numberProducts.add(product);

        Product p = product.getProduct();
        List<LineItem> lineItems = new ArrayList<>();
        List<CartEntry> cartEntries = new ArrayList<>();

        // Marketplace products travel as cart entries and the rest as line items, so exactly one
        // of the two lists holds the product.
        if (!p.isMarketplace()) {
            lineItems = this.toLineItems(numberProducts);
        } else {
            cartEntries.add(ProductUtils.Companion.createCartEntry(p, product.getQuantity()));
        }

        // The local update runs before the remote one so the screen can reflect the change at
        // once; its subscriber repaints the summary only when quantity is zero or below.
        this.updateLocalBasketInteractor.setBasketItems(lineItems, cartEntries);
        this.updateLocalBasketInteractor.execute(new BasketUpdateSubscriber(quantity <= 0));

        // Delivery method choices are kept only for marketplace products, and this entry is
        // dropped only when the quantity reaches exactly 0.
        if (quantity == 0 && product.getProduct() != null && product.getProduct().isMarketplace() && Statics.getSelectedDeliveryMethodList() != null) {
            Statics.getSelectedDeliveryMethodList().remove(product.getProduct().getProductId());
        }

        // Stops at the first suggestion whose source product id equals this product's id, ignoring
        // case; the tracking event fires only when such a product is set to 0.
        boolean eco = false;
        if (ecoCasinos != null) {
            for (int i = 0; i < ecoCasinos.size() && !eco; i++) {
                eco = ecoCasinos.get(i).getSource().getProductId().equalsIgnoreCase(product.getProduct().getProductId());
            }
        }
        if (quantity == 0 && eco) {
            BatchTracking.trackEvent("removed_article_eco_casino");
        }

        // The remote update reuses numberProducts; configure and SetItemSubscriber receive the
        // same checkProduct flag.
        this.setBasketItemInteractor.configure(numberProducts, true, checkProduct);
        this.setBasketItemInteractor.execute(new SetItemSubscriber(checkProduct));
    }

    @Override
    public BasketAndCart getBasketAndCart() {
        // The same field is later replaced by set-item results and validations; null until the
        // first non-empty load or setBasket.
        return this.basketAndCart;
    }

    @Override
    public String getContributionBannerHtml() {
        return this.contributionBannerHtml;
    }

    @Override
    public List<EcoCasino> getEcoCasinos() {
        return this.ecoCasinos;
    }

    @Override
    public androidx.lifecycle.MutableLiveData<Boolean> getIsOnlineLoaded() {
        return this.isOnlineLoaded;
    }

    @Override
    public void loadRecommendations() {
        // Ids come from Statics.getSigmaIdList when it has any, otherwise from the current
        // basket's line items; with no ids no request is made. The father store id is sent as the
        // store id.
        if (PreferencesHelper.getStoreSelected() != null) {
            String userId = PreferencesHelper.getUserId();
            String storeId = PreferencesHelper.getStoreSelected().getFatherStoreId();
            ArrayList<String> sigmaIds = new ArrayList<>();
            if (Statics.getSigmaIdList().size() != 0) {
                sigmaIds.addAll(Statics.getSigmaIdList());
            } else if (Statics.getCurrentBasketAndCart().getBasket() != null && Statics.getCurrentBasketAndCart().getBasket().getLineItems() != null) {
                for (LineItem item : Statics.getCurrentBasketAndCart().getBasket().getLineItems()) {
                    sigmaIds.add(item.getSigmaId());
                }
            }
            if (sigmaIds.size() > 0) {
                this.getProductsRecommendationInteractor.setParameters(sigmaIds, storeId, userId);
                this.getProductsRecommendationInteractor.execute(new ProductsSubscriber());
            }
        }
    }

    @Override
    public void setBasket(BasketAndCart basketAndCart) {
        // Replaces the basket used by validation and by the preorder, without repainting the view.
        this.basketAndCart = basketAndCart;
    }

    @Override
    public void emptyBasket() {
        // Clearing the suggestions first makes the next options rebuild count 0. The reset
        // parameter is set before both paths, so a deferred reset uses it too. While a load runs,
        // any earlier wait subscription is replaced and the reset waits for the bus event;
        // otherwise it starts now.
        this.ecoCasinos = null;
        this.resetBasketInteractor.setParameters(true);
        this.basketView.showProgress();
        if (basketLoading) {
            if (this.subscription != null) {
                this.subscription.unsubscribe();
            }
            this.subscription = RxBus.getInstance().observe().subscribe(this::onBasketLoadingEvent);
        } else {
            this.resetBasketInteractor.execute(new EmptyCartSubscriber());
        }
    }

    @Override
    public void loadCgvPopup() {
        // Same cache-or-fetch choice as loadContributions, but every outcome reaches showCgvPopup.
        // A cached or fetched list is searched for the popup, while a fetch error or a missing
        // store ends on the failure message and the pending dialog.
        List<Contribution> mContributions = Statics.getCheckoutContributions();
        if (mContributions != null) {
            this.showCgvPopup(mContributions);
        } else {
            StoreEntity store = PreferencesHelper.getStoreSelected();
            if (store != null) {
                this.contributionsInteractor.setRequestParams(store.getStoreId(), store.getFatherStoreId(), store.getShipCond().getKey(), Statics.checkoutSource);
                this.contributionsInteractor.execute(new ContributionsSubscriber());
            } else {
                showCgvPopup(null);
            }
        }
    }

    /**
     * Handles one remote basket load. It keeps basketLoading and the bus in step so emptyBasket
     * can wait, stores and publishes a non-empty result, starts an eco fetch when none is running,
     * and can chain validation.
     */
    private class BasketLoadSubscriber extends DefaultSubscriber<BasketAndCart> {

        // Indique si la barre de progrès doit être affichée lors du chargement du panier
        boolean showProgress;
        // Indicte si une validation du panier sur la base ses articles est requise
        boolean validateAfterLoad;

        /**
         * Both flags come from updateActions; onCheckFinished passes true for both.
         */
        public BasketLoadSubscriber(boolean showProgress, boolean validateAfterLoad) {
            this.showProgress = showProgress;
            this.validateAfterLoad = validateAfterLoad;
        }

        @Override
        public void onStart() {
            super.onStart();
            // basketLoading and the bus event are reset on both onNext and onError. Any new exit
            // path must reset them too, or a pending emptyBasket keeps waiting.
            basketLoading = true;
            RxBus.getInstance().post(new BasketLoading(true));
            if (this.showProgress) {
                basketView.showProgress();
            }
            // Marks the online basket as not loaded for the whole load; onNext sets it back only
            // for a non-empty basket, onError in every case.
            isOnlineLoaded.setValue(Boolean.FALSE);
        }

        @Override
        public void onNext(final BasketAndCart basketAndCart) {
            super.onNext(basketAndCart);
            // The load counts as finished before the empty check, so a waiting emptyBasket
            // proceeds even for an empty basket.
            basketLoading = false;
            RxBus.getInstance().post(new BasketLoading(false));
            // A basket counts as empty when its line items are null or empty and it has no vendor
            // entries. Then only the progress is hidden: the field, Statics and isOnlineLoaded
            // keep their earlier values, and no eco fetch or validation runs.
            if ((basketAndCart.getBasket().getLineItems() == null || basketAndCart.getBasket().isEmpty()) && basketAndCart.getCart().getVendorEntries().isEmpty()) {
                basketView.hideProgress();
                return;
            }
            isOnlineLoaded.setValue(Boolean.TRUE);
            BasketPresenter.this.basketAndCart = basketAndCart;
            // Other methods here and other screens read Statics, so the new basket is published
            // there as well as kept in the field.
            Statics.setCurrentBasketAndCart(basketAndCart);
            basketView.showBasket(basketAndCart);
            if (basketAndCart.getBasket().getControlBasket() != null) {
                Statics.setBasketControl(basketAndCart.getBasket().getControlBasket());
            }
            // While an eco fetch runs, the summary is painted here. When a fetch starts,
            // EcoCasinosSubscriber paints the summary once it returns. With no selected store,
            // empty strings are sent.
            if (!ecoLoading && basketAndCart != null && basketAndCart.getBasket() != null) {
                StoreEntity store = PreferencesHelper.getStoreSelected();
                getEcoCasinoInteractor.configure(store != null ? store.getFatherStoreId() : "",
                        store != null ? store.getStoreId() : "",
                        store != null ? store.getShipCond().getKey() : "",
                        basketAndCart.getBasket().getLineItems());
                ecoLoading = true;
                getEcoCasinoInteractor.execute(new EcoCasinosSubscriber());
            } else {
                basketView.showBasketSummary(basketAndCart, timeSlot, store, minAmount, products);
            }
            // Runs alongside the eco fetch; its result goes to ValidateBasketSubscriber, not to
            // the checkout subscriber.
            if (this.validateAfterLoad && basketAndCart != null) {
                validateBasketInteractor.setParams(basketAndCart.getBasket());
                validateBasketInteractor.execute(new ValidateBasketSubscriber());
            }
            basketView.hideProgress();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // The basket field is left as it was; the banner and the TRUE online flag end the
            // screen's loading state.
            basketView.showErrorBanner();
            isOnlineLoaded.setValue(Boolean.TRUE);
            basketLoading = false;
            RxBus.getInstance().post(new BasketLoading(false));
            basketView.hideProgress();
        }
    }

    /**
     * A null list clears the recommendations. Otherwise nulls are dropped, the list is kept in
     * products and the summary is repainted with it. Errors also clear the recommendations and
     * leave products as they were.
     */
    private class ProductsSubscriber extends DefaultSubscriber<List<Product>> {

        @Override
        public void onStart() {
            super.onStart();
        }

        @Override
        public void onNext(List<Product> recommendations) {
            super.onNext(recommendations);
            if (recommendations == null) {
                basketView.showRecommendations(null);
            } else {
                List<Product> productList = new ArrayList<>();
                for (Product product : recommendations) {
                    if (product != null) {
                        productList.add(product);
                    }
                }
                products = productList;
                basketView.showBasketSummary(basketAndCart, timeSlot, store, minAmount, products);
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            basketView.showRecommendations(null);
        }
    }

    /**
     * Picks minAmount from the store's shipping costs. Every condition whose code matches the Lad
     * key overwrites lad, and every zero-cost entry overwrites minAmount, so the last match wins.
     * Example: costs (5, min 0) then (0, min 50) give minAmount 50. The repaint uses the Statics
     * basket, not the field.
     */
    private class StoreDetailSubscriber extends DefaultSubscriber<StoreDetailEntity> {

        @Override
        public void onStart() {
            super.onStart();
        }

        @Override
        public void onNext(StoreDetailEntity storeDatil) {
            super.onNext(storeDatil);
            List<ShippingCost> lad = null;
            if (storeDatil.getAvailableShipConditions() != null) {
                for (AvailableShipCondition availables : storeDatil.getAvailableShipConditions()) {
                    if (availables.getCode() != null && availables.getCode().equals(ShipCondEntity.Lad.getKey())) {
                        lad = availables.getShippingCosts();
                    }
                }
            }
            if (lad != null) {
                for (ShippingCost ship : lad) {
                    // Compares the cost as a double, so 0 and 0.0 both count as free.
                    if (ship.getCost() != null && ship.getCost().doubleValue() == 0) {
                        minAmount = ship.getMinAmount();
                    }
                }
            }
            basketView.showBasketSummary(Statics.getCurrentBasketAndCart(), timeSlot, store, minAmount, products);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }
    }

    /**
     * Only the first slot is kept; a null or empty list leaves timeSlot and the view unchanged,
     * and errors go only to DefaultSubscriber.
     */
    private class TimeSlotSubscriber extends DefaultSubscriber<List<StoreTimeSlotEntity>> {

        @Override
        public void onStart() {
            super.onStart();
            timeSlotLoading = true;
        }

        @Override
        public void onNext(List<StoreTimeSlotEntity> timeSlotEntities) {
            super.onNext(timeSlotEntities);
            if (timeSlotEntities != null && timeSlotEntities.size() > 0) {
                timeSlot = timeSlotEntities.get(0);
                basketView.showBasketSummary(Statics.getCurrentBasketAndCart(), timeSlot, store, minAmount, products);
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }
    }

    /**
     * Any emitted list, even an empty one, leads to checkout; the list itself is not read.
     */
    private class CgvSubscriber extends DefaultSubscriber<List<CgvsEntity>> {

        @Override
        public void onStart() {
            super.onStart();
        }

        @Override
        public void onNext(List<CgvsEntity> cgvs) {
            super.onNext(cgvs);
            basketView.goToCheckout();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            basketView.showError(R.string.cgv_dialog_error);
        }
    }

    /**
     * Reconciles the local basket with a validation result. It acts only when the result is
     * non-null, its control basket state is set, no retry has happened and a local basket is
     * loaded; otherwise it clears product issues. The control basket is read without a null check.
     */
    private class ValidateBasketSubscriber extends DefaultSubscriber<Basket> {

        @Override
        public void onStart() {
            super.onStart();
        }

        @Override
        public void onNext(Basket basket) {
            super.onNext(basket);
            if (basket != null && !validateRetried && basket.getControlBasket().isState() && basketAndCart != null) {
                List<LineItem> itemsToModify = new ArrayList<>();
                // Local lines are matched to server lines by product id, and each matched server
                // line receives the local Product. Example: local A×3 and B×2 against server A×1
                // gives A changed from 3 to 1 with old quantity 3, and B set to 0 with old
                // quantity 2.
                for (LineItem localLineItem : basketAndCart.getBasket().getLineItems()) {
                    boolean contains = false;
                    for (LineItem distantLineItem : basket.getLineItems()) {
                        if (localLineItem.getProductId().equals(distantLineItem.getProductId())) {
                            contains = true;
                            distantLineItem.setProduct(localLineItem.getProduct());
                            // Si la quantité liée au controlBasket est différente de celle du panier local, c'est qu'il y a eu un changement
                            if (localLineItem.getQuantity() != distantLineItem.getQuantity()) {
                                localLineItem.setOldQuantity(localLineItem.getQuantity());
                                localLineItem.setQuantity(distantLineItem.getQuantity());
                                itemsToModify.add(localLineItem);
                            }
                        }
                    }
                    // Si l'article recherché n'existe pas du tout dans le controlBasket, il faut le supprimer du panier local
                    if (!contains) {
                        localLineItem.setOldQuantity(localLineItem.getQuantity());
                        localLineItem.setQuantity(0);
                        itemsToModify.add(localLineItem);
                    }
                }

                // A set control state with no difference still shows the generic validation error,
                // and the server basket still replaces the local one below.
                if (itemsToModify.isEmpty()) {
                    basketView.showError(R.string.basket_error_validation_unknown);
                } else {
                    List<LineItem> cartModificationList = new ArrayList<>();
                    List<LineItem> cartRemovalList = new ArrayList<>();
                    for (LineItem item : itemsToModify) {
                        // Quantities of zero or below count as removals, the rest as
                        // modifications.
                        if (item.getQuantity() <= 0) {
                            cartRemovalList.add(item);
                        } else {
                            cartModificationList.add(item);
                        }
                    }
                    if (cartModificationList.isEmpty() && cartRemovalList.isEmpty()) {
                        Statics.setIsBasketOnError(false);
                    } else {
                        Statics.setIsBasketOnError(true);
                    }
                    basketView.showCartModifications(cartModificationList, cartRemovalList);
                    List<NumberProduct> toModify = new ArrayList<>();
                    for (LineItem lineItem : itemsToModify) {
                        toModify.add(new NumberProduct(lineItem.getProduct(), lineItem.getQuantity()));
                    }
                }
                // The server basket replaces the local one in Statics and in the field; its lines
                // already carry the local Product objects.
                Statics.setCurrentBasket(basket);
                basketAndCart.setBasket(basket);
                basketView.showBasketSummary(basketAndCart, timeSlot, store, minAmount, products);
            } else {
                basketView.clearProductIssues();
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // HTTP 400 and 409, and every non-HTTP error, are retried by feeding the local basket
            // to onNext with validateRetried set, so that call takes the clearProductIssues
            // branch. Other HTTP codes show the generic validation error. This class never sets
            // the flag back to false, so later results handled by this subscriber type also take
            // that branch.
            if (e instanceof HttpException) {
                HttpException he = ((HttpException) e);
                if (he.code() != 400 && he.code() != 409) {
                    if (he.code() == 401) {
                        basketView.showError(R.string.basket_error_validation_unknown);
                    } else if (he.code() == 500) {
                        basketView.showError(R.string.basket_error_validation_unknown);
                    } else {
                        basketView.showError(R.string.basket_error_validation_unknown);
                    }
                } else {
                    // On tente une synchronisation avec les données locales pour forcer le resync.
                    if (basketAndCart != null) {
                        validateRetried = true;
                        onNext(basketAndCart.getBasket());
                    } else {
                        // With no local basket, the error body is parsed as CustomHttpError and
                        // its user message is shown when present; a read failure is ignored and
                        // nothing is shown.
                        try {
                            if (he.response() != null && he.response().errorBody() != null) {
                                String body = he.response().errorBody().string();
                                if (StringUtils.isNotEmpty(body)) {
                                    CustomHttpError error = JsonUtils.fromJson(body, CustomHttpError.class);
                                    if (error != null && StringUtils.isNotEmpty(error.getMessageUser())) {
                                        basketView.showMessage(error.getMessageUser());
                                    }
                                }
                            }
                        } catch (IOException ex) {
                            // Nothing to do.
                        }
                    }
                }
            } else {
                // On tente une synchronisation avec les données locales pour forcer le resync.
                if (basketAndCart != null) {
                    validateRetried = true;
                    onNext(basketAndCart.getBasket());
                }
            }
        }
    }

    /**
     * Validates the basket; a clean result leads on to the CGV check and
     * checkout.
     */
    private class RemoteBasketSubscriber extends DefaultSubscriber<Basket> {

        /**
         * Same reconciliation as ValidateBasketSubscriber, but guarded by remoteRetried and
         * without a summary repaint. When there is nothing to reconcile, it clears product issues
         * and fetches the stored user with its CGVs to continue toward checkout.
         */
        @Override
        public void onStart() {
            super.onStart();
        }

        @Override
        public void onNext(Basket basket) {
            super.onNext(basket);
            if (basket != null && !remoteRetried && basket.getControlBasket().isState() && basketAndCart != null) {
                List<LineItem> itemsToModify = new ArrayList<>();
                for (LineItem localLineItem : basketAndCart.getBasket().getLineItems()) {
                    boolean contains = false;
                    for (LineItem distantLineItem : basket.getLineItems()) {
                        if (localLineItem.getProductId().equals(distantLineItem.getProductId())) {
                            contains = true;
                            distantLineItem.setProduct(localLineItem.getProduct());
                            // Si la quantité liée au controlBasket est différente de celle du panier local, c'est qu'il y a eu un changement
                            if (localLineItem.getQuantity() != distantLineItem.getQuantity()) {
                                localLineItem.setOldQuantity(localLineItem.getQuantity());
                                localLineItem.setQuantity(distantLineItem.getQuantity());
                                itemsToModify.add(localLineItem);
                            }
                        }
                    }
                    // Si l'article recherché n'existe pas du tout dans le controlBasket, il faut le supprimer du panier local
                    if (!contains) {
                        localLineItem.setOldQuantity(localLineItem.getQuantity());
                        localLineItem.setQuantity(0);
                        itemsToModify.add(localLineItem);
                    }
                }

                if (itemsToModify.isEmpty()) {
                    basketView.showError(R.string.basket_error_validation_unknown);
                } else {
                    List<LineItem> cartModificationList = new ArrayList<>();
                    List<LineItem> cartRemovalList = new ArrayList<>();
                    for (LineItem item : itemsToModify) {
                        if (item.getQuantity() <= 0) {
                            cartRemovalList.add(item);
                        } else {
                            cartModificationList.add(item);
                        }
                    }
                    if (cartModificationList.isEmpty() && cartRemovalList.isEmpty()) {
                        Statics.setIsBasketOnError(false);
                    } else {
                        Statics.setIsBasketOnError(true);
                    }
                    basketView.showCartModifications(cartModificationList, cartRemovalList);
                }
                Statics.setCurrentBasket(basket);
                basketAndCart.setBasket(basket);
            } else {
                // Without a stored user, the flow stops on the CGV user error.
                UserEntity userEntity = PreferencesHelper.getUser();
                basketView.clearProductIssues();
                if (userEntity != null) {
                    List<String> includes = new ArrayList<>();
                    includes.add("Cgvs");
                    getUserInteractor.setUserParameters(userEntity.getUserid(), includes);
                    getUserInteractor.execute(new CgvUserSubscriber());
                } else {
                    basketView.showError(R.string.cgv_user_error);
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // Same retry rules as ValidateBasketSubscriber. For 400, 409 or a non-HTTP error with
            // a loaded basket, remoteRetried is set and onNext takes the else branch, so the flow
            // goes on to the user and CGV check with the local basket.
            if (e instanceof HttpException) {
                HttpException he = ((HttpException) e);
                if (he.code() != 400 && he.code() != 409) {
                    if (he.code() == 401) {
                        basketView.showError(R.string.basket_error_validation_unknown);
                    } else if (he.code() == 500) {
                        basketView.showError(R.string.basket_error_validation_unknown);
                    } else {
                        basketView.showError(R.string.basket_error_validation_unknown);
                    }
                } else {
                    // On tente une synchronisation avec les données locales pour forcer le resync.
                    if (basketAndCart != null) {
                        remoteRetried = true;
                        onNext(basketAndCart.getBasket());
                    } else {
                        try {
                            if (he.response() != null && he.response().errorBody() != null) {
                                String body = he.response().errorBody().string();
                                if (StringUtils.isNotEmpty(body)) {
                                    CustomHttpError error = JsonUtils.fromJson(body, CustomHttpError.class);
                                    if (error != null && StringUtils.isNotEmpty(error.getMessageUser())) {
                                        basketView.showMessage(error.getMessageUser());
                                    }
                                }
                            }
                        } catch (IOException ex) {
                            // Nothing to do.
                        }
                    }
                }
            } else {
                // On tente une synchronisation avec les données locales pour forcer le resync.
                if (basketAndCart != null) {
                    remoteRetried = true;
                    onNext(basketAndCart.getBasket());
                }
            }
        }
    }

    /**
     * Handles the remote set-item result after the parent's handling. The online flag is FALSE
     * during the request. On success the options are rebuilt, the field takes the new basket and
     * vendor entries with quantity 0 are removed.
     */
    private class SetItemSubscriber extends AddProductToBasketPresenter.DefaultSetBasketItemSubscriber {

        public SetItemSubscriber(boolean mCheckLimitation) {
            super(mCheckLimitation);
        }

        @Override
        public void onStart() {
            super.onStart();
            isOnlineLoaded.setValue(Boolean.FALSE);
        }

        @Override
        public void onNext(BasketAndCart updatedBasketAndCart) {
            super.onNext(updatedBasketAndCart);
            updateOptions();
            basketAndCart = updatedBasketAndCart;
            if (updatedBasketAndCart.getBasket().getControlBasket() != null) {
                Statics.setBasketControl(updatedBasketAndCart.getBasket().getControlBasket());
            }
            List<CartEntry> mCartEntries = new ArrayList<>();
            for (CartEntry mCartEntry : updatedBasketAndCart.getCart().getVendorEntries()) {
                // Entries are gathered first and removed afterwards, since removing while
                // iterating the same list would fail. Each removal subtracts its total from the
                // cart total, e.g. 40 minus an entry of 10 gives 30.
                if (mCartEntry.getQuantity() == 0) {
                    mCartEntries.add(mCartEntry);
                }
            }
            for (CartEntry mCartEntry : mCartEntries) {
                updatedBasketAndCart.getCart().setTotalPrice(updatedBasketAndCart.getCart().getTotalPrice() - mCartEntry.getTotalPrice());
                updatedBasketAndCart.getCart().getVendorEntries().remove(mCartEntry);
            }
            basketView.showBasketSummary(updatedBasketAndCart, timeSlot, store, minAmount, products);
            isOnlineLoaded.setValue(Boolean.TRUE);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // On failure the remote basket is reloaded without progress or validation to
            // resynchronise the screen, then the update error is shown.
            updateActions(false, false);
            isOnlineLoaded.setValue(Boolean.TRUE);
            basketView.showError(R.string.basket_error_update_unknown);
        }

        @Override
        protected boolean hasCartButton() {
            // Overrides the parent's hook with false for this screen.
            return false;
        }
    }

    /**
     * Handles the local update from updateProductQuantity. The summary is repainted only for
     * removals, when refreshView is true. The error banner is shown when local validation reports
     * a problem; this subscriber does not hide it.
     */
    private class BasketUpdateSubscriber extends DefaultSubscriber<BasketAndCart> {

        private Boolean refreshView;

        public BasketUpdateSubscriber(Boolean refreshView) {
            this.refreshView = refreshView;
        }

        @Override
        public void onStart() {
            super.onStart();
        }

        @Override
        public void onNext(BasketAndCart updatedBasketAndCart) {
            super.onNext(updatedBasketAndCart);
            if (this.refreshView) {
                basketView.showBasketSummary(updatedBasketAndCart, timeSlot, store, minAmount, products);
            }
            if (updatedBasketAndCart.getBasket().validate(basketView.getViewContext(), false, false) != null) {
                basketView.showErrorBanner();
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }
    }

    /**
     * Builds the preorder from the user, the selected store and the loaded basket, and stores it
     * on CheckoutActivity. It then checks the CGV matching the store's sale condition. A missing
     * user, store or basket shows the CGV user error instead.
     */
    private class CgvUserSubscriber extends DefaultSubscriber<UserEntity> {

        @Override
        public void onStart() {
            super.onStart();
        }

        @Override
        public void onNext(UserEntity user) {
            super.onNext(user);
            StoreEntity store = PreferencesHelper.getStoreSelected();
            if (user != null && store != null && basketAndCart != null) {
                // Each line item becomes an order product holding only the product id, the
                // quantity, the substitution choice and a tablet analytics flag.
                List<OrderProductEntity> orderProductEntityList = new ArrayList<>();
                for (LineItem item : basketAndCart.getBasket().getLineItems()) {
                    ProductEntity productEntity = new ProductEntity();
                    productEntity.setProductId(item.getProductId());

                    OrderProductEntity orderProduct = new OrderProductEntity();
                    orderProduct.setQuantityOrdered(item.getQuantity());
                    orderProduct.setProduct(productEntity);
                    orderProduct.setSubstitutionAccepted(item.getSubstitutionAccepted());
                    orderProduct.setAnalytic(new AnalyticsEntity(UiUtils.isTablet(basketView.getViewContext())));
                    orderProductEntityList.add(orderProduct);
                }
                // The store and the father store are new entities carrying only their ids.
                StoreEntity preorderStore = new StoreEntity();
                preorderStore.setStoreId(store.getStoreId());
                OrderEntity mPreorder = new OrderEntity();
                mPreorder.setWebShopId(store.getWebshopId());
                mPreorder.setShipCond(store.getShipCond());
                mPreorder.setProductNumber(basketAndCart.getBasket().getProductNumber());
                mPreorder.setStore(preorderStore);

                StoreEntity storeEntity = new StoreEntity();
                storeEntity.setStoreId(store.getFatherStoreId());
                mPreorder.setFatherStore(storeEntity);
                mPreorder.setOrderLineItems(orderProductEntityList);
                PricingEntity mPricing = new PricingEntity();
                mPricing.setBurnAmount(basketAndCart.getBasket().getBurnAccountAmount());
                mPricing.setTotalAmountBeforeDiscount(basketAndCart.getBasket().getTotalBeforeDiscount());
                mPricing.setTotalAmountToPay(basketAndCart.getBasket().getTotalAfterDiscount());
                // The voucher amount is fixed at 0 here, while discount, burn amount and totals
                // are copied from the basket.
                mPricing.setVoucherAmount(0.0F);
                mPricing.setDiscountAmount(basketAndCart.getBasket().getDiscountAmount());
                mPreorder.setPricing(mPricing);
                mPreorder.setAnalytics(new AnalyticsEntity(UiUtils.isTablet(basketView.getViewContext())));
                mPreorder.setCustomer(new CustomerEntity(user.getUserid()));
                // Set before the CGV check, so the preorder is ready whether the user goes through
                // the CGV dialog or straight to checkout.
                CheckoutActivity.setPreOrder(mPreorder);
                // An unvalidated CGV entry named like the sale condition key opens the dialog and
                // stops. If no entry matches, or every match is validated, checkout opens. The CGV
                // list is read without a null check.
                for (CgvsEntity cgvsEntity : user.getCgvs()) {
                    if (StringUtils.areEqual(cgvsEntity.getName(), store.getSaleCond().getKey())) {
                        if (!cgvsEntity.getValidated()) {
                            basketView.showCgvDialog();
                            return;
                        }
                    }
                }
                basketView.goToCheckout();
            } else {
                basketView.showError(R.string.cgv_user_error);
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            basketView.showError(R.string.cgv_user_error);
        }
    }

    /**
     * Both outcomes clear ecoLoading so the next basket load can start a new fetch, and both
     * rebuild the options and repaint the summary. An error stores null, which shows as 0
     * suggestions.
     */
    class EcoCasinosSubscriber extends DefaultSubscriber<List<EcoCasino>> {

        @Override
        public void onStart() {
            super.onStart();
        }

        @Override
        public void onNext(List<EcoCasino> ecoCasinos) {
            super.onNext(ecoCasinos);
            BatchTracking.trackEcoCasinos(ecoCasinos);
            BasketPresenter.this.ecoCasinos = ecoCasinos;
            BasketPresenter.this.updateOptions();
            BasketPresenter.this.basketView.showBasketSummary(BasketPresenter.this.basketAndCart, BasketPresenter.this.timeSlot, BasketPresenter.this.store, BasketPresenter.this.minAmount, BasketPresenter.this.products);
            BasketPresenter.this.ecoLoading = false;
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            BatchTracking.trackEcoCasinos(null);
            BasketPresenter.this.ecoCasinos = null;
            BasketPresenter.this.updateOptions();
            BasketPresenter.this.ecoLoading = false;
            BasketPresenter.this.basketView.showBasketSummary(BasketPresenter.this.basketAndCart, BasketPresenter.this.timeSlot, BasketPresenter.this.store, BasketPresenter.this.minAmount, BasketPresenter.this.products);
        }
    }

    /**
     * Handles emptying the cart started from emptyBasket.
     */
    private class EmptyCartSubscriber extends AddProductToBasketPresenter.DefaultSetBasketItemSubscriber {
        /**
         * Passes false as the limitation flag, as a reset carries no quantities to check.
         */
        public EmptyCartSubscriber() {
            super(false);
        }

        @Override
        public void onStart() {
            super.onStart();
        }

        @Override
        public void onNext(BasketAndCart basket) {
            // On success the empty state replaces the basket, recommendations are cleared and
            // delivery method choices are reset. Unsubscribing ends any bus wait from emptyBasket,
            // so later load-end events start no further reset; the field itself is not set to
            // null.
            super.onNext(basket);
            updateOptions();
            BasketPresenter.this.basketView.hideProgress();
            BasketPresenter.this.basketView.showEmptyBasketState();
            BasketPresenter.this.basketView.showRecommendations(null);
            BatchTracking.trackEvent("emptied_cart");
            Statics.setSelectedDeliveryMethodList(null);
            if (subscription != null) {
                subscription.unsubscribe();
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // Failure also ends the bus wait, so a later load does not start the reset again.
            BasketPresenter.this.basketView.hideProgress();
            if (subscription != null) {
                subscription.unsubscribe();
            }
            BasketPresenter.this.basketView.showError(R.string.basket_error_update_unknown);
        }
    }

    /**
     * Feeds the fetched contributions to showCgvPopup; on error the popup falls back to the
     * failure message and the pending dialog.
     */
    private class ContributionsSubscriber extends DefaultSubscriber<List<Contribution>> {

        @Override
        public void onStart() {
            super.onStart();
        }

        @Override
        public void onNext(List<Contribution> contributions) {
            super.onNext(contributions);
            showCgvPopup(contributions);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            showCgvPopup(null);
        }
    }
}
