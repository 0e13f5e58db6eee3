/*
 * Adapts StoreModule.provideStoreListPresenter to a Provider so that an IStoreListPresenter can be
 * requested. The module instance and the StoreListPresenter provider are fixed at construction and
 * reused by every get().
 */
package fr.valtavik.casinodrive.presentation.stores.common.dependencyinjection;

import dagger.internal.Preconditions;

import fr.valtavik.casinodrive.presentation.stores.storelist.presenters.IStoreListPresenter;
import fr.valtavik.casinodrive.presentation.stores.storelist.presenters.StoreListPresenter;

import javax.inject.Provider;

public final class StoreModule_ProvideStoreListPresenterFactory implements Provider {

    private StoreModule module;

    private Provider<StoreListPresenter> presenterProvider;

    public StoreModule_ProvideStoreListPresenterFactory(StoreModule module,
                                                        Provider<StoreListPresenter> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public IStoreListPresenter get() {
        return proxyProvideStoreListPresenter(module, presenterProvider.get());
    }

    public static IStoreListPresenter proxyProvideStoreListPresenter(StoreModule instance,
                                                                     StoreListPresenter presenter) {
        // Throws a NullPointerException with the given message when the module yields null. The
        // static form lets code that already holds a StoreListPresenter skip the provider lookup.
        return Preconditions.checkNotNull(
                instance.provideStoreListPresenter(presenter),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
