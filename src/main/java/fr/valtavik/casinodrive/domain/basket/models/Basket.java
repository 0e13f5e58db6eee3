/*
 * A basket model for Jackson serialisation: getters carry JsonProperty names, while computed
 * helpers are marked JsonIgnore. On top of the basket, price, delivery and line-item data, it
 * recomputes totals from the line items. It also checks the basket against shared controls taken
 * from Statics and from BasketSingleton's cart to build a BasketError. It can mark line items
 * synced against another basket, and can group items into category sections sorted for display.
 * Several helpers iterate lineItems directly, so it must be set before updateTotals, validate,
 * getItemsWithHeaderMap or isEmpty are called.
 */
package fr.valtavik.casinodrive.domain.basket.models;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.data.stores.entities.ControlsBaketEntity;
import fr.valtavik.casinodrive.data.stores.entities.ShipCondEntity;
import fr.valtavik.casinodrive.data.stores.entities.ShipControlsBasketEntity;
import fr.valtavik.casinodrive.presentation.checkout.basket.data.BasketSingleton;
import fr.valtavik.casinodrive.presentation.checkout.basket.models.BasketCategoryHeader;
import fr.valtavik.casinodrive.presentation.common.models.Statics;
import fr.valtavik.casinodrive.presentation.utils.string.StringUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Basket {
    /**
     * Threshold used by isOutOfDate; 4 × 60 × 60 × 1000 gives 14,400,000 ms. Being static and not
     * final, a new value applies to every basket at once.
     */
    public static long OUT_OF_DATE_DELAY = 4 * 60 * 60 * 1000; // 4 hours ( in milliseconds )

    /**
     * Only read and written through isNotValid and setNotValid; neither constructor sets it, so it
     * starts false.
     */
    private boolean notValid = false;
    // basket information
    private String basketId;
    private String validationChannel;
    private String application;
    private String userId;
    private String storeId;
    private String webshopId;
    private ShipCondEntity shipCond;
    private String merchantId;
    private String paymentMethodId;

    // price
    private int productNumber;
    /**
     * totalBeforeDiscount and totalAfterDiscount, like productNumber, are overwritten by
     * updateTotals from the line items; the other amounts here change only through setters or the
     * full constructor.
     */
    private float totalBeforeDiscount;
    private float discountAmount;
    private float totalAfterDiscount;
    private float totalAmount;
    private float earnAccountAmount;
    private float burnAccountAmount;

    //specific
    private String voucherId;
    private float voucherAmount;

    // delivery
    private String deliveryAddressId;
    private String deliveryDate;
    private String deliveryBeginTime;
    private String deliveryEndTime;
    private float deliveryChargesAmount;
    private float deliveryChargesDiscount;

    // details
    private long dateTime;
    /**
     * Null after the no-arg constructor until setLineItems is called; hasProduct, findLineItem,
     * getUnsyncedLineItems and getTotalQuantity tolerate null, the other helpers do not.
     */
    private List<LineItem> lineItems;
    /**
     * Serialised under the name isNotSynced, as set on its getter.
     */
    private boolean notSynced;
    private String messageUser;
    private String paymentMethodAtosId;

    // requests
    private ControlsBaketEntity controlBasket;



    /**
     * Leaves every field at its Java default, so lineItems is null and dateTime is 0 until set.
     */
    public Basket() {

    }


    /**
     * Recomputes each item's computed price and computed discount price, then derives
     * productNumber and both totals from them; a null lineItems list throws NullPointerException.
     */
    public void updateTotals() {
        for (LineItem item : this.lineItems) {
            int quantity = item.getQuantity();
            // The computed price is always refreshed, whether or not the item has a promotion.
            item.setComputedPrice(item.getUnitPrice() * quantity);
            // A zero quantity clears any discount price left from an earlier call, so the item
            // then adds nothing to totalAfterDiscount.
            if(quantity == 0){
                item.setComputedDiscountPrice(0);
            } else {
                float discountPrice = item.getDiscountPrice();
                float discountThreshold = item.getDiscountThreshold();
                // A threshold of zero or less means no promotion, and skips the item; any computed
                // discount price set by an earlier call is left unchanged.
                if(discountThreshold > 0) {
                    // Threshold 1 prices every unit at the discount price, e.g. quantity 3 at
                    // discount 1.50 gives 4.50.
                    if(discountThreshold == 1) {
                        item.setComputedDiscountPrice(discountPrice * quantity);
                    } else {
                        // The discount price applies once per full group of threshold units, and
                        // the remaining units go at unit price, e.g. quantity 5, threshold 2,
                        // discount 3.00, unit 2.00: nb = 2, so 3.00 × 2 + (5 − 4) × 2.00 = 8.00.
                        int nb = quantity / ((int)discountThreshold);
                        item.setComputedDiscountPrice((discountPrice * nb)+
                                ((quantity - (nb * discountThreshold)) * item.getUnitPrice()));
                    }
                } else {
                    // no promotion on product ...
                    continue;
                }
            }
        }
        // productNumber becomes the sum of all quantities, the same value getTotalQuantity
        // computes live.
        this.setProductNumber(this.lineItems.stream().mapToInt(lineItem -> lineItem.getQuantity()).sum());
        // An item counts its computed discount price, or its computed price when that is 0, e.g.
        // (computed 4.00, discount 0) plus (computed 10.00, discount 8.00) gives 12.00.
        this.setTotalAfterDiscount((float) this.lineItems.stream().mapToDouble(lineItem ->
                lineItem.getComputedDiscountPrice() == 0 ? lineItem.getComputedPrice() : lineItem.getComputedDiscountPrice()).sum());
        // Recomputes quantity × unit price directly rather than reading computedPrice; the two
        // give the same value after the loop above.
        this.setTotalBeforeDiscount((float) this.lineItems.stream().mapToDouble(lineItem ->
                lineItem.getQuantity() * lineItem.getUnitPrice()).sum());

    }

    /**
     * Scans linearly and compares product ids with StringUtils.areEqual; returns false for a null
     * lineItems list or when nothing matches.
     */
    @JsonIgnore
    public boolean hasProduct(String productId) {
        if(this.lineItems != null) {
            for (LineItem item : this.lineItems) {
                if (StringUtils.areEqual(item.getProductId(), productId)) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * Return error message and title
     * @param context needed for load string
     * @param checkMinPurchaseAmount trigger the check of total min amount
     * @param needCompleteErrorList if true return full list of error if false return the first found
     * @return BasketError, or null if the basket has no error
     */
    @JsonIgnore
    public BasketError validate(Context context, boolean checkMinPurchaseAmount, boolean needCompleteErrorList) {
        // The shared cart is read only for its vendor entries, which the two minimum-amount checks
        // below use to pick their message.
        BasketAndCart basket = BasketSingleton.getInstance().getBasketAndCart();
        StringBuilder errorsBuilder = new StringBuilder();
        String title = null;

        int errorsCount = 0;
        List<CartEntry> vendorEntries = null;
        boolean isOnlyMPError = false;
        boolean isOvercrowded = false;
        // With no basket or no cart, vendorEntries stays null, and both minimum-amount checks are
        // then skipped.
        if(basket != null && basket.getCart() != null) {
            vendorEntries = basket.getCart().getVendorEntries();
        }
        // Falls back to totalAmount when totalAfterDiscount is 0, e.g. when updateTotals has not
        // run on this basket.
        float totalPrice = this.getTotalAfterDiscount() == 0f ? this.getTotalAmount() : this.getTotalAfterDiscount();
        // The controls come from Statics, not from this basket's own controlBasket field.
        ControlsBaketEntity controlsBaketEntity = Statics.getControlBasket();

        // check basket overcrowding
        if (controlsBaketEntity != null && !controlsBaketEntity.basketOvercrowdingState()) {
            // The overcrowding error is raised when basketOvercrowdingState() returns false; it is
            // the only check that sets isOvercrowded, and its early return passes true for it.
            errorsBuilder.append(context.getString(R.string.basket_validate_error_overcrowding));
            errorsCount++;
            isOvercrowded = true;
            title = context.getString(R.string.basket_not_valid_general_title);
            // if need only first error
            if(!needCompleteErrorList) {
                return new BasketError(title, errorsBuilder.toString(), true, errorsCount, isOnlyMPError);
            }
        }

        // check max qty
        ShipControlsBasketEntity lastBasketControl = Statics.getLastBasketControl();
        // A maximum of zero or less disables this check; e.g. with a maximum of 50 and 53 units,
        // nbQtyExceeded is 3, and the plural title is chosen for 3.
        if (lastBasketControl != null && this.getTotalQuantity() > lastBasketControl.getMaxUvcInt() && lastBasketControl.getMaxUvcInt() > 0) {
            // Every error after the first is preceded by a newline and " - "; the first gets its "
            // - " prefix only at the end, once there is more than one error.
            if (errorsBuilder.length() > 0) {
                errorsBuilder.append("\n");
                errorsBuilder.append(" - ");
            }
            errorsBuilder.append(context.getString(R.string.basket_validate_error_max_qty_reached,
                    String.valueOf(lastBasketControl.getMaxUvcInt())));

            int nbQtyExceeded = this.getTotalQuantity() - lastBasketControl.getMaxUvcInt();
            title = context.getResources().getQuantityString(R.plurals.basket_not_valid_quantity_title, nbQtyExceeded, nbQtyExceeded);
            errorsCount++;
            // if need only first error
            if(!needCompleteErrorList) {
                return new BasketError(title, errorsBuilder.toString(), false, errorsCount, isOnlyMPError);
            }
        }

        // check min purchase amount
        if (controlsBaketEntity != null &&  checkMinPurchaseAmount && totalPrice < controlsBaketEntity.getMinAmount() && vendorEntries != null && vendorEntries.size() == 0) {
            // This check runs only when the cart has no vendor entries; the next one covers a
            // non-empty list, so at most one of the two minimum-amount errors is added.
            if (errorsBuilder.length() > 0) {
                errorsBuilder.append("\n");
                errorsBuilder.append(" - ");
            }

            // String.format without a locale uses the default locale, so the decimal separator of
            // the minimum amount follows the device settings.
            errorsBuilder.append(context.getString(R.string.basket_validate_error_min_amount,
                    String.format("%.2f", controlsBaketEntity.getMinAmount())));
            title = context.getString(R.string.basket_not_valid_general_title);
            errorsCount++;
            // if need only first error
            if(!needCompleteErrorList) {
                return new BasketError(title, errorsBuilder.toString(), false, errorsCount, isOnlyMPError);
            }
        }
        // check min purchase amount, if marketplace in basket
        if (controlsBaketEntity != null &&  checkMinPurchaseAmount && totalPrice < controlsBaketEntity.getMinAmount() && vendorEntries != null && vendorEntries.size() != 0) {
            if (errorsBuilder.length() > 0) {
                errorsBuilder.append("\n");
                errorsBuilder.append(" - ");
            }

            // The message is parsed as HTML, but appending the Spanned to the StringBuilder keeps
            // only its text, so any styling is lost in the returned string.
            Spanned html = Html.fromHtml(context.getString(R.string.basket_casino_not_valid_only_marketplace,
                  String.format("%.2f", controlsBaketEntity.getMinAmount())));
            errorsBuilder.append(html);
            title = context.getString(R.string.basket_not_valid_general_title);
            // Marks that the failing minimum applies while vendor entries are in the cart, and the
            // flag travels into every BasketError built after this point.
            isOnlyMPError = true;
            errorsCount++;
            // if need only first error
            if(!needCompleteErrorList) {
                return new BasketError(title, errorsBuilder.toString(), false, errorsCount, isOnlyMPError);
            }
        }

        // unavailable product
        if (getLineItems()
                .stream()
                .anyMatch(i -> i != null
                        && i.getProductQuantityLimitation() != null
                        && i.getProductQuantityLimitation() == 0)) {
            // Reached when some non-null item has a quantity limitation of exactly 0; items with a
            // null limitation are ignored, and a null lineItems list throws here.
            if (errorsBuilder.length() > 0) {
                errorsBuilder.append("\n");
                errorsBuilder.append(" - ");
            }
            errorsBuilder.append(context.getString(R.string.basket_validate_error_unavailable));
            title = context.getString(R.string.basket_not_valid_general_title);
            errorsCount++;
            // if need only first error
            if(!needCompleteErrorList) {
                return new BasketError(title, errorsBuilder.toString(), false, errorsCount, isOnlyMPError);
            }
        }

        // With one error, its own title stays, e.g. the plural quantity title; with two or more,
        // e.g. " - A\n - B", the general title replaces it. No error at all returns null.
        if (errorsCount > 0) {
            if (errorsCount > 1) {
                errorsBuilder.insert(0, " - ");
                title = context.getString(R.string.basket_not_valid_general_title);
            }
            return new BasketError(title, errorsBuilder.toString(), isOvercrowded, errorsCount, isOnlyMPError);
        } else {
            return null;
        }
    }

    /**
     * Returns the first item whose product id matches under StringUtils.areEqual, or null when
     * lineItems is null or nothing matches.
     */
    @JsonIgnore
    public LineItem findLineItem(String productId) {
        if(this.lineItems != null) {
            for (LineItem item : this.lineItems) {
                if (StringUtils.areEqual(item.getProductId(), productId)) {
                    return item;
                }
            }
        }
        return null;
    }


    @JsonIgnore
    public List<LineItem> getUnsyncedLineItems(Basket compareTo) {
        List<LineItem> unsyncedLineItem = new ArrayList<>();
        if(this.lineItems != null) {
            for (LineItem item : this.lineItems) {
                // compareTo must not be null; each of this basket's product ids is looked up in
                // it.
                LineItem lineItem = compareTo.findLineItem(item.getProductId());
                if(lineItem != null && lineItem.getQuantity() == item.getQuantity()) {
                    // Marks this basket's own item as synced when the other basket holds the same
                    // product at the same quantity; nothing here resets the flag to false.
                    item.setSynced(true);
                }
                // Items that were already synced before this call are left out even if quantities
                // now differ.
                if(!item.isSynced()) {
                    unsyncedLineItem.add(item);
                }
            }
        }
        return unsyncedLineItem;
    }


    @JsonProperty("application")
    public String getApplication() {
        return application;
    }


    @JsonProperty("basketId")
    public String getBasketId() {
        return basketId;
    }

    @JsonProperty("burnAccountAmount")
    public float getBurnAccountAmount() {
        return burnAccountAmount;
    }


    @JsonProperty("controlBasket")
    public ControlsBaketEntity getControlBasket() {
        return controlBasket;
    }


    @JsonProperty("dateTime")
    public long getDateTime() {
        return dateTime;
    }


    @JsonProperty("deliveryAddressId")
    public String getDeliveryAddressId() {
        return deliveryAddressId;
    }


    @JsonProperty("deliveryBeginTime")
    public String getDeliveryBeginTime() {
        return deliveryBeginTime;
    }


    @JsonProperty("deliveryChargesAmount")
    public float getDeliveryChargesAmount() {
        return deliveryChargesAmount;
    }

    @JsonProperty("deliveryChargesDiscount")
    public float getDeliveryChargesDiscount() {
        return deliveryChargesDiscount;
    }

    @JsonProperty("deliveryDate")
    public String getDeliveryDate() {
        return deliveryDate;
    }

    @JsonProperty("deliveryEndTime")
    public String getDeliveryEndTime() {
        return deliveryEndTime;
    }

    @JsonProperty("discountAmount")
    public float getDiscountAmount() {
        return discountAmount;
    }

    @JsonProperty("earnAccountAmount")
    public float getEarnAccountAmount() {
        return earnAccountAmount;
    }


    /**
     * Builds category sections for display: a map from category header to items, ordered by header
     * title, with each list ordered by product name.
     */
    @JsonIgnore
    public Map<BasketCategoryHeader, List<LineItem>> getItemsWithHeaderMap() {
        Map<BasketCategoryHeader, List<LineItem>> linkedHashMap = new LinkedHashMap<>();
        for (LineItem item : getLineItems()) {
            // Items with zero quantity are left out; an item without a product is filed under an
            // empty heading.
            if(item.getQuantity() > 0) {
                BasketCategoryHeader basketCategoryHeader = new BasketCategoryHeader((item.getProduct() != null ? item.getProduct().getHierarchyHeading() : ""), 0);
                // Items share a list only when their headers are equal as map keys, since grouping
                // goes through containsKey.
                if (linkedHashMap.containsKey(basketCategoryHeader)) {
                    linkedHashMap.get(basketCategoryHeader).add(item);
                } else {
                    List<LineItem> items = new ArrayList<>();
                    items.add(item);
                    linkedHashMap.put(basketCategoryHeader, items);
                }
            }
        }

        // sort categories by header title
        List<Map.Entry<BasketCategoryHeader,List<LineItem>>> list = new ArrayList<>(linkedHashMap.entrySet());
        // Header titles are compared with String.compareTo, which is case-sensitive, so uppercase
        // titles sort before lowercase ones.
        Collections.sort(list,new Comparator<Map.Entry<BasketCategoryHeader,List<LineItem>>>()
        {
            public int compare(Map.Entry<BasketCategoryHeader, List<LineItem>> o1,
                               Map.Entry<BasketCategoryHeader, List<LineItem>> o2)
            {
                return o1.getKey().getHeaderTitle().compareTo(o2.getKey().getHeaderTitle());
            }
        });
        // A fresh LinkedHashMap is filled in sorted order, because a LinkedHashMap keeps insertion
        // order and the first map holds first-seen order.
        linkedHashMap = new LinkedHashMap<>();
        for (Map.Entry<BasketCategoryHeader, List<LineItem>> entry : list) {
            linkedHashMap.put(entry.getKey(), entry.getValue());
        }


        // sort each list by product name
        for (BasketCategoryHeader header : linkedHashMap.keySet()) {
            // Within each category, items without a product sort after all items that have one.
            Collections.sort(linkedHashMap.get(header), new Comparator<LineItem>() {
                @Override
                public int compare(LineItem lineItem, LineItem t1) {
                    if(lineItem.getProduct() == null && t1.getProduct() == null) {
                        return 0;
                    } else if(lineItem.getProduct() == null) {
                        return 1;
                    } else if(t1.getProduct() == null) {
                        return -1;
                    } else {
                        return lineItem.getProduct().getName().compareTo(t1.getProduct().getName());
                    }
                }
            });
        }

        return linkedHashMap;
    }


    @JsonProperty("lineItems")
    public List<LineItem> getLineItems() {
        return lineItems;
    }


    @JsonProperty("merchantId")
    public String getMerchantId() {
        return merchantId;
    }


    @JsonProperty("messageUser")
    public String getMessageUser() {
        return messageUser;
    }

    @JsonProperty("paymentMethodAtosId")
    public String getPaymentMethodAtosId() {
        return paymentMethodAtosId;
    }


    @JsonProperty("paymentMethodId")
    public String getPaymentMethodId() {
        return paymentMethodId;
    }


    @JsonProperty("productNumber")
    public int getProductNumber() {
        return productNumber;
    }


    @JsonProperty("shipCond")
    public ShipCondEntity getShipCond() {
        return shipCond;
    }


    @JsonProperty("storeId")
    public String getStoreId() {
        return storeId;
    }


    @JsonProperty("totalAfterDiscount")
    public float getTotalAfterDiscount() {
        return totalAfterDiscount;
    }


    @JsonProperty("totalAmount")
    public float getTotalAmount() {
        return totalAmount;
    }


    @JsonProperty("totalBeforeDiscount")
    public float getTotalBeforeDiscount() {
        return totalBeforeDiscount;
    }


    @JsonIgnore
    public int getTotalQuantity() {
        // Returns 0 for a null or empty list; otherwise it sums quantities on each call, without
        // reading the stored productNumber.
        int total = 0;
        if (this.lineItems != null && this.lineItems.size() > 0) {
            for (LineItem item :this.lineItems) {
                total+=item.getQuantity();
            }
        }
        return total;
    }



    @JsonProperty("userId")
    public String getUserId() {
        return userId;
    }


    @JsonProperty("validationChannel")
    public String getValidationChannel() {
        return validationChannel;
    }


    @JsonProperty("voucherAmount")
    public float getVoucherAmount() {
        return voucherAmount;
    }


    @JsonProperty("voucherId")
    public String getVoucherId() {
        return voucherId;
    }


    @JsonProperty("webshopId")
    public String getWebshopId() {
        return webshopId;
    }


    public boolean isEmpty() {
        // Unlike getTotalQuantity, this throws when lineItems is null.
        return lineItems.isEmpty();
    }


    @JsonProperty("isNotSynced")
    public boolean isNotSynced() {
        return notSynced;
    }


    public boolean isNotValid() {
        return notValid;
    }

    @JsonIgnore
    public boolean isOutOfDate(){
        // True once more than OUT_OF_DATE_DELAY has passed since dateTime, e.g. a basket stamped 5
        // hours ago gives 18,000,000 > 14,400,000; a dateTime left at 0 always counts as out of
        // date.
        return Calendar.getInstance().getTimeInMillis() - this.dateTime > OUT_OF_DATE_DELAY;
    }

    public void setApplication(String application) {
        this.application = application;
    }


    public void setBasketId(String basketId) {
        this.basketId = basketId;
    }


    public void setBurnAccountAmount(float burnAccountAmount) {
        this.burnAccountAmount = burnAccountAmount;
    }


    public void setControlBasket(ControlsBaketEntity controlBasket) {
        this.controlBasket = controlBasket;
    }


    public void setDateTime(long dateTime) {
        this.dateTime = dateTime;
    }


    public void setDeliveryAddressId(String deliveryAddressId) {
        this.deliveryAddressId = deliveryAddressId;
    }


    public void setDeliveryBeginTime(String deliveryBeginTime) {
        this.deliveryBeginTime = deliveryBeginTime;
    }


    public void setDeliveryChargesAmount(float deliveryChargesAmount) {
        this.deliveryChargesAmount = deliveryChargesAmount;
    }


    public void setDeliveryChargesDiscount(float deliveryChargesDiscount) {
        this.deliveryChargesDiscount = deliveryChargesDiscount;
    }


    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }


    public void setDeliveryEndTime(String deliveryEndTime) {
        this.deliveryEndTime = deliveryEndTime;
    }


    public void setDiscountAmount(float discountAmount) {
        this.discountAmount = discountAmount;
    }


    public void setEarnAccountAmount(float earnAccountAmount) {
        this.earnAccountAmount = earnAccountAmount;
    }


    public void setLineItems(List<LineItem> lineItems) {
        this.lineItems = lineItems;
    }


    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }


    public void setMessageUser(String messageUser) {
        this.messageUser = messageUser;
    }

    public void setNotSynced(boolean notSynced) {
        this.notSynced = notSynced;
    }


    public void setNotValid(boolean notValid) {
        this.notValid = notValid;
    }


    public void setPaymentMethodAtosId(String paymentMethodAtosId) {
        this.paymentMethodAtosId = paymentMethodAtosId;
    }


    public void setPaymentMethodId(String paymentMethodId) {
        this.paymentMethodId = paymentMethodId;
    }


    public void setProductNumber(int productNumber) {
        this.productNumber = productNumber;
    }


    public void setShipCond(ShipCondEntity shipCond) {
        this.shipCond = shipCond;
    }


    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }


    public void setTotalAfterDiscount(float totalAfterDiscount) {
        this.totalAfterDiscount = totalAfterDiscount;
    }


    public void setTotalAmount(float totalAmount) {
        this.totalAmount = totalAmount;
    }


    public void setTotalBeforeDiscount(float totalBeforeDiscount) {
        this.totalBeforeDiscount = totalBeforeDiscount;
    }


    public void setUserId(String userId) {
        this.userId = userId;
    }


    public void setValidationChannel(String validationChannel) {
        this.validationChannel = validationChannel;
    }


    public void setVoucherAmount(float voucherAmount) {
        this.voucherAmount = voucherAmount;
    }


    public void setVoucherId(String voucherId) {
        this.voucherId = voucherId;
    }


    public void setWebshopId(String webshopId) {
        this.webshopId = webshopId;
    }


    /**
     * Assigns every field except notValid, which stays false, and dateTime, which stays 0, so
     * isOutOfDate returns true until setDateTime is called.
     */
    public Basket(String basketId, String validationChannel, String application, String userId,
                  String storeId, String webshopId, ShipCondEntity shipCond, String merchantId,
                  String paymentMethodId, int productNumber, float totalBeforeDiscount,
                  float discountAmount, float totalAfterDiscount, float totalAmount,
                  float earnAccountAmount, float burnAccountAmount, String voucherId,
                  float voucherAmount, String deliveryAddressId, String deliveryDate,
                  String deliveryBeginTime, String deliveryEndTime, float deliveryChargesAmount,
                  float deliveryChargesDiscount, List<LineItem> lineItems, boolean notSynced, String messageUser,
                  String paymentMethodAtosId, ControlsBaketEntity controlBasket) {

        this.basketId = basketId;
        this.validationChannel = validationChannel;
        this.application = application;
        this.userId = userId;
        this.storeId = storeId;
        this.webshopId = webshopId;
        this.shipCond = shipCond;
        this.merchantId = merchantId;
        this.paymentMethodId = paymentMethodId;
        this.productNumber = productNumber;
        this.totalBeforeDiscount = totalBeforeDiscount;
        this.discountAmount = discountAmount;
        this.totalAfterDiscount = totalAfterDiscount;
        this.totalAmount = totalAmount;
        this.earnAccountAmount = earnAccountAmount;
        this.burnAccountAmount = burnAccountAmount;
        this.voucherId = voucherId;
        this.voucherAmount = voucherAmount;
        this.deliveryAddressId = deliveryAddressId;
        this.deliveryDate = deliveryDate;
        this.deliveryBeginTime = deliveryBeginTime;
        this.deliveryEndTime = deliveryEndTime;
        this.deliveryChargesAmount = deliveryChargesAmount;
        this.deliveryChargesDiscount = deliveryChargesDiscount;
        this.lineItems = lineItems;
        this.notSynced = notSynced;
        this.messageUser = messageUser;
        this.paymentMethodAtosId = paymentMethodAtosId;
        this.controlBasket = controlBasket;
    }
}
