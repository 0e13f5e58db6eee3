package fr.valtavik.casinodrive.presentation.checkout.advantage.views.fragments;

import fr.valtavik.casinodrive.data.users.entities.CouponEntity;
import fr.valtavik.casinodrive.data.users.entities.LoyaltyEntity;
import fr.valtavik.casinodrive.presentation.common.views.IBaseView;

import java.util.List;

/**
 * Screen contract for the advantage step, covering loyalty, coupons, contribution text and refresh state.
 */
public interface IAdvantageView extends IBaseView {
    void showLoading();

    void showContributionContent(String html);

    void showLoyalty(LoyaltyEntity loyaltyEntity);

    void showCoupons(List<CouponEntity> coupons);

    /**
     * True shows the refresh indicator and false hides it.
     */
    void setRefreshing(boolean refreshing);
}
