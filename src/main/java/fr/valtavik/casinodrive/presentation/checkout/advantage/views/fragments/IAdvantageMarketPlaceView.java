package fr.valtavik.casinodrive.presentation.checkout.advantage.views.fragments;

import fr.valtavik.casinodrive.data.orders.entities.NewOrderEntity;
import fr.valtavik.casinodrive.data.orders.entities.PaymentModeEntity;
import fr.valtavik.casinodrive.data.users.entities.CouponEntity;
import fr.valtavik.casinodrive.data.users.entities.LoyaltyEntity;
import fr.valtavik.casinodrive.presentation.common.views.IBaseView;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen contract for the marketplace advantage step. Callers drive loading, recap, voucher, error,
 * loyalty, payment mode, coupon, order and total display through it.
 */
public interface IAdvantageMarketPlaceView extends IBaseView {
    void showLoading();

    void refreshRecap();

    void clearVoucher();

    void showLoyalty(LoyaltyEntity loyaltyEntity);

    void showPaymentModes(List<PaymentModeEntity> paymentModeEntities);

    void openPaymentPage(String redirectUrl);

    void showCoupons(List<CouponEntity> coupons);

    void showOrders(ArrayList<NewOrderEntity> orders);

    void onError();

    /**
     * Takes the burnAmount and discountAmount as two separate float amounts, not one combined
     * sum.
     */
    void showTotals(float burnAmount, float discountAmount);
}
