/*
 * Wraps StoreModule.provideStoreChoicePresenter in a Provider. get() pulls a StoreChoicePresenter
 * from presenterProvider on every call and hands back the module's result, typed as
 * IStoreChoicePresenter.
 */
package fr.valtavik.casinodrive.presentation.stores.common.dependencyinjection;

import dagger.internal.Preconditions;

import fr.valtavik.casinodrive.presentation.stores.typechoice.presenters.IStoreChoicePresenter;
import fr.valtavik.casinodrive.presentation.stores.typechoice.presenters.StoreChoicePresenter;

import javax.inject.Provider;

public final class StoreModule_ProvideStoreChoicePresenterFactory implements Provider {

    private StoreModule module;

    private Provider<StoreChoicePresenter> presenterProvider;

    public StoreModule_ProvideStoreChoicePresenterFactory(StoreModule module,
                                                          Provider<StoreChoicePresenter> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public IStoreChoicePresenter get() {
        return proxyProvideStoreChoicePresenter(module, presenterProvider.get());
    }

    public static IStoreChoicePresenter proxyProvideStoreChoicePresenter(StoreModule module,
                                                                         StoreChoicePresenter storeChoicePresenter) {
        // The null check applies to the module's return value, not to the incoming presenter. A
        // null StoreChoicePresenter passed in is still rejected, but only because the module
        // returns it unchanged.
        return Preconditions.checkNotNull(
                module.provideStoreChoicePresenter(storeChoicePresenter),
                "Cannot return null from a non-@Nullable @Provides method");
    }


}
