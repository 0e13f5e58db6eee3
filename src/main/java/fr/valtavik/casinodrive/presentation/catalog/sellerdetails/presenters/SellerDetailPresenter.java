/*
 * Loads one seller through GetSellerInteractor and pushes the result to the view. setView must
 * come before loadSeller, because the subscriber reads the view field when its callbacks arrive.
 * onStart shows the loader, onNext shows the details and then hides the loader, and onError hides
 * the loader and shows the error.
 */
package fr.valtavik.casinodrive.presentation.catalog.sellerdetails.presenters;

import fr.valtavik.casinodrive.domain.common.interactors.DefaultSubscriber;
import fr.valtavik.casinodrive.domain.contribution.interactors.GetContributionsInteractor;
import fr.valtavik.casinodrive.domain.product.interactors.GetSellerInteractor;
import fr.valtavik.casinodrive.domain.product.models.Seller;
import fr.valtavik.casinodrive.presentation.catalog.sellerdetails.views.ISellerDetailView;
import fr.valtavik.casinodrive.presentation.common.presenters.DefaultPresenter;

public class SellerDetailPresenter extends DefaultPresenter implements ISellerDetailPresenter{

    private GetSellerInteractor sellerInteractor;
    /**
     * Kept apart from the view given to the superclass so the subscriber can call the
     * ISellerDetailView methods.
     */
    private ISellerDetailView view;

    public SellerDetailPresenter(GetContributionsInteractor zentaTixInteractor, GetSellerInteractor sellerInteractor){
        super(zentaTixInteractor);
        this.sellerInteractor = sellerInteractor;
    }

    @Override
    public void setView(ISellerDetailView view) {
        super.setView(view);
        this.view = view;
    }

    @Override
    public void onCheckFinished() {
    }

    @Override
    public void loadSeller(String id) {
        // The id is set on the interactor field before execute, so each run uses the id from the
        // latest call.
        this.sellerInteractor.setParameters(id);
        this.sellerInteractor.execute(new SellerSubscriber());
    }

    /**
     * Inner class, so its callbacks read the presenter's current view field at the moment they
     * fire.
     */
    private class SellerSubscriber extends DefaultSubscriber<Seller>{
        @Override
        public void onNext(Seller seller) {
            super.onNext(seller);
            view.showSellerDetails(seller);
            view.hideLoading();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.hideLoading();
            view.showError();
        }

        @Override
        public void onStart() {
            super.onStart();
            view.showLoading();
        }
    }
}
