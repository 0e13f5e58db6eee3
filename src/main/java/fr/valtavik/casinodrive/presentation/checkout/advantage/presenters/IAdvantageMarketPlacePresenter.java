/*
 * Contract for a marketplace advantages presenter bound to IAdvantageMarketPlaceView. It covers
 * creating orders, applying a voucher code with an applied flag, loading a payment form for a list
 * of orders, and applying a loyalty burn amount.
 */
package fr.valtavik.casinodrive.presentation.checkout.advantage.presenters;

import fr.valtavik.casinodrive.data.orders.entities.NewOrderEntity;
import fr.valtavik.casinodrive.presentation.checkout.advantage.views.fragments.IAdvantageMarketPlaceView;
import fr.valtavik.casinodrive.presentation.common.presenters.IBasePresenter;

import java.util.ArrayList;

public interface IAdvantageMarketPlacePresenter extends IBasePresenter<IAdvantageMarketPlaceView> {

    void createOrders();

    void applyVoucher(String code, boolean isApplied);

    void loadPaymentForm(ArrayList<NewOrderEntity> orders);

    void applyLoyaltyAmount(float burnAmount, boolean notifyOnEmpty);
}
