/*
 * Factory the injector uses to make GetCategoryProductsInteractor objects. The executor,
 * post-execution thread and repository providers are stored as given. get resolves each one afresh
 * and passes the three values to newInstance, so each call gives a new interactor.
 */
package fr.valtavik.casinodrive.domain.product.interactors;

import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.product.repositories.IProductRepository;

import javax.inject.Provider;

public final class GetCategoryProductsInteractor_Factory implements Provider {
    private final Provider<IThreadExecutor> executorProvider;

    private final Provider<IPostExecutionThread> threadProvider;

    private final Provider<IProductRepository> repositoryProvider;

    public GetCategoryProductsInteractor_Factory(
            Provider<IThreadExecutor> executorProvider,
            Provider<IPostExecutionThread> threadProvider,
            Provider<IProductRepository> repositoryProvider) {
        this.executorProvider = executorProvider;
        this.threadProvider = threadProvider;
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Builds the factory from its three providers without resolving any of them.
     */
    public static GetCategoryProductsInteractor_Factory create(
            Provider<IThreadExecutor> executorProvider,
            Provider<IPostExecutionThread> threadProvider,
            Provider<IProductRepository> repositoryProvider) {
        return new GetCategoryProductsInteractor_Factory(
                executorProvider, threadProvider, repositoryProvider);
    }

    /**
     * Calls the protected constructor from inside the package, so code that already holds the
     * dependencies can build an interactor directly.
     */
    public static GetCategoryProductsInteractor newInstance(
            IThreadExecutor threadExecutor,
            IPostExecutionThread postExecutionThread,
            IProductRepository repository) {
        return new GetCategoryProductsInteractor(threadExecutor, postExecutionThread, repository);
    }

    @Override
    public GetCategoryProductsInteractor get() {
        // No instance is kept, so configure state never carries across interactors from this
        // factory.
        return newInstance(executorProvider.get(), threadProvider.get(), repositoryProvider.get());
    }
}
