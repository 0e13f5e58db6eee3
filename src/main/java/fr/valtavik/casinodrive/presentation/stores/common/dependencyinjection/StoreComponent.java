/*
 * Declares the per-activity injector for the store selection fragments; because it extends
 * ActivityComponent, every method that interface declares can also be called here. Each inject
 * method accepts exactly one fragment type, so a fragment can only be passed to its own method.
 * The fragment must make that call before it uses anything it expects to receive.
 */
package fr.valtavik.casinodrive.presentation.stores.common.dependencyinjection;

import fr.valtavik.casinodrive.presentation.common.dependencyinjection.PerActivity;
import fr.valtavik.casinodrive.presentation.common.dependencyinjection.components.ActivityComponent;
import fr.valtavik.casinodrive.presentation.stores.delivery.views.fragments.LadStoreListFragment;
import fr.valtavik.casinodrive.presentation.stores.storedetails.view.fragments.StoreDetailsFragment;
import fr.valtavik.casinodrive.presentation.stores.storelist.views.fragments.StoreListFragment;
import fr.valtavik.casinodrive.presentation.stores.storemap.views.fragments.StoreMapFragment;
import fr.valtavik.casinodrive.presentation.stores.typechoice.views.fragments.StoreChoiceFragment;

/**
 * This component injects dependencies into the store selection Fragments
 */
@PerActivity
public interface StoreComponent extends ActivityComponent {
    void injectStoreList(StoreListFragment storeListFragment);

    void injectStoreDetails(StoreDetailsFragment storeDetailsFragment);

    void injectLadStoreList(LadStoreListFragment ladStoreListFragment);

    void injectStoreMap(StoreMapFragment storeMapFragment);

    void injectStoreChoice(StoreChoiceFragment storeChoiceFragment);

}
