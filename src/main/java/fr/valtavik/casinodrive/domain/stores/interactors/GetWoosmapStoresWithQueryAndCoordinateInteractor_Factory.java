/*
 * A javax.inject Provider that builds a new GetWoosmapStoresWithQueryAndCoordinateInteractor on
 * every get call. It pulls the thread executor, post-execution thread and stores repository from
 * its three providers at that moment. The static newInstance takes the dependencies directly, and
 * get delegates to it, so both routes reach the same constructor.
 */
package fr.valtavik.casinodrive.domain.stores.interactors;

import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.stores.repositories.IStoresRepository;

import javax.inject.Provider;

public final class GetWoosmapStoresWithQueryAndCoordinateInteractor_Factory implements Provider<GetWoosmapStoresWithQueryAndCoordinateInteractor> {
  private Provider<IThreadExecutor> threadExecutorProvider;

  private Provider<IPostExecutionThread> postExecutionThreadProvider;

  private Provider<IStoresRepository> storesRepositoryProvider;

  public GetWoosmapStoresWithQueryAndCoordinateInteractor_Factory(Provider<IThreadExecutor> threadExecutorProvider,
      Provider<IPostExecutionThread> postExecutionThreadProvider,
      Provider<IStoresRepository> storesRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.storesRepositoryProvider = storesRepositoryProvider;
  }

  @Override
  public GetWoosmapStoresWithQueryAndCoordinateInteractor get() {
    // The providers are asked again on each call, so every instance receives whatever they return
    // then, and parameters set on one instance never carry over to another.
    return newInstance(threadExecutorProvider.get(), postExecutionThreadProvider.get(), storesRepositoryProvider.get());
  }

  public static GetWoosmapStoresWithQueryAndCoordinateInteractor newInstance(IThreadExecutor threadExecutor,
      IPostExecutionThread postExecutionThread, IStoresRepository storesRepository) {
    return new GetWoosmapStoresWithQueryAndCoordinateInteractor(threadExecutor, postExecutionThread, storesRepository);
  }
}
