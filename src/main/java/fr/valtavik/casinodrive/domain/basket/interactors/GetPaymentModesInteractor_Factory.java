/*
 * Dependency provider that creates a new GetPaymentModesInteractor on each get(), resolving its
 * three dependencies from their providers.
 */
package fr.valtavik.casinodrive.domain.basket.interactors;

import fr.valtavik.casinodrive.domain.basket.repositories.IBasketRepository;
import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;

import javax.inject.Provider;

public final class GetPaymentModesInteractor_Factory implements Provider{

    /**
     * The providers are stored unresolved and read only inside get().
     */
    private Provider<IThreadExecutor> threadExecutorProvider;
    private Provider<IPostExecutionThread> postExecutionThreadProvider;
    private Provider<IBasketRepository> basketRepositoryProvider;

    public GetPaymentModesInteractor_Factory(Provider<IThreadExecutor> threadExecutorProvider,
                                             Provider<IPostExecutionThread> postExecutionThreadProvider,
                                             Provider<IBasketRepository> basketRepositoryProvider) {
        this.threadExecutorProvider = threadExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.basketRepositoryProvider = basketRepositoryProvider;
    }

    /**
     * This static create takes resolved dependencies instead of providers and returns the
     * interactor directly.
     */
    public static GetPaymentModesInteractor create(IThreadExecutor threadExecutor,
                                                     IPostExecutionThread postExecutionThread,
                                                     IBasketRepository basketRepository) {
        return new GetPaymentModesInteractor(threadExecutor, postExecutionThread, basketRepository);
    }

    /**
     * Resolves the executor, post-execution thread and basket repository in constructor order,
     * then delegates to create; each call returns a new instance.
     */
    @Override
    public GetPaymentModesInteractor get() {
        return create(threadExecutorProvider.get(),
                postExecutionThreadProvider.get(),
                basketRepositoryProvider.get());
    }
}
