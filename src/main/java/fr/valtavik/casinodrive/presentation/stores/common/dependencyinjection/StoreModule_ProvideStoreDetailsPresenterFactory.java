/*
 * Produces IStoreDetailsPresenter values for injection. get() obtains a StoreDetailsPresenter from
 * presenterProvider, then delegates to the static proxy, which calls
 * StoreModule.provideStoreDetailsPresenter and requires a non-null result.
 */
package fr.valtavik.casinodrive.presentation.stores.common.dependencyinjection;

import dagger.internal.Preconditions;

import fr.valtavik.casinodrive.presentation.stores.storedetails.presenters.IStoreDetailsPresenter;
import fr.valtavik.casinodrive.presentation.stores.storedetails.presenters.StoreDetailsPresenter;

import javax.inject.Provider;

public final class StoreModule_ProvideStoreDetailsPresenterFactory implements Provider {

    private StoreModule module;

    private Provider<StoreDetailsPresenter> presenterProvider;

    public StoreModule_ProvideStoreDetailsPresenterFactory(StoreModule module,
                                                           Provider<StoreDetailsPresenter> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public IStoreDetailsPresenter get() {
        // No result is stored, so every get() call reaches presenterProvider again. Whether
        // repeated calls share one presenter depends entirely on that provider.
        return proxyProvideStoreDetailsPresenter(module, presenterProvider.get());
    }

    public static IStoreDetailsPresenter proxyProvideStoreDetailsPresenter(StoreModule
                                                                                   instance,
                                                                           StoreDetailsPresenter presenter) {
        // A null from the module raises a NullPointerException carrying the message below, instead
        // of injecting null.
        return Preconditions.checkNotNull(
                instance.provideStoreDetailsPresenter(presenter),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
