/*
 * Writes a presenter into the package-visible field of a SellerDetailFragment, so an injection
 * component can fill it without a constructor.
 */
package fr.valtavik.casinodrive.presentation.catalog.sellerdetails.views;

import fr.valtavik.casinodrive.presentation.catalog.sellerdetails.presenters.ISellerDetailPresenter;

public final class SellerDetailFragment_MembersInjector {
  public static void injectPresenter(SellerDetailFragment instance,
      ISellerDetailPresenter presenter) {
    instance.presenter = presenter;
  }
}
