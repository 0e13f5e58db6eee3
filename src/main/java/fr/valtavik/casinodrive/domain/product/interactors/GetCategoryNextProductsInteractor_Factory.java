/*
 * Creates GetCategoryNextProductsInteractor instances for the injector. It stores providers for
 * the thread executor, the post-execution thread and the product repository. Each get call fetches
 * one value from each and passes them to newInstance, yielding a new interactor per call.
 */
package fr.valtavik.casinodrive.domain.product.interactors;

import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.product.repositories.IProductRepository;

import javax.inject.Provider;

public final class GetCategoryNextProductsInteractor_Factory implements Provider {
    private final Provider<IThreadExecutor> executorProvider;

    private final Provider<IPostExecutionThread> threadProvider;

    private final Provider<IProductRepository> repositoryProvider;

    public GetCategoryNextProductsInteractor_Factory(
            Provider<IThreadExecutor> executorProvider,
            Provider<IPostExecutionThread> threadProvider,
            Provider<IProductRepository> repositoryProvider) {
        this.executorProvider = executorProvider;
        this.threadProvider = threadProvider;
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Equivalent to the public constructor; the providers stay unresolved until get.
     */
    public static GetCategoryNextProductsInteractor_Factory create(
            Provider<IThreadExecutor> executorProvider,
            Provider<IPostExecutionThread> threadProvider,
            Provider<IProductRepository> repositoryProvider) {
        return new GetCategoryNextProductsInteractor_Factory(
                executorProvider, threadProvider, repositoryProvider);
    }

    /**
     * Reaches the protected constructor from within the package, giving callers elsewhere a way to
     * build an interactor from already-resolved dependencies.
     */
    public static GetCategoryNextProductsInteractor newInstance(
            IThreadExecutor threadExecutor,
            IPostExecutionThread postExecutionThread,
            IProductRepository repository) {
        return new GetCategoryNextProductsInteractor(
                threadExecutor, postExecutionThread, repository);
    }

    @Override
    public GetCategoryNextProductsInteractor get() {
        // A new interactor per call keeps each paging request's url and category apart.
        return newInstance(executorProvider.get(), threadProvider.get(), repositoryProvider.get());
    }
}
