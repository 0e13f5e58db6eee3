/*
 * A javax.inject Provider that creates a new GetWoosmapStoresWithQueryInteractor on each get call.
 * It resolves the thread executor, post-execution thread and stores repository from its providers
 * at that moment. The static newInstance accepts the three dependencies directly, and get calls
 * it, so both paths use the same constructor.
 */
package fr.valtavik.casinodrive.domain.stores.interactors;

import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.stores.repositories.IStoresRepository;

import javax.inject.Provider;

public final class GetWoosmapStoresWithQueryInteractor_Factory implements Provider<GetWoosmapStoresWithQueryInteractor> {
  private Provider<IThreadExecutor> threadExecutorProvider;

  private Provider<IPostExecutionThread> postExecutionThreadProvider;

  private Provider<IStoresRepository> storesRepositoryProvider;

  public GetWoosmapStoresWithQueryInteractor_Factory(Provider<IThreadExecutor> threadExecutorProvider,
      Provider<IPostExecutionThread> postExecutionThreadProvider,
      Provider<IStoresRepository> storesRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.storesRepositoryProvider = storesRepositoryProvider;
  }

  @Override
  public GetWoosmapStoresWithQueryInteractor get() {
    // Each call resolves all three providers again and returns a distinct instance, so query and
    // type set on one instance stay with it.
    return newInstance(threadExecutorProvider.get(), postExecutionThreadProvider.get(), storesRepositoryProvider.get());
  }

  public static GetWoosmapStoresWithQueryInteractor newInstance(IThreadExecutor threadExecutor,
      IPostExecutionThread postExecutionThread, IStoresRepository storesRepository) {
    return new GetWoosmapStoresWithQueryInteractor(threadExecutor, postExecutionThread, storesRepository);
  }
}
