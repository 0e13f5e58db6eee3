/*
 * Holds a marketplace cart: an id, a store id, vendor entries and the modifications reported for
 * them. Its total is summed from the entries on each call rather than stored. Entries can be
 * regrouped by the shop name of their product, for display under one header per shop.
 */
package fr.valtavik.casinodrive.domain.basket.models;

import com.google.android.gms.common.util.CollectionUtils;

import fr.valtavik.casinodrive.domain.product.models.Product;
import fr.valtavik.casinodrive.presentation.checkout.basket.models.MarketplaceCategoryHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Cart {

    private String id;
    String storeId;
    List<CartEntry> vendorEntries;
    List<CartModification> cartModifications;

    /**
     * The lists are stored as passed, so changes made through the caller's references show here;
     * the totalPrice argument is not stored.
     */
    public Cart(String id, String storeId, float totalPrice, List<CartEntry> vendorEntries, List<CartModification> cartModifications) {
        this.id = id;

        this.storeId = storeId;
        this.vendorEntries = vendorEntries;
        this.cartModifications = cartModifications;
    }

    /**
     * Entries whose product is null are left out. For entries A and C from shop X and B from shop
     * Y, the result maps header X to A and C and header Y to B. A HashMap is used, so sections
     * come back in no set order, and finding a group with another header instance depends on that
     * class's equals and hashCode.
     */
    public Map<MarketplaceCategoryHeader, List<CartEntry>> getCartEntriesForSection() {
        // Group the entries by the shop name of their product
        Map<String, List<CartEntry>> cartEntriesMapByKey = new HashMap<>();
        if (!CollectionUtils.isEmpty(vendorEntries)) {
            for (CartEntry cartEntry : vendorEntries) {
                Product product = cartEntry.product;
                if (product != null) {
                    String key = product.getShopName();
                    List<CartEntry> productEntryList = null;
                    if (cartEntriesMapByKey.containsKey(key)) {
                        productEntryList = cartEntriesMapByKey.get(key);
                    } else {
                        productEntryList = new ArrayList<>();
                    }
                    if (productEntryList != null) {
                        productEntryList.add(cartEntry);
                    }
                    cartEntriesMapByKey.put(key, productEntryList);
                }
            }
        }

        // Key each group by a section header for its shop
        Map<MarketplaceCategoryHeader, List<CartEntry>> cartEntriesMap = new HashMap<>();
        for (String categoryShop : cartEntriesMapByKey.keySet()) {
            MarketplaceCategoryHeader marketplaceCategoryHeader = new MarketplaceCategoryHeader(
                    categoryShop);
            cartEntriesMap.put(marketplaceCategoryHeader, cartEntriesMapByKey.get(categoryShop));
        }

        return cartEntriesMap;
    }

    public List<CartModification> getCartModifications() {
        return cartModifications;
    }

    public String getId() {
        return id;
    }

    public String getStoreId() {
        return storeId;
    }

    /**
     * Recomputed on each call by adding the entry totals; for example, 2.5 and 4.0 give 6.5.
     */
    public float getTotalPrice() {
        float totalPrice = 0;
        for (CartEntry entry : vendorEntries) {
            totalPrice += entry.getTotalPrice();
        }
        return totalPrice;
    }

    public List<CartEntry> getVendorEntries() {
        return vendorEntries;
    }


    /**
     * Only vendor entries count, so a cart with modifications but no entries is empty.
     */
    public boolean isEmpty() {
        return vendorEntries.isEmpty();
    }

    public void setCartModifications(List<CartModification> cartModifications) {
        this.cartModifications = cartModifications;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setTotalPrice(float totalPrice) {
        // The total price is computed from the entries
    }

    public void setVendorEntries(List<CartEntry> vendorEntries) {
        this.vendorEntries = vendorEntries;
    }
}
