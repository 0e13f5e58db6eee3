/*
 * Wraps the shared basket-update subscriber for the picking-wall screen, showing its progress
 * indicator at start and hiding it on error or after each result, which also tells the view that
 * products were added.
 */
package fr.valtavik.casinodrive.presentation.pickingWall.presenter;

import fr.valtavik.casinodrive.domain.basket.models.BasketAndCart;
import fr.valtavik.casinodrive.presentation.common.presenters.AddProductToBasketPresenter;

class AddToBasketSubscriber extends AddProductToBasketPresenter.DefaultSetBasketItemSubscriber {

    final PickingWallPresenter presenter;

    AddToBasketSubscriber(final PickingWallPresenter presenter, final boolean groupedUpdate) {
        // Qualified super call: the parent is an inner class, so the given presenter becomes its
        // enclosing instance.
        presenter.super(groupedUpdate);
        this.presenter = presenter;
    }

    @Override
    public void onStart() {
        super.onStart();
        this.presenter.view.showProgress();
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        this.presenter.view.hideProgress();
    }

    @Override
    public void onNext(final BasketAndCart basketAndCart) {
        super.onNext(basketAndCart);
        this.presenter.view.onProductsAdded();
        this.presenter.view.hideProgress();
    }
}
