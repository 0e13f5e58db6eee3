/*
 * Sends analytics events to a tag executor, each carrying a snapshot of app state. Screens set the
 * public static fields and call track methods, and every event path runs collectTrackingData
 * first. That method reads those fields, the stored store, user and loyalty preferences, and the
 * current basket, then the event's own keys are added and executeDefault is called. What is
 * gathered depends on currentScreen: product lists add up to ten products and search data, product
 * details adds product fields, and checkout-type screens add basket and order fields.
 */
package fr.valtavik.casinodrive.presentation.utils.zentatix;

import android.content.Context;
import android.util.Log;

import androidx.core.app.NotificationManagerCompat;

import com.zentatix.lib.LocationProvider;
import com.zentatix.lib.TagExecutor;
import com.zentatix.lib.VariableMap;
import com.zentatix.lib.core.Logger;

import fr.valtavik.casinodrive.BuildConfig;
import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.data.orders.entities.NewOrderEntity;
import fr.valtavik.casinodrive.data.stores.entities.ShipCondEntity;
import fr.valtavik.casinodrive.data.stores.entities.StoreEntity;
import fr.valtavik.casinodrive.data.users.entities.LoyaltyEntity;
import fr.valtavik.casinodrive.data.users.entities.UserEntity;
import fr.valtavik.casinodrive.domain.basket.models.Basket;
import fr.valtavik.casinodrive.domain.basket.models.BasketAndCart;
import fr.valtavik.casinodrive.domain.basket.models.LineItem;
import fr.valtavik.casinodrive.domain.product.models.Category;
import fr.valtavik.casinodrive.domain.product.models.Filter;
import fr.valtavik.casinodrive.domain.product.models.FilterValue;
import fr.valtavik.casinodrive.domain.product.models.Product;
import fr.valtavik.casinodrive.presentation.common.ITApplication;
import fr.valtavik.casinodrive.presentation.common.models.Statics;
import fr.valtavik.casinodrive.presentation.utils.config.ConfigHelper;
import fr.valtavik.casinodrive.presentation.utils.preferences.PreferencesHelper;
import fr.valtavik.casinodrive.presentation.utils.string.StringUtils;

import java.util.List;

/**
 * Static holder for tracking state. The public fields are read by collectTrackingData on every
 * event, so a value set for one screen stays in effect for later events until it is overwritten.
 * initialize must run before any track method, because zentaTixTracker is null until then.
 */
public class ZentaTixUtils {
    /**
     * Created by initialize; every track method adds parameters to this instance and then executes
     * it.
     */
    private static TagExecutor zentaTixTracker;
    /**
     * Set only by trackOpenScreen, so it names the last opened screen until another is opened.
     * Several track methods send nothing while it is null.
     */
    private static ZentaTixScreen currentScreen;

    /**
     * Whether an earlier order exists decides the new-customer flag: null gives "Yes" and any
     * order gives "No", both at checkout and on purchase.
     */
    public static NewOrderEntity lastOrder;
    /**
     * Read only while currentScreen is ProductList, and only its first ten entries are reported.
     */
    public static List<Product> displayedProducts;
    public static String searchTerm;
    public static String searchFilters;
    /**
     * Acts as the switch for search data: the keywords, results number, filters and page number
     * are sent only when this is non-null.
     */
    public static String searchKeywords;
    public static int searchResultsNumber;
    public static int searchPageNumber;
    /**
     * Reported only when the user has a loyalty card. trackLoyaltyCard sets it after a successful
     * scan, and nothing here sets it back to false.
     */
    public static boolean loyaltyScanned;

    /**
     * Both opt-in flags are sent as "Yes" or "No" only when a user is stored.
     */
    public static boolean newsletterOptin;
    public static boolean smsOptin;

    /**
     * The three category labels and the product breadcrumb are sent only when this equals 1; any
     * other value suppresses them even if the categories are set.
     */
    public static int categoryDepth;
    public static Category category1;
    public static Category category2;
    public static Category category3;

    /**
     * Used only while currentScreen is ProductDetails and its sigma id is non-empty.
     */
    public static Product currentProduct;

    /** Login of the user who signed in last */
    public static String userLogin;

    /**
     * Adds the shared parameters for the next execution. It reads static fields and preferences at
     * call time, so callers must update state before sending an event, as trackOpenScreen does
     * with currentScreen.
     */
    private static void collectTrackingData() {
        zentaTixTracker.addParameter("env_work", BuildConfig.envDeploy.name());
        zentaTixTracker.addParameter("app_id", "com.example.driveapp.android");
        zentaTixTracker.addParameter("app_version", "2.39.0");

        // Checked again on every event, so a change made in system settings shows up in the next
        // event.
        boolean isNotificationEnabled = NotificationManagerCompat.from(ITApplication.getApplication()).areNotificationsEnabled();
        zentaTixTracker.addParameter("user_notification_optin", isNotificationEnabled ? "Yes" : "No");

        // Shop id and name need a selected store; shop_city also needs a non-null address.
        StoreEntity selectedStore = PreferencesHelper.getStoreSelected();
        if(selectedStore != null) {
            zentaTixTracker.addParameter("shop_id", selectedStore.getStoreId());
            zentaTixTracker.addParameter("shop_name", selectedStore.getName());
            if(selectedStore.getAddress() != null) {
                zentaTixTracker.addParameter("shop_city", selectedStore.getAddress().getCity());
            }
        }

        if(currentScreen != null) {
            zentaTixTracker.addParameter("screen_name", currentScreen.getName());
            zentaTixTracker.addParameter("screen_type", currentScreen.getZentaTixScreenType().getKey());
        }

        // User-scoped values are sent only with a stored user. Without a loyalty card, "No" is
        // sent and the card number and scan status are left out.
        UserEntity user = PreferencesHelper.getUser();
        if(user != null) {

            zentaTixTracker.addParameter("user_id", user.getUserid());

            LoyaltyEntity loyalty = PreferencesHelper.getLoyalty();
            zentaTixTracker.addParameter("user_loyalty_card", loyalty != null ? "Yes" : "No");

            if(loyalty != null) {
                zentaTixTracker.addParameter("user_loyalty_card_number", loyalty.getLoyaltyNumber());
                zentaTixTracker.addParameter("user_loyalty_scan_status", loyaltyScanned ? "Yes" : "No");
            }
            zentaTixTracker.addParameter("user_sms_optin", smsOptin ? "Yes" : "No");
            zentaTixTracker.addParameter("user_newsletter_optin", newsletterOptin ? "Yes" : "No");
        }

        // Compared by identity with the enum constant, so only the ProductList screen adds list
        // and search data.
        if(currentScreen == ZentaTixScreen.ProductList) {
            //Product list
            if(displayedProducts != null) {

                // Caps the list at ten: with 25 displayed products only indexes 0 to 9 are sent,
                // and with 4 all 4 are.
                for(int i = 0 ; i < 10 && i < displayedProducts.size(); i++) {
                    Product product = displayedProducts.get(i);
                    VariableMap productData = new VariableMap();
                    productData.id = product.getProductId();
                    productData.name = product.getName();
                    productData.price = String.valueOf(product.getComputedPrice());

                    // Stays 0 when there is no basket or the product has no line item, so products
                    // not in the basket report quantity "0".
                    int productQuantity = 0;
                    if (Statics.getCurrentBasketAndCart() != null && Statics.getCurrentBasketAndCart().getBasket() != null) {
                        LineItem item = Statics.getCurrentBasketAndCart().getBasket().findLineItem(product.getProductId());
                        if (item != null) {
                            productQuantity = item.getQuantity();
                        }
                    }

                    productData.quantity = String.valueOf(productQuantity);

                    // Each product becomes one more entry under the same "list_products" key,
                    // added in display order.
                    zentaTixTracker.addVariables("list_products", productData);
                }
            }

            if(searchKeywords != null) {

                zentaTixTracker.addParameter("search_keywords", searchKeywords);
                zentaTixTracker.addParameter("search_results_number", String.valueOf(searchResultsNumber));
                zentaTixTracker.addParameter("search_filters", searchFilters);
                zentaTixTracker.addParameter("search_page_number", String.valueOf(searchPageNumber));
            }

            // Reports the layout preference as "Grid" or "List".
            zentaTixTracker.addParameter("screen_mode", PreferencesHelper.isGridList() ? "Grid" : "List");
        }

        // Runs for every screen, not only product screens, because the category fields are static
        // and stay set until overwritten.
        if (categoryDepth == 1) {

            if (category1 != null) {
                zentaTixTracker.addParameter("screen_cat1", category1.getLabel());
            }
            if (category2 != null) {
                zentaTixTracker.addParameter("screen_cat2", category2.getLabel());
            }
            if (category3 != null) {
                zentaTixTracker.addParameter("screen_cat3", category3.getLabel());
            }
        }

        // The non-empty check also guards the charAt below, which would throw on an empty sigma
        // id.
        if(currentProduct != null && currentScreen == ZentaTixScreen.ProductDetails && !StringUtils.isEmpty(currentProduct.getSigmaId())) {
            // The resource is formatted with the last character of the sigma id and then the whole
            // id; for sigma id "12345" the arguments are '5' and "12345".
            String imageUrl = ITApplication.getApplication().getString(R.string.catalog_product_details_image,
                    currentProduct.getSigmaId().charAt(currentProduct.getSigmaId().length() - 1),
                    currentProduct.getSigmaId());

            zentaTixTracker.addParameter("product_id", currentProduct.getProductId());
            zentaTixTracker.addParameter("product_sigma", currentProduct.getSigmaId());
            zentaTixTracker.addParameter("product_name", currentProduct.getName());
            zentaTixTracker.addParameter("product_category", currentProduct.getHierarchyHeading());
            zentaTixTracker.addParameter("product_currentprice_ati", String.valueOf(currentProduct.getComputedPrice()));
            zentaTixTracker.addParameter("product_unitprice_ati", String.valueOf(currentProduct.getUnitPrice()));
            zentaTixTracker.addParameter("product_discount_ati", String.valueOf(currentProduct.getDiscountOfferPrice()));
            zentaTixTracker.addParameter("product_trademark", currentProduct.getBrand());
            zentaTixTracker.addParameter("product_url_page", currentProduct.getUrl());
            zentaTixTracker.addParameter("product_url_picture", imageUrl);
            zentaTixTracker.addParameter("product_instock", currentProduct.isStockAvailability() ? "Yes" : "No");

            // The breadcrumb takes the deepest category set, category3 first and then category2.
            // With only category1 set, no breadcrumb is sent.
            if (categoryDepth == 1) {
                if (category3 != null) {
                    zentaTixTracker.addParameter("product_breadcrumb_id", category3.getId());
                    zentaTixTracker.addParameter("product_breadcrumb_label", category3.getLabel());
                } else if (category2 != null) {
                    zentaTixTracker.addParameter("product_breadcrumb_id", category2.getId());
                    zentaTixTracker.addParameter("product_breadcrumb_label", category2.getLabel());
                }
            }
        }

        // Applies to every screen whose type is CHECKOUT_SCREEN, not to one named screen.
        if(currentScreen != null && currentScreen.getZentaTixScreenType() == ZentaTixScreenType.CHECKOUT_SCREEN) {
            // check if order exist
            if (StringUtils.isNotEmpty(Statics.getActualOrderId())) {
                // The id is trimmed, so surrounding spaces are not sent; blank-free emptiness is
                // already excluded by the check above.
                zentaTixTracker.addParameter("order_id", Statics.getActualOrderId().trim());
            }

            BasketAndCart cart =  Statics.getCurrentBasketAndCart();

            if(Statics.getCurrentBasketAndCart() != null) {
                Basket basket = cart.getBasket();

                if(basket != null) {

                    zentaTixTracker.addParameter("basket_id", basket.getBasketId());
                    zentaTixTracker.addParameter("order_amount_ati_without_sf", String.valueOf(basket.getTotalAmount()));
                    // Adds delivery charges to the basket total, so a total of 40.0 with 3.5
                    // delivery gives "43.5", while the value without shipping stays "40.0".
                    zentaTixTracker.addParameter("order_amount_ati_with_sf", String.valueOf(basket.getTotalAmount() + basket.getDeliveryChargesAmount()));

                    // A zero or negative discount is sent as an empty string rather than a number.
                    zentaTixTracker.addParameter("order_discount_ati", basket.getDiscountAmount() > 0 ? String.valueOf(basket.getDiscountAmount()) : "");
                    zentaTixTracker.addParameter("order_newcustomer", lastOrder != null ? "No" : "Yes");
                    zentaTixTracker.addParameter("order_products_number", String.valueOf(basket.getTotalQuantity()));

                    if(lastOrder != null && lastOrder.getStore() != null) {

                        zentaTixTracker.addParameter("order_last_order_shop_id", lastOrder.getStore().getStoreId());
                        zentaTixTracker.addParameter("order_last_order_shop_name", lastOrder.getStore().getName());

                        if(lastOrder.getBillingAddress() != null && lastOrder.getBillingAddress() != null) {
                            zentaTixTracker.addParameter("order_last_order_shop_city", lastOrder.getBillingAddress().getCity());
                        }
                    }

                    if(StringUtils.isNotEmpty(basket.getPaymentMethodId())) {

                        zentaTixTracker.addParameter("order_payment_methods", basket.getPaymentMethodId());
                    }

                    if (selectedStore != null) {
                        // ShipCondEntity.Lad maps to "Home Delivery"; any other ship condition,
                        // null included, maps to "Drive".
                        zentaTixTracker.addParameter("order_shipping_method", selectedStore.getShipCond() == ShipCondEntity.Lad ? "Home Delivery" : "Drive");
                    }

                    if(StringUtils.isNotEmpty(basket.getVoucherId())) {

                        zentaTixTracker.addParameter("order_promo_code", basket.getVoucherId());
                        zentaTixTracker.addParameter("order_promo_code_amount", String.valueOf(basket.getVoucherAmount()));
                    }

                    if (basket.getLineItems() != null) {
                        for(LineItem item: basket.getLineItems()) {

                            // Line items with zero or negative quantity are skipped, which also
                            // keeps the division on the price line from using a zero quantity.
                            if(item.getQuantity() > 0) {
                                VariableMap productData = new VariableMap();
                                productData.name = item.getProduct() != null ? item.getProduct().getName() : item.getName();
                                productData.id = item.getProductId();
                                productData.quantity = String.valueOf(item.getQuantity());
                                // Uses the product's computed price when a product is attached.
                                // Otherwise it divides the line's computed price by its quantity:
                                // 6.0 over 3 items gives "2.0".
                                productData.price = String.valueOf(item.getProduct() != null ? item.getProduct().getComputedPrice() : item.getComputedPrice() / item.getQuantity());
                                // Each basket line adds one entry under "ORDER_PRODUCTS", in
                                // basket order.
                                zentaTixTracker.addVariables("ORDER_PRODUCTS", productData);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * For each selected value, this appends the filter label, " : " and the value label, putting "
     * | " before it depending on StringUtils.isNotEmpty of the text built so far. Filters with a null value
     * list are skipped. The list itself must not be null.
     */
    public static String formatFilters(List<Filter> filters) {
        StringBuilder selectedFilters = new StringBuilder();
        for(Filter filter: filters) {
            if(filter.getFilterValues() != null) {

                for(FilterValue value : filter.getFilterValues()) {
                    if(value.isSelected()) {
                        if(StringUtils.isNotEmpty(selectedFilters.toString())) {
                            selectedFilters.append(" | ");
                        }
                        selectedFilters.append(filter.getLabel());
                    selectedFilters.append(" : ");
                    selectedFilters.append(value.getLabel());
                    }
                }
            }
        }
        // When no value is selected, or the list is empty, the result is "N/A". One selected value
        // per filter gives, for example, "Brand : A | Color : Red".
        if(selectedFilters.toString().isEmpty()) {
            selectedFilters.append("N/A");
        }
        return selectedFilters.toString();
    }

    /**
     * This must be called before any tracking method, since every sender uses zentaTixTracker.
     */
    public static void initialize(Context context) {
        // Sets the library logger to verbose for every build, since no build check is made here.
        Logger.setDebugLevel(Log.VERBOSE);

        // The site and container ids come from ConfigHelper, and the context is handed to the
        // executor.
        zentaTixTracker = new TagExecutor(ConfigHelper.getZentaTixSiteId(), ConfigHelper.getZentaTixContainerId(), context);
        LocationProvider.getInstance(context);
    }

    public static void trackAddToCart(String productName) {
        if (currentScreen != null) {
            // Uses the current screen's type key as the label, so nothing is sent before a screen
            // is opened.
            trackEvent("AddToCart", productName, currentScreen.getZentaTixScreenType().getKey());
        }
    }

    public static void trackGlobalFooter(String buttonName) {
        if (currentScreen != null) {
            trackEvent("Global_Footer",buttonName, currentScreen.getZentaTixScreenType().getKey());
        }
    }

    public static void trackProductClick(String productName) {
        if (currentScreen != null) {
            trackEvent("ClickOnProduct", productName, currentScreen.getZentaTixScreenType().getKey());
        }
    }

    public static void trackCloseScreen(ZentaTixScreen screenName) {
        // Unlike trackOpenScreen, this leaves currentScreen unchanged, so the shared data still
        // describes the current screen while the action and label name the closing one.
        trackEvent("CloseScreen", screenName.getName(), screenName.getZentaTixScreenType().getKey());
    }

    public static void trackGAEvent(String category, String action) {
        // The label is null, so #LABEL# is left out of the event.
        sendEvent("GAevent", category, action, null);
    }

    /**
     * All category/action/label events go out under the same "GAevent" event name.
     */
    public static void trackEvent(String category, String action, String label) {
        sendEvent("GAevent", category, action, label);
    }

    /**
     * Shared data is collected first and the event keys come after, so the event's own #EVENT#,
     * #CATEGORY# and #ACTION# values are the last ones added before execution. An empty or null
     * label is left out.
     */
    private static void sendEvent(String eventName, String category, String action, String label){
        collectTrackingData();

        zentaTixTracker.addParameter("#EVENT#", eventName);
        zentaTixTracker.addParameter("#CATEGORY#", category);
        zentaTixTracker.addParameter("#ACTION#", action);
        if (StringUtils.isNotEmpty(label)) {
            zentaTixTracker.addParameter("#LABEL#", label);
        }
        zentaTixTracker.executeDefault();
    }

    public static void trackCustomerFavorite(String screenName) {
        if (currentScreen != null) {
            trackEvent("Customer_Favorite",screenName, currentScreen.getZentaTixScreenType().getKey());
        }
    }

    public static void trackHomescreenContribution(int position, String name) {
        // The position is appended to the action, so position 3 gives "Contribution_3", with the
        // name as the label.
        trackEvent("Homescreen", "Contribution_" + String.valueOf(position), name);
    }

    public static void trackInformation() {
        if (currentScreen != null) {
            trackEvent("Information", currentScreen.getName(), currentScreen.getZentaTixScreenType().getKey());
        }
    }

    /**
     * scan picks Scan_LoyaltyCard or Link_LoyaltyCard, and success picks "Successful" or
     * "Unsuccessful". Nothing is sent or set while no screen has been opened.
     */
    public static void trackLoyaltyCard(boolean scan, boolean success) {

        if(currentScreen != null) {

            if(scan) {
                trackEvent("Scan_LoyaltyCard", success ? "Successful" : "Unsuccessful", currentScreen.getZentaTixScreenType().getKey());
            } else {
                trackEvent("Link_LoyaltyCard", success ? "Successful" : "Unsuccessful", currentScreen.getZentaTixScreenType().getKey());
            }

            if(scan && success) {
                // Set after the event is sent, so the scan event itself still carries the earlier
                // scan status and only later events report "Yes".
                loyaltyScanned = true;
            }
        }
    }

    public static void trackOnboarding(String registration, String action) {
        // Sent only once a screen has been opened; registration becomes the action and action
        // becomes the label.
        if(currentScreen != null) {
            trackEvent("Onboarding", registration, action);
        }
    }

    /**
     * currentScreen changes before the OpenScreen event is sent, so the shared data it carries
     * describes the screen being opened.
     */
    public static void trackOpenScreen(ZentaTixScreen screenName) {
        currentScreen = screenName;
        trackEvent("OpenScreen", screenName.getName(), screenName.getZentaTixScreenType().getKey());
    }

    public static void trackPurchase(NewOrderEntity orderEntity) {

        // A null order sends nothing. getPricing and getPaymentMode of a non-null order are called
        // directly, so they must return values.
        if (orderEntity == null) return;

        // Collects the shared data but then uses #-wrapped purchase keys instead of category,
        // action and label, and executes directly instead of going through sendEvent.
        collectTrackingData();

        zentaTixTracker.addParameter("#EVENT#", "Purchase");
        zentaTixTracker.addParameter("#BASKET_ID#", orderEntity.getBasketId() != null ? orderEntity.getBasketId() : "");
        zentaTixTracker.addParameter("#ORDER_ID#", orderEntity.getOrderId() != null ? orderEntity.getOrderId() : "");

        StoreEntity storeEntity = PreferencesHelper.getStoreSelected();
        if (storeEntity != null) {
            zentaTixTracker.addParameter("#SHOP_ID#", storeEntity.getStoreId() != null ? storeEntity.getStoreId() : "");
            zentaTixTracker.addParameter("#SHOP_NAME#", storeEntity.getName() != null ? storeEntity.getName() : "");
            zentaTixTracker.addParameter("#ORDER_SHIPPING_METHOD#", storeEntity.getShipCond() == ShipCondEntity.Lad ? "Home Delivery" : "Drive");
        }

        // With total 52, delivery charges 4 and subscription discount 1: the amount without
        // shipping is 52 - 4 + 1 = 49, the amount with shipping is 52, and the shipping cost is 4
        // + 1 = 5.
        float amountWithoutShippingCosts = orderEntity.getPricing().getTotalPrice() - orderEntity.getPricing().getDeliveryCharges() + orderEntity.getPricing().getDeliveryChargesSubscriptionDiscount();
        float amountWithShippingCosts = orderEntity.getPricing().getTotalPrice();
        float shippingCosts = orderEntity.getPricing().getDeliveryCharges() + orderEntity.getPricing().getDeliveryChargesSubscriptionDiscount();

        // Uses the same rule as order_newcustomer: no stored lastOrder means a new customer.
        zentaTixTracker.addParameter("#ORDER_NEW_CUSTOMER#", lastOrder == null ? "Yes" : "No");
        zentaTixTracker.addParameter("#ORDER_PAYMENT_METHOD#", orderEntity.getPaymentMode().getId() != null ? orderEntity.getPaymentMode().getId() : "");
        zentaTixTracker.addParameter("#ORDER_CURRENCY#", "");
        zentaTixTracker.addParameter("#ORDER_AMOUNT_ATI_WTT_SF#", String.valueOf(amountWithoutShippingCosts) != null ? String.valueOf(amountWithoutShippingCosts) : "");
        zentaTixTracker.addParameter("#ORDER_AMOUNT_ATI_W_SF#", String.valueOf(amountWithShippingCosts) != null ? String.valueOf(amountWithShippingCosts) : "");
        zentaTixTracker.addParameter("#ORDER_SHIP_TI#", String.valueOf(shippingCosts) != null ? String.valueOf(shippingCosts) : "");
        zentaTixTracker.addParameter("#ORDER_TAX#", "");
        // Like the checkout discount, a product discount of zero or less is sent as an empty
        // string.
        zentaTixTracker.addParameter("#ORDER_DISCOUNT_ATI#", orderEntity.getPricing().getProductDiscount() > 0 ? String.valueOf(orderEntity.getPricing().getProductDiscount()) : "");
        zentaTixTracker.addParameter("#ORDER_PROMO_CODE#", orderEntity.getVoucherId() != null ? orderEntity.getVoucherId() : "");
        zentaTixTracker.addParameter("#ORDER_PROMO_CODE_AMOUNT#", String.valueOf(orderEntity.getPricing().getVoucherDiscount()) != null ? String.valueOf(orderEntity.getPricing().getVoucherDiscount()) : "");
        zentaTixTracker.addParameter("#ORDER_PRODUCTS_NUMBER#", String.valueOf(orderEntity.getProductCount()) != null ? String.valueOf(orderEntity.getProductCount()) : "");

        zentaTixTracker.executeDefault();
    }

    public static void trackDriveView(boolean mapView, String view) {
        // mapView picks the Drive_Map or Drive_List category, Statics.isWalkerActive picks
        // "Geolocation" or "Search Bar_Selection" as the action, and view is the label, giving
        // four combinations.
        if(mapView) {

            if (Statics.isWalkerActive) {
                trackEvent("Drive_Map", "Geolocation", view);
            } else {
                trackEvent("Drive_Map", "Search Bar_Selection", view);
            }
        } else {

            if (Statics.isWalkerActive) {
                trackEvent("Drive_List", "Geolocation", view);
            } else {
                trackEvent("Drive_List", "Search Bar_Selection", view);
            }
        }
    }
}
