/*
 * Callbacks the seller presenter drives: showLoading at start, then either showSellerDetails and
 * hideLoading, or hideLoading and showError.
 */
package fr.valtavik.casinodrive.presentation.catalog.sellerdetails.views;

import fr.valtavik.casinodrive.domain.product.models.Seller;
import fr.valtavik.casinodrive.presentation.common.views.IBaseView;

public interface ISellerDetailView extends IBaseView {

    void showLoading();
    void showError();
    void showSellerDetails(Seller seller);
    void hideLoading();
}
