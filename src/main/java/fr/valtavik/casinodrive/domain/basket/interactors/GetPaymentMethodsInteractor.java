/*
 * Requests the payment methods for the signed-in user. It builds an order description from
 * preferences and the shared Statics basket and cart: total price, shipping condition, store ids
 * and total item quantity. Everything is read when the observable is created. A missing user gives
 * an observable that completes without emitting.
 */
package fr.valtavik.casinodrive.domain.basket.interactors;

import fr.valtavik.casinodrive.data.orders.entities.OrderMarketPlaceEntity;
import fr.valtavik.casinodrive.data.orders.entities.PaymentModeEntity;
import fr.valtavik.casinodrive.data.stores.entities.ShipCondEntity;
import fr.valtavik.casinodrive.data.stores.entities.StoreEntity;
import fr.valtavik.casinodrive.data.users.entities.UserEntity;
import fr.valtavik.casinodrive.domain.basket.models.BasketAndCart;
import fr.valtavik.casinodrive.domain.basket.repositories.IBasketRepository;
import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.common.interactors.UseCase;
import fr.valtavik.casinodrive.presentation.common.models.Statics;
import fr.valtavik.casinodrive.presentation.utils.preferences.PreferencesHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class GetPaymentMethodsInteractor extends UseCase<List<PaymentModeEntity>> {

    private final IBasketRepository basketRepository;

    public GetPaymentMethodsInteractor(IThreadExecutor threadExecutor, IPostExecutionThread postExecutionThread,
                                       IBasketRepository basketRepository) {
        super(threadExecutor, postExecutionThread);
        this.basketRepository = basketRepository;
    }

    @Override
    protected Observable createObservable() {
        final UserEntity user = PreferencesHelper.getUser();
        final StoreEntity storeSelected = PreferencesHelper.getStoreSelected();
        final BasketAndCart basketAndCart = Statics.getCurrentBasketAndCart();
        // Rounds the total half-up to two decimals before converting it to float; for example,
        // 12.345 becomes 12.35.
        final float totalAmountToPay = BigDecimal.valueOf(Statics.getTotalPrice()).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();

        OrderMarketPlaceEntity orderEntity = new OrderMarketPlaceEntity();
        ArrayList<String> storeArrayList = new ArrayList<String>();
        // A cart with at least one vendor entry adds a fixed store identifier first, followed by
        // the selected store. basketAndCart must be non-null, because it is dereferenced without a
        // check.
        if (basketAndCart.getCart() != null && basketAndCart.getCart().getVendorEntries().size() >= 1) {
            storeArrayList.add("D42824");
            if (storeSelected != null) {
                storeArrayList.add(storeSelected.getStoreId());
                orderEntity.setShippingCondition(storeSelected.getShipCond().getKey());
            }
        }
        // The selected store id ends up in the list exactly once. With vendor entries and store S1
        // the list is [fixed id, S1]; without vendor entries it is [S1].
        if (storeSelected != null) {
            orderEntity.setShippingCondition(storeSelected.getShipCond().getKey());
            if (!storeArrayList.contains(storeSelected.getStoreId())) {
                storeArrayList.add(storeSelected.getStoreId());
            }
        }

        orderEntity.setTotalAmountToPay(totalAmountToPay);

        // A store with the Lad shipping condition uses the pair's total quantity. Any other case
        // sums the quantities of the cart's vendor entries, so 2 and 3 give 5, and an absent or
        // empty cart gives 0. getShipCond() must be non-null for a selected store.
        if (storeSelected != null && storeSelected.getShipCond().equals(ShipCondEntity.Lad)) {
            orderEntity.setTotalQuantity(basketAndCart.getTotalQuantity());
        } else {
            int numberOfItems = 0;
            if (basketAndCart.getCart() != null && basketAndCart.getCart().getVendorEntries() != null && !basketAndCart.getCart().getVendorEntries().isEmpty()) {
                for (int i = 0; i < basketAndCart.getCart().getVendorEntries().size(); i++) {
                    int parcelQuantity = basketAndCart.getCart().getVendorEntries().get(i).getQuantity();
                    numberOfItems = numberOfItems + parcelQuantity;
                }
            }
            orderEntity.setTotalQuantity(numberOfItems);
        }
        orderEntity.setStoreIds(storeArrayList);
        // The order is built even when the user is missing, but it is sent only when a user
        // exists.
        if (user != null)
            return basketRepository.getPaymentMethods(user.getUserid(), orderEntity);
        else
            return Observable.empty();
    }
}
