/*
 * Contract for the swap screen's presenter: loadEcoCasinos fetches swap proposals for a basket,
 * and submitTransformations applies the ones the user accepted to that basket.
 */
package fr.valtavik.casinodrive.presentation.checkout.ecocasino.presenters;

import fr.valtavik.casinodrive.domain.basket.models.Basket;
import fr.valtavik.casinodrive.domain.product.models.EcoCasino;
import fr.valtavik.casinodrive.presentation.checkout.ecocasino.views.IEcoCasinoView;
import fr.valtavik.casinodrive.presentation.common.presenters.IBasePresenter;

import java.util.List;

public interface IEcoCasinoPresenter extends IBasePresenter<IEcoCasinoView> {
    void loadEcoCasinos(Basket basket);

    void submitTransformations(List<EcoCasino> ecoCasinos, Basket basket);
}
