/*
 * Dependency provider that creates a new GetDeliveryModeInteractor on each get(), resolving the
 * thread executor, post-execution thread and basket repository from their providers at that
 * moment.
 */
package fr.valtavik.casinodrive.domain.basket.interactors;

import fr.valtavik.casinodrive.domain.basket.repositories.IBasketRepository;
import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;

import javax.inject.Provider;

public final class GetDeliveryModeInteractor_Factory implements Provider{

    /**
     * The providers are stored unresolved; their values are fetched only inside get().
     */
    private final Provider<IThreadExecutor> threadExecutorProvider;

    private final Provider<IPostExecutionThread> postExecutionThreadProvider;

    private final Provider<IBasketRepository> basketRepositoryProvider;


    public GetDeliveryModeInteractor_Factory(Provider<IThreadExecutor> threadExecutorProvider,
                                       Provider<IPostExecutionThread> postExecutionThreadProvider, Provider<IBasketRepository> basketRepositoryProvider) {
        this.threadExecutorProvider = threadExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.basketRepositoryProvider = basketRepositoryProvider;
    }

    /**
     * Static counterpart of the constructor; it takes the three providers in the same order.
     */
    public static GetDeliveryModeInteractor_Factory create(Provider<IThreadExecutor> threadExecutorProvider,
                                                      Provider<IPostExecutionThread> postExecutionThreadProvider, Provider<IBasketRepository> basketRepositoryProvider) {
        return new GetDeliveryModeInteractor_Factory(threadExecutorProvider, postExecutionThreadProvider, basketRepositoryProvider);
    }

    /**
     * Builds the interactor from dependencies that are already resolved; get() uses it.
     */
    public static GetDeliveryModeInteractor newInstance(IThreadExecutor threadExecutor, IPostExecutionThread postExecutionThread, IBasketRepository basketRepository) {
        return new GetDeliveryModeInteractor(threadExecutor, postExecutionThread, basketRepository);
    }

    /**
     * Resolves the providers in constructor order and returns a new instance on each call, with no
     * caching.
     */
    @Override
    public GetDeliveryModeInteractor get() {
        return newInstance(threadExecutorProvider.get(), postExecutionThreadProvider.get(), basketRepositoryProvider.get());
    }
}
