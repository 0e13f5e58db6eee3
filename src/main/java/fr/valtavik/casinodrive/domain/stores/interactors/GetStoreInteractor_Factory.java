/*
 * Supplies GetStoreInteractor instances from javax.inject providers for the executor,
 * post-execution thread and stores repository, and also offers a static create method for building
 * the factory itself.
 */
package fr.valtavik.casinodrive.domain.stores.interactors;

import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.stores.repositories.IStoresRepository;

import javax.inject.Provider;

public final class GetStoreInteractor_Factory implements Provider<GetStoreInteractor> {

  /**
   * Final fields: the providers are fixed once the factory is built.
   */
  private final Provider<IThreadExecutor> executorProvider;
  private final Provider<IPostExecutionThread> threadProvider;
  private final Provider<IStoresRepository> repositoryProvider;

  public GetStoreInteractor_Factory(Provider<IThreadExecutor> executorProvider, Provider<IPostExecutionThread> threadProvider, Provider<IStoresRepository> repositoryProvider) {

    this.executorProvider = executorProvider;
    this.threadProvider = threadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Asks each provider again and constructs a new interactor on every call.
   */
  @Override
  public GetStoreInteractor get() {
    return newInstance(executorProvider.get(), threadProvider.get(), repositoryProvider.get());
	}

  /**
   * Equivalent to calling the constructor with the same three providers, offered as a static entry
   * point for building the factory.
   */
  public static GetStoreInteractor_Factory create(Provider<IThreadExecutor> executorProvider, Provider<IPostExecutionThread> threadProvider, Provider<IStoresRepository> repositoryProvider ) {
    return new GetStoreInteractor_Factory(executorProvider, threadProvider, repositoryProvider);
  }

  /**
   * Builds the interactor directly from resolved dependencies.
   */
  public static GetStoreInteractor newInstance(IThreadExecutor threadExecutor, IPostExecutionThread postExecutionThread, IStoresRepository storesRepository) {
    return new GetStoreInteractor(threadExecutor, postExecutionThread, storesRepository);
  }
}
