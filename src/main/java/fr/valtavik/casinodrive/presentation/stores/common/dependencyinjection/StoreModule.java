/*
 * Maps each store presenter interface to its concrete presenter class. Every method returns the
 * object it receives, so a request for, say, IStoreMapPresenter yields exactly the
 * StoreMapPresenter instance built for that request, with no wrapping. The
 * StoreModule_Provide...PresenterFactory classes call these methods and throw if one ever returns
 * null.
 */
package fr.valtavik.casinodrive.presentation.stores.common.dependencyinjection;

import fr.valtavik.casinodrive.presentation.stores.delivery.presenters.ILadStoreListPresenter;
import fr.valtavik.casinodrive.presentation.stores.delivery.presenters.LadStoreListPresenter;
import fr.valtavik.casinodrive.presentation.stores.storedetails.presenters.IStoreDetailsPresenter;
import fr.valtavik.casinodrive.presentation.stores.storedetails.presenters.StoreDetailsPresenter;
import fr.valtavik.casinodrive.presentation.stores.storelist.presenters.IStoreListPresenter;
import fr.valtavik.casinodrive.presentation.stores.storelist.presenters.StoreListPresenter;
import fr.valtavik.casinodrive.presentation.stores.storemap.presenters.IStoreMapPresenter;
import fr.valtavik.casinodrive.presentation.stores.storemap.presenters.StoreMapPresenter;
import fr.valtavik.casinodrive.presentation.stores.typechoice.presenters.IStoreChoicePresenter;
import fr.valtavik.casinodrive.presentation.stores.typechoice.presenters.StoreChoicePresenter;

public class StoreModule {
    /**
     * The concrete presenter arrives already built and leaves unchanged.
     * StoreModule_ProvideLadStoreListPresenterFactory routes every request through this method, so
     * any logic added here would reach every consumer of the interface.
     */
    ILadStoreListPresenter provideLadStoreListPresenter(LadStoreListPresenter presenter) {
        return presenter;
    }

    IStoreChoicePresenter provideStoreChoicePresenter(StoreChoicePresenter presenter) {
        return presenter;
    }

    IStoreDetailsPresenter provideStoreDetailsPresenter(StoreDetailsPresenter presenter) {
        return presenter;
    }

    IStoreListPresenter provideStoreListPresenter(StoreListPresenter presenter) {
        return presenter;
    }

    IStoreMapPresenter provideStoreMapPresenter(StoreMapPresenter presenter) {
        return presenter;
    }
}
