/*
 * Delivers an IStoreMapPresenter each time get() is called. It fetches a StoreMapPresenter from
 * presenterProvider and returns whatever StoreModule.provideStoreMapPresenter makes of it.
 */
package fr.valtavik.casinodrive.presentation.stores.common.dependencyinjection;

import dagger.internal.Preconditions;

import fr.valtavik.casinodrive.presentation.stores.storemap.presenters.IStoreMapPresenter;
import fr.valtavik.casinodrive.presentation.stores.storemap.presenters.StoreMapPresenter;

import javax.inject.Provider;

public final class StoreModule_ProvideStoreMapPresenterFactory implements Provider {

    private StoreModule module;

    private Provider<StoreMapPresenter> presenterProvider;

    public StoreModule_ProvideStoreMapPresenterFactory(StoreModule module,
                                                       Provider<StoreMapPresenter> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public IStoreMapPresenter get() {
        // Both fields must be non-null for this to work, since neither is checked before use.
        return proxyProvideStoreMapPresenter(module, presenterProvider.get());
    }

    public static IStoreMapPresenter proxyProvideStoreMapPresenter(StoreModule instance,
                                                                   StoreMapPresenter storeMapPresenter) {
        // Checking the module's result keeps null out of injected fields: a null return becomes an
        // immediate NullPointerException with this message.
        return Preconditions.checkNotNull(
                instance.provideStoreMapPresenter(storeMapPresenter),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
