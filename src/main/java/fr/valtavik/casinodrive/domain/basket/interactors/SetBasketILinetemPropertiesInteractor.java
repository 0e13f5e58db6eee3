/*
 * Sends a list of line items to the remote basket for the current user and store, then enriches
 * the returned basket with product data. createObservable chains setBasketItemsOnRemote,
 * productRepository.loadProductsForBasket and a SetBasketLineItemPropertiesFunction built with
 * this interactor. onBasketLoaded writes a basket through setLocalBasket and returns it unchanged.
 * The lineItems field must be set through setParams before the observable is built, because
 * createObservable reads it at that time.
 */
package fr.valtavik.casinodrive.domain.basket.interactors;

import fr.valtavik.casinodrive.data.stores.entities.StoreEntity;
import fr.valtavik.casinodrive.data.users.entities.UserEntity;
import fr.valtavik.casinodrive.domain.basket.models.Basket;
import fr.valtavik.casinodrive.domain.basket.models.LineItem;
import fr.valtavik.casinodrive.domain.basket.repositories.IBasketRepository;
import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.common.interactors.UseCase;
import fr.valtavik.casinodrive.domain.product.repositories.IProductRepository;
import fr.valtavik.casinodrive.presentation.utils.preferences.PreferencesHelper;

import java.util.List;

import rx.Observable;
import rx.Single;

public class SetBasketILinetemPropertiesInteractor extends UseCase {

    /**
     * Null until setParams is called, and passed to the repository as is.
     */
    private List<LineItem> lineItems;

    IBasketRepository basketRepository;
    IProductRepository productRepository;

    public SetBasketILinetemPropertiesInteractor(IThreadExecutor executor, IPostExecutionThread postExecutionThread, IBasketRepository basketRepository, IProductRepository productRepository) {
        super(executor, postExecutionThread);
        this.basketRepository = basketRepository;
        this.productRepository = productRepository;
    }

    /**
     * Returns a raw Observable, so the compiler does not check the element type after flatMap.
     */
    private Observable loadProducts (Basket basket) {

        return productRepository.loadProductsForBasket(basket);

    }

    private Basket cacheLocalBasket (Basket basket) {
        basketRepository.setLocalBasket(basket); return basket;
    }

    @Override protected Observable createObservable() {
        UserEntity user = PreferencesHelper.getUser();
        StoreEntity store = PreferencesHelper.getStoreSelected();

        if (user != null && store != null) {

            // The user id, store id, father store id, webshop id, shipping condition key and
            // loyalty flag are all read from the preferences objects when the observable is built,
            // not at subscription.
            Single<Basket> cartResponse = basketRepository.setBasketItemsOnRemote(
                    user.getUserid(),
                    store.getStoreId(),
                    store.getFatherStoreId(),
                    store.getWebshopId(),
                    store.getShipCond().getKey(),
                    user.isLoyalty(),
                    lineItems
            );

            return cartResponse
                    .toObservable()
                    .flatMap(basket -> loadProducts(basket))
                    .map(new SetBasketLineItemPropertiesFunction(this));

        } else {
            // Without a user or a store nothing is sent and the stream completes empty.
            return Observable.empty();
        }

    }

    public void setParams(List<LineItem> lineItems) {
        this.lineItems = lineItems;
    }

    /**
     * Writes the basket through setLocalBasket and returns the same object unchanged.
     */
    public Basket onBasketLoaded (Basket basket) {
        cacheLocalBasket(basket);
        return basket;
    }

}
