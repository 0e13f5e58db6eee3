/*
 * A javax.inject Provider that builds a new ValidateCGVInteractor on every get() call. It feeds
 * the constructor the thread executor, the post-execution thread and the user repository, each
 * pulled from its own provider. The static create builds the factory from those three providers.
 * The static newInstance bypasses providers entirely.
 */
package fr.valtavik.casinodrive.domain.basket.interactors;

import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.user.repositories.IUserRepository;

import javax.inject.Provider;

public final class ValidateCGVInteractor_Factory implements Provider<ValidateCGVInteractor> {
    private final Provider<IThreadExecutor> threadExecutorProvider;

    private final Provider<IPostExecutionThread> postExecutionThreadProvider;

    private final Provider<IUserRepository> userRepositoryProvider;

    public ValidateCGVInteractor_Factory(Provider<IThreadExecutor> threadExecutorProvider, Provider<IPostExecutionThread> postExecutionThreadProvider, Provider<IUserRepository> userRepositoryProvider) {
        this.threadExecutorProvider = threadExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    @Override
    public ValidateCGVInteractor get() {
        // Each call asks every provider for a value once and keeps nothing, so two calls never
        // return the same interactor; whether the dependencies are shared is left to the
        // providers.
        return newInstance(threadExecutorProvider.get(), postExecutionThreadProvider.get(), userRepositoryProvider.get());
    }

    public static ValidateCGVInteractor_Factory create(Provider<IThreadExecutor> threadExecutorProvider, Provider<IPostExecutionThread> postExecutionThreadProvider, Provider<IUserRepository> userRepositoryProvider) {
        return new ValidateCGVInteractor_Factory(threadExecutorProvider, postExecutionThreadProvider, userRepositoryProvider);
    }

    /**
     * get() delegates here, so this is the one place where the interactor's constructor arguments
     * are wired.
     */
    public static ValidateCGVInteractor newInstance(IThreadExecutor threadExecutor, IPostExecutionThread postExecutionThread, IUserRepository userRepository) {
        return new ValidateCGVInteractor(threadExecutor, postExecutionThread, userRepository);
    }
}
