package fr.valtavik.casinodrive.domain.basket.repositories;

import fr.valtavik.casinodrive.data.orders.entities.OrderEntity;
import fr.valtavik.casinodrive.data.orders.entities.OrderMarketPlaceEntity;
import fr.valtavik.casinodrive.domain.basket.models.Basket;
import fr.valtavik.casinodrive.domain.basket.models.BasketAndCart;
import fr.valtavik.casinodrive.domain.basket.models.Cart;
import fr.valtavik.casinodrive.domain.basket.models.CartEntry;
import fr.valtavik.casinodrive.domain.basket.models.DeliveryMode;
import fr.valtavik.casinodrive.domain.basket.models.LineItem;

import java.util.List;

import rx.Completable;
import rx.Observable;
import rx.Single;

/**
 * Basket and cart access, with local copies and remote calls keyed by customer, store, language
 * and basket or cart identifiers.
 */
public interface IBasketRepository {

    void setLocalBasket(Basket basket);

    Observable<Basket> getLocalBasket();

    void setLocalBasketAndCart(BasketAndCart basketAndCart);

    Observable<BasketAndCart> getLocalBasketAndCart();

    void updateLocalBasket(List<LineItem> basketContentToRobot);

    void updateLocalCart(List<CartEntry> pickedUpProductsList);

    Single<Basket> getRemoteBasket(String customerId, String lastBasketId, String storeId, String emailAddress, String lang, boolean managePmr);

    Single<Basket> setBasketItemsOnRemote(String basketId, String storeId, String emailAddress, String customerId, String lang, boolean managePmr, List<LineItem> basketContentToRobot);

    /**
     * Raw Observable with no element type fixed, so callers must cast whatever it emits.
     */
    Observable validateBasket(String lang, String storeId, String emailAddress, String basketId, String userId, boolean storeAddr, Basket basket);

    Observable<Cart> getCart(String lang, String cartId);

    Completable putCartEntry(List<CartEntry> pickedUpProductsList, String lang, String storeId, boolean orderIsInShop);

    Observable<List<DeliveryMode>> getDeliveryMode(String customerId, String uniqueID, String cartId);

    /**
     * Raw Observable like validateBasket; the element type is left to the implementation and
     * callers cast it.
     */
    Observable getPaymentMethods(String customerId, OrderMarketPlaceEntity orderMarketPlaceEntity);

    Observable getPaymentModes(String shipCond, OrderEntity orderEntity);

    Completable resetCartModifications();

    Completable resetLocalBasket();

    Completable resetLocalCart();

    /**
     * The combined basket-and-cart value has its own setter and getter, so it may need this reset
     * besides the two separate ones above.
     */
    Completable resetLocalBasketAndCart();

    Completable resetOnlineBasket(String customerId, String lastBasketId, String cartId, String lang, String storeId, boolean checkPmrManagement);

    Completable syncCart(String lang, String cartId);

    Completable resetOnlineCart(String lang, String cartId);
}
