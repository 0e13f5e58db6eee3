package fr.valtavik.casinodrive.domain.basket.interactors;

import fr.valtavik.casinodrive.domain.basket.models.Basket;

import rx.functions.e;

/**
 * Reports each refreshed basket to the interactor and returns it unchanged.
 */
final public class SetBasketItemFunction implements e {
    public final SetBasketItemInteractor interactor;

    public SetBasketItemFunction(SetBasketItemInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public final Object call(Object basket) {
        // Any argument other than a Basket throws ClassCastException.
        this.interactor.onBasketRefreshed((Basket) basket);
        return basket;
    }
}
