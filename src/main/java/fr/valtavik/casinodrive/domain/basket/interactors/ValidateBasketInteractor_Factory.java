/*
 * A javax.inject Provider that builds a new ValidateBasketInteractor on each get() call. It pulls
 * the thread executor, the post-execution thread and the basket repository from their own
 * providers. create only wraps the three providers in a factory. newInstance skips the providers
 * and calls the constructor directly.
 */
package fr.valtavik.casinodrive.domain.basket.interactors;

import fr.valtavik.casinodrive.domain.basket.repositories.IBasketRepository;
import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;

import javax.inject.Provider;

public final class ValidateBasketInteractor_Factory implements Provider<ValidateBasketInteractor> {
    private final Provider<IThreadExecutor> threadExecutorProvider;

    private final Provider<IPostExecutionThread> postExecutionThreadProvider;

    private final Provider<IBasketRepository> repositoryProvider;

    public ValidateBasketInteractor_Factory(Provider<IThreadExecutor> threadExecutorProvider, Provider<IPostExecutionThread> postExecutionThreadProvider, Provider<IBasketRepository> repositoryProvider) {
        this.threadExecutorProvider = threadExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public ValidateBasketInteractor get() {
        // Each call asks all three providers for a value once and caches nothing, so no two calls
        // return the same interactor; whether the dependencies are shared depends on those
        // providers.
        return newInstance(threadExecutorProvider.get(), postExecutionThreadProvider.get(), repositoryProvider.get());
    }

    public static ValidateBasketInteractor_Factory create(Provider<IThreadExecutor> threadExecutorProvider, Provider<IPostExecutionThread> postExecutionThreadProvider, Provider<IBasketRepository> repositoryProvider) {
        return new ValidateBasketInteractor_Factory(threadExecutorProvider, postExecutionThreadProvider, repositoryProvider);
    }

    /**
     * get() funnels through here, so changing how the interactor is constructed only needs this
     * one place.
     */
    public static ValidateBasketInteractor newInstance(IThreadExecutor threadExecutor, IPostExecutionThread postExecutionThread, IBasketRepository repository) {
        return new ValidateBasketInteractor(threadExecutor, postExecutionThread, repository);
    }
}
