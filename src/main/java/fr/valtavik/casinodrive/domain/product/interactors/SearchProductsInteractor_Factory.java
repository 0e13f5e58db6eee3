/*
 * Dependency-injection provider for SearchProductsInteractor. It holds one Provider per
 * constructor argument, and each get() pulls a value from all three and builds a new interactor
 * through newInstance.
 */
package fr.valtavik.casinodrive.domain.product.interactors;

import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.product.repositories.IProductRepository;

import javax.inject.Provider;

public final class SearchProductsInteractor_Factory implements Provider<SearchProductsInteractor> {

    private final Provider<IThreadExecutor> threadExecutorProvider;

    private final Provider<IPostExecutionThread> postExecutionThreadProvider;

    private final Provider<IProductRepository> productRepositoryProvider;

    public SearchProductsInteractor_Factory(Provider<IThreadExecutor> threadExecutorProvider,
                                            Provider<IPostExecutionThread> postExecutionThreadProvider,
                                            Provider<IProductRepository> productRepositoryProvider) {

        this.threadExecutorProvider = threadExecutorProvider;

        this.postExecutionThreadProvider = postExecutionThreadProvider;

        this.productRepositoryProvider = productRepositoryProvider;
    }

    /**
     * Static entry point that wraps the three providers; it keeps them without calling get on any
     * of them.
     */
    public static SearchProductsInteractor_Factory create(Provider<IThreadExecutor> threadExecutorProvider,
                                                          Provider<IPostExecutionThread> postExecutionThreadProvider,
                                                          Provider<IProductRepository> productRepositoryProvider) {

        return new SearchProductsInteractor_Factory(threadExecutorProvider, postExecutionThreadProvider, productRepositoryProvider);
    }

    @Override
    public SearchProductsInteractor get() {

        // The providers are queried on every call, in the order thread executor, post-execution
        // thread, repository. A fresh interactor is built each time, so callers never share one
        // through this method.
        return newInstance(threadExecutorProvider.get(), postExecutionThreadProvider.get(), productRepositoryProvider.get());
    }

    /**
     * This class sits in the interactor's package, which is what lets it reach the protected
     * constructor; code elsewhere builds instances through this method or get().
     */
    public static SearchProductsInteractor newInstance(IThreadExecutor threadExecutor,
                                                       IPostExecutionThread postExecutionThread, IProductRepository productRepository) {

        return new SearchProductsInteractor(threadExecutor, postExecutionThread, productRepository);
    }
}
