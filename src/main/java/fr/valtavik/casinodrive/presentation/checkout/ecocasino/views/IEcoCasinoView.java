/*
 * Screen contract for showing swap proposals; the presenter passes null when loading them failed.
 */
package fr.valtavik.casinodrive.presentation.checkout.ecocasino.views;

import fr.valtavik.casinodrive.domain.product.models.EcoCasino;
import fr.valtavik.casinodrive.presentation.common.views.IBaseView;

import java.util.List;

public interface IEcoCasinoView extends IBaseView {
    void showEcoCasinos(List<EcoCasino> ecoCasinos);
}
