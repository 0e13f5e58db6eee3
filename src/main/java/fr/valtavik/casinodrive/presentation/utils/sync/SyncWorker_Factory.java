/*
 * Builds SyncWorker objects for javax.inject. It holds one Provider for each constructor argument,
 * and on each get call it pulls a value from every provider and passes them to newInstance in the
 * constructor's argument order.
 */
package fr.valtavik.casinodrive.presentation.utils.sync;

import fr.valtavik.casinodrive.domain.basket.interactors.SetBasketItemInteractor;
import fr.valtavik.casinodrive.domain.product.interactors.AutoCompleteInteractor;
import fr.valtavik.casinodrive.domain.product.interactors.CheckUpdateCatalogInteractor;
import fr.valtavik.casinodrive.domain.product.interactors.GetCatalogInteractor;
import fr.valtavik.casinodrive.domain.product.interactors.GetCategoryInteractor;
import fr.valtavik.casinodrive.domain.product.interactors.GetProductsByIdsInteractor;

import javax.inject.Provider;

public final class SyncWorker_Factory implements Provider<SyncWorker> {
    private final Provider<TaskEngine> engineProvider;
    private final Provider<SetBasketItemInteractor> setBasketItemInteractorProvider;
    private final Provider<CheckUpdateCatalogInteractor> checkUpdateCatalogInteractorProvider;
    private final Provider<GetCatalogInteractor> getCatalogInteractorProvider;
    private final Provider<AutoCompleteInteractor> autoCompleteInteractorProvider;
    private final Provider<GetCategoryInteractor> getCategoryInteractorProvider;
    private final Provider<GetProductsByIdsInteractor> getProductsByIdsInteractorProvider;

    public SyncWorker_Factory(Provider<TaskEngine> engineProvider,
                              Provider<SetBasketItemInteractor> setBasketItemInteractorProvider,
                              Provider<CheckUpdateCatalogInteractor> checkUpdateCatalogInteractorProvider,
                              Provider<GetCatalogInteractor> getCatalogInteractorProvider,
                              Provider<AutoCompleteInteractor> autoCompleteInteractorProvider,
                              Provider<GetCategoryInteractor> getCategoryInteractorProvider,
                              Provider<GetProductsByIdsInteractor> getProductsByIdsInteractorProvider) {
        this.engineProvider = engineProvider;
        this.setBasketItemInteractorProvider = setBasketItemInteractorProvider;
        this.checkUpdateCatalogInteractorProvider = checkUpdateCatalogInteractorProvider;
        this.getCatalogInteractorProvider = getCatalogInteractorProvider;
        this.autoCompleteInteractorProvider = autoCompleteInteractorProvider;
        this.getCategoryInteractorProvider = getCategoryInteractorProvider;
        this.getProductsByIdsInteractorProvider = getProductsByIdsInteractorProvider;
    }

    /**
     * Providers are stored as given without any check; a null provider only fails with a
     * NullPointerException when get calls it.
     */
    public static SyncWorker_Factory create(
            Provider<TaskEngine> engineProvider,
            Provider<SetBasketItemInteractor> setBasketItemInteractorProvider,
            Provider<CheckUpdateCatalogInteractor> checkUpdateCatalogInteractorProvider,
            Provider<GetCatalogInteractor> getCatalogInteractorProvider,
            Provider<AutoCompleteInteractor> autoCompleteInteractorProvider,
            Provider<GetCategoryInteractor> getCategoryInteractorProvider,
            Provider<GetProductsByIdsInteractor> getProductsByIdsInteractorProvider) {
        return new SyncWorker_Factory(engineProvider, setBasketItemInteractorProvider,
                checkUpdateCatalogInteractorProvider, getCatalogInteractorProvider,
                autoCompleteInteractorProvider, getCategoryInteractorProvider,
                getProductsByIdsInteractorProvider);
    }

    /**
     * Builds a SyncWorker from ready values without going through any provider; the arguments must
     * stay in the same order as the SyncWorker constructor's parameters.
     */
    public static SyncWorker newInstance(TaskEngine engine, SetBasketItemInteractor setBasketItemInteractor, CheckUpdateCatalogInteractor checkUpdateCatalogInteractor, GetCatalogInteractor getCatalogInteractor, AutoCompleteInteractor autoCompleteInteractor, GetCategoryInteractor getCategoryInteractor, GetProductsByIdsInteractor getProductsByIdsInteractor) {
        return new SyncWorker(engine, setBasketItemInteractor, checkUpdateCatalogInteractor, getCatalogInteractor, autoCompleteInteractor, getCategoryInteractor, getProductsByIdsInteractor);
    }

    /**
     * The factory caches nothing: each call asks all seven providers once, in declaration order,
     * and constructs a new SyncWorker, so any sharing of instances depends on what the providers
     * return.
     */
    @Override
    public SyncWorker get() {
        return newInstance(engineProvider.get(), setBasketItemInteractorProvider.get(),
                checkUpdateCatalogInteractorProvider.get(), getCatalogInteractorProvider.get(),
                autoCompleteInteractorProvider.get(), getCategoryInteractorProvider.get(),
                getProductsByIdsInteractorProvider.get());
    }
}
