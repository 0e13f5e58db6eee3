/*
 * Dependency provider that builds a new GetRemoteBasketInteractor on every get(), taking the
 * thread executor, post-execution thread, basket repository and product repository from their
 * providers each time.
 */
package fr.valtavik.casinodrive.domain.basket.interactors;

import fr.valtavik.casinodrive.domain.basket.repositories.IBasketRepository;
import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.product.repositories.IProductRepository;

import javax.inject.Provider;

public final class GetRemoteBasketInteractor_Factory implements Provider {

    /**
     * The providers are held unresolved; their values are fetched only when get() runs, never at
     * construction.
     */
    private final Provider<IThreadExecutor> threadExecutorProvider;

    private final Provider<IPostExecutionThread> postExecutionThreadProvider;

    private final Provider<IBasketRepository> basketRepositoryProvider;
    private final Provider<IProductRepository> productRepositoryProvider;

    public GetRemoteBasketInteractor_Factory(Provider<IThreadExecutor> threadExecutorProvider, Provider<IPostExecutionThread> postExecutionThreadProvider, Provider<IBasketRepository> basketRepositoryProvider, Provider<IProductRepository> productRepositoryProvider) {
        this.threadExecutorProvider = threadExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.basketRepositoryProvider = basketRepositoryProvider;
        this.productRepositoryProvider = productRepositoryProvider;
    }

    /**
     * Static factory that matches the constructor and takes the four providers in the same order.
     */
    public static GetRemoteBasketInteractor_Factory create(Provider<IThreadExecutor> threadExecutorProvider, Provider<IPostExecutionThread> postExecutionThreadProvider, Provider<IBasketRepository> basketRepositoryProvider, Provider<IProductRepository> productRepositoryProvider) {
        return new GetRemoteBasketInteractor_Factory(threadExecutorProvider, postExecutionThreadProvider, basketRepositoryProvider, productRepositoryProvider);
    }

    /**
     * Builds the interactor from resolved dependencies without going through providers; get()
     * delegates here.
     */
    public static GetRemoteBasketInteractor newInstance(IThreadExecutor threadExecutor, IPostExecutionThread postExecutionThread, IBasketRepository basketRepository, IProductRepository productRepository) {
        return new GetRemoteBasketInteractor(threadExecutor, postExecutionThread, basketRepository, productRepository);
    }

    /**
     * Resolves the four providers in constructor order and returns a new, uncached instance on
     * each call.
     */
    @Override
    public GetRemoteBasketInteractor get() {
        return newInstance(threadExecutorProvider.get(), postExecutionThreadProvider.get(), basketRepositoryProvider.get(), productRepositoryProvider.get());
    }
}
