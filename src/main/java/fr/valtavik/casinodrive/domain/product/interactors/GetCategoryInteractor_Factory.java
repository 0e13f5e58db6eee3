/*
 * Injection factory for GetCategoryInteractor that holds providers for the thread executor,
 * post-execution thread and product repository. get resolves all three on each call and hands them
 * to newInstance, so every request returns a separate interactor with its own category selection.
 */
package fr.valtavik.casinodrive.domain.product.interactors;

import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.product.repositories.IProductRepository;

import javax.inject.Provider;

public final class GetCategoryInteractor_Factory implements Provider {
    private final Provider<IThreadExecutor> executorProvider;

    private final Provider<IPostExecutionThread> threadProvider;

    private final Provider<IProductRepository> repositoryProvider;

    public GetCategoryInteractor_Factory(
            Provider<IThreadExecutor> executorProvider,
            Provider<IPostExecutionThread> threadProvider,
            Provider<IProductRepository> repositoryProvider) {
        this.executorProvider = executorProvider;
        this.threadProvider = threadProvider;
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Wraps the given providers in a new factory without resolving them.
     */
    public static GetCategoryInteractor_Factory create(
            Provider<IThreadExecutor> executorProvider,
            Provider<IPostExecutionThread> threadProvider,
            Provider<IProductRepository> repositoryProvider) {
        return new GetCategoryInteractor_Factory(executorProvider, threadProvider, repositoryProvider);
    }

    /**
     * Builds an interactor from concrete dependencies, for callers that already have them.
     */
    public static GetCategoryInteractor newInstance(
            IThreadExecutor threadExecutor,
            IPostExecutionThread postExecutionThread,
            IProductRepository repository) {
        return new GetCategoryInteractor(threadExecutor, postExecutionThread, repository);
    }

    @Override
    public GetCategoryInteractor get() {
        // The provider order must match the constructor: executor, then post-execution thread,
        // then repository.
        return newInstance(executorProvider.get(), threadProvider.get(), repositoryProvider.get());
    }
}
