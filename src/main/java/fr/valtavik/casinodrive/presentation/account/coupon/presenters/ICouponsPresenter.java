/*
 * Presenter contract for the coupons screen, adding nothing beyond IBasePresenter bound to
 * ICouponsView.
 */
package fr.valtavik.casinodrive.presentation.account.coupon.presenters;

import fr.valtavik.casinodrive.presentation.account.coupon.views.ICouponsView;
import fr.valtavik.casinodrive.presentation.common.presenters.IBasePresenter;

public interface ICouponsPresenter extends IBasePresenter<ICouponsView> {

}
