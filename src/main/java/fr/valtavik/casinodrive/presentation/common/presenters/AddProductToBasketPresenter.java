/*
 * Updates the local basket at once when products change, then sends the change to the basket
 * service after a short delay. Repeated changes to the same products therefore become one request.
 * Each add path writes lines through the local-basket interactor first. It then hands the product
 * list to a debouncer built on an Android Handler, which later configures and runs the
 * set-basket-item interactor with the caller's subscriber. The handler, the pending runnable and
 * its product list are state shared between calls, and subscribers report back through the view
 * held by the base presenter.
 */
package fr.valtavik.casinodrive.presentation.common.presenters;

import android.os.Handler;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.data.stores.entities.ShipControlsBasketEntity;
import fr.valtavik.casinodrive.domain.basket.interactors.SetBasketItemInteractor;
import fr.valtavik.casinodrive.domain.basket.interactors.UpdateLocalBasketInteractor;
import fr.valtavik.casinodrive.domain.basket.models.BasketAndCart;
import fr.valtavik.casinodrive.domain.common.interactors.DefaultSubscriber;
import fr.valtavik.casinodrive.domain.contribution.interactors.GetContributionsInteractor;
import fr.valtavik.casinodrive.domain.product.models.Product;
import fr.valtavik.casinodrive.domain.product.models.ProductLimitation;
import fr.valtavik.casinodrive.presentation.common.models.Statics;
import fr.valtavik.casinodrive.presentation.fastshopping.common.models.NumberProduct;
import fr.valtavik.casinodrive.presentation.utils.batch.BatchTracking;
import fr.valtavik.casinodrive.presentation.utils.preferences.PreferencesHelper;
import fr.valtavik.casinodrive.presentation.utils.product.ProductUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class AddProductToBasketPresenter extends DefaultPresenter {

    private SetBasketItemInteractor setBasketItemInteractor;
    private UpdateLocalBasketInteractor updateLocalBasketInteractor;

    public AddProductToBasketPresenter(SetBasketItemInteractor setBasketItemInteractor, GetContributionsInteractor contributionsInteractor, UpdateLocalBasketInteractor updateLocalBasketInteractor) {
        super(contributionsInteractor);
        this.setBasketItemInteractor = setBasketItemInteractor;
        this.updateLocalBasketInteractor = updateLocalBasketInteractor;
    }

    /**
     * Built with the no-argument constructor, so it binds to the Looper of the thread that creates
     * the presenter; that thread must have one, and delayed sends run on it.
     */
    private Handler handler = new Handler();
    /**
     * Runnable posted but not yet run, or null once it has run; the debouncer reads it to cancel
     * or flush the earlier request.
     */
    private Runnable pendingAddItems = null;
    /**
     * Products of the request still waiting in the handler.
     */
    private List<NumberProduct> pendingNumberProducts = null;

    /**
     * The interactor is configured before it is executed, so these two calls must stay in this
     * order.
     */
    private void addItemsNow(final List<NumberProduct> numberProducts,
                             final DefaultSetBasketItemSubscriber mySubscriber,
                             Boolean checkLimit) {
        setBasketItemInteractor.configure(numberProducts, true, checkLimit);
        setBasketItemInteractor.execute(mySubscriber);
    }

    // Only the last request posted within 200 ms for the same products is sent
    private void scheduleAddItems(final List<NumberProduct> numberProducts,
                                  final DefaultSetBasketItemSubscriber mySubscriber,
                                  final Boolean checkLimit) {

        // Dropping the earlier runnable for the same products also drops its subscriber, so only
        // the last caller's subscriber is notified. A request for other products is sent at once.
        if (pendingAddItems != null) {
            handler.removeCallbacks(pendingAddItems);
            if (!sameProducts(pendingNumberProducts, numberProducts)) {
                // Runs synchronously here and sets pendingAddItems to null before the new runnable
                // replaces it.
                pendingAddItems.run();
            }
        }

        pendingAddItems = new Runnable() {
            @Override
            public void run() {
                addItemsNow(numberProducts, mySubscriber, checkLimit);
                pendingAddItems = null;
            }
        };

        pendingNumberProducts = numberProducts;
        // E.g. calls at 0, 100 and 250 ms for the same product cancel the first two posts, and one
        // request goes out at 450 ms.
        handler.postDelayed(pendingAddItems, 200);
    }

    /**
     * Compares the lists position by position on the string form of each product's sigma id,
     * ignoring quantities. A null first list or different sizes give false, and [A, B] against [B,
     * A] also gives false.
     */
    private static boolean sameProducts(List<NumberProduct> first, List<NumberProduct> second) {
        if (first == null || first.size() != second.size()) {
            return false;
        }
        for (int i = 0; i < first.size(); i++) {
            if (!String.valueOf(first.get(i).getProduct().getSigmaId())
                    .equals(String.valueOf(second.get(i).getProduct().getSigmaId()))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Also stops a running set-basket-item request from reaching its subscriber.
     */
    @Override
    public void destroy() {
        super.destroy();

        if(setBasketItemInteractor != null) {
            setBasketItemInteractor.unsubscribe();
        }
    }

    public void addProductToBasket(Product product, int quantity, boolean displayNotification) {
        addProductWithSubscriber(product, quantity, displayNotification, new AddProductErrorSubscriber(displayNotification));
    }

    /**
     * Bulk add: writes the allowed lines to the local basket, then debounces one server request
     * for the whole list with the limit check on.
     */
    public void addProductsToBasket(List<NumberProduct> numberProducts, final DefaultSetBasketItemSubscriber mySubscriber, boolean displayNotification) {
        List basketLineList = new ArrayList<>();
        for (NumberProduct numberProduct : numberProducts) {
            ProductLimitation limitation = numberProduct.getProduct().getLimitationForStore(PreferencesHelper.getStoreSelected());
            // A product is left out of the local update only when this store caps it at zero or
            // less; no limitation or no cap keeps it. The server request below still gets the full
            // list.
            if (limitation == null || limitation.getProductQuantityLimitation() == null || limitation.getProductQuantityLimitation() > 0) {
                basketLineList.add(ProductUtils.Companion.createLineItem(numberProduct.getProduct(), numberProduct.getQuantity()));
            }
        }

        List basketLineMarketplaceList = new ArrayList<>();
        this.updateLocalBasketInteractor.setBasketItems(basketLineList, basketLineMarketplaceList);
        this.updateLocalBasketInteractor.execute(new BasketAndCartSubscriber());

        scheduleAddItems(numberProducts, mySubscriber, true);
    }

    /**
     * Passes every event to the default handling; the local-basket result is not acted on here.
     */
    private static class BasketAndCartSubscriber extends DefaultSubscriber<BasketAndCart> {

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }

        @Override
        public void onNext(BasketAndCart basketAndCart) {
            super.onNext(basketAndCart);
        }

        @Override
        public void onStart() {
            super.onStart();
        }
    }

    /**
     * A marketplace product goes in the cart-entry list and any other in the line-item list, so
     * exactly one of the two lists holds one element.
     */
    public void updateLocalBasket(Product product, int quantity) {
        List basketLineList = new ArrayList<>();
        List basketLineMarketplaceList = new ArrayList<>();

        if(!product.isMarketplace()) {
            basketLineList.add(ProductUtils.Companion.createLineItem(product, quantity));
        } else {
            basketLineMarketplaceList.add(ProductUtils.Companion.createCartEntry(product,quantity));
        }
        this.updateLocalBasketInteractor.setBasketItems(basketLineList, basketLineMarketplaceList);
        this.updateLocalBasketInteractor.execute(new BasketAndCartSubscriber());
    }

    /**
     * Steps run in this order: tracking, the store limit check (which can stop everything), the
     * local basket, the shared sigma id set, and last the debounced server request. A null product
     * does nothing.
     */
    public void addProductWithTracking(Product product, int quantity, String analyticsCategory, String analyticsAction, boolean displayNotification, final DefaultSetBasketItemSubscriber mySubscriber) {
        if (product == null)
            return;

        if (quantity == 1 && displayNotification) {
            BatchTracking.trackAddedToCart(product, analyticsAction, analyticsCategory);
        }

        if(displayNotification) {
            ProductLimitation limitation = product.getLimitationForStore(PreferencesHelper.getStoreSelected());
            // Checked only when notifications are on. E.g. cap 3 and quantity 4 shows the message
            // for 3 and returns before anything is written or sent, while quantity 3 passes.
            if (limitation != null
                    && limitation.getProductQuantityLimitation() != null
                    && limitation.getProductQuantityLimitation() < quantity) {

                view.showMessage(view.getViewContext().getResources()
                        .getQuantityString(R.plurals.basket_add_product_limit_reached,
                                limitation.getProductQuantityLimitation(),
                                limitation.getProductQuantityLimitation()));
                return;
            }
        }

        updateLocalBasket(product, quantity);

        //adds the product in Statics singleton
        if (quantity == 0) {
            // Quantity 0 means removal, so the sigma id leaves the shared set; any other quantity
            // adds it.
            Statics.removeSigmaId(product.getSigmaId());
        } else {
            Statics.addSigmaId(product.getSigmaId());
        }

        List<NumberProduct> numberProducts = new ArrayList<>();
        numberProducts.add(new NumberProduct(product, quantity));

        // displayNotification doubles as the limit flag, so silent adds are sent without the limit
        // check.
        scheduleAddItems(numberProducts, mySubscriber, displayNotification);
    }

    public void addProductWithSubscriber(Product product, int quantity, boolean displayNotification, final DefaultSetBasketItemSubscriber mySubscriber) {
        addProductWithTracking(product, quantity, null, null, displayNotification, mySubscriber);
    }

    private class AddProductErrorSubscriber extends DefaultSetBasketItemSubscriber {

        public AddProductErrorSubscriber(boolean displayNotification) {
            super(displayNotification);
        }

        @Override
        public void onNext(BasketAndCart basketAndCart) {
            super.onNext(basketAndCart);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.showError(R.string.list_add_products_error);
        }
    }

    /**
     * Tells the view when a successful change reaches or passes the unit cap kept in Statics.
     */
    public class DefaultSetBasketItemSubscriber extends DefaultSubscriber<BasketAndCart> {

        private boolean displayNotification;

        /**
         * The argument is stored as the display flag; false leaves onNext with only the default
         * handling.
         */
        public DefaultSetBasketItemSubscriber(boolean checkLimit) {
            displayNotification = checkLimit;
        }

        @Override
        public void onNext(BasketAndCart basketAndCart) {
            super.onNext(basketAndCart);

            if(!displayNotification) {
                return;
            }

            ShipControlsBasketEntity basketControl = Statics.getLastBasketControl();
            if (basketControl != null && basketControl.getMaxUvcInt() > 0) {
                // E.g. cap 10: a total of 10 shows the equals notice, 12 shows the reached notice,
                // and 9 shows nothing.
                if (basketAndCart.getBasket().getTotalQuantity() == basketControl.getMaxUvcInt()) {
                    view.showNotification(R.string.basket_error_max_qty_equals, String.valueOf(basketControl.getMaxUvcInt()), hasCartButton());
                } else if (basketAndCart.getBasket().getTotalQuantity() > basketControl.getMaxUvcInt()) {
                    view.showNotification(R.string.basket_error_max_qty_reached, String.valueOf(basketControl.getMaxUvcInt()), hasCartButton());
                }
            }
        }

        protected boolean hasCartButton() {
            return true;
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

}
