/*
 * Adds a list of products to the user's basket and marketplace cart, then loads the combined
 * basket and cart. configure sets the product list and the flags. createObservable sends the
 * non-marketplace products as line items through setBasketItemsOnRemote and the marketplace
 * products as cart entries through putCartEntries. It runs the two requests one after the other
 * with Completable.concat and finally emits getBasketAndCart. pendingRequests is state shared by
 * the subscribe hook, the error hook and saveLocalBasketWhenDone, which onBasketRefreshed calls.
 */
package fr.valtavik.casinodrive.domain.basket.interactors;

import fr.valtavik.casinodrive.data.stores.entities.StoreEntity;
import fr.valtavik.casinodrive.data.users.entities.UserEntity;
import fr.valtavik.casinodrive.domain.basket.models.Basket;
import fr.valtavik.casinodrive.domain.basket.models.BasketAndCart;
import fr.valtavik.casinodrive.domain.basket.models.CartEntry;
import fr.valtavik.casinodrive.domain.basket.models.LineItem;
import fr.valtavik.casinodrive.domain.basket.repositories.IBasketRepository;
import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.error.ProductLimitationError;
import fr.valtavik.casinodrive.domain.product.models.Product;
import fr.valtavik.casinodrive.domain.product.models.ProductLimitation;
import fr.valtavik.casinodrive.domain.product.repositories.IProductRepository;
import fr.valtavik.casinodrive.presentation.fastshopping.common.models.NumberProduct;
import fr.valtavik.casinodrive.presentation.utils.batch.BatchTracking;
import fr.valtavik.casinodrive.presentation.utils.preferences.PreferencesHelper;

import java.util.ArrayList;
import java.util.List;

import rx.Completable;
import rx.Observable;

/**
 * Interactor to add a BasketItem to a Basket
 */

public class SetBasketItemInteractor extends BaseBasketUseCase<BasketAndCart> {

    /**
     * When false, no remote line-item request is made; the value is also passed to putCartEntries
     * for the marketplace side.
     */
    private boolean syncRemote;
    private boolean forceRefresh;
    /**
     * Starts empty and is replaced by configure, which turns a null list back into an empty one.
     */
    private List<NumberProduct> numberProducts = new ArrayList<>();

    /**
     * Counts remote basket requests that have been subscribed but not yet answered. The local basket is
     * saved only when this returns to zero. With 2 outstanding, the first reply leaves 1 and is
     * not saved; the second reaches 0 and is saved.
     */
    private int pendingRequests;

    public SetBasketItemInteractor(IThreadExecutor executor, IPostExecutionThread postExecutionThread, IBasketRepository basketRepository, IProductRepository productRepository) {
        super(executor, postExecutionThread, basketRepository, productRepository);
    }

    /**
     * Keeps only non-null products marked as marketplace, copying id, quantity, computed price and
     * inventory stock into each entry; the fifth constructor argument is always null here. For
     * example, products A (marketplace, quantity 2) and B (regular, quantity 1) give one entry,
     * for A.
     */
    private List<CartEntry> marketplaceCartEntries () {
        List<CartEntry> marketCart = new ArrayList<>();

        for(NumberProduct numberProduct : numberProducts) {
            Product product = numberProduct.getProduct();
            if(product != null && product.isMarketplace()) {
                CartEntry marketCartEntry = new CartEntry(product, product.getProductId(), numberProduct.getQuantity(), numberProduct.getComputedPrice(), null, product.getInventoryStock());
                marketCart.add(marketCartEntry);
            }
        }

        return marketCart;
    }

    /**
     * Mirror of marketplaceCartEntries for non-marketplace products; a null product is skipped by
     * both methods.
     */
    private List<LineItem> buildLineItems () throws ProductLimitationError {
        List<LineItem> lineItemList = new ArrayList<>();

        for (NumberProduct numberProduct : numberProducts) {
            Product product = numberProduct.getProduct();
            if(product != null && !product.isMarketplace()) {
                // The limitation is looked up for the currently selected store. For example, a
                // request for 5 is skipped with a limit of 3, kept with a limit of 10, and kept
                // when there is no limitation object.
                ProductLimitation limitation = product.getLimitationForStore(PreferencesHelper.getStoreSelected());

                // A limitation without a quantity, or below the requested quantity, leaves the product out
                if(limitation != null && (limitation.getProductQuantityLimitation() == null || limitation.getProductQuantityLimitation() < numberProduct.getQuantity())) {
                    continue;
                }
                // Tracking fires when the list is built, which happens while createObservable runs
                // and before any request is subscribed. It also fires for line items that
                // syncRemote later leaves unsent.
                BatchTracking.trackAddedToCart(product, null, null);
                LineItem item = new LineItem();
                item.setProductId(product.getProductId());
                item.setQuantity(numberProduct.getQuantity());
                item.setProduct(numberProduct.getProduct());
                lineItemList.add(item);

            }
        }

        return lineItemList;
    }

    /**
     * Only an exact return to zero writes the local basket; any other count leaves it unsaved.
     */
    private Basket saveLocalBasketWhenDone (Basket basket) {
        pendingRequests--;
        if(pendingRequests == 0) {
            basketRepository.setLocalBasket(basket);
        }
        return basket;
    }

    private Completable remoteBasketRequest (UserEntity user, StoreEntity store) {
        try {
            List<LineItem> lineItems = buildLineItems();

            // An empty list sends nothing and leaves pendingRequests untouched; this happens, for
            // example, when every product is marketplace or limited.
            if(lineItems.isEmpty()) { return Completable.complete(); }

            if (syncRemote) {
                // Counted when the request is subscribed, not when it is built; a failed request
                // gives its count back.
                return basketRepository.setBasketItemsOnRemote(
                        user.getUserid(),
                        store.getStoreId(),
                        store.getFatherStoreId(),
                        store.getWebshopId(),
                        store.getShipCond().getKey(),
                        user.isLoyalty(),
                        lineItems
                ).toObservable()
                        .doOnSubscribe(() -> pendingRequests++)
                        .flatMap(this::loadProductsForBasket)
                        .doOnError(error -> pendingRequests--)
                        .map(new SetBasketItemFunction(this))
                        .toCompletable();
            } else {
                return Completable.complete();
            }
        } catch (ProductLimitationError error){
            // The limitation error is handed on through Completable.error instead of escaping createObservable.
            return Completable.error(error);
        }
    }


    /**
     * Unlike remoteBasketRequest, this method does not check syncRemote itself but hands it to
     * putCartEntries, and an empty entry list is still passed on.
     */
    private Completable marketplaceCartRequest(UserEntity user, StoreEntity store, boolean forceRefresh) {
        List<CartEntry> cartEntries = marketplaceCartEntries();

        return putCartEntries(
                cartEntries,
                user.getUserid(),
                store.getStoreId(),
                syncRemote,
                forceRefresh
        );
    }

    /**
     * Must be called before the observable is built, because createObservable and its helpers read
     * these fields at that time.
     */
    public void configure (List<NumberProduct> productList, boolean syncRemote, boolean forceRefresh) {
        this.numberProducts = productList;
        if(this.numberProducts == null) { this.numberProducts = new ArrayList<>(); }
        this.syncRemote = syncRemote;
        this.forceRefresh = forceRefresh;
    }

    @Override protected Observable<BasketAndCart> createObservable() {

        UserEntity user = PreferencesHelper.getUser();
        StoreEntity store = PreferencesHelper.getStoreSelected();

        Completable basketRequest;
        if(user != null && store != null) {
            List<Completable> observables = new ArrayList<>();

            // Both Completables are built here, but concat subscribes the marketplace one only
            // after the remote one completes. An error in the first, such as a
            // ProductLimitationError, stops the second request and the final load.
            observables.add(remoteBasketRequest(user, store));
            observables.add(marketplaceCartRequest(user, store, forceRefresh));

            basketRequest = Completable.concat(observables);
        } else {
            basketRequest = Completable.complete();
        }

        if (user != null && store != null) {
            return basketRequest.andThen(getBasketAndCart(user, store));
        } else {
            // A missing user or store yields an error with the message "Missing arguments" rather
            // than an empty stream.
            return Observable.error(new Throwable("Missing arguments"));
        }
    }

    /**
     * Decrements pendingRequests through saveLocalBasketWhenDone and returns the basket unchanged,
     * whether or not it was saved.
     */
    public Basket onBasketRefreshed (Basket basket) { saveLocalBasketWhenDone(basket); return basket; }
}
