/*
 * Keeps app-wide mutable state in static fields that every screen reads and writes: store lists
 * and filters, the selected store and delivery options, basket and cart, catalog, orders, payment
 * choices, contributions and user data. Most members are plain accessors, but several carry logic.
 * setCurrentBasketAndCart stamps the basket time and posts an EventBasketAndCart on RxBus, and
 * both setCurrentBasket and setCurrentCart route through it. getProductQuantity and findCartEntry
 * search the current basket and cart, matchesStoreFilter and computeStoreDistances work on store
 * entities, and resetUserData and clearStoreSelection return groups of fields to their starting
 * values. getUserMail and getLastBasketControl read from PreferencesHelper, and setCurrentCatalog
 * writes to it.
 */
package fr.valtavik.casinodrive.presentation.common.models;

import android.location.Location;

import fr.valtavik.casinodrive.data.orders.entities.NewOrderEntity;
import fr.valtavik.casinodrive.data.orders.entities.PaymentMethod;
import fr.valtavik.casinodrive.data.orders.entities.PaymentModeEntity;
import fr.valtavik.casinodrive.data.stores.entities.ControlsBaketEntity;
import fr.valtavik.casinodrive.data.stores.entities.DeliveryMethodEntity;
import fr.valtavik.casinodrive.data.stores.entities.ShipCondDetailsEntity;
import fr.valtavik.casinodrive.data.stores.entities.ShipCondEntity;
import fr.valtavik.casinodrive.data.stores.entities.ShipControlsBasketEntity;
import fr.valtavik.casinodrive.data.stores.entities.StoreDetailEntity;
import fr.valtavik.casinodrive.data.stores.entities.StoreEntity;
import fr.valtavik.casinodrive.data.users.entities.AddressUserEntity;
import fr.valtavik.casinodrive.domain.basket.models.Basket;
import fr.valtavik.casinodrive.domain.basket.models.BasketAndCart;
import fr.valtavik.casinodrive.domain.basket.models.Cart;
import fr.valtavik.casinodrive.domain.basket.models.CartEntry;
import fr.valtavik.casinodrive.domain.basket.models.DeliveryMode;
import fr.valtavik.casinodrive.domain.basket.models.LineItem;
import fr.valtavik.casinodrive.domain.contribution.models.Contribution;
import fr.valtavik.casinodrive.domain.product.models.Catalog;
import fr.valtavik.casinodrive.domain.product.models.DeliveryMethod;
import fr.valtavik.casinodrive.domain.product.models.Product;
import fr.valtavik.casinodrive.presentation.checkout.common.models.EventBasketAndCart;
import fr.valtavik.casinodrive.presentation.common.executors.RxBus;
import fr.valtavik.casinodrive.presentation.stores.common.StoreFilter;
import fr.valtavik.casinodrive.presentation.utils.location.LocationHelper;
import fr.valtavik.casinodrive.presentation.utils.preferences.PreferencesHelper;
import fr.valtavik.casinodrive.presentation.utils.string.StringUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shared state for the whole app
 */
public class Statics {


    /**
     * resetOrderList sets this to false; nothing in this class sets it to true.
     */
    public static boolean orderListLoaded;

    /**
     * computeStoreDistances works on the list passed to it, not on this field.
     */
    public static List<StoreEntity> storeEntities;
    /**
     * clearStoreSelection clears this list and then sets it to null, so readers must handle null.
     */
    public static List<StoreEntity> filteredStores;
    /**
     * clearStoreSelection nulls only the name; the city and zip code keep their last values.
     */
    static public String selectedStoreName;  // nom du magasin
    static public String selectedStoreCity; // ville du magasin
    static public String selectedStoreZipCode; // code postal du magasin

    /**
     * Starts empty, and matchesStoreFilter treats an empty list as matching every store.
     * clearStoreSelection replaces it with a list holding only All.
     */
    static public List<StoreFilter.FilterType> storeFilters = new ArrayList<>();
    /**
     * Null until setCurrentCatalog receives a catalog; resetUserData sets it back to null.
     */
    private static Catalog currentCatalog = null;
    private static List<DeliveryMode> deliveryModeList = new ArrayList<>();
    /**
     * getSelectedDeliveryMethodList returns this same map object, so changes a caller makes to it
     * change the shared state.
     */
    private static Map<String, DeliveryMethod> selectedDeliveryMethodList = new HashMap<>();
    /**
     * The getter returns this same list object, and setNewOrderEntityList replaces the reference.
     */
    private static ArrayList<NewOrderEntity> newOrderEntityList = new ArrayList<>();
    private static List<NewOrderEntity> currentUserOrderList = new ArrayList<>();
    /**
     * Public and also exposed through getTotalPrice and setTotalPrice, so both paths read and
     * write the same value.
     */
    public static float totalPrice;
    private static ControlsBaketEntity controlBasket = null;
    /**
     * Starts as an empty string rather than null.
     */
    public static String actualOrderId = "";

    public static String deliveryMinDate = null;
    public static String deliveryMaxDate = null;

    /**
     * Stored as text; this class never computes it from the basket or cart.
     */
    private static String basketAndCartTotalPrice;

    // objet sélectionné dans la liste de magasins
    public static StoreEntity selectedStore;

    public static StoreDetailEntity deliveryStoreSelected;

    /**
     * Boxed Boolean starting at false; setIsBasketOnError returns the value it was given.
     */
    private static Boolean isBasketOnError = false;

    /** Dernière position connue de l'utilisateur */
    public static double userLatitude;
    /**
     * These doubles default to 0.0 until written. computeStoreDistances reads LocationHelper, not
     * these fields.
     */
    public static double userLongitude;

    /**
     * Starts true; it can be changed through setmIsFirstInit or written directly, because the
     * field is public.
     */
    public static boolean isFirstInit = true;

    /** Set when the store list was searched around the user's location */
    public static boolean isLocationSearch;

    /** Last cart and address ids read from the request URLs by RequestInterceptor */
    public static String cartId;
    public static String addressId;



    public static boolean getIsFirstInit() {
        return isFirstInit;
    }

    public static void setmIsFirstInit(boolean value) {
        isFirstInit = value;
    }

    // Types de livraison
    public static boolean isDeliveryActive;
    /**
     * clearStoreSelection resets the delivery, locker and walker flags to false but leaves this
     * flag unchanged.
     */
    public static boolean isClickAndCollectActive;
    public static boolean isLockerActive;
    public static boolean isWalkerActive;

    public static ShipCondEntity deliveryShipCondSelected;

    /**
     * Maps each string key to a list of methods; the getter returns this same map object.
     */
    private static Map<String, List<DeliveryMethod>> marketPlaceDeliveryMethods = new HashMap<>();

    public static boolean isPmrChecked;
    /**
     * Must be set before getPaymentModeSelected is called, because that method dereferences it
     * with no null check.
     */
    private static PaymentMethod paymentMethodSelected;

    private static AddressUserEntity userCasinoAddress;
    /**
     * The two user addresses are kept in separate fields and neither is cleared by resetUserData.
     */
    private static AddressUserEntity userMarketPlaceAddress;


    private static float totalDeliveryPrice;

    /**
     * getCurrentBasketAndCart creates it lazily. setCurrentBasketAndCart can set it back to null,
     * and the next get then builds a fresh empty pair.
     */
    private static BasketAndCart currentBasketAndCart;

    static private String voucherId;
    /** paiement : montant de fidélité utilisé */
    static private float loyaltyBurnAmount;
    /**
     * Kept as a string, not a number.
     */
    static private String orderCount;

    /** Contributions de l'onboarding */
    private static List<Contribution> onBoardingContributions;
    /** Contributions de la page d'accueil */
    private static List<Contribution> homeContributions;
    /** Contributions de la page d'accueil Mobile */
    private static List<Contribution> homeMobContributions;
    /** Contributions de la page compte */
    private static List<Contribution> customerContributions;
    /** Contributions de la page de validation de commande  */
    private static List<Contribution> checkoutContributions;
    /** Contributions de la page RGPD  */
    private static List<Contribution> rgpdContributions;
    /** Contribution label Salutation  */
    private static Contribution labelSalutation;

    /** Source de l'onboarding */
    public static String onboardingSource = "ONBOARD";
    /** Source de la page d'accueil */
    public static String homeSource = "HOME";
    /** Source de la page d'accueil Mobile */
    public static String homeMobSource = "HomeMob";
    /** Source de la page compte */
    public static String customerSource = "CUSTOMER";
    /** Source de la page de validation de commande  */
    public static String checkoutSource = "CHECKOUT";
    /** Source de la page RGPD  */
    public static String rgpdSource = "RGPD";
    /** Source des pages intersticielles  */
    public static String interstitialSource = "INTERSTITIAL";
    /** Source des pages de Magasin  */
    public static String mcomSource = "MCOM";

    /** Adresse mail de l'utilisateur */
    private static String userMail;

    /**
     * resetOrderList replaces this list with a new one, while completedOrders is never reset in
     * this class.
     */
    public static ArrayList<NewOrderEntity> pendingOrders = new ArrayList<NewOrderEntity>();
    public static ArrayList<NewOrderEntity> completedOrders = new ArrayList<NewOrderEntity>();
    /**
     * Starts at -1, which is outside any list index, and resetOrderList puts it back to -1.
     */
    public static int selectedOrderIndex = -1;

    public static String orderTrackingId = null;
    /**
     * Both ids start as null and are never cleared by the reset methods.
     */
    public static String orderReferenceId = null;

    /** Statut RGPD de l'utilisateur courant */
    private static Boolean currentUserRgpd = true;

    /**
     * Holds each id at most once, because addSigmaId skips an id that is already present; contains
     * and remove scan the list linearly.
     */
    private static ArrayList<String> sigmaIdList = new ArrayList<>();
    public static void addSigmaId(String sigmaId) {
        if (!sigmaIdList.contains(sigmaId)) {
            sigmaIdList.add(sigmaId);
        }
    }
    /**
     * The String argument selects remove(Object), which removes by equals rather than by index;
     * since adding keeps ids unique, at most one element goes.
     */
    public static void removeSigmaId(String sigmaId) {
        if(sigmaIdList.contains(sigmaId)) {
            sigmaIdList.remove(sigmaId);
        }
    }


    /**
     * Clears the basket, cart and catalog, five of the contribution lists and the current user's
     * orders, then resets the pending order state. rgpdContributions, labelSalutation, the
     * addresses, the payment state and the store selection are left as they are.
     */
    public static void resetUserData() {
        // Going through the setter posts an EventBasketAndCart carrying null, so subscribers must
        // accept a null pair.
        Statics.setCurrentBasketAndCart(null);
        // A null catalog skips the preference update in setCurrentCatalog, so the retrieved-once
        // flag stays set.
        Statics.setCurrentCatalog(null);

        onBoardingContributions = null;
        homeContributions = null;
        homeMobContributions = null;
        customerContributions = null;
        checkoutContributions = null;
        // Commandes du client en cours
        currentUserOrderList = new ArrayList<>();
        resetOrderList();
    }

    /**
     * Assigns a new list instead of clearing the old one, so anyone still holding the previous
     * pendingOrders list keeps its contents.
     */
    public static void resetOrderList() {
        pendingOrders = new ArrayList<NewOrderEntity>();
        orderListLoaded = false;
        selectedOrderIndex = -1;
    }

    public static void clearStoreSelection() {
        // The list is cleared before the reference is dropped, so any other holder of the same
        // list object also sees it empty.
        if (Statics.filteredStores != null) {
            Statics.filteredStores.clear();
        }
        Statics.filteredStores = null;
        Statics.selectedStoreName = null;
        Statics.selectedStore = null;
        Statics.isDeliveryActive = false;
        Statics.isLockerActive = false;
        Statics.isWalkerActive = false;
        // A new list holding only All makes matchesStoreFilter accept every store straight after a
        // reset.
        Statics.storeFilters = new ArrayList<>();
        Statics.storeFilters.add(StoreFilter.FilterType.All);
    }

    // distance in km between each store and the user, -1 when the location is unknown
    public static void computeStoreDistances(List<StoreEntity> storeEntities) {
        // The location is checked for each store, so when LocationHelper has none, every store
        // gets -1. The list and, in the else branch, each store address must be non-null.
        for (StoreEntity val :
                storeEntities) {
            if (LocationHelper.getLocation() == null) {
                val.setDistanceWithUser(-1.0F);
            } else {
                // A Location with an empty provider name is used only as a point for distanceTo.
                Location locationA = new Location("");
                locationA.setLatitude(val.getAddress().getLatitude());
                locationA.setLongitude(val.getAddress().getLongitude());

                Location locationB = new Location("");
                locationB.setLatitude(LocationHelper.getLocation().getLatitude());
                locationB.setLongitude(LocationHelper.getLocation().getLongitude());

                // distanceTo returns metres, so dividing by 1000 gives kilometres; for example,
                // 2500 m becomes 2.5.
                val.setDistanceWithUser(locationB.distanceTo(locationA) / 1000.0F);
            }
        }
    }

    // returns the cart entry of the given product, or null
    public static CartEntry findCartEntry(String productId) {
        // Starting from an immutable empty list makes the loop find nothing when the pair, the
        // cart or its vendor entries are missing.
        List<CartEntry> cartEntries = Collections.<CartEntry>emptyList();

        if (Statics.currentBasketAndCart != null && Statics.currentBasketAndCart.getCart() != null &&
                Statics.currentBasketAndCart.getCart().getVendorEntries() != null)
        {
            cartEntries = Statics.currentBasketAndCart.getCart().getVendorEntries();
        }

        // A null productId returns null without a scan; otherwise the first entry whose id matches
        // wins, and later duplicates are never reached.
        if (productId != null) {
            for (CartEntry val :
                    cartEntries) {
                if (StringUtils.areEqual(val.getProductId(), productId)) {
                    return val;
                }
            }
        }
        return null;
    }
    // returns the quantity of the product in the basket, then in the cart, else 0
    public static int getProductQuantity(Product p) {
        // Each list falls back to an immutable empty list, so any missing part of the pair simply
        // yields no match.
        List<LineItem> lineItems = Collections.<LineItem>emptyList();
        List<CartEntry> cartEntries = Collections.<CartEntry>emptyList();

        if (Statics.currentBasketAndCart != null) {
            if (Statics.currentBasketAndCart.getBasket() != null && Statics.currentBasketAndCart.getBasket().getLineItems() != null) {
                lineItems = Statics.currentBasketAndCart.getBasket().getLineItems();
            }
            if (Statics.currentBasketAndCart.getCart() != null && Statics.currentBasketAndCart.getCart().getVendorEntries() != null) {
                cartEntries = Statics.currentBasketAndCart.getCart().getVendorEntries();
            }
        }

        // A null product returns 0. Basket line items are searched before cart entries, so a
        // product with quantity 2 in the basket and 5 in the cart returns 2.
        if (p != null) {
            for (LineItem val :
                    lineItems) {
                if (StringUtils.areEqual(val.getProductId(), p.getProductId())) {
                    return val.getQuantity();
                }
            }

            for (CartEntry val :
                    cartEntries) {
                if (StringUtils.areEqual(val.getProductId(), p.getProductId())) {
                    return val.getQuantity();
                }
            }
        }
        return 0;
    }

    public static boolean matchesStoreFilter(StoreEntity entity, List<StoreFilter.FilterType> filter) {
        // An empty filter list matches every store; the filter list itself must not be null.
        if (filter.size() == 0) return true;

        for (StoreFilter.FilterType val :
                filter) {
            // All returns true wherever it appears in the list; otherwise a single matching filter
            // type is enough.
            if (val == StoreFilter.FilterType.All) return true;

            // When the store has a delivery method, it alone decides the match, and getShipCond is
            // not consulted even if it would match.
            if (entity.getDeliveryMethodEntity() != null) { // MCOM
                if (entity.getDeliveryMethodEntity() == DeliveryMethodEntity.Drive &&
                        val == StoreFilter.FilterType.Drive) return true;
                else if (entity.getDeliveryMethodEntity() == DeliveryMethodEntity.Pedestrian &&
                        val == StoreFilter.FilterType.Walker) return true;
                else if (entity.getDeliveryMethodEntity() == DeliveryMethodEntity.Locker &&
                        val == StoreFilter.FilterType.Locker) return true;
            } else if (entity.getShipCond() != null) { // MP global
                // DriveOnly and DriveStore both satisfy Drive. For example, with filters [Walker,
                // Drive] and ship cond DriveStore, Walker fails, Drive matches, and the result is
                // true.
                if (entity.getShipCond() == ShipCondEntity.DriveOnly && val == StoreFilter.FilterType.Drive) return true;
                else if (entity.getShipCond() == ShipCondEntity.DriveStore && val == StoreFilter.FilterType.Drive) return true;
                else if (entity.getShipCond() == ShipCondEntity.Walker && val == StoreFilter.FilterType.Walker) return true;
                else if (entity.getShipCond() == ShipCondEntity.Casiers && val == StoreFilter.FilterType.Locker) return true;
            }
        }
        // Reached when no filter matched, which includes a store with neither a delivery method
        // nor a ship cond when All is not in the list.
        return false;
    }

    public static String getActualOrderId() {
        return actualOrderId;
    }

    public static String getBasketAndCartTotalPrice() {
        return basketAndCartTotalPrice;
    }

    public static List<Contribution> getCheckoutContributions() {
        return checkoutContributions;
    }

    public static ControlsBaketEntity getControlBasket() {
        return controlBasket;
    }

    /**
     * Never returns null: on first use it creates and stores an empty pair without posting any
     * event.
     */
    public static BasketAndCart getCurrentBasketAndCart() {
        if (currentBasketAndCart == null) {
            currentBasketAndCart = new BasketAndCart(null, null);
        }
        return currentBasketAndCart;
    }

    public static Catalog getCurrentCatalog() {
        return currentCatalog;
    }

    public static List<NewOrderEntity> getCurrentUserOrderList() {
        return currentUserOrderList;
    }

    public static Boolean getCurrentUserRgpd() {
        return currentUserRgpd;
    }

    public static List<Contribution> getCustomerContributions() {
        return customerContributions;
    }

    public static String getDeliveryMaxDate() {
        return deliveryMaxDate;
    }
    public static String getDeliveryMinDate() {
        return deliveryMinDate;
    }

    public static List<DeliveryMode> getDeliveryModeList() {
        return deliveryModeList;
    }

    public static ShipCondEntity getDeliveryShipCondSelected() {
        return deliveryShipCondSelected;
    }

    public static StoreDetailEntity getDeliveryStoreSelected() {
        return deliveryStoreSelected;
    }

    public static List<Contribution> getHomeContributions() {
        return homeContributions;
    }

    public static List<Contribution> getHomeMobContributions() {
        return homeMobContributions;
    }

    public static Boolean getIsBasketOnError() {
        return isBasketOnError;
    }

    public static boolean getIsPmrChecked() {
        return isPmrChecked;
    }

    public static Contribution getLabelSalutation() {
        return labelSalutation;
    }

    public static ShipControlsBasketEntity getLastBasketControl() {
        // Reads the store saved in preferences, not the selectedStore field.
        StoreEntity currentStore = PreferencesHelper.getStoreSelected();

        if (currentStore != null && currentStore.getShipConds() != null && !currentStore.getShipConds().isEmpty()) {
            // With a current ship cond set, returns the controls of the first detail whose type
            // equals it.
            if (currentStore.getShipCond() != null) {
                for (ShipCondDetailsEntity val :
                        currentStore.getShipConds()) {
                    if (val != null && currentStore.getShipCond() == val.getShipCondEntity()) {
                        return val.getControlsBasket();
                    }
                }
            }
            // Falls back to the first detail's controls when there is no current ship cond or no
            // detail matched; returns null if that first detail is null or the list is empty or
            // absent.
            if (currentStore.getShipConds().get(0) != null)
                return currentStore.getShipConds().get(0).getControlsBasket();
        }
        return null;
    }

    public static float getLoyaltyBurnAmout() {
        return loyaltyBurnAmount;
    }

    public static ArrayList<NewOrderEntity> getNewOrderEntityList() {
        return newOrderEntityList;
    }

    public static List<Contribution> getOnBoardingContributions() {
        return onBoardingContributions;
    }

    public static String getOrderCount() {
        return orderCount;
    }

    public static PaymentMethod getPaymentMethodSelected() {
        return paymentMethodSelected;
    }

    public static PaymentModeEntity getPaymentModeSelected() {
        // Returns the first payment mode flagged as selected, or null when none is; modes [A
        // unselected, B selected] give B.
        return paymentMethodSelected.getPaymentModeEntity().stream().filter(PaymentModeEntity::isSelected).findFirst().orElse(null);
    }


    public static List<Contribution> getRGPDContributions() {
        return rgpdContributions;
    }

    /**
     * Returns this same map object, not a copy.
     */
    public static Map<String, DeliveryMethod>getSelectedDeliveryMethodList(){
        return selectedDeliveryMethodList;
    }

    public static ArrayList<String> getSigmaIdList() {
        return sigmaIdList;
    }

    public static float getTotalDeliveryPrice() {
        return totalDeliveryPrice;
    }

    public static float getTotalPrice() {
        return totalPrice;
    }

    public static AddressUserEntity getUserCasinoAddress() {
        return userCasinoAddress;
    }

    public static String getUserMail() {
        // While userMail is null, each call falls back to the preference store; setting a value
        // makes the in-memory copy take priority.
        return userMail != null ? userMail : PreferencesHelper.getUserMail();
    }

    public static AddressUserEntity getUserMarketPlaceAddress() {
        return userMarketPlaceAddress;
    }

    public static String getVoucherId() {
        return voucherId;
    }

    public static Map<String, List<DeliveryMethod>> getmMarketPlaceDeliveryMethod() {
        return marketPlaceDeliveryMethods;
    }

    /**
     * Returns the argument it was given, so a call can set the flag and test it in one expression.
     */
    public static Boolean setIsBasketOnError(Boolean isBasketOnError) {
        Statics.isBasketOnError = isBasketOnError;
        return isBasketOnError;
    }

    public static void setActualOrderId(String actualOrderId) {
        Statics.actualOrderId = actualOrderId;
    }

    public static void setBasketAndCartTotalPrice(String basketAndCartTotalPrice) {
        Statics.basketAndCartTotalPrice = basketAndCartTotalPrice;
    }

    public static void setBasketControl(ControlsBaketEntity controlBasket) {
        Statics.controlBasket = controlBasket;
    }

    public static void setCheckoutContributions(List<Contribution> checkoutContributions) {
        Statics.checkoutContributions = checkoutContributions;
    }

    /**
     * Works on the pair returned by getCurrentBasketAndCart, creating it if needed, then goes
     * through setCurrentBasketAndCart so the basket is time-stamped and an event is posted.
     */
    public static void setCurrentBasket(Basket basket) {
        BasketAndCart basketAndCart = getCurrentBasketAndCart();
        basketAndCart.setBasket(basket);
        setCurrentBasketAndCart(basketAndCart);
    }

    /**
     * When the pair holds a basket, stamps it with the current time in milliseconds, then stores
     * the pair and posts it even when it is null.
     */
    public static void setCurrentBasketAndCart(BasketAndCart basketAndCart) {
        if (basketAndCart != null) {
            if (basketAndCart.getBasket() != null) {
                Basket basket = basketAndCart.getBasket();
                basket.setDateTime(Calendar.getInstance().getTimeInMillis());
                basketAndCart.setBasket(basket);
            }
        }
        currentBasketAndCart = basketAndCart;
        // The event is posted after the field is assigned, so subscribers that call
        // getCurrentBasketAndCart see the new pair.
        RxBus.getInstance().post(new EventBasketAndCart(basketAndCart));
    }

    /**
     * A cart change also refreshes the basket timestamp, because the whole pair goes through
     * setCurrentBasketAndCart.
     */
    public static void setCurrentCart(Cart cart) {
        BasketAndCart basketAndCart = getCurrentBasketAndCart();
        basketAndCart.setCart(cart);
        setCurrentBasketAndCart(basketAndCart);
    }

    public static void setCurrentCatalog(Catalog currentCatalog) {
        if (currentCatalog != null) {
            // Writes the retrieved-once preference only when it is not yet set; a null catalog
            // never touches it.
            if (!PreferencesHelper.isCatalogRetrievedOnce()) {
                PreferencesHelper.setIsCatalogRetrievedOnce(true);
            }
        }
        Statics.currentCatalog = currentCatalog;
    }

    public static void setCurrentUserOrderList(List<NewOrderEntity> currentUserOrderList) {
        Statics.currentUserOrderList = currentUserOrderList;
    }

    public static void setCurrentUserRgpd(Boolean currentUserRgpd) {
        Statics.currentUserRgpd = currentUserRgpd;
    }

    public static void setCustomerContributions(List<Contribution> customerContributions) {
        Statics.customerContributions = customerContributions;
    }

    public static void setDeliveryMaxDate(String deliveryMaxDate) {
        Statics.deliveryMaxDate = deliveryMaxDate;
    }
    public static void setDeliveryMinDate(String deliveryMinDate) {
        Statics.deliveryMinDate = deliveryMinDate;
    }

    public static void setDeliveryModeList(List<DeliveryMode> deliveryModeList) {
        Statics.deliveryModeList = deliveryModeList;
    }

    public static void setDeliveryShipCondSelected(ShipCondEntity deliveryShipCondSelected) {
        Statics.deliveryShipCondSelected = deliveryShipCondSelected;
    }

    public static void setDeliveryStoreSelected(StoreDetailEntity deliveryStoreSelected) {
        Statics.deliveryStoreSelected = deliveryStoreSelected;
    }

    public static void setHomeContributions(List<Contribution> homeContributions) {
        Statics.homeContributions = homeContributions;
    }

    public static void setHomeMobContributions(List<Contribution> homeMobContributions) {
        Statics.homeMobContributions = homeMobContributions;
    }

    public static void setIsPmrChecked(boolean isPmrChecked) {
        Statics.isPmrChecked = isPmrChecked;
    }

    public static void setLabelSalutation(Contribution labelSalutation) {
        Statics.labelSalutation = labelSalutation;
    }

    /**
     * Stores the value in loyaltyBurnAmount, which getLoyaltyBurnAmout returns.
     */
    public static void setLoyaltyBurnAmout(float loyaltyBurnAmout) {
        loyaltyBurnAmount = loyaltyBurnAmout;
    }

    public static void setNewOrderEntityList(ArrayList<NewOrderEntity> newOrderEntityList) {
        Statics.newOrderEntityList = newOrderEntityList;
    }

    public static void setOnBoardingContributions(List<Contribution> onBoardingContributions) {
        Statics.onBoardingContributions = onBoardingContributions;
    }

    public static void setOrderCount(String orderCount) {
        Statics.orderCount = orderCount;
    }

    public static void setPaymentMethodSelected(PaymentMethod paymentMethodSelected) {
        Statics.paymentMethodSelected = paymentMethodSelected;
    }

    public static void setRGPDContributions(List<Contribution> rgpdContributions) {
        Statics.rgpdContributions = rgpdContributions;
    }

    /**
     * Replaces the map reference, so maps previously handed out by the getter are no longer the
     * shared one.
     */
    public static void setSelectedDeliveryMethodList(Map<String, DeliveryMethod> deliveryMethodList) {
        selectedDeliveryMethodList = deliveryMethodList;
    }

    public static void setTotalDeliveryPrice(float totalDelivery) {
        totalDeliveryPrice = totalDelivery;
    }

    public static void setTotalPrice(float totalPrice) {
        Statics.totalPrice = totalPrice;
    }

    public static void setUserCasinoAddress(AddressUserEntity userAddresses) {
        Statics.userCasinoAddress = userAddresses;
    }

    /**
     * Setting null brings back the preference fallback in getUserMail.
     */
    public static void setUserMail(String userMail) {
        Statics.userMail = userMail;
    }

    public static void setUserMarketPlaceAddress(AddressUserEntity userMarketPlaceAddress) {
        Statics.userMarketPlaceAddress = userMarketPlaceAddress;
    }

    public static void setVoucherId(String voucherId) {
        Statics.voucherId = voucherId;
    }
}
