/*
 * Lets injection obtain ResetCatalogInteractor objects from an executor, a post-execution thread
 * and a product repository. Each of these is held behind a provider that is read only inside get.
 * Unlike most sibling factories, it has no newInstance method, and it has no create that returns a
 * factory.
 */
package fr.valtavik.casinodrive.domain.product.interactors;

import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.product.repositories.IProductRepository;

import javax.inject.Provider;

/**
 * create builds the interactor directly rather than a factory,
 * and get() fetches all three dependencies anew each time.
 */
public final class ResetCatalogInteractor_Factory implements Provider {

    /**
     * Not final, but in the code here these fields are written only by the constructor.
     */
    private Provider<IThreadExecutor> threadExecutorProvider;
    private Provider<IPostExecutionThread> postExecutionThreadProvider;
    private Provider<IProductRepository> productRepositoryProvider;

    public ResetCatalogInteractor_Factory(Provider<IThreadExecutor> threadExecutorProvider,
                                          Provider<IPostExecutionThread> postExecutionThreadProvider,
                                          Provider<IProductRepository> productRepositoryProvider) {
        this.threadExecutorProvider = threadExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.productRepositoryProvider = productRepositoryProvider;
    }

    /**
     * Static, so code that already holds the dependencies can build an interactor without a
     * factory instance. The constructor it calls is public.
     */
    public static ResetCatalogInteractor create(IThreadExecutor threadExecutor,
                                                IPostExecutionThread postExecutionThread,
                                                IProductRepository productRepository) {
        return new ResetCatalogInteractor(threadExecutor, postExecutionThread, productRepository);
    }

    @Override
    public ResetCatalogInteractor get() {
        // The values are passed to create in constructor order: executor, post thread, repository.
        return create(threadExecutorProvider.get(), postExecutionThreadProvider.get(),
                productRepositoryProvider.get());
    }
}
