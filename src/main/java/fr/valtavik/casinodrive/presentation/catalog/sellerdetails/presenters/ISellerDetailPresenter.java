/*
 * Contract for the seller detail presenter, bound to an ISellerDetailView, that starts loading one
 * seller by its id.
 */
package fr.valtavik.casinodrive.presentation.catalog.sellerdetails.presenters;

import fr.valtavik.casinodrive.presentation.catalog.sellerdetails.views.ISellerDetailView;
import fr.valtavik.casinodrive.presentation.common.presenters.IBasePresenter;

public interface ISellerDetailPresenter extends IBasePresenter<ISellerDetailView> {

    void loadSeller(String id);

}
