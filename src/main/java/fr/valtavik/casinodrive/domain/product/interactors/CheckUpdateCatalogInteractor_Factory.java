/*
 * Builds CheckUpdateCatalogInteractor instances for injection. The three providers are stored
 * once, and get resolves each of them again on every call before handing the results to
 * newInstance, so no interactor is cached here. Whether the executor, thread or repository are
 * shared depends on what the providers return.
 */
package fr.valtavik.casinodrive.domain.product.interactors;

import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.product.repositories.IProductRepository;

import javax.inject.Provider;

public final class CheckUpdateCatalogInteractor_Factory implements Provider {
    private final Provider<IThreadExecutor> executorProvider;

    private final Provider<IPostExecutionThread> threadProvider;

    private final Provider<IProductRepository> repositoryProvider;

    public CheckUpdateCatalogInteractor_Factory(
            Provider<IThreadExecutor> executorProvider,
            Provider<IPostExecutionThread> threadProvider,
            Provider<IProductRepository> repositoryProvider) {
        this.executorProvider = executorProvider;
        this.threadProvider = threadProvider;
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Same as the constructor; the providers are only read later, inside get.
     */
    public static CheckUpdateCatalogInteractor_Factory create(
            Provider<IThreadExecutor> executorProvider,
            Provider<IPostExecutionThread> threadProvider,
            Provider<IProductRepository> repositoryProvider) {
        return new CheckUpdateCatalogInteractor_Factory(
                executorProvider, threadProvider, repositoryProvider);
    }

    public static CheckUpdateCatalogInteractor newInstance(
            IThreadExecutor threadExecutor,
            IPostExecutionThread postExecutionThread,
            IProductRepository repository) {
        return new CheckUpdateCatalogInteractor(threadExecutor, postExecutionThread, repository);
    }

    @Override
    public CheckUpdateCatalogInteractor get() {
        // Returns a fresh interactor on each call, so configure state set on one instance never
        // leaks to another built here.
        return newInstance(executorProvider.get(), threadProvider.get(), repositoryProvider.get());
    }
}
