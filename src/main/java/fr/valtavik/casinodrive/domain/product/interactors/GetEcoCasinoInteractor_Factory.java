/*
 * Builds GetEcoCasinoInteractor instances for injection from providers of the thread executor,
 * post-execution thread and product repository. The constructor and create only store the
 * providers. get asks each provider for a value and builds a new interactor through newInstance
 * every time it is called.
 */
package fr.valtavik.casinodrive.domain.product.interactors;

import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.product.repositories.IProductRepository;

import javax.inject.Provider;

public final class GetEcoCasinoInteractor_Factory implements Provider {
    private final Provider<IThreadExecutor> executorProvider;

    private final Provider<IPostExecutionThread> threadProvider;

    private final Provider<IProductRepository> repositoryProvider;

    public GetEcoCasinoInteractor_Factory(
            Provider<IThreadExecutor> executorProvider,
            Provider<IPostExecutionThread> threadProvider,
            Provider<IProductRepository> repositoryProvider) {
        this.executorProvider = executorProvider;
        this.threadProvider = threadProvider;
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Static alternative to the constructor, taking the same arguments in the same order.
     */
    public static GetEcoCasinoInteractor_Factory create(
            Provider<IThreadExecutor> executorProvider,
            Provider<IPostExecutionThread> threadProvider,
            Provider<IProductRepository> repositoryProvider) {
        return new GetEcoCasinoInteractor_Factory(
                executorProvider, threadProvider, repositoryProvider);
    }

    /**
     * Gives code that already holds the dependencies a way to reach the protected constructor.
     */
    public static GetEcoCasinoInteractor newInstance(
            IThreadExecutor threadExecutor,
            IPostExecutionThread postExecutionThread,
            IProductRepository repository) {
        return new GetEcoCasinoInteractor(threadExecutor, postExecutionThread, repository);
    }

    @Override
    public GetEcoCasinoInteractor get() {
        // Every call returns a distinct interactor, so each caller's line items stay on its own
        // instance.
        return newInstance(executorProvider.get(), threadProvider.get(), repositoryProvider.get());
    }
}
