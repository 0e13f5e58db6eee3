/*
 * An RxJava Func1 used as a side-effect step in a stream: each emitted object is cast to Basket,
 * given to the interactor's onBasketLoaded, and then returned unchanged downstream.
 */
package fr.valtavik.casinodrive.domain.basket.interactors;

import fr.valtavik.casinodrive.domain.basket.models.Basket;

import rx.functions.Func1;

final public class SetBasketLineItemPropertiesFunction implements Func1 {


    public final SetBasketILinetemPropertiesInteractor interactor;

    public SetBasketLineItemPropertiesFunction(SetBasketILinetemPropertiesInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public final Object call(Object basket) {
        this.interactor.onBasketLoaded(((Basket) basket));
        return basket;
    }
}
