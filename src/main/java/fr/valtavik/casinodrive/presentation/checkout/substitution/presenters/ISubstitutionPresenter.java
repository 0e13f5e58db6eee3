/*
 * Contract for the substitution screen's presenter: save the substitution choices held in a basket
 * and load the screen's informational content.
 */
package fr.valtavik.casinodrive.presentation.checkout.substitution.presenters;

import fr.valtavik.casinodrive.domain.basket.models.Basket;
import fr.valtavik.casinodrive.presentation.checkout.substitution.views.ISubstitutionView;
import fr.valtavik.casinodrive.presentation.common.presenters.IBasePresenter;

public interface ISubstitutionPresenter extends IBasePresenter<ISubstitutionView> {

    void saveSubstitutions(Basket mBasket);

    void getContribution();
}
