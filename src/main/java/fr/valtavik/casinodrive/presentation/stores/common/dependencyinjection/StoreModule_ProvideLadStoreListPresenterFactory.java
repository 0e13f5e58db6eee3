/*
 * Supplies an ILadStoreListPresenter on demand by taking a LadStoreListPresenter from the wrapped
 * provider and passing it through StoreModule.provideLadStoreListPresenter. Nothing is cached
 * here, so each get() asks presenterProvider again.
 */
package fr.valtavik.casinodrive.presentation.stores.common.dependencyinjection;

import dagger.internal.Preconditions;

import fr.valtavik.casinodrive.presentation.stores.delivery.presenters.ILadStoreListPresenter;
import fr.valtavik.casinodrive.presentation.stores.delivery.presenters.LadStoreListPresenter;

import javax.inject.Provider;

public final class StoreModule_ProvideLadStoreListPresenterFactory implements Provider {
    private StoreModule module;

    private Provider<LadStoreListPresenter> presenterProvider;

    public StoreModule_ProvideLadStoreListPresenterFactory(StoreModule module,
                                                           Provider<LadStoreListPresenter> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public ILadStoreListPresenter get() {
        return proxyProvideLadStoreListPresenter(module, presenterProvider.get());
    }

    public static ILadStoreListPresenter proxyProvideLadStoreListPresenter(StoreModule instance,
                                                                           LadStoreListPresenter presenter) {
        // Dagger's Preconditions.checkNotNull throws a NullPointerException with this message if
        // the module method returns null. Callers that already hold a presenter can use this
        // static method directly and skip the provider.
        return Preconditions.checkNotNull(
                instance.provideLadStoreListPresenter(presenter),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
