/*
 * View contract for the coupons screen: base view behaviour plus a callback that receives the
 * coupon list or null.
 */
package fr.valtavik.casinodrive.presentation.account.coupon.views;

import fr.valtavik.casinodrive.data.users.entities.CouponEntity;
import fr.valtavik.casinodrive.presentation.common.views.IBaseView;

import java.util.List;

public interface ICouponsView extends IBaseView {
    void showCoupons(List<CouponEntity> coupons);
}
