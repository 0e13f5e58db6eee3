/*
 * Presenter contract for the store type choice screen: the base presenter lifecycle plus loading
 * onboarding contributions for a store.
 */
package fr.valtavik.casinodrive.presentation.stores.typechoice.presenters;

import fr.valtavik.casinodrive.presentation.common.presenters.IBasePresenter;
import fr.valtavik.casinodrive.presentation.stores.typechoice.views.IStoreChoiceView;

public interface IStoreChoicePresenter extends IBasePresenter<IStoreChoiceView> {

    void loadOnBoardingContributions(String storeId);
}
