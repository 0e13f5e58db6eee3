/*
 * An RxJava Func1 used as a pass-through step: it casts each emitted object to Basket, hands it to
 * the interactor's onBasketRefreshed, then returns the same object unchanged.
 */
package fr.valtavik.casinodrive.domain.basket.interactors;

import fr.valtavik.casinodrive.domain.basket.models.Basket;

import rx.functions.Func1;

final public class SetBasketItemFunction implements Func1 {
    public final SetBasketItemInteractor interactor;

    public SetBasketItemFunction(SetBasketItemInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public final Object call(Object basket) {
        this.interactor.onBasketRefreshed((Basket) basket);
        return basket;
    }
}
