/*
 * Implements the domain orders repository by forwarding each call to the network data store it
 * receives in the constructor and keeps as its only state. Most methods return the store's
 * Observable untouched. callbackAtos adds response logging through LogResponseFunction. getOrders
 * fills in a default expand list when none is given and, for each emitted list, refills two shared
 * static lists in Statics.
 */
package fr.valtavik.casinodrive.data.orders.repositories;

import fr.valtavik.casinodrive.data.orders.entities.ExpandOrdersEnum;
import fr.valtavik.casinodrive.data.orders.entities.NewOrderEntity;
import fr.valtavik.casinodrive.data.orders.entities.OrderEntity;
import fr.valtavik.casinodrive.data.orders.entities.OrdersCreateEntity;
import fr.valtavik.casinodrive.data.orders.repositories.datasource.NetworkOrdersDataStore;
import fr.valtavik.casinodrive.data.users.entities.ProductIdEntity;
import fr.valtavik.casinodrive.domain.orders.repositories.IOrdersRepository;
import fr.valtavik.casinodrive.presentation.common.models.Statics;
import fr.valtavik.casinodrive.presentation.utils.string.StringUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

import rx.Observable;

public class OrdersRepository implements IOrdersRepository {

    private final NetworkOrdersDataStore mNetworkOrdersDataStore;

    public OrdersRepository(NetworkOrdersDataStore networkOrdersDataStore) {
        this.mNetworkOrdersDataStore = networkOrdersDataStore;
    }

    @Override
    public Observable<ArrayList<NewOrderEntity>> createOrder(String storeId, String userId, ArrayList<OrdersCreateEntity> ordersCreateEntity) {
        return mNetworkOrdersDataStore.createOrder(storeId, userId, ordersCreateEntity);
    }

    /**
     * Takes userId before basketId; the order is passed through unchanged.
     */
    @Override
    public Observable<String> getPaymentForm(String userId, String basketId) {
        return mNetworkOrdersDataStore.getPaymentForm(userId, basketId);
    }

    @Override
    public Observable<byte[]> getOrderInvoice(String userId, String orderId) {
        return mNetworkOrdersDataStore.getOrderInvoice(userId, orderId);
    }

    /**
     * The map step prints each callback Response to standard output and passes it on, so
     * subscribers still receive the same Response.
     */
    @Override
    public Observable<Response<Void>> callbackAtos(String userId, String orderId, String data) {
        return mNetworkOrdersDataStore.callbackAtos(userId, orderId, data).map(LogResponseFunction.INSTANCE);
    }

    @Override
    public Observable<Response<Void>> callbackEureka(String userId, String orderId, String data) {
        return mNetworkOrdersDataStore.callbackEureka(userId, orderId, data);
    }

    @Override
    public Observable<List<ProductIdEntity>> getProductBoughtIds(String userId) {
        return mNetworkOrdersDataStore.getProductBoughtIds(userId);
    }

    @Override
    public Observable<Response<Void>> cancelPayment(String userId, String orderId) {
        return mNetworkOrdersDataStore.cancelPayment(userId, orderId);
    }

    @Override
    public Observable<OrderEntity> simulateBasket(String userId, String storeId, String fatherStoreId, String webshopId, String shipCond, boolean isLoyaltyUser, OrderEntity order) {
        return mNetworkOrdersDataStore.simulateBasket(userId, storeId, fatherStoreId, webshopId, shipCond, isLoyaltyUser, order);
    }

    @Override
    public Observable<Response<Void>> cancelOrder(String userId, String orderId) {
        return mNetworkOrdersDataStore.cancelOrder(userId, orderId);
    }

    /**
     * The parameters arrive as basketId then expand, but the data store takes expand then
     * basketId, so the call below swaps them. A null expand is replaced by six keys: store,
     * seller, shipping address, billing address, product count and pricing. These are joined with
     * StringUtils.join into one query value, while an empty string is passed through as given.
     */
    @Override
    public Observable<List<NewOrderEntity>> getOrders(String userId, String status, Integer start, Integer count, String basketId, String expand) {
        if (expand == null) {
            List<String> expands = new ArrayList<>();
            expands.add(ExpandOrdersEnum.STORE.getKey());
            expands.add(ExpandOrdersEnum.SELLER.getKey());
            expands.add(ExpandOrdersEnum.SHIPPINGADDRESS.getKey());
            expands.add(ExpandOrdersEnum.BILLINGADDRESS.getKey());
            expands.add(ExpandOrdersEnum.PRODUCTCOUNT.getKey());
            expands.add(ExpandOrdersEnum.PRICING.getKey());
            expand = StringUtils.join(expands);
        }
        // Cache the fetched orders in the shared static lists
        return mNetworkOrdersDataStore.getOrders(userId, status, start, count, expand, basketId).doOnNext(orders -> {
            // Each list is cleared before adding, so every emission replaces the earlier contents
            // instead of appending. Both lists get the whole fetched result, and nothing is
            // written until the Observable is subscribed and emits.
            Statics.completedOrders.clear();
            Statics.completedOrders.addAll(orders);
            Statics.pendingOrders.clear();
            Statics.pendingOrders.addAll(orders);
        });
    }

    @Override
    public Observable<NewOrderEntity> getOrder(String userId, String orderId, String expand) {
        return mNetworkOrdersDataStore.getOrder(userId, orderId, expand);
    }
}
