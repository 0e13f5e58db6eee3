/*
 * Dependency-injection factory that builds an AutoCompleteInteractor from three providers: the
 * thread executor, the post-execution thread and the product repository. create wraps the
 * providers. Each get call asks every provider for a value and passes the results to newInstance,
 * so every call yields a new interactor.
 */
package fr.valtavik.casinodrive.domain.product.interactors;

import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.product.repositories.IProductRepository;

import javax.inject.Provider;

public final class AutoCompleteInteractor_Factory implements Provider {
    private final Provider<IThreadExecutor> executorProvider;

    private final Provider<IPostExecutionThread> threadProvider;

    private final Provider<IProductRepository> repositoryProvider;

    public AutoCompleteInteractor_Factory(
            Provider<IThreadExecutor> executorProvider,
            Provider<IPostExecutionThread> threadProvider,
            Provider<IProductRepository> repositoryProvider) {
        this.executorProvider = executorProvider;
        this.threadProvider = threadProvider;
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Static equivalent of the constructor; it keeps the providers without calling them.
     */
    public static AutoCompleteInteractor_Factory create(
            Provider<IThreadExecutor> executorProvider,
            Provider<IPostExecutionThread> threadProvider,
            Provider<IProductRepository> repositoryProvider) {
        return new AutoCompleteInteractor_Factory(
                executorProvider, threadProvider, repositoryProvider);
    }

    /**
     * Builds an interactor directly from already-resolved dependencies, bypassing the providers;
     * it can reach the protected constructor because it shares the package.
     */
    public static AutoCompleteInteractor newInstance(
            IThreadExecutor threadExecutor,
            IPostExecutionThread postExecutionThread,
            IProductRepository repository) {
        return new AutoCompleteInteractor(threadExecutor, postExecutionThread, repository);
    }

    @Override
    public AutoCompleteInteractor get() {
        return newInstance(executorProvider.get(), threadProvider.get(), repositoryProvider.get());
    }
}
