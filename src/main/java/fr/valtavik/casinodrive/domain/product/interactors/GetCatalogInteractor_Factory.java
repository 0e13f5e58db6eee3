/*
 * Supplies GetCatalogInteractor objects to the injector. The executor, post-execution thread and
 * repository providers are kept, and get pulls a value from each and calls newInstance to build a
 * new interactor.
 */
package fr.valtavik.casinodrive.domain.product.interactors;

import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.product.repositories.IProductRepository;

import javax.inject.Provider;

public final class GetCatalogInteractor_Factory implements Provider {
    private final Provider<IThreadExecutor> executorProvider;

    private final Provider<IPostExecutionThread> threadProvider;

    private final Provider<IProductRepository> repositoryProvider;

    public GetCatalogInteractor_Factory(
            Provider<IThreadExecutor> executorProvider,
            Provider<IPostExecutionThread> threadProvider,
            Provider<IProductRepository> repositoryProvider) {
        this.executorProvider = executorProvider;
        this.threadProvider = threadProvider;
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Static twin of the constructor; no provider is called here.
     */
    public static GetCatalogInteractor_Factory create(
            Provider<IThreadExecutor> executorProvider,
            Provider<IPostExecutionThread> threadProvider,
            Provider<IProductRepository> repositoryProvider) {
        return new GetCatalogInteractor_Factory(executorProvider, threadProvider, repositoryProvider);
    }

    /**
     * Builds an interactor from already-resolved dependencies without going through any provider.
     */
    public static GetCatalogInteractor newInstance(
            IThreadExecutor threadExecutor,
            IPostExecutionThread postExecutionThread,
            IProductRepository repository) {
        return new GetCatalogInteractor(threadExecutor, postExecutionThread, repository);
    }

    @Override
    public GetCatalogInteractor get() {
        // Each call builds a new interactor, so the ids and flags set through configure belong to
        // that instance alone, while the Statics cache they write is still shared.
        return newInstance(executorProvider.get(), threadProvider.get(), repositoryProvider.get());
    }
}
