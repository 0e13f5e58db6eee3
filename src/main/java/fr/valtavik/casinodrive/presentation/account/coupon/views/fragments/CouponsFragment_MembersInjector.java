/*
 * Assigns the coupons presenter onto a CouponsFragment's package-visible presenter field.
 */
package fr.valtavik.casinodrive.presentation.account.coupon.views.fragments;

import fr.valtavik.casinodrive.presentation.account.coupon.presenters.ICouponsPresenter;

public final class CouponsFragment_MembersInjector {
  public static void injectPresenter(CouponsFragment instance, ICouponsPresenter presenter) {
    instance.presenter = presenter;
  }
}
